/*
 * Stores a single login token in a private SharedPreferences file named after this class; reading
 * returns an empty string when nothing is saved.
 */
package com.live.mepl.ui.preferences

import android.content.Context
import android.content.SharedPreferences

class LoginTokenPrefs(val context: Context) {
    var token: String
        get() = prefs().getString(Token, "") ?: ""
        set(value) {
            // apply() updates memory at once but writes to disk in the background.
            prefs().edit().putString(Token, value).apply()
        }

    fun clear() {
        prefs().edit().clear().apply()
    }

    private fun prefs(): SharedPreferences {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    companion object {
        /**
         * TAG is also the file name, so renaming or moving the class makes reads hit a new, empty
         * file.
         */
        val TAG: String = LoginTokenPrefs::class.java.name
        const val Token = "Token"
    }
}
