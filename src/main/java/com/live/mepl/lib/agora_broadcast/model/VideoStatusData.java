package com.live.mepl.lib.agora_broadcast.model;

import android.view.SurfaceView;

import org.apache.commons.lang3.builder.DiffBuilder;
import org.apache.commons.lang3.builder.DiffResult;
import org.apache.commons.lang3.builder.Diffable;
import org.apache.commons.lang3.builder.ToStringStyle;

/**
 * One call user's video: the uid, the SurfaceView it is drawn in, its status and volume, and the
 * account name shown for it.
 */
public class VideoStatusData implements Diffable<VideoStatusData> {

    public int mUid;
    public SurfaceView mView;
    public int mStatus;
    public int mVolume;
    private String mAccount;

    public VideoStatusData() {
    }

    public VideoStatusData(int uid, SurfaceView view, int status, int volume) {
        mUid = uid;
        mView = view;
        mStatus = status;
        mVolume = volume;
    }

    public String getmAccount() {
        return mAccount;
    }

    public void setmAccount(String mAccount) {
        this.mAccount = mAccount;
    }

    /**
     * The fields that differ between this and obj, compared one by one (the view by identity).
     */
    @Override
    public DiffResult<VideoStatusData> diff(VideoStatusData obj) {
        return new DiffBuilder<>(this, obj, ToStringStyle.SHORT_PREFIX_STYLE)
                .append("mUid", mUid, obj.mUid)
                .append("mView", mView, obj.mView)
                .append("mStatus", mStatus, obj.mStatus)
                .append("mVolume", mVolume, obj.mVolume)
                .append("mAccount", mAccount, obj.mAccount)
                .build();
    }
}
