/*
 * Gson request body carrying a user id and a broadcaster id under the JSON keys UserId and
 * BroadcasterId.
 */
package com.live.mepl.ui.models.CheckPrivateCallValidity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class CheckPrivateCallParams(
    @SerializedName("UserId")
    @Expose
    var userId: String = "",

    @SerializedName("BroadcasterId")
    @Expose
    var broadcasterId: String = ""

)
