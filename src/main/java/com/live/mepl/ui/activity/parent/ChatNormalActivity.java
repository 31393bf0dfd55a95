/*
 * Runs the signalling side of a live room for its subclasses: the chat input, joining and leaving
 * the room channel, tracking who is present, and an invitation handshake for group and private
 * calls whose JSON payloads carry numeric type codes. chatInit wires the chat views, logs in and
 * registers one callback object; its handlers update the member and invitation lists held here and
 * the maps held by MeplLiveApp, and post view changes through runOnUiThread. Requests leave
 * through sendRequest as channel invites. The receiving side answers in onInviteReceived with
 * channelInviteRefuse, and the sender applies that answer in onInviteRefusedByPeer. Subclasses
 * react through the abstract hooks, and ending a broadcast runs through broadcastOver into
 * toggleLayout(TYPE_LIVE_END), which finishes the activity.
 */
package com.live.mepl.ui.activity.parent;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.KUtilsKt;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Enums;
import com.live.mepl.core.Features;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.interfaces.CallbackMeplDismissDialog;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.models.chat.ActiveUser2;
import com.live.mepl.ui.models.chat.ChannelUser;
import com.live.mepl.ui.models.chat.DataActiveUser;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.models.chat.DataInviteResult;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.models.chat.DataRoomUser;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.preferences.VeryTmpPrefs;
import com.live.mepl.ui.utils.BadgeShower;
import com.live.mepl.ui.utils.ChannelUserLeavedListener;

import io.agora.AgoraAPIOnlySignal;
import io.agora.NativeAgoraAPI;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * onCreate must run before any member-count query, because updateUSerCount posts to the handler
 * created there. m_agoraAPI and binding must exist before chatInit, which dereferences both.
 */
public abstract class ChatNormalActivity extends BroadcastPrivateListActivity {

    /**
     * Layout states for toggleLayout. TYPE_PROGRESS shows the progress frame. TYPE_LIVE_START
     * hides both overlays. TYPE_LIVE_END shows the end frame and also finishes the activity.
     */
    public static final int TYPE_PROGRESS = 1;
    public static final int TYPE_LIVE_START = 2;
    public static final int TYPE_LIVE_END = 3;

    /**
     * Accounts reported present in the signalling channel, including the room's own account.
     * Entries are appended on join and list callbacks without a duplicate check, and a leave
     * removes only one occurrence.
     */
    protected List<String> listOnlineUser = new ArrayList<>();
    /**
     * Kept parallel to listGroupInvitationUser: entry i of each belongs to the same account.
     * removeInvitationItem removes both at the account's index here, so the two lists must be
     * changed together.
     */
    protected List<String> listGroupInvitationAccount = new ArrayList<>();
    /**
     * Pending group invitation entries. Group replies built in onInviteReceived carry this list,
     * and onInviteRefusedByPeer replaces it wholesale with the peer's pending list.
     */
    protected List<DataInviteUser> listGroupInvitationUser = new ArrayList<>();

    /**
     * Active viewers other than the room account, one DataActiveUser each with type "1" or "2" and
     * an IMEI. removeInvitationItem reads an entry's IMEI from here for the call-history request.
     */
    protected List<DataActiveUser> listActiveUser = new ArrayList<>();

    /**
     * Remote video uids. checkBroadcasterIsLive ends the session when this map is empty for a
     * viewer outside a private call.
     */
    public final HashMap<Integer, VideoStatusData> mUidsList = new HashMap<>();

    /**
     * Reported channel member count minus one, set in onChannelQueryUserNumResult. It becomes -1
     * when the channel reports zero members.
     */
    protected int countUser = 0;

    /**
     * When this equals 1, onInviteAcceptedByPeer returns before doing anything, including the
     * onInvitationReceived call.
     */
    protected int userTYpe;

    /**
     * True between doJoin and doLeave, and both methods flip it on the UI thread. onLogout reads
     * it to decide whether a channel leave is needed.
     */
    public boolean m_isjoin = false;

    boolean isLogin = true;
    boolean m_iscalling = false;

    /**
     * Signalling client. The callback registered in chatInit receives every event for it, and all
     * joins, leaves, count queries, invites and instant messages in this class go through it.
     */
    protected AgoraAPIOnlySignal m_agoraAPI;
    private final static boolean enableMedia = true;
    /**
     * Guard that lets checkUsers run its count query and liveness check only once per activity
     * instance, on the first channel user list.
     */
    boolean isCheckingInit = false;
    /**
     * Set by the chat button so that the next layout pass, with the keyboard not yet visible, is
     * not read as a close; it is cleared after every layout pass. Its initial value of true makes
     * the very first pass after chatInit skip the hide branch as well.
     */
    boolean isKeyboardEnable = true;
    private Features feature;
    /**
     * Invitation-count badges supplied by subclasses. addInvitationItem and removeInvitationItem
     * write the current list size into them on the UI thread.
     */
    protected BadgeShower badgeGroup, badgePrivate;
    /**
     * Created in onCreate on the main thread, so the delayed count queries it runs execute on the
     * main looper. It is null before onCreate.
     */
    private Handler userCountHandler;
    /**
     * Handed to BroadcasterViewActivity as an intent extra when a type 1045 invite moves this
     * device into the private call screen.
     */
    private ParamLogin dataPrivateCallBroadcaster;
    private CallbackMeplDismissDialog dismissListener;
    private SurfaceView remoteView;

    public void setDataPrivateCallBroadcaster(ParamLogin dataPrivateCallBroadcaster) {
        this.dataPrivateCallBroadcaster = dataPrivateCallBroadcaster;
    }

    public ParamLogin getDataPrivateCallBroadcaster() {
        return dataPrivateCallBroadcaster;
    }

    /**
     * No setup happens here; chatInit does the wiring of views and signalling callbacks.
     */
    @Override
    protected void initUIandEvent() {

    }

    @Override
    protected void deInitUIandEvent() {

    }


    /**
     * broadcastOver calls this with bOnline false for the account whose broadcast ended.
     */
    protected abstract void onStatusChange(String name, boolean bOnline);

    /**
     * Called after the group invitation lists change: on the UI thread from onInviteRefusedByPeer,
     * and from whatever thread calls removeInvitationItem.
     */
    public abstract void onInvitationListRefreshed();

    /**
     * Receives true when a peer accepts an invite. It receives false from broadcastOver and from a
     * type 1041 reply.
     */
    public abstract void onInvitationReceived(boolean isBroadCasterInvited);

    /**
     * Called after the private pending list is replaced from a reply, or after any removal that
     * happens while a private call is active.
     */
    public abstract void onInvitationPrivateListRefreshed();

    /**
     * Receives the text of every channel message, as passed on by onMessageChannelReceive.
     */
    public abstract void onMessageReceived(String account);


    /**
     * Sends a chat line tagged with the given uid. It is used for typed messages and also for the
     * generated entry and exit notices.
     */
    public abstract void sendMessage(String msg, int uid);

    private int video_peer_uid = 0;
    private String TAG = "ChatnormalActiivty";
    /**
     * keyboardFlag and keyboardFlag2 latch the last reported keyboard state. Because of this,
     * toggleChat runs once per show or hide and not on every layout pass.
     */
    public boolean keyboardFlag = false;
    public boolean keyboardFlag2 = false;

    /**
     * Hook run by toggleChat(true) after the chat panel is shown. It is empty here so subclasses
     * can override it.
     */
    protected void onShowKeyboard() {


    }

    /**
     * Hook run by toggleChat(false) after the chat panel is hidden.
     */
    protected void onHideKeyboard() {

    }


    /**
     * Converts bytes to lowercase hex, two characters per byte with the high nibble first. Masking
     * with 0xFF removes sign extension: byte -96 (0xA0) gives 160, 160>>>4 = 10 selects 'a', and
     * 160&0xF = 0 selects '0', producing "a0". An empty array gives an empty string.
     */
    public static String hexlify(byte[] data) {
        char[] hex_digits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};
        char[] hex_chars = new char[data.length * 2];
        int index = 0;

        for (byte b : data) {
            int v = b & 0xFF;
            hex_chars[index++] = hex_digits[v >>> 4];
            hex_chars[index++] = hex_digits[v & 0xF];
        }
        return new String(hex_chars);
    }

    /**
     * Returns the MD5 digest of data as 32 lowercase hex characters. If the platform provides no
     * MD5 implementation, it prints the exception and returns an empty string.
     */
    public static String md5hex(byte[] data) {
        try {
            MessageDigest mg = MessageDigest.getInstance("MD5");
            mg.update(data);
            return hexlify(mg.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Handler() binds to the calling thread's looper, which is the main looper here.
        userCountHandler = new Handler();
    }

    /**
     * Replaces an EditText's content on the UI thread, so signalling callbacks may call it. The id
     * must name an EditText in the current layout, or the posted body throws.
     */
    void setEditTextValue(final int id, String val) {
        final String fval = val;
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                EditText et = findViewById(id);
                et.getText().clear();
                et.getText().append(fval);
            }
        });
    }

    /**
     * Sends an invite request to the room's own account in the room's channel. The JSON payload
     * carries this user's name, the type code, the local uid and the IMEI. Only code 1016 sets the
     * app's PrivateCallConnect flag; every other code clears it.
     */
    @Override
    protected void sendRequest(int invite) {
        Log.e("RemoveRequest", "Send Request 189-" + invite);
        MeplLiveApp app = ((MeplLiveApp) getApplication());
        DataInviteRequest data = new DataInviteRequest();
        data.setUserId(features.getUserName(prefUser.getPrefUser()));
        data.setTypeInvite(invite);
        // The local uid is sent as a decimal string. On the receiving side, onInviteReceived
        // replaces a value of "0" with the uid that the signalling layer reports.
        data.setAgoraId(config().mUid + "");
        data.setImei(features.getDeviceIMEI());

        String cmd = gson.toJson(data);
        // roomName is passed both as the channel and as the target account, so the invite is
        // addressed to the account that has the same name as the room.
        m_agoraAPI.channelInviteUser2(roomName, roomName, cmd);
        if (invite == 1016)
            app.PrivateCallConnect = true;
        else
            app.PrivateCallConnect = false;
        MeplLiveApp.logs.showLog(TAG, "Type of Call:-"+invite);
        Timber.tag("AgoraLog").d("125: channelInviteUser2 roomName %s, passParam %s", roomName, cmd);
    }

    /**
     * Marks the channel as joined and asks the signalling client to join the room channel, both on
     * the UI thread. The outcome arrives in onChannelJoined or onChannelJoinFailed.
     */
    void doJoin() {

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                m_isjoin = true;
                log("Join channel " + roomName);
                Timber.tag("Agora").i("m_agoraAPI.channelJoin(roomName) %s", roomName);
                m_agoraAPI.channelJoin(roomName);

            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("AgoraLog","ChatNormalCalling : onStop");
    }


    /**
     * Clears local call state and leaves the signalling channel on the UI thread. Callers include
     * onLogout, both invite-end callbacks and finishScreen, and onChannelLeaved reports the
     * result.
     */
    public void doLeave() {
        try {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    m_isjoin = false;
                    video_peer_uid = 0;
                    if (remoteView != null) {
                        remoteView = null;
                    }
                    log("Leave channel " + roomName);
                    Timber.tag("AgoraLog").i("241 : ChatNormalActivity: doLeave: Roomname is %s", roomName);
                    m_agoraAPI.channelLeave(roomName);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Ends the session for the current room as if its broadcaster had gone offline. Through
     * broadcastOver this finishes the activity.
     */
    public void offlineBroadcaster() {
        broadcastOver(roomName);
    }

    /**
     * Builds a token of the form "1:appID:ts:hash", where hash is md5hex of account, appID,
     * certificate and ts concatenated in that order. For account "u", appID "a", certificate "c"
     * and ts 5, the hashed text is "uac5" and the result starts with "1:a:5:" followed by 32 hex
     * characters.
     */
    public String calcToken(String appID, String appCertificate, String account, long ts) {
        int version = 1;
        // getBytes() uses the platform default charset, so the bytes hashed for non-ASCII text
        // depend on that charset.
        String md5 = md5hex((account + appID + appCertificate + ts).getBytes());

        return version + ":" + appID + ":" + ts + ":" + md5;
    }

    /**
     * Wires the chat input and buttons, starts login with the stored user, and then registers the
     * single callback object that handles every signalling event for this activity.
     */
    protected void chatInit() {

        binding.alrEtChat.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView exampleView, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the Send IME action is consumed. For other actions it returns false, which
                // leaves them to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    doSendMessage();
                    handled = true;
                }
                return handled;
            }
        });
        // On each layout pass, a visible keyboard opens the chat panel once (latched by
        // keyboardFlag). A hidden keyboard closes it once (latched by keyboardFlag2), but only
        // when the pass was not armed by the chat button.
        binding.alrEtChat.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (features.keyboardShown(binding.alrEtChat.getRootView())) {
                    keyboardFlag2 = false;
                    if (!keyboardFlag) {
                        keyboardFlag = true;
                        toggleChat(true);
                    }
                } else if (!isKeyboardEnable) {
                    keyboardFlag = false;
                    if (!keyboardFlag2) {
                        keyboardFlag2 = true;
                        toggleChat(false);
                    }
                }
                isKeyboardEnable = false;
            }
        });
        binding.alrBtChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Arms isKeyboardEnable before requesting focus and opening the keyboard, so the
                // layout listener does not close the panel in the gap before the keyboard appears.
                isKeyboardEnable = true;
                binding.alrEtChat.requestFocus();
                features.openKeyboard(binding.alrEtChat);
            }
        });
        binding.alrTvSend.setTypeface(MeplLiveApp.tfRegular);
        binding.alrTvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSendMessage();
            }
        });

        // Login is started before callbackSet below. Its outcome is delivered to onLoginSuccess or
        // onLoginFailed of that callback.
        doUserLogin(prefUser.getPrefUser());

        // The loop body runs exactly once, so callbackSet is called a single time.
        for (int i = 0; i < 1; i++) {
            m_agoraAPI.callbackSet(new NativeAgoraAPI.CallBack() {

                private static final String TAG = "AgoraLog";

                @Override
                public void onReconnecting(int nretry) {
                    super.onReconnecting(nretry);
                    Timber.tag(TAG).d("onReconnecting() called with: nretry = [" + nretry + "]");
                }

                @Override
                public void onReconnected(int fd) {
                    super.onReconnected(fd);
                    Timber.tag(TAG).d("onReconnected() called with: fd = [" + fd + "]");
                    // A status of 0 after reconnecting triggers a fresh login2 with the stored
                    // account, but only while the activity is neither finishing nor destroyed. Any
                    // other status is only logged.
                    int status = m_agoraAPI.getStatus();
                    Timber.tag(TAG).d("onReconnected: status = %s", status);
                    if (0 == status && !isFinishing() && !isDestroyed()) {
                        ParamLogin prefUser = new PrefUser(ChatNormalActivity.this).getPrefUser();
                        String log = String.format("ChatNormalActivity onReconnected() m_agoraAPI.login2");
                        // Uses the same login2 arguments as the error path below. The fixed token
                        // text and the numeric arguments are passed exactly as written.
                        m_agoraAPI.login2(appID, features.getAccountId(prefUser), "_no_need_token", 0, "", 60, 5);

                        KUtilsKt.writeDate();
                        KUtilsKt.writeFileJava(log);

                        FirebaseCrashlytics.getInstance().log(log);
                    }
                }

                @Override
                public void onChannelAttrUpdated(String channelID, String name, String value, String type) {
                    super.onChannelAttrUpdated(channelID, name, value, type);
                    Timber.tag(TAG).d("onChannelAttrUpdated() called with: channelID = [" + channelID + "], name = [" + name + "], value = [" + value + "], type = [" + type + "]");
                }

                @Override
                public void onInviteFailed(String channelID, String account, int uid, int ecode, String extra) {

                    super.onInviteFailed(channelID, account, uid, ecode, extra);
                    Timber.tag(TAG).d("onInviteFailed() called with: channelID = [" + channelID + "], account = [" + account + "], uid = [" + uid + "], ecode = [" + ecode + "], extra = [" + extra + "]");
                }

                @Override
                public void onMessageSendError(String messageID, int ecode) {
                    super.onMessageSendError(messageID, ecode);
                    Timber.tag(TAG).d("onMessageSendError() called with: messageID = [" + messageID + "], ecode = [" + ecode + "]");
                }

                @Override
                public void onMessageSendProgress(String account, String messageID, String type, String info) {
                    super.onMessageSendProgress(account, messageID, type, info);
                    Timber.tag(TAG).d("onMessageSendProgress() called with: account = [" + account + "], messageID = [" + messageID + "], type = [" + type + "], info = [" + info + "]");
                }

                @Override
                public void onMessageSendSuccess(String messageID) {
                    super.onMessageSendSuccess(messageID);
                    Timber.tag(TAG).d("onMessageSendSuccess() called with: messageID = [" + messageID + "]");
                }

                @Override
                public void onMessageAppReceived(String msg) {
                    super.onMessageAppReceived(msg);
                    Timber.tag(TAG).d("onMessageAppReceived() called with: msg = [" + msg + "]");
                }

                @Override
                public void onInvokeRet(String callID, String err, String resp) {
                    super.onInvokeRet(callID, err, resp);
                    Timber.tag(TAG).d("onInvokeRet() called with: callID = [" + callID + "], err = [" + err + "], resp = [" + resp + "]");
                }

                @Override
                public void onMsg(String from, String t, String msg) {
                    super.onMsg(from, t, msg);
                    Timber.tag(TAG).d("onMsg() called with: from = [" + from + "], t = [" + t + "], msg = [" + msg + "]");
                }

                @Override
                public void onUserAttrResult(String account, String name, String value) {
                    super.onUserAttrResult(account, name, value);
                    Timber.tag(TAG).d("onUserAttrResult() called with: account = [" + account + "], name = [" + name + "], value = [" + value + "]");
                }

                @Override
                public void onUserAttrAllResult(String account, String value) {
                    super.onUserAttrAllResult(account, value);
                    Timber.tag(TAG).d("onUserAttrAllResult() called with: account = [" + account + "], value = [" + value + "]");
                }

                @Override
                public void onError(String name, int ecode, String desc) {
                    super.onError(name, ecode, desc);
                    Timber.tag(TAG).d("onError() called with: name = [" + name + "], ecode = [" + ecode + "], desc = [" + desc + "]");
                    // Every error is written to the dated local log file and to Crashlytics before
                    // the error code is checked.
                    String log = String.format("ChatNormalActivity onError() name %s, ecode %s, desc %s\n", name, ecode, desc);
                    KUtilsKt.writeDate();
                    KUtilsKt.writeFileJava(log);

                    FirebaseCrashlytics.getInstance().log(log);
                    // Only error code 1003 re-runs login2, and only while the activity is still
                    // alive. Each re-login is logged the same way.
                    if (1003 == ecode && !isFinishing() && !isDestroyed()) {
                        ParamLogin prefUser = new PrefUser(ChatNormalActivity.this).getPrefUser();
                        log = String.format("ChatNormalActivity onError() m_agoraAPI.login2");
                        m_agoraAPI.login2(appID, features.getAccountId(prefUser), "_no_need_token", 0, "", 60, 5);

                        KUtilsKt.writeDate();
                        KUtilsKt.writeFileJava(log);

                        FirebaseCrashlytics.getInstance().log(log);
                    }

                }

                @Override
                public void onLoginSuccess(int uid, int fd) {
                    String log = String.format("ChatNormalActivity onLoginSuccess() called with: uid %s, fd %s", uid, fd);
                    Timber.tag(TAG).d("onLoginSuccess() called with: uid = [" + uid + "], fd = [" + fd + "]");
                    log("Login successfully");
                }

                @Override
                public void onLoginFailed(int ecode) {
                    String log = String.format("ChatNormalActivity onLoginFailed() called with: ecode = %s", ecode);
                    Timber.tag(TAG).d(log);

                    log("Login failed " + ecode);
                    KUtilsKt.writeDate();
                    KUtilsKt.writeFileJava(log);

                    FirebaseCrashlytics.getInstance().log(log);
                    // A failed login clears both the in-call flag and the login flag; nothing else
                    // is retried.
                    set_state_notincall();
                    set_state_logout();
                }

                @Override
                public void onLogout(int ecode) {
                    String log = String.format("ChatNormalActivity onLogout() called with: ecode = %s", ecode);
                    Timber.tag(TAG).d("onLogout() called with: ecode = [" + ecode + "]");

                    KUtilsKt.writeDate();
                    KUtilsKt.writeFileJava(log);

                    FirebaseCrashlytics.getInstance().log(log);
                    // After a logout the channel is left only if doJoin had marked it as joined.
                    set_state_logout();
                    set_state_notincall();
                    if (m_isjoin)
                        doLeave();
                    // Code 101 is logged as an ordinary logout; any other code is logged with its
                    // value.
                    if (ecode == 101) {
                        log("Logout successfully ");
                    } else {
                        log("Logout on " + ecode);
                    }
                }

                @Override
                public void onChannelJoined(final String channelID) {
                    Timber.tag(TAG).d("655 : onChannelJoined, %s", channelID);
                    log("Join channel " + channelID + " successfully");
                }

                // Adds a joining member to listOnlineUser and, unless it is the room's own
                // account, to listActiveUser. It then schedules a fresh member-count query. Any
                // exception is caught and printed, so a bad entry never reaches the signalling
                // layer.
                @Override
                public void onChannelUserJoined(String account, int uid) {
                    Timber.tag(TAG).d("681 : onChannelUserJoined 688, " + account + "uid:-" + uid);
                    final MeplLiveApp app = ((MeplLiveApp) getApplication());

                    try {
                        Timber.tag(TAG).d("ChatlistActive user enter 663, " + account + "," + uid);
                        Timber.tag("ChatNormalActivity").d("online user 664, :- %s", listOnlineUser.toString());
                        listOnlineUser.add(account);
                        // The account named like roomName (case-insensitive) is kept only in
                        // listOnlineUser. When that account leaves, onChannelUserLeaved ends the
                        // broadcast.
                        if (!account.equalsIgnoreCase(roomName)) {

                            DataActiveUser mAu = new DataActiveUser();
                            mAu.setUserId(account);
                            mAu.setmIMEINo(features.getDeviceIMEI());
                            // User type is "1" whenever this device is logged in as a guest.
                            // Otherwise it is "1" for accounts containing "Guest" and "2" for all
                            // others.
                            if (prefUser.getPrefUserGuestLogin()) {
                                mAu.setUserTypeId("1");
                            } else {
                                if (account.contains("Guest")) {
                                    mAu.setUserTypeId("1");
                                    // Only the digits survive, so "Guest42" becomes "42". The user
                                    // id was already stored as "Guest42", so the IMEI lookup and
                                    // the log line below use "42" while the stored entry keeps the
                                    // full name.
                                    account = account.replaceAll("[^0-9]", "");
                                } else {
                                    mAu.setUserTypeId("2");
                                }
                            }
                            HashMap<String, ActiveUser2> lifetimeUsers = app.getLifetimeUsers();
                            // The IMEI defaults to this device's IMEI. The first group invitation
                            // entry with the same account supplies its own IMEI instead.
                            for (int i = 0; i < listGroupInvitationUser.size(); i++) {
                                DataInviteUser dataInviteUser = listGroupInvitationUser.get(i);
                                if (dataInviteUser.getAccount().equals(account)) {
                                    mAu.setmIMEINo(dataInviteUser.getImeiNumber());
                                    break;
                                }
                            }
                            listActiveUser.add(mAu);
                        }
                        // The count itself arrives later, in onChannelQueryUserNumResult.
                        updateUSerCount();
                        // uid & 0xFFFFFFFFL prints the uid as an unsigned number, so -1 is printed
                        // as 4294967295.
                        log(account + ":" + (uid & 0xFFFFFFFFL) + " joined");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onChannelJoinFailed(String channelID, int ecode) {
                    log("Join " + channelID + " failed : ecode " + ecode);
                    Timber.tag(TAG).d("onChannelJoinFailed channelID is %s, ecode is %s : ChatNormalActivity : 741", channelID, ecode);
                }

                // Each of the two app flags is one-shot: if it is set, it is cleared and the
                // shared ChannelUserLeavedListener is told about the leave. When both flags are
                // set, the listener is notified twice for the same leave.
                @Override
                public void onChannelLeaved(String channelID, int ecode) {
                    super.onChannelLeaved(channelID, ecode);
                    Timber.tag(TAG).d("onChannelLeaved channelID is %s, ecode is %s : ChatNormalActivity : 747", channelID, ecode);

                    MeplLiveApp app = (MeplLiveApp) getApplication();

                    if (app.isRemovingSelf()) {
                        app.setRemovingSelf(false);
                        ChannelUserLeavedListener listener = app.getChannelUserLeavedListener();
                        if (listener != null) {
                            listener.onChannelUserLeaved(channelID, ecode);
                        }
                    }
                    if (app.isLeavingRoom()) {
                        app.setLeavingRoom(false);
                        ChannelUserLeavedListener listener = app.getChannelUserLeavedListener();
                        if (listener != null) {
                            listener.onChannelUserLeaved(channelID, ecode);
                        }
                    }
                }

                // Removes the first private invitation whose agora id equals uid, then refreshes
                // the private list on the UI thread. It loops over a copy so that
                // removeInvitationItem can shrink the real list without disturbing the loop. A
                // null list returns at once.
                private void findUser(int uid, ActiveUser2 user) {
                    if (listPrivateInvitationUser != null) {
                        List<DataInviteUser> listPrivateInvitationUserTemporary = new ArrayList<>(listPrivateInvitationUser);
                        for (int i = 0; i < listPrivateInvitationUserTemporary.size(); i++) {
                            DataInviteUser dataInviteUser = listPrivateInvitationUserTemporary.get(i);
                            if (null != dataInviteUser) {
                                if (dataInviteUser.getAgoraId() == uid) {
                                    // The index is looked up in the live list, so an entry that
                                    // was already removed elsewhere (index -1) is skipped.
                                    int listPrivateInvitationUserIndex = listPrivateInvitationUser.indexOf(dataInviteUser);
                                    if (listPrivateInvitationUserIndex >= 0) {
                                        String account = listPrivateInvitationUser.get(listPrivateInvitationUserIndex).getAccount();
                                        Timber.tag("Agoralog").d("RemoveRequest ChatNormalact : 978 ");
                                        removeInvitationItem(listPrivateInvitationAccount, listPrivateInvitationUser, account, true);
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                setPrivateList();
                                            }
                                        });

                                    }
                                    // The loop stops at the first matching uid, even when that
                                    // entry's removal was skipped.
                                    break;
                                }
                            }
                        }
                    } else {
                        return;
                    }
                }

                // Handles a member leaving: optional exit notice, active-user and private-invite
                // cleanup, online and active list upkeep, or the end of the broadcast when the
                // room's own account leaves.
                @Override
                public void onChannelUserLeaved(String account, int uid) {
                    Timber.tag(TAG).d("onChannelUserLeaved() called with: account = [" + account + "], uid = [" + uid + "] : ChatNormalActivity : 813");

                    final MeplLiveApp app = ((MeplLiveApp) getApplication());
                    // When the launching intent has C_Role 1, every room user with this account is
                    // removed from listInRoomUser and an exit notice is sent as chat under the
                    // local uid.
                    if (getIntent().getIntExtra("C_Role", 0) == 1) {
                        for (int i = 0; i < listInRoomUser.size(); i++) {
                            if (listInRoomUser.get(i).getAccount().equals(account)) {
                                final String mMsg = listInRoomUser.get(i).getUserName().replaceAll("\\s+", " ").trim() + " " + getString(R.string.msg_user_exit);
                                listInRoomUser.remove(i);
                                sendMessage(mMsg, config().mUid);
                            }
                        }
                    }

                    Timber.tag(TAG).d("onChannelUserLeaved() messageInstantSend: account %s, msg %s%s", account, "leaveRoom=", roomName);
                    String leaveRoom = roomName;
                    String ownerAccountID = "";
                    try {
                        ownerAccountID = prefUser.getPrefUser().getId();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // When C_Role is 1 and no private call partner is recorded, the leaving
                    // account is sent "leaveRoom=" plus the room name as an instant message.
                    // onMessageInstantReceive treats that text as the room closing.
                    if (getIntent().getIntExtra("C_Role", 0) == 1 && app.PrivateCallUserId.isEmpty()) {
                        m_agoraAPI.messageInstantSend(account, 0, "leaveRoom=" + roomName, "");
                    }

                    // Active users are keyed by String.valueOf(uid), so the removals below match
                    // only entries stored under that decimal form.
                    HashMap<String, ActiveUser2> activeUsers = app.getActiveUsers();

                    Timber.tag(TAG).d("onChannelUserLeaved: account is %s, uid is %s : ChatNormalActivity : 809", account, uid);
                    // While a private call is connected, the private call partner keeps its
                    // active-user entry. Anyone else found by uid is removed and also dropped from
                    // the private invitation list through findUser.
                    if (app.PrivateCallConnect) {
                        if (!account.equals(app.PrivateCallUserId)) {
                            Timber.tag(TAG).d("onChannelUserLeaved: account is %s, uid is %s : ChatNormalActivity : 812", account, uid);
                            ActiveUser2 removeUser = activeUsers.remove(String.valueOf(uid));
                            if (null != removeUser) {
                                Timber.tag(TAG).d("onChannelUserLeaved: user removed %s", removeUser);
                                findUser(uid, removeUser);
                            }
                        }
                    } else {
                        ActiveUser2 removeUser = activeUsers.remove(String.valueOf(uid));
                        if (null != removeUser) {
                            Timber.tag(TAG).d("onChannelUserLeaved: user removed %s", removeUser);
                            findUser(uid, removeUser);
                        }
                        Timber.tag(TAG).d("onChannelUserLeaved: account is %s, uid is %s : ChatNormalActivity : 825", account, uid);
                    }

                    try {
                        // A viewer leaving is dropped from the online and active lists and
                        // triggers a new count. The room's own account leaving ends the broadcast
                        // instead.
                        if (!account.equalsIgnoreCase(roomName)) {
                            listOnlineUser.remove(account);
                            updateUSerCount();
                            DataActiveUser mAu = new DataActiveUser();
                            mAu.setUserId(account);
                            mAu.setmIMEINo(features.getDeviceIMEI());
                            if (prefUser.getPrefUserGuestLogin()) {
                                mAu.setUserTypeId("1");
                            } else {
                                mAu.setUserTypeId("2");
                            }
                            for (int i = 0; i < listGroupInvitationUser.size(); i++) {
                                DataInviteUser dataInviteUser = listGroupInvitationUser.get(i);
                                if (dataInviteUser.getAccount().equals(account)) {
                                    mAu.setmIMEINo(dataInviteUser.getImeiNumber());
                                    break;
                                }
                            }
                            // List.remove uses equals, so the stored entry is found only if
                            // DataActiveUser equality matches this newly built object with the
                            // same id, type and IMEI.
                            listActiveUser.remove(mAu);
                        } else {
                            broadcastOver(account);
                        }
                        log(account + ":" + (uid & 0xFFFFFFFFL) + " joined");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    log(account + ":" + (uid & 0xFFFFFFFFL) + " leaved");
                }

                @Override
                public void onQueryUserStatusResult(String name, String status) {
                    super.onQueryUserStatusResult(name, status);
                    Timber.tag(TAG).d("onQueryUserStatusResult() called with: name = [" + name + "], status = [" + status + "]");
                }

                // Handles the initial member snapshot. It runs the once-only checkUsers on the UI
                // thread and records each account as onChannelUserJoined does, except that the
                // user type here depends only on whether this device is a guest.
                @Override
                public void onChannelUserList(String[] accounts, int[] uids) {
                    final MeplLiveApp app = ((MeplLiveApp) getApplication());
                    log("Channel user list:" + accounts.length);
                    Timber.tag(TAG).d("onChannelUserList() called with: accounts = [" + Arrays.toString(accounts) + "], uids = [" + Arrays.toString(uids) + "]");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            checkUsers();
                        }
                    });

                    // accounts and uids are read at the same index. A failure on one entry, such
                    // as a shorter uids array, is caught and the loop moves on to the next entry.
                    for (int i = 0; i < accounts.length; i++) {
                        try {
                            listOnlineUser.add(accounts[i]);
                            // Masking with 0xFFFFFFFFL turns the signed int into its unsigned
                            // value; for example, -2 becomes 4294967294.
                            long user_uid = (uids[i] & 0xFFFFFFFFL);
                            log(accounts[i] + ":" + (user_uid & 0xFFFFFFFFL));
                            if (!accounts[i].equalsIgnoreCase(roomName)) {

                                DataActiveUser mAu = new DataActiveUser();
                                mAu.setUserId(accounts[i]);
                                mAu.setmIMEINo(features.getDeviceIMEI());
                                if (prefUser.getPrefUserGuestLogin()) {
                                    mAu.setUserTypeId("1");
                                } else {
                                    mAu.setUserTypeId("2");
                                }
                                for (int j = 0; j < listGroupInvitationUser.size(); j++) {
                                    DataInviteUser dataInviteUser = listGroupInvitationUser.get(j);
                                    if (dataInviteUser.getAccount().equals(accounts[i])) {
                                        mAu.setmIMEINo(dataInviteUser.getImeiNumber());
                                        break;
                                    }
                                }
                                listActiveUser.add(mAu);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Updates the viewer-count badge for the current room only; results for other
                // channel ids are ignored.
                @Override
                public void onChannelQueryUserNumResult(String channelID, int ecode, int num) {
                    super.onChannelQueryUserNumResult(channelID, ecode, num);
                    final MeplLiveApp app = ((MeplLiveApp) getApplication());
                    Timber.tag(TAG).d("onChannelQueryUserNumResult() called with: channelID = [" + channelID + "], ecode = [" + ecode + "], num = [" + num + "]");

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (channelID.equalsIgnoreCase(roomName)) {
                                // One member is subtracted from the reported number. A report of 5
                                // shows "4", and a report of 0 gives -1, which is shown as "0".
                                countUser = num - 1;
                                // The count badge is left untouched during a private call.
                                if (!isPrivateCall()) {

                                    String updatedCountUser = "" + countUser;
                                    if (countUser >= 0) {
                                        binding.alrRvUserCount.setText(updatedCountUser);
                                    } else {
                                        binding.alrRvUserCount.setText("0");
                                    }
                                    binding.alrRvUserCount.setVisibility(View.VISIBLE);
                                }

                                log("Channel user Numbers:" + num);
                            }
                        }
                    });
                }

                // Answers a presence query. For the room's own account it decides between the live
                // layout and ending the broadcast. On the broadcaster device it also updates the
                // app's confirmation maps and then calls confirmUsers.
                @Override
                public void onChannelQueryUserIsIn(String channelID, String finalAccount, int isIn) {
                    String account = finalAccount;
                    super.onChannelQueryUserIsIn(channelID, finalAccount, isIn);
                    final MeplLiveApp app = ((MeplLiveApp) getApplication());

                    Timber.tag(TAG).d("onChannelQueryUserIsIn() confirmUser called with: channelID = [" + channelID + "], account = [" + finalAccount + "], isIn = [" + isIn + "]");

                    // When the queried account is the room itself, isIn 0 shows a toast and ends
                    // the broadcast 2999 ms later, while any other value switches to the live
                    // layout.
                    if (finalAccount.equalsIgnoreCase(roomName)) {
                        if (isIn == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(ChatNormalActivity.this, R.string.msg_broadcast_over_group, Toast.LENGTH_SHORT).show();
                                    // This Handler is created inside a UI-thread runnable, so the
                                    // delayed broadcastOver also runs on the UI thread.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            broadcastOver(finalAccount);
                                        }
                                    }, 2999);
                                }
                            });
                        } else {
                            toggleLayout(TYPE_LIVE_START);
                        }
                    }
                    Log.d("confirmUser", "flag -" + app.isChannelQueryUser1());

                    // On the broadcaster device, each lifetime user whose id equals the account is
                    // added to both confirmed maps when isIn is 1. Otherwise it is removed from
                    // inCallUsers and from the second confirmed map; the first confirmed map is
                    // not pruned here. confirmUsers(true) runs after the pass either way.
                    if (app.isBroadcaster) {
                        HashMap<String, ActiveUser2> lifetimeUsers = app.getLifetimeUsers();
                        HashMap<String, ActiveUser2> activeUsersConfirmed1 = app.getActiveUsersConfirmed1();
                        HashMap<String, ActiveUser2> activeUsersConfirmed2 = app.getActiveUsersConfirmed2();
                        HashMap<String, ActiveUser2> inCallUsers = app.getInCallUsers();
                        // The keys are copied first, so the loop walks a fixed snapshot of the
                        // lifetime map.
                        List<String> list = new ArrayList<>(lifetimeUsers.keySet());
                        for (int i = 0; i < list.size(); i++) {
                            String key = list.get(i);
                            ActiveUser2 val1 = lifetimeUsers.get(key);
                            Log.d("confirmUser", "Lifetime user-" + val1.toString());
                            if (val1 != null) {
                                String id1 = val1.getUserId();
                                // Guest accounts are compared by their digits only, which matches
                                // the stripped ids stored by onMessageInstantReceive for non-guest
                                // devices. After the first strip, account no longer contains
                                // "Guest", so it stays the same for the rest of the loop.
                                if (account.contains("Guest"))
                                    account = account.replaceAll("[^0-9]", "");
                                if (id1.equals(account)) {
                                    if (isIn == 1) {
                                        activeUsersConfirmed1.put(String.valueOf(key), val1);
                                        Log.d("confirmUser", "confirmUser user add" + app.getActiveUsersConfirmed1());
                                        activeUsersConfirmed2.put(String.valueOf(key), val1);
                                    } else {
                                        inCallUsers.remove(String.valueOf(key));
                                        activeUsersConfirmed2.remove(String.valueOf(key));
                                    }

                                }
                            }
                        }

                        Log.d("callApiBroadcaster", "confirmUsers callApiBroadcasterCallHistoryPvt 2");
                        confirmUsers(true);
                    }
                    log("Channel user Numbers:" + isIn);
                }

                // Handles an incoming invite. It stores the parsed request for the inviter, then
                // handles the 1045 screen switch and the broadcaster's private-call accept, and
                // finally answers every other type through the switch below.
                @Override
                public void onInviteReceived(String channelID, String otherUser, int uid, String extra) {
                    Timber.tag(TAG).d("834: onInviteReceived channleID %s, account %s, uid %s, extra %s", channelID, otherUser, uid, extra);
                    final MeplLiveApp app = ((MeplLiveApp) getApplication());

                    String account = otherUser;
                    // A null inviter becomes an empty string so the string checks below cannot
                    // throw. An empty account is not stored in the app's user map.
                    if (null == account) {
                        account = "";
                    }

                    final DataInviteRequest data;
                    String json = extra;
                    // A missing or blank payload is parsed as an empty JSON object.
                    if (null == json || json.trim().isEmpty()) {
                        json = "{}";
                    }
                    data = gson.fromJson(json, DataInviteRequest.class);
                    // An agora id of "0" in the payload is replaced with the uid reported by the
                    // signalling layer.
                    if (data.getAgoraId().equals("0")) {
                        data.setAgoraId(String.valueOf(uid));
                    }
                    if (!account.isEmpty()) {
                        app.getUserHashMap().put(account, data);
                    }
                    // Type 1045 tells every lifetime user except the private call partner to
                    // leave. Then, unless the private call criterion is already set, it starts
                    // BroadcasterViewActivity and finishes this activity.
                    if (data.getTypeInvite() == 1045) {
                        HashMap<String, ActiveUser2> allConnected = app.getLifetimeUsers();
                        List<String> list = new ArrayList<>(allConnected.keySet());
                        for (int i = 0; i < list.size(); i++) {
                            String key = list.get(i);
                            if (!key.equals(app.PrivateCallAgoraId)) {
                                ActiveUser2 val = allConnected.get(key);
                                if (val != null) {
                                    m_agoraAPI.messageInstantSend(val.getUserId(), 0, "leaveRoom=" + roomName, "");
                                }
                            }
                        }
                        if (app.isPrivateCallCriterion()) return;
                        String userName = features.getAccountName(prefUser.getPrefUser());

                        String roomNameForDiffrentaiteBr = roomName + "_PRIVATE_" + account;
                        Intent i1 = new Intent(ChatNormalActivity.this, BroadcasterViewActivity.class);
                        i1.putExtra("C_Role", 1);
                        i1.putExtra("ecHANEL", ChatNormalActivity.this.roomName);
                        i1.putExtra("fromHome", true);
                        i1.putExtra("userId", prefUser.getPrefUserAgoraID());
                        i1.putExtra("userName", userName);
                        i1.putExtra("broadcasterName", broadcasterName);
                        i1.putExtra("favrite", binding.alrBtLike.isChecked());
                        i1.putExtra(Enums.INTENT_KEY.BroadCasterList.toString(), dataPrivateCallBroadcaster);
                        Timber.tag(TAG).i("room_name %s", roomNameForDiffrentaiteBr);
                        Timber.tag(TAG).i("uName %s", userName);
                        // Before switching screens, the second confirmed map is cleared, the
                        // lifetime users are pruned to the inviter's uid, and all private call
                        // fields on the app are reset.
                        app.getActiveUsersConfirmed2().clear();
                        HashMap<String, ActiveUser2> connectedUsers = app.getLifetimeUsers();
                        List<String> dCList = new ArrayList<>(connectedUsers.keySet());
                        // Example: with lifetime keys "7" and "9" and an inviter uid of 9, only
                        // "9" remains.
                        for (int i = 0; i < dCList.size(); i++) {
                            String key = dCList.get(i);
                            String userId = String.valueOf(uid);
                            if (!key.equals(userId)) {
                                connectedUsers.remove(key);
                            }
                        }
                        app.PrivateCallConnect = false;
                        app.PrivateCallUserId = "";
                        app.PrivateCallAgoraId = "";
                        app.setPrivateCallCriterion(false);
                        Timber.i("Starting BroadcasterViewActivity ChatNormalActivity 1259");
                        startActivity(i1);
                        finish();

                        return;
                    }
                    // A broadcaster already in a private call accepts any further invite whose
                    // agora id parses to a non-zero number, and then stops. An id that does not
                    // parse falls through to the switch.
                    if (app.isBroadcaster && isPrivateCall()) {
                        int inviterAgoraId = 0;
                        try {
                            inviterAgoraId = Integer.parseInt(data.getAgoraId());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (inviterAgoraId != 0) {
                            Timber.tag("Agora::Kasim").i("m_agoraAPI.channelInviteAccept(roomName %s, account %s, agoraId %s)", roomName, otherUser, inviterAgoraId);
                            m_agoraAPI.channelInviteAccept(roomName, otherUser, inviterAgoraId, "");
                            return;
                        }
                    }
                    // The raw extra is parsed again, not the "{}" fallback. Gson returns null for
                    // null or empty input, so no reply is sent in that case.
                    try {
                        DataInviteRequest dataInviteRequest = gson.fromJson(extra, DataInviteRequest.class);
                        if (dataInviteRequest != null) {
                            int typeInvite = dataInviteRequest.getTypeInvite();
                            DataInviteResult dataInviteResult = new DataInviteResult();
                            // Every reply starts with the group pending list and the request type.
                            // Individual cases overwrite the response type and, for private types,
                            // the list.
                            dataInviteResult.setListPending(listGroupInvitationUser);
                            dataInviteResult.setTypeRequest(dataInviteRequest.getTypeInvite());

                            // Each reply goes back through channelInviteRefuse as a JSON
                            // DataInviteResult, and the sender applies it in
                            // onInviteRefusedByPeer. A reply is sent only when the channel name
                            // does not contain "_PRIVATE_".
                            switch (typeInvite) {
                                // Type 1001 echoes the request type together with this device's
                                // IMEI.
                                case 1001:
                                    dataInviteResult.setTypeResponse(dataInviteRequest.getTypeInvite());
                                    dataInviteResult.setImeiNumber(features.getDeviceIMEI());
                                    String cmd = gson.toJson(dataInviteResult);
                                    if (!channelID.contains("_PRIVATE_")) {
                                        m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                    }
                                    break;
                                // Type 1002: an inviter already in the group list is answered with
                                // 1007 and nothing changes. Otherwise the inviter is added and
                                // answered with 1004 and the updated list.
                                case 1002:
                                    if (listGroupInvitationAccount.contains(otherUser)) {
                                        dataInviteResult.setTypeResponse(1007);
                                        dataInviteResult.setImeiNumber(features.getDeviceIMEI());
                                        cmd = gson.toJson(dataInviteResult);
                                        if (!channelID.contains("_PRIVATE_")) {
                                            m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                        }
                                        return;
                                    }

                                    // The agora id from the payload is used when it parses;
                                    // otherwise the signalling uid is used.
                                    int userId;
                                    try {
                                        userId = Integer.parseInt(dataInviteRequest.getAgoraId());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        userId = uid;
                                    }
                                    addInvitationItem(listGroupInvitationAccount, listGroupInvitationUser, otherUser, userId, dataInviteRequest);

                                    dataInviteResult.setListPending(listGroupInvitationUser);
                                    dataInviteResult.setTypeResponse(1004);
                                    cmd = gson.toJson(dataInviteResult);
                                    // The reply is limited by string length. Below 8196 characters
                                    // it is sent unchanged; otherwise the new entry is removed
                                    // again and 1006 is sent with the list that no longer contains
                                    // it.
                                    if (cmd.length() < 8196) {
                                        if (!channelID.contains("_PRIVATE_")) {
                                            m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                        }
                                    } else {
                                        Timber.tag("Agoralog").d("RemoveRequest ChatNormalActivity : 920");
                                        removeInvitationItem(listGroupInvitationAccount, listGroupInvitationUser, otherUser, true);
                                        dataInviteResult.setTypeResponse(1006);
                                        cmd = gson.toJson(dataInviteResult);
                                        if (!channelID.contains("_PRIVATE_")) {
                                            m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                        }
                                    }
                                    break;
                                // Type 1003 removes the inviter from the group list and answers
                                // 1004 with the remaining list.
                                case 1003:
                                    Timber.tag("Agoralog").d("RemoveRequest ChatNormalActivity : 928");
                                    removeInvitationItem(listGroupInvitationAccount, listGroupInvitationUser, otherUser, true);
                                    dataInviteResult.setTypeResponse(1004);
                                    cmd = gson.toJson(dataInviteResult);
                                    if (!channelID.contains("_PRIVATE_")) {
                                        m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                    }
                                    break;
                                // Type 1012 answers with the private pending list and echoes the
                                // request type.
                                case 1012:
                                    dataInviteResult.setTypeResponse(dataInviteRequest.getTypeInvite());
                                    dataInviteResult.setListPending(listPrivateInvitationUser);
                                    cmd = gson.toJson(dataInviteResult);
                                    if (!channelID.contains("_PRIVATE_")) {
                                        m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                    }
                                    break;
                                // Type 1013 follows the 1002 pattern on the private lists: 1017
                                // for an inviter that is already listed, 1019 on success, and 1018
                                // when the reply would reach 8196 characters.
                                case 1013:
                                    if (listPrivateInvitationAccount.contains(otherUser)) {
                                        dataInviteResult.setTypeResponse(1017);
                                        cmd = gson.toJson(dataInviteResult);
                                        if (!channelID.contains("_PRIVATE_")) {
                                            m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                        }
                                        return;
                                    }

                                    // Here the signalling uid is stored directly, not the
                                    // payload's agora id.
                                    addInvitationItem(listPrivateInvitationAccount, listPrivateInvitationUser, otherUser, uid, dataInviteRequest);
                                    if (mAdapterPrivateList != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAdapterPrivateList.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                    dataInviteResult.setListPending(listPrivateInvitationUser);
                                    dataInviteResult.setTypeResponse(1019);
                                    cmd = gson.toJson(dataInviteResult);
                                    // The adapter refresh is posted before this length check, so
                                    // when the entry is removed again the posted refresh may still
                                    // show it until the next change.
                                    if (cmd.length() < 8196) {
                                        if (!channelID.contains("_PRIVATE_")) {
                                            m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                        }
                                    } else {
                                        Timber.tag("Agoralog").d("RemoveRequest ChatNormalActivity : 974");
                                        removeInvitationItem(listPrivateInvitationAccount, listPrivateInvitationUser, otherUser, true);
                                        dataInviteResult.setTypeResponse(1018);
                                        cmd = gson.toJson(dataInviteResult);
                                        if (!channelID.contains("_PRIVATE_")) {
                                            m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                        }
                                    }
                                    break;
                                // Type 1014 sets the app's invitePrivateQuit flag before removing
                                // the inviter from both lists. The group removal sees the flag,
                                // skips the call-history request and resets the flag, so the
                                // private-list removal that follows runs with the flag already
                                // cleared.
                                case 1014:
                                    Timber.tag("Agoralog").d("RemoveRequest ChatNormalActivity : 983");
                                    app.setInvitePrivateQuit(true);
                                    removeInvitationItem(listGroupInvitationAccount, listGroupInvitationUser, otherUser, true);
                                    removeInvitationItem(listPrivateInvitationAccount, listPrivateInvitationUser, otherUser, true);
                                    dataInviteResult.setTypeResponse(1019);
                                    cmd = gson.toJson(dataInviteResult);
                                    if (!channelID.contains("_PRIVATE_")) {
                                        m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                    }
                                    if (mAdapterPrivateList != null) {
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                mAdapterPrivateList.notifyDataSetChanged();
                                            }
                                        });
                                    }
                                    break;
                                // Type 1016 is ignored when otherUser already holds a valid
                                // string. Otherwise the inviter is stored and finishScreen leaves
                                // the channel.
                                case 1016:
                                    Timber.tag("AgoraLog").i("onInviteReceived() Insta1=");
                                    if (features.isValidString(ChatNormalActivity.this.otherUser)) return;
                                    ChatNormalActivity.this.otherUser = otherUser;
                                    finishScreen();
                                    break;

                                // Types 1033 and 1021 show an information dialog naming the
                                // payload's user id, unless the activity is finishing. 1033 uses
                                // msg_decline_request and 1021 uses msg_decline_public_request;
                                // the decline branches of the 1031 and 1020 dialogs send these
                                // codes.
                                case 1033:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String mTitle = getResources().getString(R.string.msg_decline_request_title);
                                            String mMessage = getResources().getString(R.string.msg_decline_request, dataInviteRequest.getUserId());

                                            if (!isFinishing()) {
                                                DialogMessage dialog = new DialogMessage(ChatNormalActivity.this, true, 0);
                                                dialog.showDialog(mTitle, mMessage, null, null, null);
                                            }
                                        }
                                    });
                                    break;

                                case 1021:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            String mTitle = getResources().getString(R.string.msg_decline_request_title);
                                            String mMessage = getResources().getString(R.string.msg_decline_public_request, dataInviteRequest.getUserId());

                                            if (!isFinishing()) {
                                                DialogMessage dialog = new DialogMessage(ChatNormalActivity.this, true, 0);
                                                dialog.showDialog(mTitle, mMessage, null, null, null);
                                            }
                                        }
                                    });
                                    break;

                                // Any other type is answered with 1005.
                                default:
                                    dataInviteResult.setTypeResponse(1005);
                                    cmd = gson.toJson(dataInviteResult);
                                    if (!channelID.contains("_PRIVATE_")) {
                                        m_agoraAPI.channelInviteRefuse(channelID, otherUser, uid, cmd);
                                    }
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onInviteMsg(String channelID, String account, int uid, String msgType, String msgData, String extra) {
                    log("Received msg from " + account + ":" + (uid & 0xFFFFFFFFL) + " : " + msgType + " : " + msgData);
                    Timber.tag(TAG).d("onInviteMsg() called with: channelID = [" + channelID + "], account = [" + account + "], uid = [" + uid + "], msgType = [" + msgType + "], msgData = [" + msgData + "], extra = [" + extra + "]");
                }

                @Override
                public void onInviteReceivedByPeer(String channelID, String account, int uid) {
                    log("Invitation received by " + account + ":" + (uid & 0xFFFFFFFFL));
                    Timber.tag(TAG).d("1046: onInviteReceivedByPeer channleID %s, account %s, uid %s", channelID, account, uid);
                }

                // Whichever end finishes the invite, this device leaves the channel and clears the
                // in-call flag.
                @Override
                public void onInviteEndByPeer(String channelID, String account, int uid, String extra) {
                    log("Invitation end by " + account + ":" + (uid & 0xFFFFFFFFL));
                    Timber.tag(TAG).d("1053: onInviteEndByPeer channleID %s, account %s, uid %s extra %s", channelID, account, uid, extra);
                    doLeave();
                    set_state_notincall();
                }

                @Override
                public void onInviteEndByMyself(String channelID, String account, int uid) {
                    log("Invitation end bymyself " + account + ":" + (uid & 0xFFFFFFFFL));
                    Timber.tag(TAG).d("1053: onInviteEndByMyself channleID %s, account %s, uid %s", channelID, account, uid);
                    doLeave();

                    set_state_notincall();
                }

                // Handles a peer accepting an invite on the UI thread. Outside a private call it
                // starts a countdown for the remaining subscription time, and then it reports the
                // acceptance to subclasses.
                @Override
                public void onInviteAcceptedByPeer(final String channelID, final String account, final int uid, String extra) {
                    Timber.tag(TAG).d("onInviteAcceptedByPeer() called with: channleID = [" + channelID + "], account = [" + account + "], uid = [" + uid + "], extra = [" + extra + "]");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            log("Invitation accepted by " + account + ":" + (uid & 0xFFFFFFFFL));
                            if (userTYpe == 1) {
                                return;
                            }
                            if (!isPrivateCall()) {
                                final MeplLiveApp app = (MeplLiveApp) getApplicationContext();
                                // The counter text is read as "mm:ss". For example, "02:30" is 150
                                // seconds elapsed; with RemainingSubscriptionSec at 600, the timer
                                // gets (600 - 150) * 1000 = 450000 ms. Text in any other shape
                                // makes the split index or parseInt throw here.
                                String time = binding.alrTvCounter.getText().toString();
                                String[] split_vals = time.split(":");
                                int secElapsed = Integer.parseInt(split_vals[0]) * 60 + Integer.parseInt(split_vals[1]);
                                long mili_secs = TimeUnit.SECONDS.toMillis((long) app.RemainingSubscriptionSec - secElapsed);
                                MeplLiveApp.logs.showLog("TAG", "Second:- " + (app.RemainingSubscriptionSec - secElapsed) + ",Mili Seconds:- " + mili_secs);
                                // When the countdown ends, the app's reward flag is set and the
                                // activity finishes. Each tick does nothing.
                                new CountDownTimer(mili_secs, 1000) {
                                    public void onTick(long millisUntilFinished) {

                                    }

                                    public void onFinish() {
                                        Timber.tag("AgoraLog").d("BrodcasterViewerParentActiivty : 144");
                                        app.setIsRewardFinish(true);
                                        Timber.e(new Exception("initComponent::onFinish"));
                                        finish();
                                    }
                                }.start();
                            }
                            onInvitationReceived(true);
                        }
                    });
                }

                // Applies the replies built in onInviteReceived, as well as the 1015 reply sent
                // from onMessageInstantReceive, on the UI thread, choosing what to do by the
                // original request type.
                @Override
                public void onInviteRefusedByPeer(String channelID, String account, int uid, String extra) {
                    super.onInviteRefusedByPeer(channelID, account, uid, extra);
                    Timber.tag(TAG).d("onInviteRefusedByPeer() called with: channelID = [" + channelID + "], account = [" + account + "], uid = [" + uid + "], extra = [" + extra + "]");
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    DataInviteResult dataInviteResult = gson.fromJson(extra, DataInviteResult.class);
                                    int typeRequest = dataInviteResult.getTypeRequest();
                                    Log.d("RequestType", "Type : " + typeRequest);
                                    int typeResponse = dataInviteResult.getTypeResponse();
                                    int typeId = dataInviteResult.getCallId();
                                    // The parsed result's IMEI is overwritten with this device's
                                    // IMEI before any case reads it.
                                    dataInviteResult.setImeiNumber(features.getDeviceIMEI());
                                    switch (typeRequest) {
                                        case 1001:
                                        case 1002:
                                        case 1003:
                                            // The peer's pending list replaces the local one, and
                                            // the account list is rebuilt from it so the two stay
                                            // parallel.
                                            listGroupInvitationUser = dataInviteResult.getListPending();
                                            listGroupInvitationAccount.clear();
                                            for (DataInviteUser user : listGroupInvitationUser) {
                                                listGroupInvitationAccount.add(user.getAccount());
                                            }


                                            onInvitationListRefreshed();
                                            // Each active entry for the replying account is
                                            // replaced by a copy that keeps its id and type and
                                            // takes the result's IMEI, which was set to this
                                            // device's IMEI above.
                                            for (int i = 0; i < listActiveUser.size(); i++) {
                                                DataActiveUser dataActiveUser = listActiveUser.get(i);
                                                if (dataActiveUser.getUserId().equals(account)) {
                                                    DataActiveUser mAu = new DataActiveUser();
                                                    mAu.setmIMEINo(dataInviteResult.getImeiNumber());
                                                    mAu.setUserId(listActiveUser.get(i).getUserId());
                                                    mAu.setUserTypeId(listActiveUser.get(i).getUserTypeId());
                                                    listActiveUser.set(i, mAu);
                                                }
                                            }
                                            // A reply to 1003 also sends the room and call-history
                                            // request, using the stored user, broadcaster and room
                                            // ids.
                                            if (typeRequest == 1003) {

                                                String userId = prefUser.getPrefUserGuestLogin() ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                                                callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "2", "1", "2", false, features.getDeviceIMEI(), null);
                                            }
                                            break;
                                        // For private request types, the peer's private pending
                                        // list replaces the local one and the account list is
                                        // rebuilt before onInvitationPrivateListRefreshed runs.
                                        case 1012:
                                        case 1013:
                                        case 1014:
                                            listPrivateInvitationUser = dataInviteResult.getListPending();

                                            try {
                                                if (listPrivateInvitationUser != null) {
                                                    listPrivateInvitationUser.size();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            listPrivateInvitationAccount.clear();
                                            for (DataInviteUser user : listPrivateInvitationUser) {
                                                listPrivateInvitationAccount.add(user.getAccount());
                                            }
                                            onInvitationPrivateListRefreshed();

                                            if (typeRequest == 1014) {
                                                String userId = prefUser.getPrefUserGuestLogin() ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                                            }
                                            break;
                                        // Type 1015 is what the Insta1= handling in
                                        // onMessageInstantReceive sends. It clears the private
                                        // call criterion, sends 1016 back, stores the replying
                                        // account and leaves through finishScreen.
                                        case 1015:
                                            Timber.tag("AgoraLog").i("onInviteRefusedByPeer() Insta1=");
                                            ((MeplLiveApp) getApplication()).setPrivateCallCriterion(false);
                                            sendRequest(1016);
                                            otherUser = account;
                                            finishScreen();
                                            break;
                                        // Type 1031 asks this user with a two-button dialog.
                                        // Accept sends 1016 and leaves through finishScreen;
                                        // decline sends 1033, which the receiving onInviteReceived
                                        // turns into a decline dialog.
                                        case 1031:
                                            if (isFinishing()) return;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String mTitle = getResources().getString(R.string.lbl_broadcaster_invitation_private_title);
                                                    String mMessage = getResources().getString(R.string.lbl_broadcaster_invitation_private_message);
                                                    String mBtnAccept = getResources().getString(R.string.lbl_accept);
                                                    String mBtnDecline = getResources().getString(R.string.txt_request_decline);
                                                    if (!baseActivity.isFinishing()) {
                                                        DialogMessage dialog = new DialogMessage(baseActivity, false, 0);
                                                        dialog.showDialog(mTitle, mMessage, mBtnAccept, mBtnDecline, new CallbackMeplLiveDialog() {
                                                            @Override
                                                            public void dialogCallback(int val) {
                                                                switch (val) {
                                                                    case 1: {
                                                                        sendRequest(1016);
                                                                        otherUser = account;
                                                                        finishScreen();
                                                                        dialog.dismissDialog();
                                                                    }
                                                                    break;
                                                                    case 2: {
                                                                        sendRequest(1033);
                                                                        dialog.dismissDialog();
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                            break;
                                        // Type 1020 works the same way for the group. Accept adds
                                        // this user to the group list, refreshes it, sends 1002,
                                        // accepts the channel invite and records call history.
                                        // Decline sends 1021.
                                        case 1020:
                                            if (isFinishing()) return;
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    String mTitle = getResources().getString(R.string.lbl_broadcaster_invitation_public_title);
                                                    String mMessage = getResources().getString(R.string.lbl_broadcaster_invitation_public_message);
                                                    String mBtnAccept = getResources().getString(R.string.lbl_accept);
                                                    String mBtnDecline = getResources().getString(R.string.txt_request_decline);
                                                    if (!baseActivity.isFinishing()) {
                                                        DialogMessage dialog = new DialogMessage(baseActivity, false, 0);
                                                        dialog.showDialog(mTitle, mMessage, mBtnAccept, mBtnDecline, new CallbackMeplLiveDialog() {
                                                            @Override
                                                            public void dialogCallback(int val) {
                                                                switch (val) {
                                                                    case 1: {
                                                                        // The account is the guest id for guest logins and
                                                                        // the user id otherwise, both here and in the accept
                                                                        // and history calls below.
                                                                        if (prefUser.getPrefUserGuestLogin()) {
                                                                            listGroupInvitationAccount.add(prefUser.getPrefUser().getGuestId());
                                                                        } else {
                                                                            listGroupInvitationAccount.add(prefUser.getPrefUser().getId());
                                                                        }

                                                                        DataInviteUser dataInviteUser = new DataInviteUser();
                                                                        dataInviteUser.setAgoraId(uid);
                                                                        if (prefUser.getPrefUserGuestLogin()) {
                                                                            dataInviteUser.setAccount(prefUser.getPrefUser().getGuestId());
                                                                        } else {
                                                                            dataInviteUser.setAccount(prefUser.getPrefUser().getId());
                                                                        }
                                                                        dataInviteUser.setUserName(prefUser.getPrefUser().getDisplayName());
                                                                        dataInviteUser.setImeiNumber(features.getDeviceIMEI());
                                                                        listGroupInvitationUser.add(dataInviteUser);
                                                                        listGroupInvitationAccount.clear();
                                                                        for (DataInviteUser user : listGroupInvitationUser) {
                                                                            listGroupInvitationAccount.add(user.getAccount());
                                                                        }
                                                                        onInvitationListRefreshed();
                                                                        Timber.tag(TAG).i("ConstantApp.INVITE_GROUP_JOIN run:1725");
                                                                        // The 1002 request sent here is the one that the
                                                                        // receiving onInviteReceived adds to its own group
                                                                        // list.
                                                                        sendRequest(1002);
                                                                        if (prefUser.getPrefUserGuestLogin()) {
                                                                            Timber.tag(TAG).w("channelInviteAccept channelID %s, prefUser.getPrefUser().getGuestId() %s, uid %s", channelID, prefUser.getPrefUser().getGuestId(), uid);
                                                                            m_agoraAPI.channelInviteAccept(channelID, prefUser.getPrefUser().getGuestId(), uid, "");
                                                                        } else {
                                                                            m_agoraAPI.channelInviteAccept(channelID, prefUser.getPrefUser().getId(), uid, "");
                                                                        }
                                                                        String userId = prefUser.getPrefUserGuestLogin() ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                                                                        callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "2", "1", "2", true, features.getDeviceIMEI(), null);

                                                                        dialog.dismissDialog();
                                                                    }
                                                                    break;
                                                                    case 2: {
                                                                        sendRequest(1021);
                                                                        dialog.dismissDialog();
                                                                    }
                                                                    break;
                                                                }
                                                            }
                                                        });
                                                    }
                                                }
                                            });
                                            break;
                                        // Type 1041 only reports the invitation as not received.
                                        // Request types not listed in this switch are ignored.
                                        case 1041:
                                            onInvitationReceived(false);
                                            break;

                                    }
                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                }
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    log("Invitation accepted by " + account + ":" + (uid & 0xFFFFFFFFL));
                }

                // The message text goes straight to onMessageReceived, before anything is logged.
                @Override
                public void onMessageChannelReceive(String channelID, String account, int uid, String msg) {
                    onMessageReceived(msg);
                    Timber.tag(TAG).d("onMessageChannelReceive() called with: channelID = [" + channelID + "], account = [" + account + "], uid = [" + uid + "], msg = [" + msg + "]");
                    log("recv channel msg " + channelID + " " + account + " : " + msg);
                }

                // Dispatches instant messages by substring, tested in this order: "leaveRoom=",
                // "Insta=", "Insta1=", and otherwise a ChannelUser JSON payload. The "Insta="
                // branch does nothing.
                @Override
                public void onMessageInstantReceive(String account, int uid, String msg) {
                    final MeplLiveApp app = ((MeplLiveApp) getApplication());
                    Timber.tag(TAG).d("onMessageInstantReceive() called with: account = [" + account + "], uid = [" + uid + "], msg = [" + msg + "]");

                    Timber.tag(TAG).d("onMessageInstantReceive() current room %s", roomName);
                    MeplLiveApp app1 = ((MeplLiveApp) getApplication());
                    Timber.tag(TAG).d("onMessageInstantReceive() PrivateCallConnect %s, PrivateCallUserId %s, PrivateCallAgoraId %s", app1.PrivateCallConnect, app1.PrivateCallUserId, app1.PrivateCallAgoraId);

                    log("recv inst msg " + account + " : " + (uid & 0xFFFFFFFFL) + " : " + msg);
                    final Gson gson = new Gson();
                    ChannelUser channel_info = null;
                    Timber.tag(TAG).d("onMessageInstantReceive : 1419 : getClass :- " + msg);
                    if (msg.contains("leaveRoom=")) {
                        // Only viewers react to a leave message: the broadcaster returns, and so
                        // does any message not sent by the room's own account.
                        if (app.isBroadcaster) return;
                        if (!roomName.equalsIgnoreCase(account)) return;
                        // For example, "leaveRoom=abc" splits into "" and "abc". Only an exact
                        // match with roomName closes the screen and ends the broadcast.
                        String[] splits = msg.split("leaveRoom=");
                        Timber.tag("Agora").i("splits is %s", Arrays.toString(splits));
                        if (splits.length == 2) {
                            String remoteRoomName = splits[1];
                            if (remoteRoomName.equals(roomName)) {
                                finishScreen();
                                broadcastOver(roomName);
                            }
                        }
                    } else if (msg.contains("Insta=")) {
                    } else if (msg.contains("Insta1=")) {
                        // The text after "Insta1=" is parsed as a JSON object with fromHome and
                        // fromHomeUid. Both values are stored through setFromHome and
                        // setFromHomeUid before any check.
                        String[] splits = msg.split("Insta1=");
                        if (splits.length > 1) {
                            String strFirst = splits[1];
                            JsonObject jsonObject = new JsonParser().parse(strFirst).getAsJsonObject();
                            final boolean fromHome = jsonObject.get("fromHome").getAsBoolean();
                            final String fromHomeUid = jsonObject.get("fromHomeUid").getAsString();
                            setFromHome(fromHome);
                            setFromHomeUid(fromHomeUid);
                            // When fromHome is true and a uid is given, the private invitation for
                            // that account is accepted by replying with 1015 through
                            // channelInviteRefuse, and the app records it as the connected private
                            // call.
                            if (fromHome && !fromHomeUid.isEmpty()) {
                                // A null private list is treated as empty, so no match is
                                // possible.
                                final List<DataInviteUser> listPrivateInvitationUserTemporary = listPrivateInvitationUser == null ? new ArrayList<DataInviteUser>() : listPrivateInvitationUser;
                                for (int i = 0; i < listPrivateInvitationUserTemporary.size(); i++) {
                                    DataInviteUser dataInviteUser = listPrivateInvitationUserTemporary.get(i);
                                    if (dataInviteUser != null) {
                                        if (dataInviteUser.getAccount().equals(fromHomeUid)) {
                                            app.PrivateCallConnect = true;

                                            String dataInviteUserAccount = dataInviteUser.getAccount();
                                            String dataInviteUserUserName = dataInviteUser.getUserName();

                                            DataInviteResult dataInviteResult = new DataInviteResult();
                                            dataInviteResult.setTypeRequest(1015);
                                            String cmd = gson.toJson(dataInviteResult);

                                            Timber.tag(TAG).d("Just Before Private call [with From Home Insta1=] ChatNormalActivity");
                                            if (!roomName.contains("_PRIVATE_")) {
                                                m_agoraAPI.channelInviteRefuse(roomName, dataInviteUserAccount, dataInviteUser.getAgoraId(), cmd);
                                                Timber.tag(TAG).d("Accepting Private call [with From Home Insta1=] ChatNormalActivity");
                                            }

                                            String userId = "";
                                            if (null == dataInviteUserAccount) {
                                                userId = "";
                                            } else {
                                                userId = dataInviteUserAccount;
                                            }
                                            if (!userId.isEmpty()) {
                                                DataInviteRequest request = app.getUserHashMap().get(userId);
                                                if (request != null) {
                                                    request.getImei();
                                                }
                                            }

                                            // onChannelUserLeaved and the 1045 handling compare
                                            // against these two fields.
                                            app.PrivateCallUserId = dataInviteUserAccount;
                                            app.PrivateCallAgoraId = String.valueOf(dataInviteUser.getAgoraId());

                                            boolean isPvtCallUserFlag = dataInviteUserUserName.contains("Guest");

                                            break;
                                        }
                                    }
                                }
                            } else {
                                return;
                            }
                        }
                    } else {
                        // Anything else is tried as ChannelUser JSON. A parse failure leaves
                        // channel_info null, and the message is dropped.
                        try {
                            channel_info = gson.fromJson(msg, ChannelUser.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (channel_info != null) {
                            Timber.tag(TAG).d("onMessageInstantReceive : 1406");

                            // Only INFORMATION messages register a user. The payload's agora id is
                            // the key used in all three app maps.
                            if (channel_info.getType() == ChannelUser.Type.INFORMATION) {

                                String imei = channel_info.getImeiNo();
                                String vNo = channel_info.getVersionNo();
                                String agoraId = channel_info.getAgoraId();

                                String userName = channel_info.getUserName();
                                String userId = channel_info.getUserId();
                                String userTypeId = "";
                                // userId comes from the sender's account, not from the payload's
                                // user id. For guest logins it is unchanged; otherwise "Guest"
                                // accounts are reduced to their digits and typed "1", and all
                                // others are typed "2".
                                if (prefUser.getPrefUserGuestLogin()) {
                                    userId = account;
                                    userTypeId = "1";
                                } else {
                                    if (account.contains("Guest")) {
                                        userTypeId = "1";
                                        account = account.replaceAll("[^0-9]", "");
                                    } else {
                                        userTypeId = "2";
                                    }
                                    userId = account;
                                }

                                HashMap<String, ActiveUser2> activeUsers = app.getActiveUsers();
                                HashMap<String, ActiveUser2> lifetimeUsers = app.getLifetimeUsers();
                                HashMap<String, ActiveUser2> activeUsersConfirmed2 = app.getActiveUsersConfirmed2();
                                Timber.tag("AgoraLog123").d("onMessageInstantReceive : 1465 : Agoraid:- " + agoraId);

                                // Outside a private call, an entry notice is sent once per room
                                // user. contains relies on DataRoomUser equality to recognise a
                                // repeat.
                                if (!isPrivateCall()) {
                                    if (listInRoomUser.isEmpty()) {
                                        final String mMsg = userName.replaceAll("\\s+", " ").trim() + " " + getString(R.string.msg_user_entry);
                                        DataRoomUser mAu = new DataRoomUser();
                                        mAu.setAccount(account);
                                        mAu.setUserName(userName);
                                        listInRoomUser.add(mAu);
                                        sendMessage(mMsg, config().mUid);
                                    } else {
                                        DataRoomUser mAu = new DataRoomUser();
                                        mAu.setAccount(account);
                                        mAu.setUserName(userName);
                                        if (!listInRoomUser.contains(mAu)) {
                                            final String mMsg = userName.replaceAll("\\s+", " ").trim() + " " + getString(R.string.msg_user_entry);
                                            listInRoomUser.add(mAu);
                                            sendMessage(mMsg, config().mUid);
                                        }
                                    }
                                }
                                // The same ActiveUser2 instance is stored under the agora id in
                                // activeUsers, lifetimeUsers and activeUsersConfirmed2, so a
                                // repeated message replaces the entry in all three.
                                ActiveUser2 mActiveUser = new ActiveUser2(userId, userTypeId, imei, vNo);
                                activeUsers.put(agoraId, mActiveUser);
                                Timber.tag("Agora").i("Adding lifetime agoraId %s, user %s", agoraId, mActiveUser);
                                lifetimeUsers.put(agoraId, mActiveUser);
                                activeUsersConfirmed2.put(agoraId, mActiveUser);
                                Timber.tag("AgoraLog123").d("onMessageInstantReceive : 1449 : Add " + imei + "," + vNo);
                            }
                        }
                    }

                }


                @Override
                public void onLog(String msg) {

                }
            });
        }
    }


    /**
     * Appends the account to the account list and a matching DataInviteUser to the user list,
     * keeping the two parallel, then updates the badge on the UI thread. No duplicate check
     * happens here; the callers test the account list first.
     */
    private void addInvitationItem(List<String> listInvitationAccount, List<DataInviteUser> listInvitationUser, String account, int uid, DataInviteRequest dataInviteRequest) {
        // Identity, not equality, decides which badge is updated: only the group account list
        // object itself counts as the group list.
        final boolean isGroupList = listGroupInvitationAccount == listInvitationAccount;
        listInvitationAccount.add(account);

        DataInviteUser dataInviteUser = new DataInviteUser();
        dataInviteUser.setAgoraId(uid);
        dataInviteUser.setAccount(account);
        // The display name is taken from the request's user id, and the IMEI stored is this
        // device's, not the inviter's.
        dataInviteUser.setUserName(dataInviteRequest.getUserId());
        dataInviteUser.setImeiNumber(features.getDeviceIMEI());

        Timber.tag("AgoraLog").d("ChatlistActive user invite 1352" + account + "," + uid);
        listInvitationUser.add(dataInviteUser);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGroupList) {
                    if (badgeGroup == null) return;
                    Log.d("TotalGroupCount", "addInvitationItem : Group => " + listInvitationUser.size());
                    badgeGroup.setBadge(listInvitationUser.size());
                } else {
                    if (badgeGroup == null) return;
                    Log.d("TotalGroupCount", "addInvitationItem : badgePrivate => " + listInvitationUser.size());
                    badgePrivate.setBadge(listInvitationUser.size());
                }
            }
        });
    }

    /**
     * Removes an account from a pair of invitation lists, refreshes the matching hook and badge,
     * dismisses the Features dialog, and may send a call-history request for the removed user.
     */
    @Override
    public void removeInvitationItem(List<String> listInvitationAccount, List<DataInviteUser> listInvitationUser, String account, boolean isDeclinedOrLeaved) {
        // The superclass version runs first, before the lists here are touched.
        super.removeInvitationItem(listInvitationAccount, listInvitationUser, account, isDeclinedOrLeaved);
        final boolean isGroupList = listGroupInvitationAccount == listInvitationAccount;
        int index = listInvitationAccount.indexOf(account);
        // The account and the user are removed at the same index, which requires the two lists to
        // be parallel. An account not in the list (index -1) changes neither list.
        if (index >= 0 && index < listInvitationAccount.size()) {
            listInvitationAccount.remove(account);
            listInvitationUser.remove(index);
            // The refresh hook is chosen by whether a private call is active, not by which list
            // was passed in.
            if (isDeclinedOrLeaved) {
                if (isPrivateCall()) {
                    onInvitationPrivateListRefreshed();
                } else {
                    onInvitationListRefreshed();
                }
            }
        }

        // The badge is updated even when nothing was removed, using the size the list has when the
        // runnable runs.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isGroupList) {
                    if (badgeGroup == null) return;
                    Log.d("TotalGroupCount", "removeInvitationItem : Group => " + listInvitationUser.size());
                    badgeGroup.setBadge(listInvitationUser.size());
                } else {
                    if (badgeGroup == null) return;
                    Log.d("TotalGroupCount", "removeInvitationItem : badgePrivate => " + listInvitationUser.size());
                    badgePrivate.setBadge(listInvitationUser.size());
                }
            }
        });


        Timber.tag("AgoraLog").d("ChatNormalAct 1434 Remove User from call :-"+account);
        // removeDialog is called through a new Features instance on every call, including calls
        // that removed nothing.
        feature = new Features(this);
        feature.removeDialog(this);
        MeplLiveApp mplLiveApp = ((MeplLiveApp) getApplication());
        ParamLogin paramLogin = prefUser.getPrefUser();
        // Only a removed entry is recorded (index is -1 when the account was not in this list),
        // with the account's own IMEI from its entry among the active users.
        DataActiveUser removedUser = new DataActiveUser();
        removedUser.setUserId(account);
        int activeIndex = listActiveUser.indexOf(removedUser);
        // The history request needs all of the following: the quit flag unset, a stored login, and
        // the account present both in the invitation list and in listActiveUser.
        if (!mplLiveApp.isInvitePrivateQuit() && paramLogin != null && index >= 0 && activeIndex >= 0) {
            callApiUserRoomAndCallHistory(account, paramLogin.getBroadcasterId(), paramLogin.getRoomId(), "2", "1", "2", false, listActiveUser.get(activeIndex).getmIMEINo(), null);
        }
        // The quit flag is reset at the end of every removal, whether or not it suppressed the
        // request.
        mplLiveApp.setInvitePrivateQuit(false);
    }

    /**
     * Reports the broadcast as ended to subclasses, as no invitation and the account offline, then
     * switches to TYPE_LIVE_END, which finishes the activity.
     */
    private void broadcastOver(String account) {
        onInvitationReceived(false);
        onStatusChange(account, false);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });
        toggleLayout(TYPE_LIVE_END);
    }

    /**
     * Runs the first member count and the liveness check only once; later channel user lists skip
     * both.
     */
    private void checkUsers() {
        if (!isCheckingInit) {
            isCheckingInit = true;
            updateUSerCount();
            checkBroadcasterIsLive();
        }
    }

    /**
     * Ends the broadcast and leaves when this device is outside a private call, the room is not
     * named after this user, and no remote video uid is known. The checks run on the UI thread.
     */
    protected void checkBroadcasterIsLive() {
        if (isFinishing()) return;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isPrivateCall() && !isBroadcasterMeplLive()) {
                    Log.d("BrodcasterisNotLive", "Session is false");
                    Timber.tag("Agora::UidsList").e("initUIandEvent():- mUidsList is %s", mUidsList);
                    if (mUidsList.isEmpty()) {
                        broadcastOver(roomName);
                        finishScreen();
                    }
                }
            }
        });
    }

    /**
     * Asks the signalling client for the room's member count one second later, checking before
     * each step that the activity is neither finishing nor destroyed. The result arrives in
     * onChannelQueryUserNumResult.
     */
    private void updateUSerCount() {

        if (!(isFinishing() || isDestroyed())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!(isFinishing() || isDestroyed())) {
                        userCountHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!(isFinishing() || isDestroyed())) {
                                    m_agoraAPI.channelQueryUserNum(roomName);
                                }
                            }
                        }, 1000);
                    }
                }
            });
        }
    }

    /**
     * true shows the chat input and frame and hides the chat buttons; false does the opposite. The
     * matching keyboard hook runs after the visibility changes.
     */
    public void toggleChat(final boolean b) {
        if (b) {
            binding.alrRlChat.setVisibility(View.VISIBLE);
            binding.alrLlBtnChatButtons.setVisibility(View.GONE);
            binding.alrFlFrame.setVisibility(View.VISIBLE);
            onShowKeyboard();
        } else {
            binding.alrRlChat.setVisibility(View.GONE);
            binding.alrLlBtnChatButtons.setVisibility(View.VISIBLE);
            binding.alrFlFrame.setVisibility(View.GONE);
            onHideKeyboard();
        }
    }

    /**
     * Reads the current text of the EditText with this id. A view of any other type makes the cast
     * throw.
     */
    protected String getEditTextValue(int id) {
        return ((EditText) findViewById(id)).getText().toString();
    }

    /**
     * Only the login flag changes; the posted runnable is empty.
     */
    private void set_state_logout() {
        this.isLogin = false;
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }

        });
    }

    private void set_state_incall() {
        this.m_iscalling = true;
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }

        });
    }

    private void set_state_notincall() {
        this.m_iscalling = false;
        this.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }

        });
    }

    public void log(String desc) {
        super.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            }
        });
    }

    /**
     * Sends the typed text under the local uid and clears the box. Empty text sends nothing, but
     * whitespace-only text is still sent.
     */
    private void doSendMessage() {
        String msg = binding.alrEtChat.getText().toString();
        if (msg.isEmpty()) {
            return;
        }

        sendMessage(msg, config().mUid);
        binding.alrEtChat.setText("");

    }

    /**
     * Leaves the signalling channel through doLeave and then calls doLeaveChannel. It does not
     * finish the activity by itself.
     */
    public void finishScreen() {

        doLeave();
        doLeaveChannel();
    }

    /**
     * The chat panel is hidden before the normal back handling runs. Runtime exceptions thrown by
     * that handling are caught and printed.
     */
    @Override
    public void onBackPressed() {

        try {
            toggleChat(false);
            super.onBackPressed();

        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Applies one of the TYPE_ layout states on the UI thread. Values other than the three
     * constants do nothing.
     */
    public void toggleLayout(final int type) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (type) {
                    case TYPE_PROGRESS:
                        binding.alrFlFrameProgress.setVisibility(View.VISIBLE);
                        binding.alrFlFrameLiveEnd.setVisibility(View.GONE);
                        break;

                    case TYPE_LIVE_START:
                        binding.alrFlFrameProgress.setVisibility(View.GONE);
                        binding.alrFlFrameLiveEnd.setVisibility(View.GONE);
                        break;

                    // The live-ended state shows the end frame, adds a toast when a private call
                    // is active, and always finishes the activity.
                    case TYPE_LIVE_END:
                        binding.alrFlFrameProgress.setVisibility(View.GONE);
                        binding.alrFlFrameLiveEnd.setVisibility(View.VISIBLE);
                        Timber.tag("RoomLeft").d("Brodacster in Private Call ? " + isPrivateCall());
                        Timber.tag("RoomLeft").d("Usertype equals audiance " + userTYpe);
                        if (isPrivateCall()) {
                            MeplLiveApp.toasts.showMessage(getResources().getString(R.string.msg_broadcast_over_private));
                        }
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Returns true when the room is named after this device's user id, compared
     * case-insensitively. A null, empty or "0" id falls back to the id stored in VeryTmpPrefs, and
     * if that id is also null the result is false.
     */
    protected boolean isBroadcasterMeplLive() {
        String mId = new PrefUser(this).getPrefUser().getId();
        if (mId == null || mId.isEmpty() || mId.equals("0")) {
            VeryTmpPrefs tmpPrefs = new VeryTmpPrefs(this);
            mId = tmpPrefs.getId();
        }
        return roomName.equalsIgnoreCase(mId);
    }

}
