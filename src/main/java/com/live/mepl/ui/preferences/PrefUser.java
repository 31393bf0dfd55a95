/*
 * Holds the session of the signed-in user in the private preferences file prefUser: the login
 * response as Gson JSON, an Agora user id, guest flags, a login flag, a logout-trigger flag and a
 * notification id. Writes use apply() except storeNotificationId, which uses commit().
 * removeUserPref ends a session by logging out of the Agora signal client and then wiping the
 * whole file, which also holds the device IMEI written by PrefSettings.
 */
package com.live.mepl.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.live.mepl.core.Const;
import com.live.mepl.ui.models.login.ParamLogin;

import io.agora.AgoraAPIOnlySignal;

public class PrefUser {

    private final static String PREF_USER_DATA = "prefData";
    private final static String PREF_USER_AGORA_ID = "agoraId";
    public final static String PREF_USER_GUEST = "guestUser";
    public final static String PREF_USER_GUEST_LOGIN = "guestUserLogin";
    public final String NOTIFICATION_ID = "notificationId";
    private static final String PREF_LOGIN_STATUS = "loginStatus";
    private static final String PREF_LOGOUT_TRIGGER_STATUS = "logoutTrigger";
    private static final String PREF_REWARD_MINUTES = "RewardMinutes";

    private Context context;
    private Gson gson;


    public PrefUser(Context context) {
        this.context = context;
        gson = new Gson();
    }

    private SharedPreferences getPreference() {
        return context.getSharedPreferences("prefUser", Context.MODE_PRIVATE);
    }

    /**
     * Returns false when the flag was never set or the read fails.
     */
    public boolean isLogoutTrigger() {
        try {
            return getPreference().getBoolean(PREF_LOGOUT_TRIGGER_STATUS, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public void setLogoutTrigger(boolean status) {
        try {
            getPreference().edit().putBoolean(PREF_LOGOUT_TRIGGER_STATUS, status).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null user is written by Gson as the text null, which getPrefUser later reads back as an
     * empty ParamLogin.
     */
    public void setPrefUser(ParamLogin user) {
        try {
            String json = gson.toJson(user);
            SharedPreferences.Editor editor = getPreference().edit();
            editor.putString(PREF_USER_DATA, json);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Three outcomes: no stored JSON gives null; JSON that parses to null gives a new empty
     * ParamLogin; a parse error also gives an empty ParamLogin. Only the first case returns null.
     */
    public ParamLogin getPrefUser() {
        ParamLogin param = null;
        try {
            String user = getPreference().getString(PREF_USER_DATA, null);
            if (user != null) {
                param = gson.fromJson(user, ParamLogin.class);
                if (param == null) param = new ParamLogin();
            }
        } catch (Exception e) {
            e.printStackTrace();
            param = new ParamLogin();
        }
        return param;
    }

    public void setPrefUserAgoraID(int id) {
        try {
            SharedPreferences.Editor editor = getPreference().edit();
            editor.putInt(PREF_USER_AGORA_ID, id);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Falls back to Const.INVALID_ID when no id was saved or the read fails.
     */
    public int getPrefUserAgoraID() {
        int id = Const.INVALID_ID;
        try {
            id = getPreference().getInt(PREF_USER_AGORA_ID, Const.INVALID_ID);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * Each step has its own try, so a failing logout, including a NullPointerException from a null
     * client, still lets the preferences be cleared.
     */
    public void removeUserPref(AgoraAPIOnlySignal gAgoraAPIOnlySignal) {
        try {
            gAgoraAPIOnlySignal.logout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            clearAllUser();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both flags go through one editor and one apply(), so they are saved together.
     */
    public void setPrefUserGuest(boolean isGuestUser, boolean isGuestLogin) {
        try {
            SharedPreferences.Editor editor = getPreference().edit();
            editor.putBoolean(PREF_USER_GUEST, isGuestUser);
            editor.putBoolean(PREF_USER_GUEST_LOGIN, isGuestLogin);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean getPrefUserGuest() {
        boolean isGuestUser = false;
        try {
            isGuestUser = getPreference().getBoolean(PREF_USER_GUEST, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGuestUser;
    }

    public boolean getPrefUserGuestLogin() {
        boolean isGuestLogin = false;
        try {
            isGuestLogin = getPreference().getBoolean(PREF_USER_GUEST_LOGIN, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isGuestLogin;
    }

    /**
     * commit() writes synchronously on the calling thread and, with no try here, any exception
     * reaches the caller.
     */
    public void storeNotificationId(int noID) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putInt(NOTIFICATION_ID, noID);
        editor.commit();
    }

    /**
     * Returns 0 when no id was stored.
     */
    public int getNotificationId() {
        int result = getPreference().getInt(NOTIFICATION_ID, 0);
        return result;
    }


    /**
     * Same effect as clear(), but with exceptions caught and printed.
     */
    private void clearAllUser() {
        try {
            SharedPreferences.Editor editor = getPreference().edit();
            editor.clear();
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No try here, unlike most setters, so failures propagate to the caller.
     */
    public void storeLoginStatus(boolean isLogin) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putBoolean(PREF_LOGIN_STATUS, isLogin);
        editor.apply();
    }

    public boolean getLoginStatus() {
        boolean isLogin = getPreference().getBoolean(PREF_LOGIN_STATUS, false);
        return isLogin;
    }


    /**
     * Drops every key in prefUser, including the guest flags, the Agora id and the device IMEI
     * from PrefSettings.
     */
    public void clear() {
        getPreference().edit().clear().apply();
    }
}
