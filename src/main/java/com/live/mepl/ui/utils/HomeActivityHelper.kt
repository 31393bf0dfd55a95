package com.live.mepl.ui.utils

import com.live.mepl.ui.activity.HomeActivity

fun HomeActivity.startBroadcast(success: () -> Unit, error: () -> Unit) {
}
