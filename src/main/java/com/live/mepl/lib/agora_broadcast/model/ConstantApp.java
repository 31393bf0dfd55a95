package com.live.mepl.lib.agora_broadcast.model;

import io.agora.rtc.Constants;

public class ConstantApp {

    /**
     * The video profiles, picked by the index stored under "pref_profile_index" (default 2, 360P).
     */
    public static final int[] VIDEO_PROFILES = new int[]{
            Constants.VIDEO_PROFILE_180P,
            Constants.VIDEO_PROFILE_240P,
            Constants.VIDEO_PROFILE_360P,
            Constants.VIDEO_PROFILE_480P,
            Constants.VIDEO_PROFILE_720P
    };
}
