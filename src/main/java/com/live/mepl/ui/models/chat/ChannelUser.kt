/*
 * Gson-mapped description of a user in a channel, holding ids, IMEI, version and display name,
 * plus a Type tag that defaults to INFORMATION.
 */
package com.live.mepl.ui.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ChannelUser(
    @Expose
    @SerializedName("UserId")
    var userId: String = "",

    @Expose
    @SerializedName("IMEINo")
    var imeiNo: String = "",

    @Expose
    @SerializedName("AgoraId")
    var agoraId: String = "",

    @Expose
    @SerializedName("VersionNo")
    var versionNo: String = "",

    @Expose
    @SerializedName("Type")
    var type: Type = Type.INFORMATION,

    @Expose
    @SerializedName("UserName")
    var userName: String = ""
) {
    /**
     * Gson matches these constants by their names, so renaming one changes the JSON text it reads
     * and writes.
     */
    enum class Type() {
        MESSAGE,
        INFORMATION,
    }
}
