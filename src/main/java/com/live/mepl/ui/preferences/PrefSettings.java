/*
 * Stores the device IMEI string in the preferences file prefUser, the same file PrefUser uses, so
 * PrefUser.clear and PrefUser.removeUserPref erase it as well.
 */
package com.live.mepl.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public class PrefSettings {


    private Context context;
    private Gson gson;
    public static final String PREF_DEVICE_IMEI = "deviceIMEI";


    public PrefSettings(Context context) {
        this.context = context;
        gson = new Gson();
    }

    private SharedPreferences getPreference() {
        return context.getSharedPreferences("prefUser", Context.MODE_PRIVATE);
    }


    public void setIMEI(String imei) {
        try {
            SharedPreferences.Editor editor = getPreference().edit();
            editor.putString(PREF_DEVICE_IMEI, imei);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getIMEI() {
        // The same fixed string is returned when nothing is stored or the read fails, so a caller
        // can tell a missing value only by comparing with it.
        String imei = "-2147483647";
        try {
            imei = getPreference().getString(PREF_DEVICE_IMEI, "-2147483647");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return imei;
    }



}
