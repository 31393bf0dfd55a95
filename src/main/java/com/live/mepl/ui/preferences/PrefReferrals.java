/*
 * Keeps referral and install flags and strings in the private preferences file prefReferral.
 * Callers pick one of the public key constants and pass it to a boolean or string getter or
 * setter; the methods accept any key, so the constants are the only shared list of names.
 */
package com.live.mepl.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PrefReferrals {

    public static final String PREF_clickID = "PREF_clickID";
    public static final String PREF_clickDate = "PREF_clickDate";
    public static final String PREF_dynamicLink = "PREF_dynamicLink";
    public static final String PREF_installReferrer = "PREF_installReferrer";
    public static final String PREF_isFirstTimeCall = "PREF_isFirstTimeCall";
    public static final String PREF_isFirstTimePref = "PREF_isFirstTimePref";
    public static final String PREF_isFirstTimeRegister = "PREF_isFirstTimeRegister";
    public static final String PREF_isNeedSecondCall = "PREF_isNeedSecondCall";
    public static final String PREF_isYandexSuccess = "PREF_isYandexSuccess";
    public static final String PREF_affiliateCode = "PREF_affiliateCode";
    public static final String PREF_isInstalledFromPlayStore = "PREF_isInstalledFromPlayStore";
    public static final String PREF_affiliateCodeType = "PREF_affiliateCodeType";

    private Context context;
    private Gson gson;

    public PrefReferrals(Context context) {
        this.context = context;
        gson = new Gson();
    }

    private SharedPreferences getPreference() {
        return context.getSharedPreferences("prefReferral", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the key is missing, and also when the read throws, such as when the key
     * holds a non-boolean value.
     */
    public boolean getReferralBool(String PREF) {
        boolean isFirstTimeCall = false;
        try {
            isFirstTimeCall = getPreference().getBoolean(PREF, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isFirstTimeCall;
    }

    /**
     * The value comes before the key in the parameter order.
     */
    public void setBooleanPref(boolean isFirstTimeCall, String PREF) {
        try {
            getPreference().edit().putBoolean(PREF, isFirstTimeCall).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores any string under the key PREF_strings, whatever the first parameter is called; value
     * first, key second.
     */
    public void setRefStrings(String clickID, String PREF_strings) {
        try {
            SharedPreferences.Editor editor = getPreference().edit();
            editor.putString(PREF_strings, clickID);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Yields an empty string when the key is missing or the read fails, so a stored empty value
     * looks the same as none.
     */
    public String getRefStrings(String PREF_strings) {
        String clickID = "";
        try {
            clickID = getPreference().getString(PREF_strings, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return clickID;
    }

    /**
     * Removes every key in prefReferral only; other preference files are untouched.
     */
    public void clear() {
        getPreference().edit().clear().apply();
    }
}
