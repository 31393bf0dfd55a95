package com.live.mepl.ui.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.databinding.ActivityWatchVideoConfirmationBinding;
import com.live.mepl.ui.activity.parent.BaseActivity;

import ads.RewardedVideo;

/**
 * Offers a rewarded video. Once it has been watched to its end the reward minutes are claimed
 * (CallApiAddRewardMinute); the answer is shown here and, through MeplLiveApp.VideoAdFinishRes,
 * on the subscription screen when the user goes back to it.
 */
public class WatchVideoConfirmationActivity extends BaseActivity {
    ActivityWatchVideoConfirmationBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_watch_video_confirmation);
        thisActivity = this;
        initToolbar(binding.toolbarLayout.ltTbCommon, binding.toolbarLayout.ltTbTitle, getString(R.string.ttl_watch_video));
        setBackNavigation(binding.toolbarLayout.ltTbCommon);

        binding.awvcTvMessage.setTypeface(MeplLiveApp.tfRegular);
        binding.awvcBtnWatch.setTypeface(MeplLiveApp.tfRegular);
        binding.awvcBtnWatch.setOnClickListener(v ->
                RewardedVideo.show(this, () -> CallApiAddRewardMinute(getString(R.string.txt_reward_video))));
    }
}
