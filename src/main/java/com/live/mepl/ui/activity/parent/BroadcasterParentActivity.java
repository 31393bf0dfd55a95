/*
 * Provides the shared base for the live-room activities: it reads the room and broadcaster from
 * the launching intent, checks the runtime permissions, logs in to Agora signalling and reaches
 * the RTC engine through the application's worker thread. It also reports room and call activity
 * to the backend. For room history, a public room first runs a confirmation round through
 * channelQueryUserIsIn, and CallOneMinApi sends the confirmed user lists. Per-user history goes
 * through callApiUserRoomAndCallHistory, which stores the request in a local database when the
 * network is unreachable. Much of this state is shared through MeplLiveApp's user maps and flags,
 * so both the order of calls and those maps matter.
 */
package com.live.mepl.ui.activity.parent;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.format.Formatter;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.KUtilsKt;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Enums;
import com.live.mepl.lib.agora_broadcast.model.EngineConfig;
import com.live.mepl.lib.agora_broadcast.model.MyEngineEventHandler;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.lib.agora_broadcast.model.WorkerThread;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.broadcaster_history.ParamBroadcasterHistory;
import com.live.mepl.ui.models.chat.ActiveUser2;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.user_room_call_history.ParamUserRoomCallHistory;
import com.live.mepl.ui.models.user_room_call_history.ResponseUserRoomCallHistory;
import com.live.mepl.ui.preferences.LoginTokenPrefs;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.preferences.VeryTmpPrefs;
import com.live.mepl.worker.ApiDatabase;
import com.live.mepl.worker.ApiPending;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import timber.log.Timber;

/**
 * A class within we provide some unified features which will used in
 * different subclasses.
 */
public abstract class BroadcasterParentActivity extends BaseActivity {

    /**
     * Read from the intent extra in onCreate and may be null when the extra is absent.
     * callApiUserRoomAndCallHistory takes its broadcaster id and room id from here when the caller
     * passes them empty.
     */
    public ParamLogin dataBroadcaster;
    /**
     * While this holds no valid string, onDestroy runs deInitUIandEvent; onDestroy always nulls it
     * afterwards.
     */
    protected String otherUser;

    public LinearLayoutManager rvChatLayoutManager;
    /**
     * The last broadcaster id given to callApiBroadcasterCallHistory, reused by CallOneMinApi;
     * when still null there, it is loaded from the stored user.
     */
    String tmpBroadcasterId;
    private String TAG = "BroadcasterParentAct";
    /**
     * Loaded from resources in onCreate; doUserLogin returns null without logging in while this is
     * empty.
     */
    protected String appID = "";
    /**
     * Never null after onCreate. The substring "_PRIVATE_" in it marks a private call for
     * isPrivateCall, confirmUsers and the history calls.
     */
    protected String roomName = "";
    /**
     * Incremented once each time callApiBroadcasterCallHistory starts a new confirmation round for
     * a public room.
     */
    protected int countCall = 0;
    /**
     * Set to true when a confirmation round starts; nothing in this class resets it.
     */
    protected boolean isCloseBroadcaster = false;
    protected boolean isIniUI = false;
    /**
     * Set to true once checkSelfPermission finds the camera permission already granted.
     */
    protected boolean isWorkerThread = false;

    /**
     * onCreate stores System.currentTimeMillis() here, so it holds a start timestamp until a
     * caller sets it through the setter.
     */
    private long privateCallDuration = 0;
    protected final Handler firstStatusHandler = new Handler();

    public long getPrivateCallDuration() {
        return privateCallDuration;
    }

    public void setPrivateCallDuration(long privateCallDuration) {
        this.privateCallDuration = privateCallDuration;
    }


    /**
     * Taken from the intent in onCreate. When fromHome is true and the uid is non-empty, per-user
     * history is sent only for private rooms and carries flow type 2.
     */
    private boolean fromHome = false;
    private String fromHomeUid = "";


    public boolean isFromHome() {
        return fromHome;
    }

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
    }

    public String getFromHomeUid() {
        return fromHomeUid;
    }

    public void setFromHomeUid(String fromHomeUid) {
        this.fromHomeUid = fromHomeUid;
    }


    /**
     * Reads the launch parameters first, so roomName, appID and the fromHome fields are set before
     * the deferred initUIandEvent and the delayed status update use them.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appID = getResources().getString(R.string.private_app_id);

        // A missing uid extra becomes "" so later isEmpty checks cannot throw.
        final boolean fromHome = getIntent().getBooleanExtra("fromHome", false);
        String fromHomeUid = getIntent().getStringExtra("fromHomeUid");
        if (fromHomeUid == null) {
            fromHomeUid = "";
        }
        setFromHome(fromHome);
        setFromHomeUid(fromHomeUid);

        // Room name from the launching intent; a missing extra becomes "" just below so contains
        // and split calls stay valid.
        roomName = getIntent().getStringExtra("ecHANEL");

        if (roomName == null) {
            roomName = "";
        }
        // The broadcaster record is passed as a Serializable extra and cast without a type check;
        // it stays null when the extra is absent.
        dataBroadcaster = (ParamLogin) getIntent().getSerializableExtra(Enums.INTENT_KEY.BroadCasterList.toString());

        // Make sure the initUIandEvent is called only once.
        final View layout = findViewById(android.R.id.content);
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // From API 16 the listener is removed with the newer method, and older devices use
                // the deprecated name. Removing it on the first callback is what limits
                // initUIandEvent to one run.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    layout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }
                // Now it is safe to call initUIandEvent
                initUIandEvent();
            }
        });

        // The value is a wall-clock start time in milliseconds, not a duration.
        privateCallDuration = System.currentTimeMillis();

        // The Handler is created on the thread running onCreate. The first online-status update is
        // sent 15 seconds after creation, unless the room is closed before (onDestroy).
        firstStatusHandler.postDelayed(new Runnable() {
            public void run() {
                Log.d("callApiOnline", "15000 callApiOnlineStatsUpdate");
                callApiOnlineStatsUpdate();
            }
        }, 15000);
    }

    /**
     * For example, "abc_PRIVATE_9" gives true and "abc" gives false. The test relies on roomName
     * being non-null, which onCreate ensures.
     */
    protected boolean isPrivateCall() {
        return roomName.contains("_PRIVATE_");
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

    }



    /*
     * get app's permission, and decide whether require permission
     */
    protected boolean checkSelfPermissions() {


        // The && chain short-circuits, so only the first permission that is missing gets requested
        // (codes 2, 3 and 4 for audio, camera and storage). Permissions after it are not checked
        // in that call, and the method returns false until all three are granted.
        return checkSelfPermission(Manifest.permission.RECORD_AUDIO, 2) &&
                checkSelfPermission(Manifest.permission.CAMERA, 3)&&
                checkSelfPermission(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, 4);
    }

    /**
     * Returns false and starts the system request when the permission is missing. When it is
     * granted, it initialises the application's worker thread, and for the camera it also sets
     * isWorkerThread.
     */
    private boolean checkSelfPermission(String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }else {
            ((MeplLiveApp)getApplication()).initWorkerThread();
            if(Manifest.permission.CAMERA.equals(permission)){
                ((MeplLiveApp)getApplication()).initWorkerThread();
                isWorkerThread=true;
            }
        }

        return true;
    }




    /**
     * Returns the signalling client after starting login2, or null when appID is empty. The client
     * is created before that check, so m_agoraAPI may be set even when null is returned.
     */
    protected AgoraAPIOnlySignal doUserLogin(ParamLogin broadCaster) {
        // Created lazily and kept in the inherited field, so repeated logins reuse one instance.
        if (m_agoraAPI == null) {
            m_agoraAPI = AgoraAPIOnlySignal.getInstance(this, appID);
        }

        if (appID.equals("")) {
            Toast.makeText(getApplicationContext(), "Please set appID in ActivityLogin.java", Toast.LENGTH_SHORT).show();
            return null;
        }

        String uid = "";

        // A known broadcaster logs in under its account id. Otherwise the uid falls back from the
        // stored IMEI to the device id and then to the guest-user string resource.
        if (broadCaster != null) {

            uid = features.getAccountId(broadCaster);
        } else {

            uid = prefSettings.getIMEI();
            String androidId = features.getDeviceId();
            if (!features.isValidString(uid)) {
                if (features.isValidString(androidId)) {
                    uid = androidId;
                } else {
                    uid = getResources().getString(R.string.txt_guest_user);
                }
            }
        }

        String string = String.format("BroadcasterParentActivity doUserLogin() m_agoraAPI.login2");
        // The literal token and numeric arguments are passed to the SDK as given. The same fixed
        // text is then written to the local log file and to Crashlytics, so the login attempt
        // appears in crash reports.
        m_agoraAPI.login2(appID, uid, "_no_need_token", 0, "", 60, 5);
        KUtilsKt.writeDate();
        KUtilsKt.writeFileJava(string);
        FirebaseCrashlytics.getInstance().log(string);

        return m_agoraAPI;
    }

    /**
     * Returns the 32-character lowercase hex MD5 of the bytes, or "" when the platform has no MD5
     * implementation.
     */
    protected static String md5hex(byte[] secretBytes) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(secretBytes);

            return hexlify(md.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Turns each byte into two lowercase hex characters, high nibble first, so the output is twice
     * the input length. An empty array gives "".
     */
    protected static String hexlify(byte[] bytes) {
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

        int length = bytes.length;
        char[] out = new char[length << 1];

        for (int i = 0, j = 0; i < length; i++) {
            // For the byte 0xA7 (-89 as a Java byte), masking with 0xF0 gives 0xA0, and shifting
            // gives 10 ('a'). The low mask gives 7, so the result is "a7". Masking before the
            // shift keeps the sign bits out of the index.
            out[j++] = hexDigits[(0xF0 & bytes[i]) >>> 4];
            out[j++] = hexDigits[0x0F & bytes[i]];
        }
        return String.valueOf(out);
    }

    /**
     * Any exception is caught, including the one raised when the worker thread is not yet created,
     * and null is returned instead. Callers must check for null.
     */
    protected RtcEngine rtcEngine() {
        try {
            return ((MeplLiveApp) getApplication()).getWorkerThread().getRtcEngine();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null until the application has created its worker thread; doLeaveChannel, isBroadcaster and
     * sendRequest dereference it without a check.
     */
    protected final EngineConfig config() {
        if (((MeplLiveApp) getApplication()).getWorkerThread() != null) {
            return ((MeplLiveApp) getApplication()).getWorkerThread().getEngineConfig();
        }
        return null;
    }

    protected final MyEngineEventHandler event() {
        if (((MeplLiveApp) getApplication()).getWorkerThread() != null) {
            return ((MeplLiveApp) getApplication()).getWorkerThread().eventHandler();
        }
        return null;
    }

    /**
     * Unlike config and event, this does not check the worker thread and may return null.
     */
    protected final WorkerThread worker() {
        return ((MeplLiveApp) getApplication()).getWorkerThread();
    }



    @Override
    protected void onDestroy() {
        // Cancels the delayed first online-status post, so it cannot run after the activity is
        // gone.
        firstStatusHandler.removeCallbacksAndMessages(null);
        try {
            // Tear-down is skipped while otherUser holds a value. Clearing it afterwards means a
            // later destroy of the same object would tear down.
            if (!features.isValidString(otherUser)) {
                deInitUIandEvent();
                // Logs sample outputs of round. For example, 2.32f formats as "2.3" and reads back
                // as 2.3.
                Log.e("FindErrorTAG", "" + round(2.45f));
                Log.e("FindErrorTAG", "" + round(2.4f));
                Log.e("FindErrorTAG", "" + round(2.44f));
                Log.e("FindErrorTAG", "" + round(2.32f));
            }
            otherUser = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();


    }

    /**
     * Rounds to at most one decimal through a "#.#" format and parses the text back. For example,
     * 3.96 becomes "4" and then 4.0, because the pattern drops a trailing zero.
     */
    public static Float round(float starRating) {
        // The point is always '.', whatever the device's locale, so Float.valueOf can read it back.
        DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        String value = decimalFormat.format(starRating);
        return Float.valueOf(value);
    }

    /**
     * Called once, from the first global-layout callback registered in onCreate, after the content
     * view has been laid out.
     */
    protected abstract void initUIandEvent();

    /**
     * Called from onDestroy only when otherUser holds no valid string.
     */
    protected abstract void deInitUIandEvent();

    /**
     * Leaves the channel stored in the engine config and stops the local preview only when the
     * configured role is broadcaster. Requires the worker thread to exist.
     */
    protected void doLeaveChannel() {
        worker().leaveChannel(config().mChannel);
        if (isBroadcaster()) {
            worker().preview(false, null, 0);
        }
    }

    private boolean isBroadcaster() {
        return isBroadcaster(config().mClientRole);
    }

    public boolean isBroadcaster(int cRole) {
        return cRole == Constants.CLIENT_ROLE_BROADCASTER;
    }


    /**
     * With skipCountList true, it goes straight to CallOneMinApi. Otherwise it sends one presence
     * query per lifetime user that is not yet confirmed, and it calls CallOneMinApi only when no
     * query was sent.
     */
    public void confirmUsers(Boolean skipCountList) {

        if (skipCountList) {
            CallOneMinApi();
            return;
        }
        Log.e("tagBroadCastOneMin", "confirmUsers called");
        MeplLiveApp myApplication = (MeplLiveApp) getApplication();


        // Both maps are copied, so marking users here does not change the application's shared
        // maps.
        HashMap<String, ActiveUser2> activeUsers = new HashMap<String, ActiveUser2>(myApplication.getActiveUsersConfirmed());

        HashMap<String, ActiveUser2> lifetimeUsers = new HashMap<String, ActiveUser2>(myApplication.getLifetimeUsers());
        Timber.tag("ConfirmedUser").i("confirmUsers(), lifetimeUsers size %s", lifetimeUsers.size());
        // The id list is taken from the copy, so the loop is unaffected by later changes to the
        // shared lifetime map.
        List<String> activeUsersIds = new ArrayList<>(lifetimeUsers.keySet());

        Timber.tag("ConfirmedUser").i("channelQueryUserIsIn called with activeUsersIds Size " + activeUsersIds.size());
        boolean skipUserId = false;


        for (int i = 0; i < activeUsersIds.size(); i++) {
            String userId = activeUsersIds.get(i);
            Timber.tag("ConfirmedUser").i("channelQueryUserIsIn called with Id %s", userId);
            // Users already in the confirmed map get no query; each user put into the local copy
            // below is queried at most once per call.
            if (activeUsers.containsKey(userId))
                continue;

            ActiveUser2 activeUser = lifetimeUsers.get(userId);
            Timber.tag("ConfirmedUser").i("channelQueryUserIsIn called with Active user %s", activeUser.toString());
            if (activeUser == null)
                continue;

            activeUsers.put(userId, activeUser);
            Timber.tag("ConfirmedUser").i("channelQueryUserIsIn called with roomName %s, userId %s"
                    , roomName, activeUser.getUserId());

            // A private room is queried by the part before "_PRIVATE_", for example "abc" for
            // "abc_PRIVATE_9". A room name such as "_PRIVATE_" splits to an empty array, so the
            // full name is used.
            if (roomName.contains("_PRIVATE_")) {
                String[] roomNameParts = roomName.split("_PRIVATE_");
                if (roomNameParts.length > 0) {
                    m_agoraAPI.channelQueryUserIsIn(roomNameParts[0], activeUser.getUserId());
                } else {
                    m_agoraAPI.channelQueryUserIsIn(roomName, activeUser.getUserId());
                }

            } else {
                // In public rooms, user type "1" is queried under the account "Guest" plus the
                // user id, and every other type under the bare id.
                if (activeUser.getUserTypeId().equals("1")) {
                    m_agoraAPI.channelQueryUserIsIn(roomName, "Guest" + activeUser.getUserId());
                } else {
                    m_agoraAPI.channelQueryUserIsIn(roomName, activeUser.getUserId());
                }
            }


            // Records that at least one query went out, which suppresses the direct CallOneMinApi
            // call below.
            skipUserId = true;
        }

        Timber.tag("confirmUser").i("channelQueryUserIsIn found status "+!skipUserId );


        // Reached only when every lifetime user was already confirmed or absent, so the history
        // call is sent right away.
        if (!skipUserId) {
            CallOneMinApi();
        }
    }

    /**
     * Listener stored by callApiBroadcasterCallHistory for the deferred CallOneMinApi send; it is
     * notified and then cleared when the backend answers with status 64.
     */
    BroadcasterHistoryListener tmpHistoryListener;

    /**
     * Sends room history for the confirmed users and then resets the channel-query flag. Resetting
     * the flag lets the next callApiBroadcasterCallHistory start a fresh confirmation round.
     */
    private void CallOneMinApi() {
        MeplLiveApp myApplication = (MeplLiveApp) getApplication();
        HashMap<String, ActiveUser2> activeUsersConfirmed = myApplication.getActiveUsersConfirmed1();


        HashMap<String, ActiveUser2> inCallUsers = myApplication.getInCallUsers();
        ArrayList<String> inCallUsersList = new ArrayList<>(inCallUsers.keySet());
        HashMap<String, ActiveUser2> confirmedInCallUsers = new HashMap<String, ActiveUser2>();
        // Keeps only in-call users that are also confirmed. For example, in-call {A, B} and
        // confirmed {B, C} send userDetails {B} and room details {B, C}.
        for (String mUid : inCallUsersList) {
            if (activeUsersConfirmed.containsKey(mUid)) {
                ActiveUser2 lifeTime = inCallUsers.get(mUid);
                if (lifeTime != null) {
                    confirmedInCallUsers.put(mUid, lifeTime);
                }
            }
        }
        Timber.tag("OkHttp").d("callApiBroadcasterCallHistory() called with: room_id = [" + tmpRoomId + "] Line no:- 417");
        // Falls back to the stored user's broadcaster id and room id when no earlier
        // callApiBroadcasterCallHistory call has set them.
        if (tmpBroadcasterId == null) {
            tmpBroadcasterId = prefUser.getPrefUser().getBroadcasterId();
        }

        if (tmpRoomId == null) {
            Timber.tag("OkHttp").d("callApiBroadcasterCallHistory() called with: room_id = [" + prefUser.getPrefUser().getRoomId() + "] Line no:- 420");
            tmpRoomId = prefUser.getPrefUser().getRoomId();
        }
        Log.e("confirm", "Confirm User list - " + myApplication.getActiveUsersConfirmed1());
        // The start flag and listener are the ones saved by the last
        // callApiBroadcasterCallHistory, and tmpBroadcastStatus defaults to true.
        callApiBroadcasterCallHistoryPvt(tmpBroadcasterId, tmpBroadcastStatus, tmpRoomId, confirmedInCallUsers, myApplication.getActiveUsersConfirmed1(), tmpHistoryListener);
        // Clears the in-progress flag set when the round started, so a public room can begin
        // another round.
        myApplication.setChannelQueryUser1(false);

    }

    /**
     * Room id saved by callApiBroadcasterCallHistory for later use by CallOneMinApi.
     */
    String tmpRoomId;
    boolean tmpBroadcastStatus = true;

    /**
     * Saves the arguments for CallOneMinApi and then takes one of three paths. An empty room sends
     * at once. A private room sends at once for the matched peer. A public room starts a
     * confirmation round through confirmUsers, and only when none is already running.
     */
    public void callApiBroadcasterCallHistory(String broadcasterId, boolean isBroadcastStart, String room_id,
                                              HashMap<String, ActiveUser2> userDetails,
                                              HashMap<String, ActiveUser2> userRoomDetails,
                                              BroadcasterHistoryListener historyListener) {

        Timber.tag("OkHttp").d("callApiBroadcasterCallHistory() called with: room_id = [" + room_id + "]");


        // These fields let the deferred send in CallOneMinApi use this call's values after the
        // presence queries.
        tmpBroadcasterId = broadcasterId;
        tmpBroadcastStatus = isBroadcastStart;
        tmpRoomId = room_id;
        tmpHistoryListener = historyListener;


        if (roomName == null) {
            roomName = "";
        }
        if (!roomName.isEmpty()) {
            MeplLiveApp myApplication = (MeplLiveApp) getApplication();
            if (myApplication.PrivateCallUserId == null) {
                // Null private-call ids become "" so the isEmpty and equals checks below cannot
                // throw.
                myApplication.PrivateCallUserId = "";
            }
            if (myApplication.PrivateCallAgoraId == null) {
                myApplication.PrivateCallAgoraId = "";
            }

            Log.e("confirmuser", "room name-" + roomName);
            if (roomName.contains("_PRIVATE_")) {

                Timber.tag("PrivateCall").i("Private Call");

                String privateCallUserId = myApplication.PrivateCallUserId;
                String privateCallAgoraId = myApplication.PrivateCallAgoraId;
                HashMap<String, ActiveUser2> lifetimeUsers = myApplication.getLifetimeUsers();
                HashMap<String, ActiveUser2> privateCallUsers = new HashMap<>();
                List<String> lifetimeAgoraIds = new ArrayList<>(lifetimeUsers.keySet());
                // Picks the first lifetime user whose map key equals the private-call Agora id, or
                // whose user id equals the private-call user id. A match replaces the whole set
                // with that one user and stops the search.
                for (int i = 0; i < lifetimeAgoraIds.size(); i++) {
                    String s = lifetimeAgoraIds.get(i);
                    ActiveUser2 user = lifetimeUsers.get(s);
                    if (user == null) {
                        continue;
                    }
                    if (!privateCallAgoraId.isEmpty() && privateCallAgoraId.equals(s)) {
                        privateCallUsers.clear();
                        privateCallUsers.put(s, user);
                        break;
                    }

                    if (!privateCallUserId.isEmpty() && privateCallUserId.equals(user.getUserId())) {
                        privateCallUsers.clear();
                        privateCallUsers.put(s, user);
                        break;
                    }
                }
                Timber.tag("OkHttp").d("callApiBroadcasterCallHistory() called with: room_id = [" + room_id + "] Line no:- 477");
                Log.d("AgoraLog", "private call Minutes calling");
                Log.d("callApiBroadcaster", "callApiBroadcasterCallHistoryPvt 2");

                // Without a matching private-call user the given maps are sent unchanged
                if (privateCallUsers.isEmpty()) {
                    callApiBroadcasterCallHistoryPvt(broadcasterId, isBroadcastStart,
                            room_id, userDetails, userRoomDetails, historyListener);
                } else {
                    callApiBroadcasterCallHistoryPvt(broadcasterId, isBroadcastStart,
                            room_id, privateCallUsers, privateCallUsers, historyListener);
                }
                return;
            }

            // When a round is already running, nothing is sent from here; the round's own
            // CallOneMinApi call uses the fields saved above.
            if (!myApplication.isChannelQueryUser1()) {

                myApplication.setChannelQueryUser1(true);

                Log.e("AgoraLog", "Go for Confirm user");
                // Emptying both confirmed maps makes every lifetime user unconfirmed again, so
                // confirmUsers queries all of them.
                myApplication.getActiveUsersConfirmed().clear();
                myApplication.getActiveUsersConfirmed1().clear();
                isCloseBroadcaster = true;
                countCall++;
                Log.d("callApiBroadcaster", "confirmUsers callApiBroadcasterCallHistoryPvt 1");
                // In this public-room path, the userDetails and userRoomDetails arguments are not
                // sent; CallOneMinApi builds the lists from the application maps.
                confirmUsers(false);


            }
        } else {
            Timber.tag("OkHttp").d("callApiBroadcasterCallHistory() called with: room_id = [" + room_id + "] Line no:- 480");
            Log.d("AgoraLog", "private call Minutes calling");
            Log.d("callApiBroadcaster", "callApiBroadcasterCallHistoryPvt 3");
            // With no room name there is nothing to confirm, so the given maps are sent unchanged.
            callApiBroadcasterCallHistoryPvt(broadcasterId, isBroadcastStart,
                    room_id, userDetails, userRoomDetails, historyListener);
        }

    }


    /**
     * Builds the broadcaster-history payload, posts it through AsyncRequest, and handles the
     * reply. Status 64 notifies the listeners, and any other status shows the message and closes
     * the room. Afterwards it may prune the shared user maps down to one private-call peer.
     */
    private void callApiBroadcasterCallHistoryPvt(String broadcasterId, boolean isBroadcastStart,
                                                  String room_id,
                                                  HashMap<String, ActiveUser2> userDetails,
                                                  HashMap<String, ActiveUser2> userRoomDetails,
                                                  BroadcasterHistoryListener historyListener) {
        // An activity started with C_Role 2 never sends broadcaster history.
        int C_Role = getIntent().getIntExtra("C_Role", 0);
        if (C_Role == 2) {
            return;
        }
        MeplLiveApp appContext = ((MeplLiveApp) getApplication());
        Log.d("callApiBroadcaster", "callApiBroadcaster");
        Timber.tag("OkHttp").i("PrivateCallConnect %s", appContext.PrivateCallConnect);
        Timber.tag("OkHttp").i("PrivateCallUserId %s", appContext.PrivateCallUserId);
        Timber.tag("OkHttp").i("PrivateCallAgoraId %s", appContext.PrivateCallAgoraId);
        Timber.tag("OkHttp").i("activeUsers %s", appContext.getActiveUsers());
        Timber.tag("OkHttp").i("inCallUsers %s", appContext.getInCallUsers());
        Timber.tag("OkHttp").i("lifetimeUsers %s", appContext.getLifetimeUsers());


        // The endpoint name also labels JSON parse errors reported to PrefException.
        final String apiName = getResources().getString(R.string.api_broadcaster_history);

        ParamBroadcasterHistory paramBroadcasterHistory = new ParamBroadcasterHistory();
        paramBroadcasterHistory.setBroadcasterId(broadcasterId);
        paramBroadcasterHistory.setIsBroadcastStart(isBroadcastStart);
        paramBroadcasterHistory.setRoomId(room_id);
        ArrayList<ActiveUser2> userRoomDetailList = new ArrayList<ActiveUser2>();

        // A null map leaves the room-details field unset. A private call always sends an empty
        // room list, although the built list is still used below to find the peer.
        if (userRoomDetails != null) {
            List<String> roomDetailKeys = new ArrayList<>(userRoomDetails.keySet());
            for (String key : roomDetailKeys)
                userRoomDetailList.add(userRoomDetails.get(key));
            if (isPrivateCall()) {
                paramBroadcasterHistory.setUserRoomDetails(new ArrayList<>());
            } else {
                paramBroadcasterHistory.setUserRoomDetails(userRoomDetailList);
            }
        }
        ArrayList<ActiveUser2> userDetailList = new ArrayList<ActiveUser2>();

        if (userDetails != null) {
            List<String> userDetailKeys = new ArrayList<>(userDetails.keySet());
            for (String key : userDetailKeys)
                userDetailList.add(userDetails.get(key));

            if (isPrivateCall()) {
                String privateCallUserId = appContext.PrivateCallUserId;
                String privateCallAgoraId = appContext.PrivateCallAgoraId;


                // When a private call has no user details, the peer is searched by
                // PrivateCallUserId, first among the room details and then among the lifetime
                // users. At most one user is added.
                if (userDetailList.isEmpty()) {

                    if (!userRoomDetailList.isEmpty()) {
                        for (int k = 0; k < userRoomDetailList.size(); k++) {
                            ActiveUser2 activeUser = userRoomDetailList.get(k);
                            if (activeUser == null) {
                                continue;
                            }
                            if (activeUser.getUserId().equals(privateCallUserId)) {
                                userDetailList.add(activeUser);
                                break;
                            }
                        }
                    }
                }

                if (userDetailList.isEmpty()) {
                    HashMap<String, ActiveUser2> lifetimeUsers = appContext.getLifetimeUsers();
                    List<String> lifetimeAgoraIds = new ArrayList<>(lifetimeUsers.keySet());
                    for (int i = 0; i < lifetimeAgoraIds.size(); i++) {
                        String s = lifetimeAgoraIds.get(i);
                        ActiveUser2 user = lifetimeUsers.get(s);
                        if (user == null) {
                            continue;
                        }
                        if (privateCallUserId.equals(user.getUserId())) {
                            userDetailList.add(user);
                            break;
                        }
                    }
                }
            }


            paramBroadcasterHistory.setUserDetails(userDetailList);
        }

        // An IMEI or app version that is not a valid string is sent as "" instead.
        String deviceIMEI = features.getDeviceIMEI();
        if (features.isValidString(deviceIMEI)) {
            paramBroadcasterHistory.setiMEINo(features.getDeviceIMEI());
        } else {
            paramBroadcasterHistory.setiMEINo("");
        }


        String appVersion = features.getAppVersion();
        if (features.isValidString(appVersion)) {
            paramBroadcasterHistory.setVersionNo(appVersion);
        } else {
            paramBroadcasterHistory.setVersionNo("");
        }
        final String param = gson.toJson(paramBroadcasterHistory);
        Log.e("broadcaster status", param);

        Log.e("tagBroadCastOneMin", "callApiBroadcasterCallHistoryPvt called");
        // Replaces the inherited callback field, so only the most recently started request uses
        // this handler object.
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String httpResponse) {
                try {
                    Log.e("tagBroadCastOneMin", "callApiBroadcasterCallHistoryPvt asyncResponse called");
                    DialogNetwork dialogNetwork = new DialogNetwork();
                    List<Boolean> isError = dialogNetwork.isNetworkConnected
                            (baseActivity, false, httpResponse, null);
                    // An empty error list means DialogNetwork accepted the response, and only then
                    // is it parsed.
                    if (isError.size() == 0) {
                        DataLoginStatus login = gson.fromJson(httpResponse, DataLoginStatus.class);
                        StatusInfo statusInfo = login.getStatusInfo();
                        // Status 64 is success. Both the direct listener and the stored one are
                        // notified, and the stored one is cleared so a later round does not reuse
                        // it.
                        if (statusInfo.getStatusCode() == 64) {
                            if (historyListener != null) {
                                historyListener.broadcasterHistory();
                            }
                            if (tmpHistoryListener != null) {
                                tmpHistoryListener.broadcasterHistory();

                            }
                            tmpHistoryListener = null;
                        } else {
                            // Any other status shows the server message, sends invite type 1014 to
                            // the room and finishes the activity, unless it is already finishing.
                            if (!baseActivity.isFinishing()) {
                                Log.d("ReceiverMessage","Message : "+statusInfo.getMessage());
                                DialogMessage dialogMessage = new DialogMessage(baseActivity,
                                        false, 1);
                                dialogMessage.showDialog(null,
                                        statusInfo.getMessage(), null, null, null);
                                Log.e("RemoveReq", "private BroadcasterParent activity 713");
                                sendRequest(1014);
                                finish();
                            }

                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // Malformed JSON is reported through PrefException and does not stop the
                    // clean-up below.
                    PrefException prefException = new PrefException(baseActivity);
                    prefException.handleExceptions(true, null, e.toString(), apiName, "");
                }

                MeplLiveApp applicationContext = (MeplLiveApp) getApplication();
                MeplLiveApp.logs.showLog(TAG, "is Clear:- " + applicationContext.isShouldClearUser());
                // This runs after every reply, including failed ones. The flag is consumed here,
                // so the maps are pruned once per time the flag is set.
                if (applicationContext.isShouldClearUser()) {
                    MeplLiveApp.logs.showLog(TAG,"is Clear:- "+applicationContext.isShouldClearUser());
                    applicationContext.setShouldClearUser(false);
                    if (applicationContext.PrivateCallConnect) {
                        ArrayList<VideoStatusData> users = applicationContext.getGridUsers();
                        // With exactly two grid tiles, the tile whose uid differs from the local
                        // config uid is taken as the remote party. For example, tiles 1001 (local)
                        // and 2002 give 2002. Any other tile count clears both maps.
                        if (users.size() == 2) {
                            int myUid = config().mUid;

                            int remoteUid = 0;
                            for (int i = 0; i < users.size(); i++) {
                                VideoStatusData videoStatusData = users.get(i);
                                if (myUid != videoStatusData.mUid) {
                                    remoteUid = videoStatusData.mUid;
                                    break;
                                }
                            }
                            // The remote user is kept as the only entry in both the active and
                            // in-call maps, under its uid string. If that uid is not in the active
                            // map, both maps are emptied.
                            if (remoteUid != 0) {
                                HashMap<String, ActiveUser2> activeUsers = applicationContext.getActiveUsers();
                                ActiveUser2 user = activeUsers.get(String.valueOf(remoteUid));
                                if (user != null) {
                                    applicationContext.getActiveUsers().clear();
                                    applicationContext.getInCallUsers().clear();
                                    applicationContext.getActiveUsers().put(String.valueOf(remoteUid), user);
                                    applicationContext.getInCallUsers().put(String.valueOf(remoteUid), user);
                                } else {
                                    applicationContext.getActiveUsers().clear();
                                    applicationContext.getInCallUsers().clear();
                                }
                            } else {

                                Map.Entry<String, ActiveUser2> activeUserEntry = null;

                                int remoteUids = 0;
                                String privateCallUserId = applicationContext.PrivateCallUserId;
                                try {
                                    // When no remote tile was found, the numeric PrivateCallUserId
                                    // is matched against user ids. A non-numeric id leaves 0, and
                                    // both maps are then cleared.
                                    remoteUids = Integer.valueOf(privateCallUserId);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (remoteUids != 0) {
                                    HashMap<String, ActiveUser2> activeUsers = applicationContext.getActiveUsers();
                                    Set<Map.Entry<String, ActiveUser2>> activeUserEntries = activeUsers.entrySet();
                                    for (Map.Entry entry : activeUserEntries) {
                                        ActiveUser2 user = (ActiveUser2) entry.getValue();
                                        if (user.getUserId().equals(String.valueOf(remoteUids))) {
                                            activeUserEntry = entry;
                                            break;
                                        }
                                    }

                                }

                                // As in the grid branch, the match becomes the only entry in both
                                // maps, keyed as in the active map.
                                if (activeUserEntry != null) {
                                    applicationContext.getActiveUsers().clear();
                                    applicationContext.getInCallUsers().clear();
                                    applicationContext.getActiveUsers().put(activeUserEntry.getKey(), activeUserEntry.getValue());
                                    applicationContext.getInCallUsers().put(activeUserEntry.getKey(), activeUserEntry.getValue());
                                } else {
                                    applicationContext.getActiveUsers().clear();
                                    applicationContext.getInCallUsers().clear();
                                }

                            }

                        } else {
                            applicationContext.getActiveUsers().clear();
                            applicationContext.getInCallUsers().clear();
                        }
                    } else {
                        applicationContext.getActiveUsers().clear();
                        applicationContext.getInCallUsers().clear();
                    }

                }

            }
        };

        // The request is started from the inherited fields and runs asynchronously; the reply
        // arrives in the callback above.
        asyncRequest = new AsyncRequest(baseActivity, this, param, onAsyncRequestComplete);
        asyncRequest.execute(apiName);


    }


    // User Room & Call History Apis

    public void callApiUserRoomAndCallHistory(String userId, String broadcaster_id, String room_id, String action_type_id, String call_id, String conversation_type_id,
                                              boolean startTime, String imei, UserCallAndRoomHistoryListener userHistoryListener) {

        // Posts one user-room or call history event and stores it for a later retry when the host
        // is unreachable. The request is skipped for C_Role 1 unless conversation_type_id is "2",
        // and, when opened from home with a uid, for rooms that are not private.
        Timber.tag("Endtime").d("callApiUserRoomAndCallHistory in");
        Log.d("callApiUserRoomAndCallHistory", "UserId: " + userId);
        prefUser = new PrefUser(this);
        // Empty ids are taken from the broadcaster record in the intent, which must then be
        // non-null.
        if (broadcaster_id == null || broadcaster_id.isEmpty()) {
            broadcaster_id = dataBroadcaster.getBroadcasterId();
        }
        if (room_id == null || room_id.isEmpty()) {
            room_id = dataBroadcaster.getRoomId();
        }


        Timber.tag("Endtime").d("callApiUserRoomAndCallHistory in 826");

        MeplLiveApp myApplication = (MeplLiveApp) getApplication();


        Timber.tag("Endtime").d("callApiUserRoomAndCallHistory in 828");
        // conversation_type_id must be non-null here because equals is called on it.
        if (getIntent().getIntExtra("C_Role", 0) == 1 && !conversation_type_id.equals("2")) {
            Timber.tag("Endtime").d("callApiUserRoomAndCallHistory in 835");
            return;
        }

        if (isFromHome() && !getFromHomeUid().isEmpty()) {
            if (!isPrivateCall()) {
                return;
            }
        }


        // User type "1" marks a guest login or an id containing "Guest"; anything else is "2".
        String userTypeId = "2";
        if (prefUser.getPrefUserGuestLogin() || (userId != null && userId.contains("Guest"))) {
            userTypeId = "1";
        }

        Log.d("InternetConnectionLost", "doWork Manager apis : ");

        // A missing user id falls back to the very-temporary prefs and then to the stored user.
        if (userId == null || userId.isEmpty()) {

            VeryTmpPrefs veryTmpPrefs = new VeryTmpPrefs(this);
            if (veryTmpPrefs.getId() != null && !veryTmpPrefs.getId().isEmpty()) {
                userId = veryTmpPrefs.getId();
            } else if (prefUser.getPrefUser() != null && prefUser.getPrefUser() != null) {
                userId = prefUser.getPrefUser().getId();
            }
            Log.d("callApiUserRoomAndCallHistory", "VeryTmpPrefs UserId: " + userId);
        }

        if (userId != null && !userId.isEmpty()) {
            // Non-digits are stripped, so "Guest123" is sent as "123".
            userId = userId.replaceAll("[^0-9]", "");
        }


        final String apiName = getResources().getString(R.string.api_user_room_call_history);
        ParamUserRoomCallHistory payload = new ParamUserRoomCallHistory();
        payload.setBroadcasterId(broadcaster_id);
        payload.setUserId(userId);
        payload.setRoomId(room_id);
        payload.setActionType(action_type_id);
        payload.setCallId(call_id);
        payload.setConversationTypeId(conversation_type_id);
        payload.setIsStartTime(startTime);
        payload.setUserTypeId(userTypeId);
        payload.setiMEINo(imei);

        String appVersion = features.getAppVersion();
        if (features.isValidString(appVersion)) {
            payload.setVersionNo(appVersion);
        } else {
            payload.setVersionNo("");
        }

        // The flow type is written both to the application and to the payload: 2 when opened from
        // home with a uid, otherwise 1.
        if (isFromHome() && !getFromHomeUid().isEmpty()) {
            myApplication.setFlowType("2");
            payload.setFlowType(2);
        } else {
            myApplication.setFlowType("1");
            payload.setFlowType(1);
        }


        // Subtracting l (always 0) leaves the private time lapse, which is then clamped at 0.
        long l = 0;
        long timlapse = myApplication.getPrivateTimeLapse() - l;
        if (timlapse <= 0) {
            timlapse = 0;
        }

        if (isPrivateCall()) {
            payload.setPrivateCallDuration(timlapse);
        } else {
            payload.setPrivateCallDuration(0);
        }

        long lapse = myApplication.getRoomTimeLapse();
        if (lapse <= 0) {
            lapse = 0;
        }

        // For a private call, room duration is room time minus private time, clamped at 0. For
        // example, 300 and 120 give a private duration of 120 and a room duration of 180. Other
        // rooms send private 0 and the full room lapse.
        long privateLapse = lapse - timlapse;
        Log.d("InternetConnectionLost", "doWork Manager apis timlapse :" + timlapse + " privateLapse : " + privateLapse);
        Log.d("InternetConnectionLost", "doWork Manager apis : roomDuration : " + lapse);
        if (isPrivateCall()) {
            if (privateLapse <= 0) {
                privateLapse = 0;
            }
            payload.setRoomDuration(privateLapse);
        } else {
            payload.setRoomDuration(lapse);
        }




        // This record keeps the full URL, headers and body. It is written to the database only
        // when the send fails for lack of network.
        ApiPending apiPending =new ApiPending();
        apiPending.setUrl(getString(R.string.api_base_url)+apiName);


        Map<String, String> header = new HashMap<>();
        String UserId = "";
        String guestUserId = "";
        String brodUserId = "";

        // Header ids come from the stored user, and an id that is empty or "0" is replaced from
        // the very-temporary prefs below.
        if (super.prefUser.getPrefUser() != null) {
            if (super.prefUser.getPrefUser().getId() != null && super.prefUser.getPrefUser().getId().length() > 0) {
                UserId = super.prefUser.getPrefUser().getId();
            }
            if (super.prefUser.getPrefUser().getGuestId() != null && super.prefUser.getPrefUser().getGuestId().length() > 0) {
                guestUserId = super.prefUser.getPrefUser().getGuestId();
            }
            if (super.prefUser.getPrefUser().getBroadcasterId() != null && super.prefUser.getPrefUser().getBroadcasterId().length() > 0) {
                brodUserId = super.prefUser.getPrefUser().getBroadcasterId();
            }
        }


        if (UserId == null || UserId.isEmpty() || UserId.equals("0")) {
            VeryTmpPrefs veryTmpPrefs = new VeryTmpPrefs(this);
            UserId = veryTmpPrefs.getId();
        }

        if (brodUserId == null || brodUserId.isEmpty() || brodUserId.equals("0")) {
            VeryTmpPrefs veryTmpPrefs = new VeryTmpPrefs(this);
            brodUserId = veryTmpPrefs.getBroadcasterId();
        }

        // Each device field is looked up separately, and a failure or null becomes "", so one bad
        // lookup leaves the others in place.
        String IMEI = null;
        try {
            IMEI = features.getDeviceIMEI();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (IMEI == null) {
            IMEI = "";
        }
        String DeviceId = null;
        try {
            DeviceId = features.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (DeviceId == null) {
            DeviceId = "";
        }
        String ApplicationVersionNo = null;
        try {
            ApplicationVersionNo = features.getAppVersion();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ApplicationVersionNo == null) {
            ApplicationVersionNo = "";
        }

        try {
            WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager != null) {
                Formatter.formatIpAddress(wifiManager.getConnectionInfo().getIpAddress());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.d("callApiUserRoomAndCallHistory", "WifiManager UserId: " + userId);

        // The GuestId header keeps only the digits of the stored guest id.
        header.put("UserId", UserId);
        header.put("GuestId", guestUserId.replaceAll("[^0-9]", ""));
        header.put("BrodcasterId", brodUserId);
        header.put("DeviceId", DeviceId);
        header.put("IMEINo", IMEI);
        header.put("ApplicationTypeId", "1");
        header.put("ApplicationVersionNo", ApplicationVersionNo);

        LoginTokenPrefs loginTokenPrefs = new LoginTokenPrefs(this);
        header.put("LoginToken", loginTokenPrefs.getToken());
        // The IP header takes the inherited IPAddress field as it stands.
        header.put("IPAddress", IPAddress);

        // The headers are stored as JSON text inside the pending record.
        apiPending.setHeaders(gson.toJson(header));


        Log.d("InternetConnectionLost", "doWork Manager apis : apiPending");

        final String paramJson = gson.toJson(payload);
        Timber.tag("Endtime").d("param- " + paramJson);
        if (paramJson != null && !paramJson.isEmpty()) {
            apiPending.setBody(paramJson);
        }
        Log.e("broadcaster_status", paramJson);

        Log.d("initWorkManager", "doWork apis : " + paramJson);





        // Status 65 notifies the listener, and 29 is silent. Any other status shows the server
        // message while the activity is alive. A connection failure for conversation type "1"
        // queues the request in the database.
        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String httpResponse) {
                try {

                    Log.d("InternetConnectionLost", "doWork Manager apis : asyncResponse");

                    Log.e("InvalidBroadCaster", httpResponse);

                    DialogNetwork dialogNetwork = new DialogNetwork();
                    List<Boolean> listError = dialogNetwork.isNetworkConnected
                            (baseActivity, false, httpResponse, null);
                    if (listError.size() == 0) {
                        Log.d("InternetConnectionLost", "doWork Manager apis : listError");
                        ResponseUserRoomCallHistory room = gson.fromJson(httpResponse, ResponseUserRoomCallHistory.class);
                        StatusInfo statusInfo = room.getStatusInfo();
                        int statusCodeRoom = statusInfo.getStatusCode();
                        if (statusCodeRoom == 65) {
                            if (userHistoryListener != null) {
                                userHistoryListener.userHistory();
                            }
                        } else if (statusCodeRoom == 29) {
                            // Status 29 is ignored without showing a message
                        } else if (!baseActivity.isFinishing()) {
                            DialogMessage dialogMessage = new DialogMessage(baseActivity,
                                    false, 1);
                            if (statusInfo.getMessage() != null) {
                                // This exact insufficient-balance text also leaves the screen
                                // through onBackPressed, before the dialog is shown.
                                if (statusInfo.getMessage().equalsIgnoreCase("Insufficient balance in your wallet for private call.")) {
                                    onBackPressed();
                                }
                                dialogMessage.showDialog(null,
                                        statusInfo.getMessage(), null, null, null);
                            }
                        }
                    } else {

                        // Only host-unreachable failures are queued, detected by the exception
                        // class names in the response text, and only for conversation type "1".
                        // Other errors are dropped.
                        if ((httpResponse.contains("java.net.ConnectException") || httpResponse.contains("java.net.UnknownHostException")) && conversation_type_id.equalsIgnoreCase("1")) {



                            // The insert runs on the IO scheduler, and the result comes back on
                            // the main thread. The inserted row id is only logged.
                            Single.fromCallable(new Callable<Long>() {
                                @Override
                                public Long call() throws Exception {
                                    Log.d("InternetConnectionLost", "doWork Manager apis : call");
                                    ApiDatabase db = ApiDatabase.Companion.getDatabase();
                                    if(db!=null) {
                                        long insertPending = db.apiPendingDao().insertApi(apiPending);
                                        return insertPending;
                                    }
                                    // -1 stands for "no database available"; nothing is stored
                                    // then.
                                    return -1L;
                                }
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SingleObserver<Long>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                            Log.d("InternetConnectionLost", "doWork Manager apis : onSubscribe");

                                        }

                                        @Override
                                        public void onSuccess(Long insertResult) {
                                            Timber.i("apiPending is %s",apiPending);

                                            Timber.i("insertResult %s",insertResult);
                                            Log.d("InternetConnectionLost", "doWork Manager apis : onSuccess");



                                        }
                                        @Override
                                        public void onError(Throwable e) {

                                            e.printStackTrace();
                                        }

                                    });
                        }


                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    PrefException prefException = new PrefException(baseActivity);
                    prefException.handleExceptions(true, null, e.toString(), apiName, "");
                } finally {
                    // This runs after every reply, whether it succeeded, failed or could not be
                    // parsed. It clears the very-temporary prefs, so their ids are gone for the
                    // next call.
                    VeryTmpPrefs prefs = new VeryTmpPrefs(BroadcasterParentActivity.this);
                    prefs.VeryTmpPrefsClear();
                    // The inherited block flag triggers logout once and is then reset.
                    if (isBlock_User_Imei) {
                        logoutUser();
                        isBlock_User_Imei = false;
                    }
                }
            }
        };

        // The body is the payload JSON, and the endpoint name is resolved by AsyncRequest.
        asyncRequest = new AsyncRequest(baseActivity, this, paramJson, onAsyncRequestComplete);
        asyncRequest.execute(apiName);

    }

    @Override
    protected void onResume() {
        super.onResume();

    }





    /**
     * Sends a room-wide signalling invite whose JSON carries the type code, the user name, this
     * client's Agora uid and the IMEI. Requires m_agoraAPI and the engine config to be set.
     */
    protected void sendRequest(int typeInvite) {
        Log.e("RemoveRequest", "Send Request 1292-" + typeInvite);
        MeplLiveApp applicationContext = (MeplLiveApp) getApplication();
        DataInviteRequest data = new DataInviteRequest();
        data.setUserId(features.getUserName(prefUser.getPrefUser()));
        data.setTypeInvite(typeInvite);
        data.setAgoraId(config().mUid + "");
        data.setImei(features.getDeviceIMEI());
        String param = gson.toJson(data);
        // The room name is passed as both the channel and the account argument.
        m_agoraAPI.channelInviteUser2(roomName, roomName, param);
        // Only type 1016 marks a private call as connected, and every other type clears the flag.
        // The shared flag later decides how the user maps are pruned.
        if (typeInvite == 1016) {
            applicationContext.PrivateCallConnect = true;
        } else
            applicationContext.PrivateCallConnect = false;

        MeplLiveApp.logs.showLog(TAG, "Type of Call:-" + typeInvite);

        Timber.tag("AgoraLog").d("125: channelInviteUser2 roomName %s, passParam %s", roomName, param);
    }

    /**
     * Called after the broadcaster-history backend returns status 64.
     */
    public interface BroadcasterHistoryListener {
        public void broadcasterHistory();
    }

    /**
     * Called after the user room and call history backend returns status 65.
     */
    public interface UserCallAndRoomHistoryListener {
        public void userHistory();
    }


    /**
     * Wipes the listed preference files and the login token. apply() writes asynchronously, so the
     * files may still be on disk briefly after this returns.
     */
    private void resetApp() {

        SharedPreferences prefConfiguration = getSharedPreferences("prefConfiguration", 0);
        SharedPreferences.Editor editor = prefConfiguration.edit();
        editor.clear().apply();

        SharedPreferences prefException = getSharedPreferences("prefException", 0);
        editor = prefException.edit();
        editor.clear().apply();

        SharedPreferences prefSettings = getSharedPreferences("prefSettings", 0);
        editor = prefSettings.edit();
        editor.clear().apply();

        SharedPreferences prefUser = getSharedPreferences("prefUser", 0);
        editor = prefUser.edit();
        editor.clear().apply();

        SharedPreferences prefUserPATIYU = getSharedPreferences("prefUserPATIYU", 0);
        editor = prefUserPATIYU.edit();
        editor.clear().apply();

        SharedPreferences prefVeryTMP = getSharedPreferences(VeryTmpPrefs.Companion.getTAG(), 0);
        editor = prefVeryTMP.edit();
        editor.clear().apply();

        editor = getSharedPreferences("onJoinChannelSuccess", 0).edit();
        editor.clear().apply();

        editor = getSharedPreferences("RebroadcastPref", 0).edit();
        editor.clear().apply();

        LoginTokenPrefs loginTokenPrefs = new LoginTokenPrefs(this);
        loginTokenPrefs.clear();


    }


    /**
     * Shows the fixed authentication-error text, not the message argument, then closes the task
     * and ends the process.
     */
    private void showAuthenticateAlert(String message) {
        if (this instanceof Activity) {
            Toast currentToast = Toast.makeText(this, R.string.err_authenticate_msg,
                    Toast.LENGTH_LONG);
            currentToast.show();
            // From API 21 the whole task is removed from recents; older versions finish the
            // activities of this affinity.
            if (android.os.Build.VERSION.SDK_INT >= 21) {
                finishAndRemoveTask();
            } else {
                ActivityCompat.finishAffinity(this);
            }
            // Ends the process right after the finish request, so the toast may not stay on screen
            // for its full duration.
            System.exit(0);
        }
    }


}
