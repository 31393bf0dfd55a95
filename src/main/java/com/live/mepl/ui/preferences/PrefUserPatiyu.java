/*
 * Keeps a second user session in its own private preferences file prefUserPATIYU, with the same
 * keys and methods as PrefUser, so values here and in PrefUser never overwrite each other. The
 * stored login response is Gson JSON of ParamLogin, with ids, flags and login status beside it.
 * Unlike PrefUser, getPrefUser here never returns null.
 */
package com.live.mepl.ui.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.live.mepl.core.Const;
import com.live.mepl.ui.models.login.ParamLogin;

import io.agora.AgoraAPIOnlySignal;

public class PrefUserPatiyu {

    private final static String PREF_USER_DATA = "prefData";
    private final static String PREF_USER_AGORA_ID = "agoraId";
    public final static String PREF_USER_GUEST = "guestUser";
    public final static String PREF_USER_GUEST_LOGIN = "guestUserLogin";
    public final String NOTIFICATION_ID = "notificationId";
    private static final String PREF_LOGIN_STATUS = "loginStatus";
    private static final String PREF_LOGOUT_TRIGGER_STATUS = "logoutTrigger";


    private Context context;
    private Gson gson;


    public PrefUserPatiyu(Context context) {
        this.context = context;
        gson = new Gson();
    }

    private SharedPreferences getPreference() {
        return context.getSharedPreferences("prefUserPATIYU", Context.MODE_PRIVATE);
    }

    /**
     * Reads false when the flag is unset or the read fails.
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
     * Serializes the login response with Gson; a null user becomes the JSON text null, read back
     * as an empty ParamLogin.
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
     * Returns an empty ParamLogin when nothing is stored, when the JSON parses to null, or when
     * parsing throws, so callers get an object in every case.
     */
    public ParamLogin getPrefUser() {
        ParamLogin param = null;
        try {
            String user = getPreference().getString(PREF_USER_DATA, null);
            if (user != null) {
                param = gson.fromJson(user, ParamLogin.class);
                if (param == null) param = new ParamLogin();
            } else param = new ParamLogin();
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
     * Gives Const.INVALID_ID when nothing is saved or the read fails.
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
     * Logout and clearing sit in separate try blocks, so the file is wiped even when logout
     * throws, for example on a null client.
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
     * Saves both guest flags in one apply(), so they change together.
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
     * Uses commit(), which blocks until written, and has no try, so errors go to the caller.
     */
    public void storeNotificationId(int noID) {
        SharedPreferences.Editor editor = getPreference().edit();
        editor.putInt(NOTIFICATION_ID, noID);
        editor.commit();
    }

    /**
     * Returns 0 when no id is stored.
     */
    public int getNotificationId() {
        int result = getPreference().getInt(NOTIFICATION_ID, 0);
        return result;
    }


    /**
     * Clears the file like clear(), but catches and prints exceptions.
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
     * Without a try, exceptions from the editor propagate to the caller.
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
     * Empties prefUserPATIYU only; the prefUser file used by PrefUser and PrefSettings keeps its
     * values.
     */
    public void clear() {
        getPreference().edit().clear().apply();
    }
}
