/*
 * Keeps an id, a broadcaster id and a room id in a private SharedPreferences file named after the
 * class, returning empty strings for any value never set.
 */
package com.live.mepl.ui.preferences

import android.content.Context
import android.content.SharedPreferences

class VeryTmpPrefs(val context: Context) {
    var id: String
        get() = prefs().getString(Id, "") ?: ""
        set(value) {
            prefs().edit().putString(Id, value).apply()
        }

    var broadcasterId: String
        get() = prefs().getString(BroadcasterId, "") ?: ""
        set(value) {
            prefs().edit().putString(BroadcasterId, value).apply()
        }

    var roomId: String
        get() = prefs().getString(RoomId, "") ?: ""
        set(value) {
            prefs().edit().putString(RoomId, value).apply()
        }

    /**
     * Wipes every key in this file, so all three properties read back as empty strings afterwards.
     */
    fun VeryTmpPrefsClear() {
        prefs().edit().clear().apply()
    }

    /**
     * The lookup runs on each access, but Android caches the instance per file name, so the file
     * is not reread every time.
     */
    private fun prefs(): SharedPreferences {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    companion object {
        val TAG: String = VeryTmpPrefs::class.java.name

        const val Id = "Id"
        const val BroadcasterId = "BroadcasterId"
        const val RoomId = "RoomId"
    }
}
