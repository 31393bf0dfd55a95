/*
 * Gson-mapped record of a user's id, user type, IMEI number and version; every field defaults to
 * an empty string when the JSON omits it.
 */
package com.live.mepl.ui.models.chat

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ActiveUser2(
    @Expose
    @SerializedName("UserId")
    var userId: String = "",

    @Expose
    @SerializedName("UserTypeId")
    var userTypeId: String = "",

    @Expose
    @SerializedName("IMEINo")
    var imeiNo: String = "",

    @Expose
    @SerializedName("VersionNo")
    var VersionNo: String = ""
)
