/*
 * Shows the broadcaster registration layout through BaseActivity, with no bindings, listeners or
 * data of its own.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;

import com.live.mepl.R;
import com.live.mepl.ui.activity.parent.BaseActivity;

public class BroadcastRegisterActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_broadcaster_register);

    }
}
