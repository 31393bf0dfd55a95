/*
 * Reply to the referral report, parsed by Gson into the nested StatusInfo below. That type keeps
 * only statusCode, so Gson skips any other status keys in the JSON.
 */
package com.live.mepl.ui.models.adservice;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Carries its own StatusInfo type; only the code is read.
 */
public class ResponseAdService {

    @SerializedName("statusInfo")
    @Expose
    private StatusInfo statusInfo;

    public StatusInfo getStatusInfo() {
        return statusInfo;
    }

    /**
     * A separate type from the shared StatusInfo; the two cannot be passed in place of each other.
     */
    public static class StatusInfo {

        @SerializedName("statusCode")
        @Expose
        private Integer statusCode;

        public Integer getStatusCode() {
            return statusCode;
        }
    }
}
