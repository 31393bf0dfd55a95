/*
 * Persists the state of a private-call popup in a private SharedPreferences file: whether to show
 * it, which kind it is, and the call's duration, cost and remaining balance. Each property reads
 * or writes its own key on every access. Missing values fall back to false, TypeCallDetail, 0 or
 * an empty string, and clear() puts every property back to those defaults.
 */
package com.live.mepl.ui.preferences

import android.content.Context
import android.content.SharedPreferences

class PrivateCallPopupPrefs(val context: Context) {
    var shouldShow: Boolean
        get() = prefs().getBoolean(ShouldShow, false)
        set(value) {
            prefs().edit().putBoolean(ShouldShow, value).apply()
        }

    /**
     * Any stored string is returned as is; TypeCallDetail and TypeLowBalance are the two kinds
     * defined here.
     */
    var type: String
        get() = prefs().getString(Type, TypeCallDetail) ?: TypeCallDetail
        set(value) {
            prefs().edit().putString(Type, value).apply()
        }

    var callDuration: Long
        get() = prefs().getLong(CallDuration, 0)
        set(value) {
            prefs().edit().putLong(CallDuration, value).apply()
        }

    /**
     * Cost and balance are kept as plain text, so no number formatting or arithmetic happens here.
     */
    var callCost: String
        get() = prefs().getString(CallCost, "") ?: ""
        set(value) {
            prefs().edit().putString(CallCost, value).apply()
        }

    var remainingBalance: String
        get() = prefs().getString(RemainingBalance, "") ?: ""
        set(value) {
            prefs().edit().putString(RemainingBalance, value).apply()
        }

    fun clear() {
        prefs().edit().clear().apply()
    }

    private fun prefs(): SharedPreferences {
        return context.getSharedPreferences(TAG, Context.MODE_PRIVATE)
    }

    companion object {
        val TAG: String = PrivateCallPopupPrefs::class.java.name

        const val ShouldShow = "ShouldShow"
        const val Type = "Type"
        const val CallDuration = "CallDuration"
        const val CallCost = "CallCost"
        const val RemainingBalance = "RemainingBalance"

        /**
         * These are values for the Type key, not key names.
         */
        const val TypeCallDetail = "TypeCallDetail"
        const val TypeLowBalance = "TypeLowBalance"
    }
}
