package com.live.mepl.lib.agora_broadcast.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The LinearLayout of the live rooms' top area (top_area), inflated from the layouts.
 */
public class AGLinearLayout extends LinearLayout {

    public AGLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
