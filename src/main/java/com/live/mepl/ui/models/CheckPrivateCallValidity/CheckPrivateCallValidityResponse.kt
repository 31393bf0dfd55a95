/*
 * Gson response wrapper pairing the call figures with a status block; both default to empty
 * instances when built in Kotlin.
 */
package com.live.mepl.ui.models.CheckPrivateCallValidity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.live.mepl.ui.models.StatusInfo

data class CheckPrivateCallValidityResponse(
    @SerializedName("data")
    @Expose
    var data: Data = Data(),
    @SerializedName("statusInfo")
    @Expose
    var statusInfo: StatusInfo = StatusInfo()
)
