package com.live.mepl.ui.utils

import android.content.Intent
import com.live.mepl.core.Enums
import com.live.mepl.core.Features
import com.live.mepl.ui.activity.BroadcasterViewActivity
import com.live.mepl.ui.activity.HomeActivity
import com.live.mepl.ui.preferences.PrefUser
import io.agora.rtc.Constants

/**
 * An approved broadcaster opens their own room as its owner: the room is named by the user's id.
 * The camera, microphone and storage must be granted first (the request is shown otherwise).
 */
fun HomeActivity.startBroadcast(success: () -> Unit, error: () -> Unit) {
    val prefUser = PrefUser(this)
    val user = prefUser.prefUser
    if (user == null || !checkSelfPermissions()) return error()
    val name = Features(this).getAccountName(user)
    val intent = Intent(this, BroadcasterViewActivity::class.java)
    intent.putExtra("C_Role", Constants.CLIENT_ROLE_BROADCASTER)
    intent.putExtra("ecHANEL", user.id)
    intent.putExtra("userId", prefUser.prefUserAgoraID)
    intent.putExtra("userName", name)
    intent.putExtra("broadcasterName", name)
    intent.putExtra("roomid", user.roomId)
    intent.putExtra("broadcasterid", user.broadcasterId)
    intent.putExtra(Enums.INTENT_KEY.BroadCasterList.toString(), user)
    startActivity(intent)
    success()
}
