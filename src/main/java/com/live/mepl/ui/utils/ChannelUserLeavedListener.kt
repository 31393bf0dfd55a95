/*
 * Single-method callback contract that receives an account string and an integer uid.
 */
package com.live.mepl.ui.utils

interface ChannelUserLeavedListener {
    fun onChannelUserLeaved(account: String, uid: Int)
}
