/*
 * Shows the block-places screen with the shared toolbar and back navigation, and routes the submit
 * button to onClick.
 */
package com.live.mepl.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.R;
import com.live.mepl.databinding.ActivityAddPlaceBinding;
import com.live.mepl.ui.activity.parent.BaseActivity;

public class AddPlacesActivity extends BaseActivity implements View.OnClickListener {

    ActivityAddPlaceBinding binding;

    /**
     * Ids start at -1 and names as empty strings, and no code in this class assigns them
     * afterwards.
     */
    private int cityId = -1, stateId = -1, countryId = -1;
    private String strCity = "";
    private String strCountry = "";
    private String strState = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_place);
        initToolbar(binding.toolbarLayout.ltTbCommon, binding.toolbarLayout.ltTbTitle, getString(R.string.ttl_block_places));
        setBackNavigation(binding.toolbarLayout.ltTbCommon);
        binding.btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // The submit case has no action, so tapping the button leaves the screen unchanged.
            case R.id.btnSubmit:
                break;
        }
    }

    private void showToastMessage(String msg) {
    }
}
