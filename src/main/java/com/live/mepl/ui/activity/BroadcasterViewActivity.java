/*
 * Runs the live room screen for both the host and viewers, including private calls, whose room
 * names contain "_PRIVATE_". The host is userTYpe 1, whose room name equals their login id. It
 * keeps the chat list, the gift banner and the group and private invitation sheets. It sends chat
 * and invitation messages through m_agoraAPI and reports state to server APIs through
 * AsyncRequest. Several timers run alongside: a handler ticks the on-screen counter, a
 * java.util.Timer reports host call history each minute, CountDownTimers close the screen when
 * time runs out, and a one-second poll leaves when the network drops. onCreate runs initComponent,
 * which sets userTYpe and builds the timers; onResume starts them; onPause closes the session
 * records; onStop cancels them.
 */
package com.live.mepl.ui.activity;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.GestureDetectorCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.lib.agora_broadcast.ui.GridVideoViewContainer;
import com.live.mepl.lib.agora_broadcast.ui.VideoViewEventListener;
import com.live.mepl.networks.AsyncRequest;
import com.live.mepl.receiver.ConnectivityReceiver;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.activity.parent.BroadcasterParentActivity;
import com.live.mepl.ui.activity.parent.BroadcasterViewerParentActivity;
import com.live.mepl.ui.adapter.broadcaster.invitation.InvitiationAdapter;
import com.live.mepl.ui.adapter.broadcaster.private_invitation.PrivateInvitiationAdapter;
import com.live.mepl.ui.adapter.broadcaster.private_list.PrivateListAdapter;
import com.live.mepl.ui.adapter.chat.ChatAdapter;
import com.live.mepl.ui.component.TypefaceTextView;
import com.live.mepl.ui.dialogs.DialogBottomTopUpList;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.DialogNetwork;
import com.live.mepl.ui.dialogs.UserDetailDialog;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.interfaces.CallbackMeplLiveDialog;
import com.live.mepl.ui.interfaces.OnAsyncRequestComplete;
import com.live.mepl.ui.models.CheckPrivateCallValidity.CheckPrivateCallParams;
import com.live.mepl.ui.models.CheckPrivateCallValidity.CheckPrivateCallValidityResponse;
import com.live.mepl.ui.models.CheckPrivateCallValidity.Data;
import com.live.mepl.ui.models.CheckPrivateCallValidity.PrivateValidityCallback;
import com.live.mepl.ui.models.DataCommon;
import com.live.mepl.ui.models.StatusInfo;
import com.live.mepl.ui.models.blockuser.ParamBlockUser;
import com.live.mepl.ui.models.broadcaster.favourite.ParamBroadcastFavoruite;
import com.live.mepl.ui.models.broadcaster.staus.ParamBroadcasterOnlineStatus;
import com.live.mepl.ui.models.chat.ActiveUser2;
import com.live.mepl.ui.models.chat.ChannelUser;
import com.live.mepl.ui.models.chat.DataActiveUser;
import com.live.mepl.ui.models.chat.DataChat;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.models.chat.DataInviteResult;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.models.login.DataLoginStatus;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.models.purchase_plan.gift.DataGiftStatus;
import com.live.mepl.ui.models.purchase_plan.gift.ParamGiftSend;
import com.live.mepl.ui.models.purchase_plan.topup.DataTopUpPlan;
import com.live.mepl.ui.models.purchase_plan.topup.DataTopUpPlanStatus;
import com.live.mepl.ui.preferences.PrefException;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.preferences.PrivateCallPopupPrefs;
import com.live.mepl.ui.preferences.VeryTmpPrefs;
import com.live.mepl.ui.utils.BadgeShower;
import com.live.mepl.ui.utils.ImageViewUtil;

import io.agora.AgoraAPIOnlySignal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implements three callbacks. onClick handles the close icon. subscriptionAlert is registered in
 * initComponent and ends the session with result 5002. onNetworkConnectionChanged is registered
 * with the application in onResume. Fields such as binding, roomName, prefUser, features, gson,
 * m_agoraAPI and the invitation lists are not declared here and come from the parent activities.
 */
public class BroadcasterViewActivity extends BroadcasterViewerParentActivity implements View.OnClickListener ,
        BaseActivity.SubscriptionAlertListener, ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Chat adapter over listChat, created by the first call to showContent. While it is null, both
     * keyboard handlers return early and onMessageReceived builds it instead of notifying it.
     */
    private ChatAdapter mAdapter;
    /**
     * A new invitation adapter is made each time a sheet opens or its list is refreshed; the old
     * instance is simply dropped.
     */
    private InvitiationAdapter mAdapterGroup;
    private PrivateInvitiationAdapter mAdapterPrivate;
    /**
     * The two invitation bottom sheets. Opening one dismisses the other, and sendMessage dismisses
     * both when an entry, exit or gift message goes out.
     */
    private Dialog mBottomSheetPrivate;
    private Dialog mBottomSheetGroup;
    private RecyclerView rvGroupInvitation;
    private RecyclerView rvPrivateInvitation;
    private View viewGroupInvitation;
    private View viewPrivateInvitation;
    /**
     * Set only for private calls in restrictAudience, for the "privateCallTimer" broadcast;
     * onDestroy unregisters it only when it was set.
     */
    private BroadcastReceiver mReceiver;
    private DialogBottomTopUpList dialogBottomList;
    /**
     * Connectivity poll state. checkTimer creates both on every onResume and onPause removes the
     * pending run, so the poll runs only while the activity is resumed.
     */
    private Handler handlerTimer;
    private Runnable runnableCode;
    Toast toast;
    /**
     * Main-thread handler made in onCreate; onHideKeyboard posts its padding work through it, so
     * it must exist before any layout callback reaches onHideKeyboard.
     */
    private Handler rvChatHandler = null;
    /**
     * Set by showContent. The single-tap detector on the chat list forwards row taps to it; taps
     * arriving while it is null are dropped.
     */
    protected CallbackClickListner chatRvListener;
    private String GiftAmount = "";
    /**
     * True while a gift banner is on screen. onMessageReceived queues new gifts while it is true,
     * and ShowGiftAnim clears it only when the queue is empty after the 20 second wait.
     */
    private Boolean isAnimationStart = false;
    /**
     * First-in, first-out queue of gift messages waiting for the banner. The head is shown next
     * and removed by the ShowGiftAnim call that displays it.
     */
    private ArrayList<DataChat> PendingAnim = new ArrayList<>();
    /**
     * Infers the soft keyboard from layout changes. It is added only by attachKeyboardListeners
     * and removed in onDestroy.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (binding != null) {
                // Measures the part of the window height not covered by the layout root. Example:
                // a 2000 px window and a 1200 px root give 800. With no keyboard only the area
                // above the content view remains, so the difference stays at or below the content
                // view's top.
                int heightDiff = binding.getRoot().getRootView().getHeight() - binding.getRoot().getHeight();
                int contentViewTop = getWindow().findViewById(android.R.id.content).getTop();
                if (heightDiff <= contentViewTop) {
                    onHideKeyboard();
                } else {
                    onShowKeyboard();
                }
            }
        }
    };

    /**
     * Reads the framework boolean "config_showNavigationBar" by name. getIdentifier returns 0 when
     * no such resource exists; that is taken as no navigation bar instead of letting getBoolean
     * throw.
     */
    public boolean hasNavigationBar() {
        int id = getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && getResources().getBoolean(id);
    }

    /**
     * Returns the navigation bar height as the gap between the real and the usable display height.
     * Example: real 2340 px and usable 2214 px give 126. If the usable height is not smaller, the
     * result is 0.
     */
    private int getNavigationBarHeight() {
        DisplayMetrics usableMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(usableMetrics);
        int usableHeight = usableMetrics.heightPixels;
        getWindowManager().getDefaultDisplay().getRealMetrics(usableMetrics);
        int realHeight = usableMetrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    @Override
    protected void onShowKeyboard() {
        super.onShowKeyboard();
        // Does nothing until both the binding and the chat adapter exist, so a layout pass before
        // showContent has run changes no padding.
        if (binding == null || mAdapter == null) {
            return;
        }
        Timber.tag("RvChat").i("onShowKeyboard");
        Rect r = new Rect();
        View contentView = getWindow().getDecorView();
        contentView.getWindowVisibleDisplayFrame(r);
        Timber.tag("RvChat").i("rect is %s", r);
        // r.bottom is the lowest visible pixel of the window; with the keyboard open this is the
        // keyboard's top edge in window coordinates.
        int y1 = r.bottom;
        // Height of the chat container. Before it is laid out this is 0, and the fixed 217 px is
        // used instead.
        float liveChatUiMaxY = binding.alrRlChat.getBottom() - binding.alrRlChat.getTop();
        if (liveChatUiMaxY <= 0) {
            liveChatUiMaxY = 217f;
        }
        int extraBottomPadding = getResources().getDimensionPixelOffset(R.dimen._62sdp);
        // Bottom padding that lifts the newest messages above the keyboard. Example: r.bottom
        // 1300, extra padding 150 and chat height 400 give 1300 - 550 = 750. A negative result is
        // passed to setPadding as is.
        int finalPaddingBottom = Float.valueOf(y1 - (extraBottomPadding + liveChatUiMaxY)).intValue();
        Timber.tag("RvChat").i("screenHeight: %s, visualY: %s, extraBottomPadding: %s", y1, liveChatUiMaxY, extraBottomPadding);
        Timber.tag("RvChat").i("finalPaddingBottom is %s", finalPaddingBottom);
        // With a navigation bar present, its height less the _18sdp allowance is added. Example: a
        // 126 px bar and a 47 px allowance add 79.
        if (hasNavigationBar()) {
            finalPaddingBottom += (getNavigationBarHeight() - (getResources().getDimensionPixelOffset(R.dimen._18sdp)));
        }
        binding.alrRvChat.setPadding(0, 0, 0, finalPaddingBottom);
        // With the reversed layout, position 0 is the newest message and is drawn at the bottom,
        // so this keeps it in view after the padding change.
        binding.alrRvChat.scrollToPosition(0);
    }

    @Override
    protected void onHideKeyboard() {
        super.onHideKeyboard();
        if (binding == null || mAdapter == null) {
            return;
        }
        Timber.tag("RvChat").i("onHideKeyboard");
        // The padding is computed on a later main-thread message through rvChatHandler, not inside
        // the layout callback that called this method.
        rvChatHandler.post(new Runnable() {
            @Override
            public void run() {
                DisplayMetrics metrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(metrics);
                int screenHeight = metrics.heightPixels;
                // Y of the chat button row inside its parent; the padding keeps the last message
                // above that row.
                float visualY = binding.alrLlBtnChatButtons.getY();
                int extraBottomPadding = getResources().getDimensionPixelOffset(R.dimen._35sdp);
                // Example: a 2000 px screen, the button row at y 1700 and 90 px extra give 2000 -
                // 1790 = 210 px. getMetrics reports the usable height, without the navigation bar,
                // and the bar is added back below when present.
                int finalPaddingBottom = Float.valueOf(screenHeight - (extraBottomPadding + visualY)).intValue();
                Timber.tag("RvChat").i("screenHeight: %s, visualY: %s, extraBottomPadding: %s", screenHeight, visualY, extraBottomPadding);
                Timber.tag("RvChat").i("finalPaddingBottom is %s", finalPaddingBottom);
                if (hasNavigationBar()) {
                    finalPaddingBottom += (getNavigationBarHeight() - (getResources().getDimensionPixelOffset(R.dimen._18sdp)));
                }
                binding.alrRvChat.setPadding(0, 0, 0, finalPaddingBottom);
                binding.alrRvChat.scrollToPosition(0);
            }
        });
    }

    /**
     * Stops attachKeyboardListeners from adding keyboardLayoutListener twice; onDestroy removes
     * the listener only when this is true.
     */
    private boolean keyboardListenersAttached = false;

    protected void attachKeyboardListeners() {
        // A second call returns at once. The flag is set even when binding was null and nothing
        // was added.
        if (keyboardListenersAttached) {
            return;
        }
        if (binding != null) {
            binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardListenersAttached = true;
    }

    /**
     * timerRemaining closes the screen for viewers and timerRemainingBroadcaster for hosts.
     * initComponent builds both unstarted and onResume starts the one matching app.isBroadcaster.
     * onStop cancels and nulls both, and nothing later in this class rebuilds them.
     */
    CountDownTimer timerRemaining;
    CountDownTimer timerRemainingBroadcaster;
    /**
     * myHandler drives updateTimerMethod; myHandler1 is only handed out by getMyHandler.
     */
    private Handler myHandler;
    private Handler myHandler1;

    public Handler getMyHandler() {
        return myHandler1;
    }

    /**
     * Chat messages, newest first. onMessageReceived inserts at index 0 and the list uses a
     * reversed layout, so index 0 is drawn at the bottom.
     */
    List<DataChat> listChat = new ArrayList<>();
    /**
     * Starting checked state of the like button, taken in initComponent from the broadcaster data
     * or the "favrite" intent extra.
     */
    boolean isFavouriteIcon = false;

    /**
     * Login data read in initComponent. sendMessage and the join-label logic take ids and colour
     * from it, and a null value makes userTYpe 2.
     */
    ParamLogin paramLogin;

    /**
     * Cached top-up plans. The gift button opens the picker from this cache when it has items and
     * fetches the plans otherwise; the picker indexes it by clicked position.
     */
    private List<DataTopUpPlan> listTopUpPlan = new ArrayList<>();
    /**
     * Time of the last join request sent from the join button, on the elapsedRealtime clock.
     * Clicks within 4000 ms of it only show a toast.
     */
    private long mLastClickTime = 0L;
    private String TAG = "BroadcasterViewActivity";
    /**
     * Counter parts: finalTime = timeSwap + (uptimeMillis - startTime). timeSwap stays 0 in this
     * class, so finalTime is the time since startTime.
     */
    long timeInMillies = 0L;
    long timeSwap = 0L;
    long finalTime = 0L;
    /**
     * Reset each time the counter runnable is posted. uptimeMillis stops during deep sleep, so
     * sleep time is not counted.
     */
    private long startTime = 0L;
    /**
     * Once cancelled, a java.util.Timer takes no new tasks. Each cancel below ends the minute
     * reports for this activity instance, unless onResume starts them again on a fresh Timer.
     */
    Timer timer = new Timer();

    /**
     * Runs on the Timer's background thread, first at once and then every minute. It reports call
     * history only when the application marks this device as broadcaster and this is the host's
     * own room (userTYpe 1). It passes the in-call and active user maps as they are at that
     * moment.
     */
    TimerTask minuteTask = new TimerTask() {
        @Override
        public void run() {
            MeplLiveApp app = (MeplLiveApp) getApplicationContext();
            if (app.isBroadcaster && userTYpe == 1) {
                Log.e("tagBroadCastOneMin", "minuteTask called");
                Timber.tag("Agoralog").d("BrodacasterViewActivity : callApiBroadcasterCallHistory : 1435 : Call quit : listactiveuser :" + listActiveUser.toString());
                callApiBroadcasterCallHistory(
                        prefUser.getPrefUser().getBroadcasterId(),
                        true,
                        prefUser.getPrefUser().getRoomId(),
                        app.getInCallUsers(),
                        app.getActiveUsers(),
                        null);
            }
        }
    };

    // Updates the call duration counter shown on screen
    private Runnable updateTimerMethod = new Runnable() {
        @Override
        public void run() {
            // Example: finalTime 125,400 ms gives 125 s, so mins 2 and secs 5, shown as "02:05".
            // The join handlers parse this text back as minutes and seconds, so it must stay in
            // the "mm:ss" form. Past 99 minutes the minutes just grow to three digits.
            timeInMillies = SystemClock.uptimeMillis() - startTime;
            finalTime = timeSwap + timeInMillies;
            int secs = (int) (finalTime / 1000);
            int mins = secs / 60;
            secs = secs % 60;
            // Private calls show the count in alrRvTimer, other rooms in alrTvCounter; the join
            // handlers read alrTvCounter only.
            if (isPrivateCall()) {
                binding.alrRvTimer.setText(String.format("%02d", mins) + ":" + String.format("%02d", secs));
            } else {
                binding.alrTvCounter.setText(String.format("%02d", mins) + ":" + String.format("%02d", secs));
            }
            // Reposts itself each second on myHandler; no call in this class removes it.
            myHandler.postDelayed(this, 1000);
        }
    };

    // This function is calling when send message
    @Override
    public void sendMessage(String userChat, int agoraId) {
        // Builds one DataChat for the text, serialises it with gson and sends it twice. The first
        // copy is a channel message that onMessageReceived parses back into DataChat. The second
        // is an instant message with "Insta=" before the raw text. The user id is the guest id for
        // guest logins and the login id otherwise.
        DataChat dataChat = new DataChat();
        if (prefUser.getPrefUserGuestLogin()) {
            dataChat.setUserId(paramLogin.getGuestId());
        } else {
            dataChat.setUserId(paramLogin.getId());
        }
        dataChat.setImeino(features.getDeviceIMEI());
        // Private rooms are named "<broadcaster>_PRIVATE_<user>". For example, "12_PRIVATE_34"
        // splits into "12" and "34", while a public room name gives one element.
        String[] arr = roomName.split("_PRIVATE_");
        // Chooses the message type. A room named by the sender's own id marks the sender as
        // broadcaster, and so does a private room whose first part is the sender's id (the guest
        // id for guests). Other private senders are "TypeDefault". In public rooms, guests are
        // "TypeGuest" and others "TypeDefault".
        if (roomName.equalsIgnoreCase(paramLogin.getId())) {
            dataChat.setType("TypeBroadcaster");
        } else if (arr.length > 1) {
            if (prefUser.getPrefUserGuestLogin()) {
                if (paramLogin.getGuestId().equalsIgnoreCase(arr[0])) {
                    dataChat.setType("TypeBroadcaster");
                } else {
                    dataChat.setType("TypeDefault");
                }
            } else {
                if (paramLogin.getId().equalsIgnoreCase(arr[0])) {
                    dataChat.setType("TypeBroadcaster");
                } else {
                    dataChat.setType("TypeDefault");
                }
            }
        } else {
            if (prefUser.getPrefUserGuestLogin()) {
                dataChat.setType("TypeGuest");
            } else {
                dataChat.setType("TypeDefault");
            }
        }
        dataChat.setAgoraId(agoraId);
        dataChat.setMessage(userChat);
        // Entry and exit notices carry an empty first name, so the chat shows only the text; they
        // also close any open invitation sheet.
        if (userChat.contains(getString(R.string.msg_user_entry)) || userChat.contains(getString(R.string.msg_user_exit))) {
            dataChat.setFirstName("");

            if (mBottomSheetGroup != null && mBottomSheetGroup.isShowing()) {
                mBottomSheetGroup.dismiss();
            }
            if (mBottomSheetPrivate != null && mBottomSheetPrivate.isShowing()) {
                mBottomSheetPrivate.dismiss();
            }
        } else if (userChat.contains(getString(R.string.msg_gift_sent)) && userChat.contains("//GIF//")) {
            if (mBottomSheetGroup != null && mBottomSheetGroup.isShowing()) {
                mBottomSheetGroup.dismiss();
            }
            if (mBottomSheetPrivate != null && mBottomSheetPrivate.isShowing()) {
                mBottomSheetPrivate.dismiss();
            }

            // A gift overrides the type chosen above, and its first name is left empty like entry
            // and exit notices.
            dataChat.setType("TypeGift");
            // Gift messages are built in callApiGiftSend as
            // "<text>//GIF//<imageUrl>//GIF//<displayText>". Both separators must be present for
            // indexes 1 and 2; typed chat that only names the gift phrase has none and stays chat.
            String[] arrGift = userChat.split("//GIF//");
            dataChat.setMessage(arrGift[0]);
            dataChat.setUrl(arrGift[1]);
            dataChat.setDisplaymsg(arrGift[2]);
            dataChat.setFirstName("");
        } else {
            // Ordinary chat carries the sender's account name, resolved by features from the login
            // data.
            dataChat.setFirstName(features.getAccountName(paramLogin));
        }
        // Colour and channel travel with every message; onMessageReceived adds a message to the
        // chat only when its channel name equals this room.
        dataChat.setColorcode(paramLogin.getColorcode());
        dataChat.setChannelName(roomName);

        Timber.tag("chatcolor").d("Color code:- " + dataChat.getColorcode() + "Color from param login:-" + paramLogin.getColorcode() + "Color from Fetures:- " + features.getColorCode(paramLogin));

        // The payload holds the fields the receiving side reads: onMessageReceived reads type and
        // channelName, and ShowGiftAnim reads url, message and displaymsg.
        String msg = gson.toJson(dataChat);

        ChannelUser objectChat = new ChannelUser();
        objectChat.setType(ChannelUser.Type.MESSAGE);
        new Gson().toJson(objectChat);

        // The first send goes to the whole channel roomName. The instant message below is
        // addressed to the account named roomName, with uid 0.
        m_agoraAPI.messageChannelSend(roomName, msg, "");
        m_agoraAPI.messageInstantSend(roomName, 0, "Insta=" + userChat, "");
    }

    // this is for open group video call invitation dialog
    private void openGroupInvitationDialog() {
        // Builds a fresh group invitation sheet. It inflates the layout, wires the join button and
        // marks entries already broadcasting. It then attaches a new adapter over
        // listGroupInvitationUser, routes item clicks and shows the dialog on the UI thread.
        if (mBottomSheetPrivate != null && mBottomSheetPrivate.isShowing()) {
            mBottomSheetPrivate.dismiss();
        }

        // A new view each time; viewGroupInvitation and rvGroupInvitation now point at it, and
        // onInvitationListRefreshed later reuses these references.
        viewGroupInvitation = getLayoutInflater().inflate(R.layout.dialog_bottom_invitation, null);

        rvGroupInvitation = viewGroupInvitation.findViewById(R.id.d_bpl_rvPending);

        Log.e("room name", roomName);

        // Must follow the assignment of viewGroupInvitation, which it searches for the join
        // button.
        toggleGroupInvitationStatus();
        LinearLayoutManager verticalLayoutmanager1 = new LinearLayoutManager(getApplicationContext());
        rvGroupInvitation.setLayoutManager(verticalLayoutmanager1);

        // Runs before the adapter is built, so the adapter sees the broadcasting flags taken from
        // the online broadcaster map.
        setGroupStatus();
        mAdapterGroup = new InvitiationAdapter(this, listGroupInvitationUser, userTYpe);
        rvGroupInvitation.setAdapter(mAdapterGroup);

        mAdapterGroup.setOnItemClickListener(new CallbackClickListner() {
            @Override
            public void onItemCheckedChanged(View view, int pos, boolean isChecked) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // Both accept controls call callAccepted with onlyChecking false, which checks the
                // group size limit before accepting.
                if (view.getId() == R.id.bp_tvtAccept) {
                    callAccepted(position, false);
                } else if (view.getId() == R.id.bp_ivAccept) {
                    // For any broadcaster accepting group request
                    callAccepted(position, false);
                } else if (view.getId() == R.id.bp_ivDelete) {
                    // Each branch below closes the sheet first. It then reads the entry by
                    // position, guarded against a list that shrank since the sheet was drawn.
                    mBottomSheetGroup.dismiss();
                    // Remove the user information from the broadcaster side
                    if (listGroupInvitationUser.size() > position) {
                        DataInviteUser invitation = listGroupInvitationUser.get(position);
                        String account = invitation.getAccount();

                        Timber.tag("Agoralog").d("RemoveRequest BrodcasterViewActivity : 194 : remove from brodcaster side Imei no - " + invitation.getImeiNumber());
                        removeInvitationItem(listGroupInvitationAccount, listGroupInvitationUser, account, true);
                        // The history is the removed user's: position now holds the next entry.
                        if (!listGroupInvitationAccount.contains(account)) {
                            // The removed user's history is sent with action "2" and last code
                            // "2", with the IMEI from the invitation entry.
                            ParamLogin loginData = prefUser.getPrefUser();
                            Timber.tag("AgoraLog").d("BrodacasterViewActiivty 208 Remove User from call :-" + invitation.getAccount() + " Imei no - " + invitation.getImeiNumber());
                            callApiUserRoomAndCallHistory(invitation.getAccount(), loginData.getBroadcasterId(), loginData.getRoomId(), "2", "1", "2", false, invitation.getImeiNumber(), null);
                        }
                    }
                } else if (view.getId() == R.id.bp_ivDeleteVideo) {
                    // Removes a user from the video. A DataInviteResult typed 1041 is sent to that
                    // account through channelInviteRefuse, except in private rooms. The user's
                    // room and call history is then closed with action "2".
                    mBottomSheetGroup.dismiss();

                    DataInviteResult inviteResult = new DataInviteResult();
                    inviteResult.setTypeRequest(1041);

                    String msg = gson.toJson(inviteResult);

                    if (listGroupInvitationUser.size() > position) {
                        DataInviteUser invitation = listGroupInvitationUser.get(position);

                        String account = invitation.getAccount();

                        Timber.tag("AgoraLog").d("BrodacasterViewActiivty 261 Remove User from call :- Account" + account + "PassParam:- " + msg);

                        if (!roomName.contains("_PRIVATE_")) {
                            m_agoraAPI.channelInviteRefuse(roomName, account, 0, msg);
                        }
                        // Reads the same position again; the list is not changed in between, so
                        // this is the same account as above.
                        callApiUserRoomAndCallHistory(listGroupInvitationUser.get(position).getAccount(), prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "2", "1", "2", false, listGroupInvitationUser.get(position).getImeiNumber(), null);
                    }

                } else if (view.getId() == R.id.dbsp_ivBlock || view.getId() == R.id.dbsp_ivBlockVideo) {
                    mBottomSheetGroup.dismiss();
                    // Remove the user information from the broadcaster side
                    if (listGroupInvitationUser.size() > position) {
                        // Blocks the user from either block control. The IMEI comes from the
                        // application's user map keyed by account, and is "" when the user is
                        // unknown or has none. CallApiBlockUser gets the position so it can mark
                        // the entry after success.
                        String userId = listGroupInvitationUser.get(position).getAccount();
                        String imei = "";

                        DataInviteRequest dataRequest = ((MeplLiveApp) getApplication()).getUserHashMap().get(userId);
                        if (dataRequest != null) {
                            imei = dataRequest.getImei();
                        }
                        if (imei == null) {
                            imei = "";
                        }
                        Timber.tag("Agora").d("Imei no on block-" + imei);
                        CallApiBlockUser(userId, imei, position);
                    }
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // The dialog is shown only while the activity is neither finishing nor destroyed; showing
        // a dialog on a dead window fails.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Each call makes a new Dialog and overwrites the field.
                    mBottomSheetGroup = new Dialog(BroadcasterViewActivity.this, R.style.MaterialDialogSheet);
                    mBottomSheetGroup.setContentView(viewGroupInvitation);
                    mBottomSheetGroup.setCancelable(true);
                    mBottomSheetGroup.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    mBottomSheetGroup.getWindow().setGravity(Gravity.BOTTOM);

                    if (mBottomSheetGroup != null && mBottomSheetGroup.isShowing()) {
                        mBottomSheetGroup.dismiss();
                    }
                    if (!isFinishing() && !isDestroyed()) {
                        if (mBottomSheetGroup != null) {
                            mBottomSheetGroup.show();
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    // Calling when public broadcaster call when click in the dialog
    @Override
    public boolean callAccepted(final int position, boolean onlyChecking) {
        // Accepts the group invitation at position unless more than 6 broadcasters are already on.
        // It returns true when the limit allows, whether or not position is in range, and false
        // after showing the limit dialog. Example: 7 broadcasters show the dialog and return
        // false; 6 with onlyChecking true return true without accepting. The group sheet is closed
        // in every case.
        if (mBottomSheetGroup != null) {
            mBottomSheetGroup.dismiss();
        }
        // getGroupBroadcasterCount comes from the parent; the same limit of 6 is formatted into
        // the message text.
        if (getGroupBroadcasterCount() > 6) {
            // More than 6 group broadcasters are already in the call
            String title = getResources().getString(R.string.msg_broadcaster_over_limit_title);
            String message = getResources().getString(R.string.msg_broadcaster_over_limit_message, 6);
            if (!isFinishing()) {
                new DialogMessage(this, true, 0).showDialog(title, message, null, null, null);
            }
        } else {
            if (onlyChecking) {
                return true;
            } else {
                if (listGroupInvitationUser.size() > position) {
                    DataInviteUser invitation = listGroupInvitationUser.get(position);
                    String account = invitation.getAccount();
                    MeplLiveApp app = (MeplLiveApp) getApplication();
                    // Accepts through the signalling channel with the invitee's account and agora
                    // id.
                    m_agoraAPI.channelInviteAccept(roomName, account, invitation.getAgoraId(), "");

                    try {
                        String callerUserId = "";
                        HashMap<String, ActiveUser2> mHashMapAll = app.getActiveUsers();
                        Set<String> keys = mHashMapAll.keySet();
                        Timber.tag("history").d("Keys " + keys.toString());
                        Timber.tag("AgoraLogid").d("Brodacasterviewactivity 288" + listGroupInvitationUser.get(position).getAccount());
                        // Guest accounts contain "Guest", and only their digits are kept for
                        // comparison with active users' ids. Example: "Guest1234" becomes "1234".
                        // A null account becomes "" and matches no non-empty id.
                        String dotnetuserid = listGroupInvitationUser.get(position).getAccount();
                        Timber.tag("history").d("not null value dotnetuserid " + dotnetuserid);
                        if (dotnetuserid == null) {
                            Timber.tag("history").d("null value dotnetuserid");
                            dotnetuserid = "";
                        } else if (dotnetuserid.contains("Guest")) {
                            dotnetuserid = dotnetuserid.replaceAll("[^0-9]", "");
                        }

                        // Every active user whose id equals the invitee's gets a history call with
                        // the true flag and that user's IMEI.
                        for (String key : keys) {
                            ActiveUser2 objVideoChat = mHashMapAll.get(key);
                            if (objVideoChat != null) {
                                callerUserId = objVideoChat.getUserId();
                                Log.d("ActiveUserId", "User Id : " + callerUserId);
                                // Each active user in turn writes its user id into a private
                                // SharedPreferences file under "GameScore". commit writes
                                // synchronously, and the last user iterated is what remains.
                                SharedPreferences preferences = getSharedPreferences("com.abhiandroid.abhiapp.GamePlay", Context.MODE_PRIVATE);
                                preferences.edit().putString("GameScore", callerUserId).commit();
                                Timber.tag("history").d("not null value activeuser2 " + callerUserId + "dotnerValueuserid :- " + dotnetuserid);
                                if (!callerUserId.isEmpty()) {
                                    if (callerUserId.equals(dotnetuserid)) {
                                        Timber.tag("history").d("match:-" + callerUserId.equals(dotnetuserid));
                                        callApiUserRoomAndCallHistory(listGroupInvitationUser.get(position).getAccount(), prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(),
                                                "2", "1", "2", true, objVideoChat.getImeiNo(), null);
                                    }
                                }
                            }
                        }
                    } catch (Exception exc) {
                        // Any exception in the history loop is printed, and the method still
                        // returns true.
                        exc.printStackTrace();
                    }
                }
                return true;
            }
        }
        // Reached only through the over-limit branch.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 5001 is the payment screen started from the insufficient-balance dialog in
        // callApiGiftSend. With RESULT_OK, the DataTopUpPlan under the WebView_Url key is sent as
        // a gift again; a missing plan does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            DataTopUpPlan dataTopPlan = data.getParcelableExtra(Enums.INTENT_KEY.WebView_Url.toString());
            if (dataTopPlan != null) {
                callApiGiftSend(dataTopPlan);
            }
        }
    }

    // this is for open private video call invitation dialog
    private void openPrivateInvitationDialog() {
        // Builds a fresh private invitation sheet like the group one, but with the private title,
        // a reversed layout and the private adapter. The dialog is built and shown on the calling
        // thread.
        if (mBottomSheetGroup != null && mBottomSheetGroup.isShowing()) {
            mBottomSheetGroup.dismiss();
        }

        MeplLiveApp app = (MeplLiveApp) getApplication();

        viewPrivateInvitation = getLayoutInflater().inflate(R.layout.dialog_bottom_invitation, null);
        rvPrivateInvitation = viewPrivateInvitation.findViewById(R.id.d_bpl_rvPending);
        TypefaceTextView tvTitle = viewPrivateInvitation.findViewById(R.id.dbi_tvTitle);
        String title = getResources().getString(R.string.lbl_private_title);
        tvTitle.setText(title);

        togglePrivateInvitationStatus();

        // stack from bottom
        LinearLayoutManager verticalLayoutmanager = new LinearLayoutManager(getApplicationContext());
        // Reversed layout: item 0 is drawn at the bottom of the sheet.
        verticalLayoutmanager.setReverseLayout(true);
        rvPrivateInvitation.setLayoutManager(verticalLayoutmanager);

        mAdapterPrivate = new PrivateInvitiationAdapter(this, listPrivateInvitationUser, userTYpe);
        rvPrivateInvitation.setAdapter(mAdapterPrivate);

        mAdapterPrivate.setOnItemClickListener(new CallbackClickListner() {
            @Override
            public void onItemCheckedChanged(View view, int pos, boolean isChecked) {

            }

            @Override
            public void onItemClick(View view, int position) {

                // Text accept closes the sheet and sends a DataInviteResult typed 1015 to the
                // account through channelInviteRefuse, in public rooms only. No history is written
                // and no application state changes.
                if (view.getId() == R.id.bp_tvtAccept) {
                    // For broadcaster accepting video private request
                    mBottomSheetPrivate.dismiss();

                    DataInviteUser invitation = listPrivateInvitationUser.get(position);
                    String account = invitation.getAccount();

                    DataInviteResult inviteResult = new DataInviteResult();
                    inviteResult.setTypeRequest(1015);

                    String msg = gson.toJson(inviteResult);

                    Timber.tag("AgoraLog").d("BrodacsterViewActiivty : 442 : " + account);

                    if (!roomName.contains("_PRIVATE_")) {
                        m_agoraAPI.channelInviteRefuse(roomName, account, invitation.getAgoraId(), msg);
                    }
                } else if (view.getId() == R.id.api_ivAccept) {
                    // For broadcaster accepting private audio or video request in video call
                    MeplLiveApp application = (MeplLiveApp) getApplication();
                    // Marks the application as in a private call before anything else. onPause,
                    // onStop and onDestroy read this flag to keep the minute Timer and the
                    // connected broadcaster id.
                    application.PrivateCallConnect = true;

                    mBottomSheetPrivate.dismiss();

                    DataInviteUser invitation = listPrivateInvitationUser.get(position);
                    String account = invitation.getAccount();
                    String userName = invitation.getUserName();

                    // The accepted user's account and agora id are kept on the application object,
                    // which outlives this activity.
                    application.PrivateCallUserId = account;
                    application.PrivateCallAgoraId = String.valueOf(invitation.getAgoraId());

                    DataInviteResult inviteResult = new DataInviteResult();
                    inviteResult.setTypeRequest(1015);

                    String msg = gson.toJson(inviteResult);

                    Timber.tag("AgoraLog").d("BrodacsterViewActiivty : 457 : " + account);

                    if (!roomName.contains("_PRIVATE_")) {
                        m_agoraAPI.channelInviteRefuse(roomName, account, invitation.getAgoraId(), msg);
                    }

                    Timber.tag("AgoraLog").d("Accepting Private call BroadcasterViewActivity Line : 346");

                    String callerUserId = account;
                    if (callerUserId == null) {
                        callerUserId = "";
                    }

                    // The IMEI comes from the application's user map when the account is non-empty
                    // and known; otherwise it is "".
                    String imeinumber = "";
                    DataInviteRequest dataRequest = null;
                    if (!callerUserId.isEmpty()) {
                        dataRequest = ((MeplLiveApp) getApplication()).getUserHashMap().get(callerUserId);
                    }
                    if (dataRequest != null && dataRequest.getImei() != null) {
                        imeinumber = dataRequest.getImei();
                    }

                    userName.contains("Guest");

                    ParamLogin loginData = prefUser.getPrefUser();
                    // position indexes the private invitations, so the history is the accepted account's.
                    if (loginData != null) {
                        // Writes history for the accepted account with action "2" and last code
                        // "1", the value the private button stores in Const.CONVERSATION_TYPE.
                        // Nothing is sent when no login is stored.
                        callApiUserRoomAndCallHistory(account, loginData.getBroadcasterId(), loginData.getRoomId(), "2", "1", "1", true, imeinumber, null);
                    }

                } else if (view.getId() == R.id.api_ivDelete) {
                    // Remove the user information from the broadcaster side
                    mBottomSheetPrivate.dismiss();

                    // Delete is bounds-checked and removes by account. setPrivateList then
                    // rebuilds the side list even when nothing was removed.
                    if (position < listPrivateInvitationUser.size()) {
                        DataInviteUser invitation = listPrivateInvitationUser.get(position);
                        String account = invitation.getAccount();

                        Log.d("AdapterPosition", "clickedPosition :" + position + ", account : " + invitation.getUserName() + ", Account : " + account);
                        Timber.tag("Agoralog").d("RemoveRequest BrodcasterViewActivity : 486 : remove from brodcaster side private call");
                        removeInvitationItem(listPrivateInvitationAccount, listPrivateInvitationUser, account, true);
                    }

                    setPrivateList();

                } else if (view.getId() == R.id.api_ivBlock) {
                    // Remove the user information from the broadcaster side
                    mBottomSheetPrivate.dismiss();

                    // Blocks from the private sheet with the same IMEI lookup and fallback as the
                    // group sheet. The side list is rebuilt at once, before the block request
                    // answers; CallApiBlockUser refreshes the sheet after success.
                    if (position < listPrivateInvitationUser.size()) {
                        String userId = listPrivateInvitationUser.get(position).getAccount();
                        String imei = "";

                        DataInviteRequest dataRequest = app.getUserHashMap().get(userId);
                        if (dataRequest != null) {
                            imei = dataRequest.getImei();
                        }
                        if (imei == null) {
                            imei = "";
                        }
                        Timber.tag("Agora").d("Imei no on block-" + imei);
                        CallApiBlockUser(userId, imei, position);
                    }

                    setPrivateList();

                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        // Any private sheet still showing is closed before the field gets a new Dialog.
        if (mBottomSheetPrivate != null && mBottomSheetPrivate.isShowing()) {
            mBottomSheetPrivate.dismiss();
        }

        mBottomSheetPrivate = new Dialog(this, R.style.MaterialDialogSheet);
        mBottomSheetPrivate.setContentView(viewPrivateInvitation);
        mBottomSheetPrivate.setCancelable(true);
        mBottomSheetPrivate.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mBottomSheetPrivate.getWindow().setGravity(Gravity.BOTTOM);
        if (mBottomSheetPrivate != null) {
            mBottomSheetPrivate.show();
        }
    }

    /**
     * Sets the group join button to "Join" or "Quit" and wires its click. The click reads the
     * label at click time, so the label holds the state. "Join" sends a join request after a
     * balance check; any other label sends the quit code 1003 and may leave the room.
     */
    private void toggleGroupInvitationStatus() {
        String btJoin = getResources().getString(R.string.lbl_join);
        TypefaceTextView tvJoin = viewGroupInvitation.findViewById(R.id.d_bpl_tvJoin);
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("milis", "Click");
                if (tvJoin.getText().toString().equalsIgnoreCase(btJoin)) {
                    Log.e("milis", "match join");

                    // Duration Check
                    String strTime = binding.alrTvCounter.getText().toString();
                    Log.e("milis", "Time" + strTime);
                    String[] units = strTime.split(":");

                    Log.e("milis", "Units" + units.length);
                    // Elapsed time comes from the counter text. Example: "03:20" gives 3 × 60 + 20
                    // = 200 seconds. With RemainingSubscriptionSec 500 the remainder is 300 and
                    // code 1002 is sent; with 200 the remainder is 0 and the low-balance alert
                    // shows.
                    int minutes = Integer.parseInt(units[0]);
                    Log.e("milis", "Min" + minutes);
                    int seconds = Integer.parseInt(units[1]);
                    Log.e("milis", "Sec" + seconds);
                    int durationInSeconds = ((minutes * 60) + seconds);
                    Log.e("milis", "Duration" + durationInSeconds);

                    MeplLiveApp app = (MeplLiveApp) getApplicationContext();
                    double totalSubscriptionSeconds = app.RemainingSubscriptionSec;
                    Double remainingSubscriptionSeconds = totalSubscriptionSeconds - durationInSeconds;
                    Log.e("milis", "" + remainingSubscriptionSeconds);
                    if (remainingSubscriptionSeconds > 0) {
                        Timber.tag("AgoraLog").i("ConstantApp.INVITE_GROUP_JOIN toggleGroupInvitationStatus:780");
                        sendRequest(1002);
                    } else {
                        features.showLowBalanceAlert();
                        Log.e("PublicDialog", "Broadcasterview act 838");
                    }

                } else {
                    // Quitting first refreshes the broadcasting flags. If the user's own entry,
                    // matched by login id, is marked broadcasting, the screen is left through
                    // onBackPressed. The loop stops at the first own entry either way.
                    setGroupStatus();
                    Log.e("RemoveReq", "public Broadcaster activity 843");
                    sendRequest(1003);
                    if (listGroupInvitationUser != null && listGroupInvitationUser.size() > 0) {
                        for (int i = 0; i < listGroupInvitationUser.size(); i++) {
                            if (listGroupInvitationUser.get(i).getAccount() != null && listGroupInvitationUser.get(i).getAccount().length() > 0) {
                                if (listGroupInvitationUser.get(i).getAccount().equalsIgnoreCase(paramLogin.getId())) {
                                    if (listGroupInvitationUser.get(i).isStatusBroadcasting()) {
                                        onBackPressed();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Logs a stack trace for the quit path; nothing is thrown.
                    Timber.e(new Exception("toggleGroupInvitationStatus"));
                }
            }
        });

        // The host (userTYpe 1) gets no join button.
        if (userTYpe == 1) {
            tvJoin.setVisibility(View.GONE);
        } else {
            tvJoin.setVisibility(View.VISIBLE);
            // check list not contain current ony
            if (prefUser.getPrefUserGuestLogin()) {
                // The label is "Join" when the list is empty or the own id is absent; the own id
                // is the guest id for guest logins. Otherwise it is "Quit". With paramLogin null
                // and a non-empty list, the label is "Quit".
                if (listGroupInvitationAccount.size() == 0 ||
                        (paramLogin != null && !listGroupInvitationAccount.contains(paramLogin.getGuestId()))) {
                    tvJoin.setText(btJoin);
                } else {
                    String Quit = getResources().getString(R.string.lbl_quit);
                    tvJoin.setText(Quit);
                }
            } else {
                if (listGroupInvitationAccount.size() == 0 ||
                        (paramLogin != null && !listGroupInvitationAccount.contains(paramLogin.getId()))) {
                    tvJoin.setText(btJoin);
                } else {
                    String Quit = getResources().getString(R.string.lbl_quit);
                    tvJoin.setText(Quit);
                }
            }
        }
    }

    /**
     * Applies the group label rule to listPrivateInvitationAccount. "Join" sends 1013 and any
     * other label 1014, with no balance check.
     */
    private void togglePrivateInvitationStatus() {
        String btJoin = getResources().getString(R.string.lbl_join);
        TypefaceTextView tvJoin = viewPrivateInvitation.findViewById(R.id.d_bpl_tvJoin);
        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (tvJoin.getText().toString().equalsIgnoreCase(btJoin)) {
                    sendRequest(1013);
                } else {
                    Log.e("RemoveReq", "private Broadcasterview activity 900");
                    sendRequest(1014);
                }
            }
        });

        if (userTYpe == 1) {
            tvJoin.setVisibility(View.GONE);
        } else {
            tvJoin.setVisibility(View.VISIBLE);
            // check list not contain current ony
            if (prefUser.getPrefUserGuestLogin()) {
                if (listPrivateInvitationAccount.size() == 0 ||
                        (paramLogin != null && !listPrivateInvitationAccount.contains(paramLogin.getGuestId()))) {
                    tvJoin.setText(btJoin);
                } else {
                    String Quit = getResources().getString(R.string.lbl_quit);
                    tvJoin.setText(Quit);
                }
            } else {
                if (listPrivateInvitationAccount.size() == 0 ||
                        (paramLogin != null && !listPrivateInvitationAccount.contains(paramLogin.getId()))) {
                    tvJoin.setText(btJoin);
                } else {
                    String Quit = getResources().getString(R.string.lbl_quit);
                    tvJoin.setText(Quit);
                }
            }
        }
    }

    /**
     * Handles one incoming channel message. The JSON is parsed into DataChat inside the UI-thread
     * runnable; the surrounding try covers only the call to runOnUiThread.
     */
    @Override
    public void onMessageReceived(final String message) {
        Timber.tag("AgoraLog").d("onMessageReceived() called with: message = [" + message + "]");
        Timber.tag("AgoraLog").d("onMessageReceived() roomName is %s", roomName);

        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    DataChat dataChat;
                    dataChat = gson.fromJson(message, DataChat.class);

                    // Gifts start the banner at once or join the queue while one is showing. This
                    // runs before the channel check, so gifts animate whatever channel they name.
                    if (dataChat.getType().equals("TypeGift")) {
                        final AnimatorSet set1 = (AnimatorSet) AnimatorInflater.loadAnimator(thisActivity, R.animator.giftblinktext);
                        if (isAnimationStart) {
                            PendingAnim.add(dataChat);
                            Log.e("anim", "add into queue" + PendingAnim.toString());
                        } else {
                            ShowGiftAnim(dataChat, set1, false);
                        }

                    }
                    // Only messages whose channel name equals this room join the chat list.
                    if (dataChat.getChannelName().equals(roomName)) {

                        // The message goes to index 0. Without an adapter, showContent builds one
                        // over listChat, which already holds it. Otherwise the insert is notified
                        // and every later row is rebound because its position moved by one.
                        // Example: 5 rows become 6, and positions 1 to 5 are marked changed.
                        listChat.add(0, dataChat);
                        Timber.tag("Chat").d("listchat size:- " + listChat.size());
                        if (mAdapter == null) {
                            Timber.tag("RvChat").i("mAdapter == null");
                            showContent();
                        } else {
                            mAdapter.notifyItemInserted(0);
                            mAdapter.notifyItemRangeChanged(1, mAdapter.getItemCount() - 1);

                            Timber.tag("RvChat").i("adding to 0th position");
                            binding.alrRvChat.scrollToPosition(0);
                        }
                    }

                }
            });
        } catch (Exception e) {
            Timber.tag("Message").w(e);
            e.printStackTrace();
        }
    }

    /**
     * Shows one gift banner: it loads the image with Glide, fills the text and starts both blink
     * animations. After 20 seconds it shows the queue head or hides the banner. isanimfinish is
     * true only when called from the queue, and the head it removes is the message now shown.
     */
    private void ShowGiftAnim(DataChat dataChat, final AnimatorSet set1, boolean isanimfinish) {
        isAnimationStart = true;
        try {
            // An IllegalStateException from loading the image is caught, and the banner text is
            // still set.
            Glide.with(this).load(dataChat.getUrl()).into(binding.showimg);
        } catch (IllegalStateException exc) {
            exc.printStackTrace();
        }
        // The sender name is the text before " <gift phrase>". callApiGiftSend builds "<display
        // name> <phrase> <gift name>", so for "Ann <phrase> Rose" the phrase starts at index 4 and
        // substring(0, 3) gives "Ann".
        int giftPhraseIndex = dataChat.getMessage().indexOf(getString(R.string.msg_gift_sent));
        Log.e("running", "" + dataChat.getMessage().substring(0, giftPhraseIndex - 1));
        String popupMsg = dataChat.getDisplaymsg();
        String senderName = dataChat.getMessage().substring(0, giftPhraseIndex - 1);
        // When the sender is this user, the template becomes second person. "$$Username$$" becomes
        // "You", "Has" becomes "have", "Sent" becomes "sent", and " to <broadcaster name>" is
        // added. Example: "$$Username$$ Has Sent a Rose" becomes "You have sent a Rose to Bob".
        // Other users see the sender's name in place of the placeholder.
        if (senderName.equals(prefUser.getPrefUser().getDisplayName())) {
            popupMsg = popupMsg.replace("$$Username$$", "You");
            popupMsg = popupMsg.replace("Has", "have");
            popupMsg = popupMsg.replace("Sent", "sent");
            popupMsg = popupMsg + " to " + binding.alrRvBroadcasterName.getText().toString().trim();

        } else {
            popupMsg = popupMsg.replace("$$Username$$", senderName);
        }
        binding.giftTxt.setText(popupMsg);
        binding.liGift.setVisibility(View.VISIBLE);

        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.animator.blink_image);
        binding.showimg.startAnimation(animation);
        // The same AnimatorSet is retargeted and restarted for each queued gift. It is cancelled
        // only when the queue is empty.
        set1.setTarget(binding.giftTxt);
        set1.start();

        if (isanimfinish) {
            Log.e("anim", "Removed item-" + PendingAnim.get(0).getDisplaymsg());
            PendingAnim.remove(0);
        }

        // after 20 seconds show the next pending gift or stop the animation
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This Handler was made on the UI thread, so the next banner and the hiding run
                // there. Each banner schedules one follow-up, so queued gifts appear one per 20
                // seconds.
                if (PendingAnim.size() > 0) {
                    Log.e("anim", "Size" + PendingAnim.size());
                    if (PendingAnim.size() > 0)
                        ShowGiftAnim(PendingAnim.get(0), set1, true);
                } else {
                    set1.cancel();
                    binding.liGift.setVisibility(View.GONE);
                    isAnimationStart = false;
                }
            }
        }, 20000);
    }

    /**
     * When the group sheet is showing, only its flags, adapter and join label are rebuilt.
     * Otherwise the sheet is opened, so a refresh brings the group sheet up. Exceptions are
     * printed and ignored.
     */
    @Override
    public void onInvitationListRefreshed() {
        try {
            if (mBottomSheetGroup != null && mBottomSheetGroup.isShowing()) {
                setGroupStatus();
                Log.d("ShowDialog", "if Btttomshow");
                mAdapterGroup = new InvitiationAdapter(this, listGroupInvitationUser, userTYpe);
                rvGroupInvitation.setAdapter(mAdapterGroup);
                toggleGroupInvitationStatus();
            } else {
                openGroupInvitationDialog();
                Log.d("ShowDialog", "else Btttomshow");

            }
            Log.d("ShowDialog", "Btttomshow");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks each group invitation whose agora id is a key of the online broadcaster map as
     * broadcasting. It only sets the flag, never clears it, and stops at the first match per key.
     * Example: keys 101 and 205 against entries 205 and 300 mark only entry 205.
     */
    private void setGroupStatus() {
        HashMap<Integer, VideoStatusData> mHashMapAll = getOnlineBroadcaster();
        Set<Integer> keys = mHashMapAll.keySet();
        for (Integer key : keys) {
            VideoStatusData objVideoStatus = mHashMapAll.get(key);

            for (int i = 0; i < listGroupInvitationUser.size(); i++) {
                if (listGroupInvitationUser.get(i).getAgoraId() == key) {
                    listGroupInvitationUser.get(i).setStatusBroadcasting(true);
                    break;
                }
            }
        }
    }

    /**
     * Does for the private sheet what onInvitationListRefreshed does for the group sheet. The side
     * list gets the new data only when it already shows items.
     */
    @Override
    public void onInvitationPrivateListRefreshed() {
        try {
            if (mBottomSheetPrivate != null && mBottomSheetPrivate.isShowing()) {
                mAdapterPrivate = new PrivateInvitiationAdapter(this, listPrivateInvitationUser, userTYpe);
                rvPrivateInvitation.setAdapter(mAdapterPrivate);

                if (mAdapterPrivateList != null && mAdapterPrivateList.getItemCount() > 0) {
                    mAdapterPrivateList.setUpdatesData(listPrivateInvitationUser, userTYpe);
                }

                togglePrivateInvitationStatus();
            } else {

                if (mBottomSheetPrivate != null && mBottomSheetPrivate.isShowing()) {
                    mBottomSheetPrivate.dismiss();
                }
                openPrivateInvitationDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Updates the broadcaster online status of the channel
    @Override
    protected void onStatusChange(String channelName, boolean isOnline) {
        // Reports the broadcaster's online state when a room is set and the parent reports a live
        // broadcaster. For a private channel the id is the part before the first "_":
        // "12_PRIVATE_34" gives "12".
        MeplLiveApp app = (MeplLiveApp) getApplication();
        try {
            Log.d("onStatusChange", "onStatusChange");
            if (roomName != null) {
                if (isBroadcasterMeplLive()) {
                    if (channelName.contains("PRIVATE")) {
                        String[] array = channelName.split("_");
                        callApiBroadcasterStatus(array[0], isOnline);
                    } else {
                        callApiBroadcasterStatus(channelName, isOnline);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the online flag for the id to the status API. The response is only checked for
     * connectivity errors and parsed, and a parse error goes to PrefException with the API name.
     * The request and its callback sit in the shared onAsyncRequestComplete and asyncRequest
     * fields, which every API method here overwrites.
     */
    private void callApiBroadcasterStatus(String channelName, boolean isOnlineStatus) {
        Timber.tag("ApiCall").i("callApiBroadcasterStatus() will be called with channel %s, isOnline %s", channelName, isOnlineStatus);

        MeplLiveApp app = (MeplLiveApp) getApplication();
        if (roomName != null) {
            String apiMethod = getResources().getString(R.string.api_broadcaster_online_status);

            String broadcasterId = channelName;
            boolean isOnline = isOnlineStatus;
            ParamBroadcasterOnlineStatus mParamBroadcasterOnlineStatus = new ParamBroadcasterOnlineStatus();
            mParamBroadcasterOnlineStatus.setBroadcasterId1(broadcasterId);
            mParamBroadcasterOnlineStatus.setIsOnline(isOnline);
            String paramters = gson.toJson(mParamBroadcasterOnlineStatus);
            Log.e("broadcaster status", paramters);

            onAsyncRequestComplete = new OnAsyncRequestComplete() {
                @Override
                public void asyncResponse(String response) {
                    try {

                        DialogNetwork objNetwork = new DialogNetwork();
                        CallbackMeplLiveDialog listener = null;
                        boolean isSilent = false;

                        boolean status = objNetwork.isNetworkConnected(baseActivity, isSilent, response, listener).size() == 0;

                        if (status) {
                            DataLoginStatus mDataCommon = gson.fromJson(response, DataLoginStatus.class);
                            StatusInfo info = mDataCommon.getStatusInfo();
                            int StatusCode = info.getStatusCode();
                        }
                    } catch (JsonSyntaxException ex) {
                        ex.printStackTrace();
                        PrefException objError = new PrefException(baseActivity);
                        objError.handleExceptions(true, null, ex.toString(), apiMethod, "");
                    }
                }
            };
            asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
            asyncRequest.execute(apiMethod);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: the handlers must exist before initComponent posts the counter runnable
        // on myHandler. restrictAudience then hides what private calls do not use, and showContent
        // builds the chat list last.
        super.onCreate(savedInstanceState);
        listInRoomUser = new ArrayList<>();
        rvChatHandler = new Handler();
        myHandler = new Handler();

        thisActivity = this;
        myHandler1 = new Handler();

        // Shown here and hidden again by restrictAudience for private calls.
        binding.alrBtJoin.setVisibility(View.VISIBLE);
        binding.alrLlPrivateChat.setVisibility(View.VISIBLE);
        initComponent();
        restrictAudience();
        if (isPrivateCall()) {
            getIntent().getIntExtra("C_Role", 0);
        }
        showContent();
    }

    /**
     * Adjusts the visible controls. Private calls lose the group, count and counter controls. The
     * like button shows for signed-in non-broadcasters, otherwise the block button. A receiver is
     * registered that ends the call when the "privateCallTimer" broadcast carries true. Public
     * rooms of a live broadcaster get badges on the join and private buttons. Exceptions are
     * printed and ignored.
     */
    protected void restrictAudience() {
        MeplLiveApp app = (MeplLiveApp) getApplication();
        try {
            ParamLogin paramLogin = prefUser.getPrefUser();

            if (prefUser.getPrefUserGuestLogin()) {
                if (paramLogin != null) {
                    boolean isGuest = features.isValidString(paramLogin.getGuestId());
                    isGuest = isGuest & paramLogin.getGuestId().equalsIgnoreCase(roomName);
                }
            } else {
                if (paramLogin != null) {
                    features.isValidString(paramLogin.getId());
                    paramLogin.getId().equalsIgnoreCase(roomName);
                }
            }
            if (isPrivateCall()) {
                binding.alrLlPrivateChat.setVisibility(View.GONE);
                binding.alrRvBroadcasterName.setText(getResources().getString(R.string.lbl_private));
                binding.alrRvUserCount.setVisibility(View.GONE);
                binding.alrBtJoin.setVisibility(View.GONE);
                binding.alrTvCounter.setVisibility(View.GONE);
                binding.alrIvUser.setVisibility(View.GONE);
                binding.alrRvUserCount.setVisibility(View.GONE);
                binding.linCall.setVisibility(View.GONE);
                if (binding.alrBtJoin.getVisibility() == View.VISIBLE || binding.alrBtJoin.getVisibility() == View.INVISIBLE) {
                    binding.alrBtJoin.setVisibility(View.GONE);
                }
                if (binding.alrLlPrivateChat.getVisibility() == View.VISIBLE || binding.alrLlPrivateChat.getVisibility() == View.INVISIBLE) {
                    binding.alrLlPrivateChat.setVisibility(View.GONE);
                }
                if ((!app.isBroadcaster) && (!prefUser.getPrefUserGuestLogin())) {
                    binding.alrBtLike.setVisibility(View.VISIBLE);
                } else {
                    binding.alrBtBlock.setVisibility(View.VISIBLE);
                }

                // The action name is also the boolean extra's name; a broadcast without the extra,
                // or with false, is ignored.
                final String ACTION = "privateCallTimer";
                IntentFilter intentFilter = new IntentFilter(ACTION);
                mReceiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        boolean action = intent.getBooleanExtra(ACTION, false);
                        if (action) {
                            finishPrivateCall();
                        }
                    }
                };
                registerReceiver(mReceiver, intentFilter);
            } else {
                // BadgeShower
                if (isBroadcasterMeplLive()) {
                    int backgroundBadge = ContextCompat.getColor(this, R.color.colorAccent);
                    int textBadge = ContextCompat.getColor(this, R.color.colorWhite);
                    badgeGroup = new BadgeShower(this, binding.alrBtJoin, backgroundBadge, textBadge);
                    badgePrivate = new BadgeShower(this, binding.alrLlPrivateChat, backgroundBadge, textBadge);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initComponent() {
        // Sets up the timers, intent data, signalling client and userTYpe. It also wires the click
        // handlers, the private side list, touch routing for both lists and the minute Timer. The
        // countdowns are built but not started; onResume starts them.
        MeplLiveApp app = (MeplLiveApp) getApplicationContext();

        // timer
        if (timerRemaining != null)
            timerRemaining.cancel();

        // if private call then Timer will work
        if (isPrivateCall()) {
            startTime = SystemClock.uptimeMillis();
            myHandler.postDelayed(updateTimerMethod, 0);
        }
        Intent intent = getIntent();
        Timber.i("roomName is %s", roomName);

        timerRemaining = null;

        if (isPrivateCall()) {
            // Only private calls with C_Role 2 get a viewer countdown, lasting the call duration
            // in seconds from the validity data. Example: 300 s gives 300,000 ms. Other private
            // roles get none.
            if (getIntent().getIntExtra("C_Role", 0) == 2) {
                timerRemaining = new CountDownTimer(TimeUnit.SECONDS.toMillis(app.getPrivateValidityData().getCallDuration()), 1000L) {
                    @Override
                    public void onTick(long arg0) {
                    }

                    @Override
                    public void onFinish() {
                        Timber.tag("AgoraLog").d("BrodcasterViewerParentActiivty : 144");
                        app.setIsRewardFinish(true);
                        Timber.e(new Exception("initComponent::onFinish"));
                        finish();
                    }
                };
            }
        } else {
            // Public rooms get a countdown of RemainingSeconds unless the screen was opened from
            // home with a uid. Example: 90.5 is cut to 90 and gives 90,000 ms. At the end, the
            // reward-finished flag is set and the screen closes.
            if ((!isFromHome() || getFromHomeUid().isEmpty())) {

                long millisInFuture = TimeUnit.SECONDS.toMillis((long) app.RemainingSeconds);
                MeplLiveApp.logs.showLog("TAG", "Second:- " + app.RemainingSeconds + ",Mili Seconds:- " + millisInFuture);
                timerRemaining = new CountDownTimer(millisInFuture, 1000L) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                    }

                    @Override
                    public void onFinish() {
                        Timber.i("Timer finished");
                        Timber.tag("AgoraLog").d("BrodcasterViewerParentActiivty : 144");
                        app.setIsRewardFinish(true);
                        Timber.e(new Exception("initComponent::onFinish"));
                        finish();
                    }
                };

            }
        }

        // The host countdown is rebuilt from RemainingSecondsBroadcaster on each call; onResume
        // chooses which countdown starts.
        if (timerRemainingBroadcaster != null)
            timerRemainingBroadcaster.cancel();
        long millisInFuture = TimeUnit.SECONDS.toMillis((long) app.RemainingSecondsBroadcaster);
        timerRemainingBroadcaster = new CountDownTimer(millisInFuture, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                Timber.i("Timer finished");
                Timber.tag("AgoraLog").d("BrodcasterViewerParentActiivty : 144");
                app.setIsRewardFinish(true);
                Timber.e(new Exception("initComponent::onFinish"));
                finish();

            }
        };

        // Routes subscription alerts to subscriptionAlert below.
        setSubscriptionAlertListener(this);
        isBroadCasterView = true;

        // Set timer
        startTime = SystemClock.uptimeMillis();
        myHandler.postDelayed(updateTimerMethod, 0);

        intent.getBooleanExtra("favrite", binding.alrBtLike.isChecked());

        // The broadcaster data takes priority: "1", in any case, means favourite. Without that
        // data the "favrite" extra is used, false by default.
        if (intent != null) {
            setDataPrivateCallBroadcaster(dataBroadcaster);

            if (dataBroadcaster != null) {
                String isFavourite = dataBroadcaster.getIsFavourite();
                isFavouriteIcon = features.isValidString(isFavourite);
                isFavouriteIcon = isFavouriteIcon && isFavourite.equalsIgnoreCase("1");
            } else {
                isFavouriteIcon = intent.getBooleanExtra("favrite", false);
            }

            binding.alrBtLike.setChecked(isFavouriteIcon);
        }

        // Agora uid from the "userId" extra, 0 when absent; the callers of sendMessage and
        // removePublicCallReq send this uid.
        if (config() != null) {
            Timber.tag("BroadcasterActivity").d("uid:- " + intent.getIntExtra("userId", 0));
            config().mUid = intent.getIntExtra("userId", 0);
        }
        String appId = getResources().getString(R.string.private_app_id);
        // Signalling client for the private app id; every channel and instant message in this
        // class goes through it.
        m_agoraAPI = AgoraAPIOnlySignal.getInstance(this, appId);
        broadcasterName = intent.getStringExtra("broadcasterName");
        isHome = intent.getBooleanExtra("isHome", false);
        roomid = intent.getStringExtra("roomid");
        broadcasterid = intent.getStringExtra("broadcasterid");

        // Guests get no gift button.
        if (prefUser.getPrefUserGuestLogin()) {
            binding.alrBtGift.setVisibility(View.GONE);
        } else {
            binding.alrBtGift.setVisibility(View.VISIBLE);
        }

        binding.alrBtJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Debounce: a click within 4000 ms of the last join request only shows a toast.
                // Example: with the last request at 10,000 ms, a click at 12,500 ms is rejected
                // and one at 14,000 ms passes.
                if (SystemClock.elapsedRealtime() - mLastClickTime < 4000) {
                    Toast.makeText(BroadcasterViewActivity.this, "Waiting for response", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.d("UserTypwData", "Type : " + userTYpe);
                // The host opens the group sheet and guests see the expiry dialog. Signed-in
                // viewers send code 1001 only if subscription time is left after the counter's
                // elapsed seconds. In that case the click time and conversation type "2" are
                // recorded.
                if (userTYpe == 1) {
                    openGroupInvitationDialog();
                } else {
                    if (prefUser.getPrefUserGuestLogin()) {
                        features.showExpired(true);
                        Log.e("PublicDialog", "broadcaster view act 1434");
                    } else {
                        // Duration Check
                        String strTime = binding.alrTvCounter.getText().toString();
                        String[] units = strTime.split(":");

                        int minutes = Integer.parseInt(units[0]);
                        int seconds = Integer.parseInt(units[1]);
                        int durationInSeconds = ((minutes * 60) + seconds);

                        double totalSubscriptionSeconds = app.RemainingSubscriptionSec;
                        Double remainingSubscriptionSeconds = totalSubscriptionSeconds - durationInSeconds;
                        Log.e("milis", "" + remainingSubscriptionSeconds);
                        if (remainingSubscriptionSeconds > 0) {
                            mLastClickTime = SystemClock.elapsedRealtime();
                            Const.CONVERSATION_TYPE = "2";
                            sendRequest(1001);
                        } else {
                            features.showLowBalanceAlert();
                            Log.e("PublicDialog", "Broadcasterview act 1452");
                        }
                    }
                }
            }
        });

        binding.alrLlPrivateChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The action sets conversation type "1", then opens the private sheet for the host
                // or sends code 1012 otherwise. For C_Role 2 it runs only after the validity check
                // succeeds and its data replaces the application's copy; others run it at once. A
                // null or empty login id shows the feature-not-available message instead.
                Runnable action = new Runnable() {
                    @Override
                    public void run() {
                        Const.CONVERSATION_TYPE = "1";
                        if (userTYpe == 1) {
                            openPrivateInvitationDialog();
                        } else {
                            sendRequest(1012);
                        }
                    }
                };
                String userId = prefUser.getPrefUser().getId();
                if (userId == null) {
                    userId = "";
                }
                if (!userId.isEmpty()) {
                    if (getIntent().getIntExtra("C_Role", 0) == 2) {
                        callApiCheckPrivateCallValidity2(prefUser.getPrefUser().getId(), dataBroadcaster.getBroadcasterId(), new PrivateValidityCallback() {
                            @Override
                            public void invoke(Data data, StatusInfo statusInfo) {
                                app.setPrivateValidityData(data);
                                action.run();
                            }
                        });
                    } else {
                        action.run();
                    }
                } else {
                    features.showFeatureNotAvailable();
                }
            }
        });

        // chat
        paramLogin = prefUser.getPrefUser();
        // userTYpe is 1 when the room is named by the login id and 2 otherwise, including when no
        // login is stored. Click handlers read it at click time, and the side list adapter below
        // is built with it.
        if (paramLogin != null) {
            if (roomName.equalsIgnoreCase(paramLogin.getId())) {
                userTYpe = 1;
            } else {
                userTYpe = 2;
            }
        } else {
            userTYpe = 2;
        }

        binding.alrIvClose.setOnClickListener(this);
        binding.alrRvBroadcasterName.setText(broadcasterName);

        // A private room shows the broadcaster's image, the part before the first "_":
        // "12_PRIVATE_34" gives "12".
        String accountForImage = roomName;
        if (isPrivateCall()) {
            int index = roomName.indexOf('_');
            accountForImage = roomName.substring(0, index);
        }
        new ImageViewUtil().setImage(features.getCurrentUserImate(accountForImage), binding.alrIvBroadcaster, Const.INVALID_ID, R.mipmap.img_profile_pic, null);

        binding.alrFlFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                features.hideKeyboard();
            }
        });

        // Uses cached plans when there are any. Otherwise callApiTopUpPlan fetches them and opens
        // the picker itself on success.
        binding.alrBtGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listTopUpPlan.size() > 0) {
                    openPopUpTopUpPlan();
                } else {
                    callApiTopUpPlan();
                }
            }
        });
        binding.alrBtBlock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The account to block is the room name, or in a private call the part after
                // "_PRIVATE_". Active users are searched first; lifetime users only when that map
                // is empty. Each matching entry triggers a block request with position -1, so no
                // invitation list is touched.
                String account = roomName;

                if (isPrivateCall()) {
                    String[] arr = roomName.split("_PRIVATE_");
                    if (arr.length > 1) {
                        account = arr[1];
                    }
                }
                Log.e("roomname", "roomName " + account);

                HashMap<String, ActiveUser2> hashMap = app.getActiveUsers();
                HashMap<String, ActiveUser2> Livehashmap = app.getLifetimeUsers();
                List<ActiveUser2> arrayList = new ArrayList<ActiveUser2>();
                if (hashMap.size() > 0) {
                    for (String key : hashMap.keySet()) {
                        arrayList.add(hashMap.get(key));
                    }
                    for (int i = 0; i < arrayList.size(); i++) {
                        ActiveUser2 obj = arrayList.get(i);
                        Log.e("roomname", "userid " + obj.getUserId());
                        if (obj.getUserId().equals(account)) {
                            Log.e("roomname", "roomName " + account + " imeino-" + obj.getImeiNo());
                            CallApiBlockUser(account, obj.getImeiNo(), -1);
                        }
                    }
                } else {
                    for (String key : Livehashmap.keySet()) {
                        arrayList.add(Livehashmap.get(key));
                    }
                    for (int i = 0; i < arrayList.size(); i++) {
                        ActiveUser2 obj = arrayList.get(i);
                        Log.e("roomname", "userid " + obj.getUserId());
                        if (obj.getUserId().equals(account)) {
                            Log.e("roomname", "roomName " + account + " imeino-" + obj.getImeiNo());
                            CallApiBlockUser(account, obj.getImeiNo(), -1);
                        }
                    }
                }
                Log.e("roomname", "size " + app.getLifetimeUsers().size());
            }
        });

        binding.alrBtLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Guests see a restriction dialog. For others, the checked state read here is
                // stored as "1" or "0" on the broadcaster data and sent to the favourite API.
                // Nothing happens without broadcaster data.
                if (prefUser.getPrefUserGuestLogin()) {
                    if (!baseActivity.isFinishing()) {
                        new DialogMessage(baseActivity, false, 1).showDialog(getString(R.string.ttl_error), getString(R.string.txt_restricted_app), null, null, null);
                    }
                } else {
                    if (dataBroadcaster != null) {
                        dataBroadcaster.setIsFavourite(binding.alrBtLike.isChecked() ? "1" : "0");
                        setDataPrivateCallBroadcaster(dataBroadcaster);
                        callApiFavBroadcaster(binding.alrBtLike.isChecked(), dataBroadcaster);
                    }
                }
            }
        });

        // Reversed layout for the side private list: item 0 is drawn at the bottom.
        LinearLayoutManager verticalLayoutmanagerLeft = new LinearLayoutManager(getApplicationContext());
        verticalLayoutmanagerLeft.setReverseLayout(true);

        binding.alrRvPrivate.setLayoutManager(verticalLayoutmanagerLeft);

        // Built over the same listPrivateInvitationUser that the private sheet uses.
        mAdapterPrivateList = new PrivateListAdapter(this, listPrivateInvitationUser, userTYpe);
        setPrivateList();

        // Passes double taps on the chat list to the video grid listener. In the default grid
        // view, 3 or 4 tiles pass the tile at index 2 and 5 or 6 tiles pass index 3; other counts
        // pass nothing. In a linear layout, two or more tiles pass index 1. GridLayoutManager
        // extends LinearLayoutManager, so the grid test must come first.
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                if (ev != null) {
                    GridVideoViewContainer container = findViewById(R.id.grid_video_view_container);
                    if (container == null) {
                        return super.onDoubleTap(ev);
                    }
                    MeplLiveApp application = (MeplLiveApp) getApplication();
                    if (application == null) {
                        return super.onDoubleTap(ev);
                    }
                    ArrayList<VideoStatusData> broadcasterList = application.getGridUsers();
                    if (broadcasterList == null) {
                        return super.onDoubleTap(ev);
                    }
                    VideoViewEventListener viewEventListener = getVideoViewEventListener();
                    if (viewEventListener != null) {
                        RecyclerView.LayoutManager layoutManager = container.getLayoutManager();
                        if (layoutManager != null) {
                            if (layoutManager instanceof GridLayoutManager) {
                                if (mViewType == VIEW_TYPE_DEFAULT) {
                                    if (broadcasterList.size() == 3 || broadcasterList.size() == 4) {
                                        viewEventListener.onItemDoubleClick(container, broadcasterList.get(2));
                                    } else if (broadcasterList.size() == 5 || broadcasterList.size() == 6) {
                                        viewEventListener.onItemDoubleClick(container, broadcasterList.get(3));
                                    }
                                }
                            } else if (layoutManager instanceof LinearLayoutManager) {
                                if (broadcasterList.size() > 1) {
                                    viewEventListener.onItemDoubleClick(container, broadcasterList.get(1));
                                }
                            }
                        }
                    } else {
                        Timber.e("null viewEventListener BroadcasterViewActivity 1172");
                    }
                } else {
                    Timber.e("null ev BroadcasterViewActivity 1175");
                }
                return super.onDoubleTap(ev);
            }
        };

        final GestureDetector detector = new GestureDetector(simpleOnGestureListener);
        detector.setOnDoubleTapListener(simpleOnGestureListener);

        // Returns false so the list still handles and scrolls with the touch; the detector only
        // watches.
        binding.alrRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                detector.onTouchEvent(event);
                return false;
            }
        });

        // A confirmed single tap on a chat row passes the row view and its adapter position to
        // chatRvListener. A tap on no row returns false.
        final GestureDetectorCompat gestureDetector = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                View view = binding.alrRvChat.findChildViewUnder(ev.getX(), ev.getY());
                if (view == null) {
                    return false;
                }

                int position = binding.alrRvChat.getChildAdapterPosition(view);
                if (chatRvListener != null) {
                    chatRvListener.onItemClick(view, position);
                }
                return true;
            }
        });

        binding.alrRvChat.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector.onTouchEvent(e);
            }
        });

        // Double taps on the private side list use different tiles. In the default grid view, 4
        // tiles pass index 3 and 6 tiles pass index 5; the linear case matches the chat list.
        GestureDetector.SimpleOnGestureListener simpleOnGestureListener1 = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent event) {
                if (event != null) {
                    GridVideoViewContainer container = findViewById(R.id.grid_video_view_container);
                    if (container == null) {
                        return super.onDoubleTap(event);
                    }
                    MeplLiveApp application = (MeplLiveApp) getApplication();
                    if (application == null) {
                        return super.onDoubleTap(event);
                    }
                    ArrayList<VideoStatusData> broadcasterList = application.getGridUsers();
                    if (broadcasterList == null) {
                        return super.onDoubleTap(event);
                    }
                    VideoViewEventListener viewEventListener = getVideoViewEventListener();
                    if (viewEventListener != null) {
                        RecyclerView.LayoutManager layoutManager = container.getLayoutManager();
                        if (layoutManager != null) {
                            if (layoutManager instanceof GridLayoutManager) {
                                if (mViewType == VIEW_TYPE_DEFAULT) {
                                    if (broadcasterList.size() == 4) {
                                        viewEventListener.onItemDoubleClick(container, broadcasterList.get(3));
                                    } else if (broadcasterList.size() == 6) {
                                        viewEventListener.onItemDoubleClick(container, broadcasterList.get(5));
                                    }
                                }
                            } else if (layoutManager instanceof LinearLayoutManager) {
                                if (broadcasterList.size() > 1) {
                                    viewEventListener.onItemDoubleClick(container, broadcasterList.get(1));
                                }
                            }
                        }
                    } else {
                        Timber.e("null viewEventListener BroadcasterViewActivity 1172");
                    }
                } else {
                    Timber.e("null ev BroadcasterViewActivity 1175");
                }
                return super.onDoubleTap(event);
            }
        };
        final GestureDetector detector1 = new GestureDetector(simpleOnGestureListener1);
        detector1.setOnDoubleTapListener(simpleOnGestureListener1);
        binding.alrRvPrivate.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                detector1.onTouchEvent(event);
                return false;
            }
        });

        // Single taps on the side list go to pvtRvListner, which comes from the parent, with the
        // adapter position.
        final GestureDetectorCompat gestureDetector1 = new GestureDetectorCompat(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                View view = binding.alrRvPrivate.findChildViewUnder(ev.getX(), ev.getY());
                if (view == null) {
                    return false;
                }

                int position = binding.alrRvPrivate.getChildAdapterPosition(view);
                Log.d("AdapterPosition", "Position :" + position);
                if (pvtRvListner != null) {
                    pvtRvListner.onItemClick(view, position);
                }
                return true;
            }
        });

        binding.alrRvPrivate.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                return gestureDetector1.onTouchEvent(e);
            }
        });
        // Starts minuteTask at once and then every 60,000 ms. A TimerTask can be scheduled only
        // once, so onResume wraps it in a new TimerTask on a new Timer.
        timer.schedule(minuteTask, 0L, 60 * 1000L);      // 1 Minute=60*1000
    }

    @Override
    public RecyclerView getalrRvChat() {
        try {
            // Any exception while reading the binding yields null.
            return binding.alrRvChat;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void showContent() {
        // Builds the chat list once, with a reversed LinearLayoutManager, a logging scroll
        // listener, a ChatAdapter over listChat and the click listener. Later calls return at once
        // because mAdapter is set.
        if (mAdapter == null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    rvChatLayoutManager = new LinearLayoutManager(BroadcasterViewActivity.this);
                    rvChatLayoutManager.setReverseLayout(true);
                    binding.alrRvChat.setLayoutManager(rvChatLayoutManager);
                    binding.alrRvChat.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            super.onScrollStateChanged(recyclerView, newState);
                            Timber.tag("RvChat").d("onScrollStateChanged() called with: newState = [" + newState + "]");
                        }

                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                            Timber.tag("RvChat").d("onScrolled() called with: dx = [" + dx + "], dy = [" + dy + "]");
                        }
                    });
                    mAdapter = new ChatAdapter(BroadcasterViewActivity.this, listChat);
                    binding.alrRvChat.setAdapter(mAdapter);
                    Timber.tag("RvChat").i("setAdapter");
                    binding.alrRvChat.scrollToPosition(0);

                    // listener for chat message clicks
                    chatRvListener = new CallbackClickListner() {
                        @Override
                        public void onItemCheckedChanged(View v, int pos, boolean je) {
                        }

                        @Override
                        public void onItemClick(View c, int position) {
                            // Only taps on the message text act, and only for the host of a public
                            // room tapping another user's message. The detail dialog opens only
                            // while the broadcaster is live and the sender is still in
                            // listOnlineUser.
                            if (c.getId() == R.id.adc_tvMessage) {
                                String accountId = prefUser.getPrefUser().getId();
                                DataChat bean = listChat.get(position);
                                String userId = bean.getUserId();

                                if (userId.equalsIgnoreCase(accountId)) {
                                    return;
                                }

                                if (isPrivateCall()) {
                                    return;
                                }

                                if (!roomName.equalsIgnoreCase(accountId)) {
                                    return;
                                }

                                // selected user still online then show dialog
                                if (isBroadcasterMeplLive() && listOnlineUser.contains(bean.getUserId())) {
                                    new UserDetailDialog(thisActivity, isBroadcasterMeplLive() && listOnlineUser.contains(bean.getUserId()), bean.getUserId(), new UserDetailDialog.UserDetailListener() {
                                        @Override
                                        public void callPrivate() {
                                            // Invites that user privately with a DataInviteResult
                                            // typed 1020 sent through channelInviteRefuse, in
                                            // public rooms only.
                                            DataInviteResult inviteResult = new DataInviteResult();
                                            inviteResult.setTypeRequest(1020);

                                            String msg = gson.toJson(inviteResult);

                                            if (!roomName.contains("_PRIVATE_")) {
                                                m_agoraAPI.channelInviteRefuse(roomName, bean.getUserId(), bean.getAgoraId(), msg);
                                            }
                                        }

                                        @Override
                                        public void BlockUser() {
                                            // Blocks the sender with the IMEI carried in their
                                            // chat message; position -1 leaves the invitation
                                            // lists alone.
                                            CallApiBlockUser(bean.getUserId(), bean.getImeino(), -1);
                                        }
                                    }).show();
                                }
                            }
                        }

                        @Override
                        public void onItemLongClick(View c, int position) {
                        }
                    };
                    mAdapter.setOnItemClickListener(chatRvListener);
                }
            });
        }
    }

    // Api calling for all topup Plan
    private void callApiTopUpPlan() {
        // Fetches the top-up plans with an empty parameter string. Status 5 stores the list and
        // opens the picker; any other status shows the server message in an error dialog.
        // Connectivity errors are left to DialogNetwork.
        String apiMethod = getResources().getString(R.string.api_topup_plan);

        // Please wait info msg
        String Title = getResources().getString(R.string.msg_topup_list);
        MeplLiveApp.toasts.showMessage(Title);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    DialogNetwork objNetwork = new DialogNetwork();
                    CallbackMeplLiveDialog listener = null;
                    boolean isSilent = false;

                    boolean status = objNetwork.isNetworkConnected(baseActivity, isSilent, response, listener).size() == 0;

                    if (status) {
                        DataTopUpPlanStatus mDataCommon = gson.fromJson(response, DataTopUpPlanStatus.class);
                        StatusInfo info = mDataCommon.getStatusInfo();
                        int StatusCode = info.getStatusCode();

                        switch (StatusCode) {
                            case 5:
                                listTopUpPlan = mDataCommon.getData();
                                openPopUpTopUpPlan();
                                break;
                            default:
                                String title = getResources().getString(R.string.err_something_wrong_title);
                                DialogMessage mDialogMessage = new DialogMessage(BroadcasterViewActivity.this, false, 1);
                                String msg = info.getMessage();
                                mDialogMessage.showDialog(title, msg, null, null, null);
                                break;
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    PrefException objError = new PrefException(baseActivity);
                    objError.handleExceptions(true, null, ex.toString(), apiMethod, "");
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, "", onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    // API calling for sending gift
    private void callApiGiftSend(DataTopUpPlan dataTopUpPlan) {
        // Sends the chosen gift for this room's broadcaster. On status 41 it posts the gift to the
        // chat; in private calls it also charges the gift to the call budget and restarts the call
        // timer. Status 43 offers to buy credit, and other codes show the server message.
        String apiMethod = getResources().getString(R.string.api_gift_send);
        String paramters = "";
        MeplLiveApp app = (MeplLiveApp) getApplication();
        // when for private call we are spliting roomname
        String broadcasterId = roomName;
        // agentId is the room name, or in private rooms the broadcaster part before "_PRIVATE_".
        if (isPrivateCall()) {
            String[] arr = roomName.split("_PRIVATE_");
            if (arr.length > 1) {
                broadcasterId = arr[0];
            }
        }

        ParamGiftSend param = new ParamGiftSend();
        param.setUserId(prefUser.getPrefUser().getId());
        param.setGiftId(dataTopUpPlan.getId() + "");
        param.setAgentId(broadcasterId);
        paramters = gson.toJson(param);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    Log.e("send gift response", response);
                    DialogNetwork objNetwork = new DialogNetwork();
                    CallbackMeplLiveDialog listener = null;
                    boolean isSilent = false;

                    boolean status = objNetwork.isNetworkConnected(baseActivity, isSilent, response, listener).size() == 0;

                    if (status) {
                        DataGiftStatus mDataCommon = gson.fromJson(response, DataGiftStatus.class);
                        StatusInfo info = mDataCommon.getStatusInfo();
                        int StatusCode = info.getStatusCode();

                        switch (StatusCode) {
                            case 41:
                                // Builds the message as "<display name> <gift phrase> <gift
                                // name>//GIF//<image url>//GIF//<display text>". sendMessage
                                // splits it into a TypeGift message, and ShowGiftAnim reads the
                                // sender name from the first part.
                                String newStr = prefUser.getPrefUser().getDisplayName() + " " + getString(R.string.msg_gift_sent) + " " + dataTopUpPlan.getDisplayName() + "//GIF//" + dataTopUpPlan.getImageUrl() + "//GIF//" + dataTopUpPlan.getDisplayText();

                                sendMessage(newStr, config().mUid);
                                // The budget update below runs only while the activity is alive
                                // and only in private rooms.
                                if (!isFinishing() && !isDestroyed()) {
                                    String accountId = roomName;
                                    if (accountId == null) {
                                        accountId = "";
                                    }

                                    if (accountId.contains("_PRIVATE_")) {
                                        Data dataPrivate = (Data) app.getPrivateValidityData();

                                        // Turns the price string into a number: null or empty
                                        // means 0, and an unparsable price is also taken as 0.
                                        double price = 0.0;
                                        try {
                                            String priceStr = dataTopUpPlan.getPrice();
                                            if (priceStr == null) {
                                                priceStr = "";
                                            }
                                            if (priceStr.isEmpty()) {
                                                priceStr = "0";
                                            }
                                            price = Double.parseDouble(priceStr);
                                        } catch (Exception exc) {
                                            exc.printStackTrace();
                                            price = 0;

                                        }

                                        // Unused balance pays for the gift first. Both unused and
                                        // wallet balances drop by the price, and price becomes 0
                                        // so it is not counted again below. Example: unused 50 and
                                        // price 20 leave unused 30 and zero the price; with unused
                                        // 10 nothing changes and price stays 20.
                                        if (dataPrivate.getUnusedBalance() >= price) {
                                            dataPrivate.setUnusedBalance(dataPrivate.getUnusedBalance() - price);
                                            dataPrivate.setWalletBalance(dataPrivate.getWalletBalance() - price);
                                            price = 0.0;
                                        }

                                        //check if wallet balance is enough
                                        double currentCallCost = dataPrivate.calculateCostImpl();
                                        // Balance left after the running call cost, any unpaid
                                        // price and earlier gifts. Example: wallet 100, call cost
                                        // 30, price 0 and gifts 10 give 60.
                                        double currentWalletBalance = dataPrivate.getWalletBalance() -
                                                (currentCallCost + price + dataPrivate.getGiftSent());
                                        // Only the unpaid part of the price is added to gifts
                                        // sent. The current time lapse is added to the lapse to
                                        // deduct, which the new timer adds back.
                                        dataPrivate.increaseGiftSent(price);
                                        dataPrivate.increaseTimeLapseToDeduct(dataPrivate.getTimeLapse());

                                        Timber.tag("AgoraLog::Gift").i("afterClick price is %s", price);
                                        Timber.tag("AgoraLog::Gift").i("afterClick currentCallCost is %s", currentCallCost);
                                        Timber.tag("AgoraLog::Gift").i("afterClick currentWalletBalance is %s", currentWalletBalance);
                                        // With no balance left, end dialog type 2 is flagged and
                                        // this user's room and call history is closed.
                                        if (currentWalletBalance <= 0) {
                                            if (!dataPrivate.getShowDialog()) {
                                                dataPrivate.setShowDialog(true);
                                            }
                                            if (dataPrivate.getDialogType() != 2) {
                                                dataPrivate.setDialogType(2);
                                            }

                                            String userId = null;
                                            userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                                            callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "1", "1", "1", false, features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                                                @Override
                                                public void userHistory() {

                                                }
                                            });
                                        } else {
                                            // Recomputes the remaining duration from the balance
                                            // left; a new private call timer replaces the old one.
                                            long newCallDuration = dataPrivate.calculateRemainingDuration(currentWalletBalance);

                                            // set data as new calculated
                                            dataPrivate.setCallDuration(newCallDuration);
                                            Timber.tag("AgoraLog::Gift").i("afterClick newDuration is %s", newCallDuration);
                                            Timber.tag("AgoraLog::Gift").i("afterClick data is %s", dataPrivate);

                                            // The new timer starts before the old one is
                                            // cancelled. Every callback first checks it is still
                                            // timerPrivateCall, so a replaced timer does nothing,
                                            // and so does any timer once onBackPressed has nulled
                                            // the field.
                                            CountDownTimer oldCountDownTimer = timerPrivateCall;
                                            timerPrivateCall = new CountDownTimer(TimeUnit.SECONDS.toMillis(newCallDuration) - 0L, 1000L) {
                                                @Override
                                                public void onTick(long millisUntilFinished) {
                                                    // checking that this is timer which is not cancelled and replaced by another timer
                                                    boolean expr = timerPrivateCall == this;
                                                    if (!expr) {
                                                        return;
                                                    }
                                                    // checking reference is not null
                                                    if (timerPrivateCall == null) {
                                                        return;
                                                    }

                                                    if (binding.alrRvTimer.getVisibility() == View.GONE) {
                                                        binding.alrRvTimer.setVisibility(View.VISIBLE);
                                                    }

                                                    Data privateValidityData = (Data) app.getPrivateValidityData();
                                                    long timeLapseInSec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                                                    // Elapsed call time including earlier segments.
                                                    // Example: duration 300 s, 280 s left and 40 s to
                                                    // deduct give 300 - 280 + 40 = 60 s, stored on the
                                                    // validity data and the application.
                                                    long newTimeLapse = privateValidityData.getCallDuration() - timeLapseInSec + privateValidityData.getTimeLapseToDeduct();
                                                    Timber.tag("AgoraLog").i("new calculate timeLapse is %s", newTimeLapse);
                                                    privateValidityData.setTimeLapse(newTimeLapse);
                                                    app.setPrivateTimeLapse(newTimeLapse);
                                                    if (!privateValidityData.getShowDialog()) {
                                                        privateValidityData.setShowDialog(true);
                                                    }
                                                    if (privateValidityData.getDialogType() != 1) {
                                                        privateValidityData.setDialogType(1);
                                                    }
                                                    // The call ends through onBackPressed once elapsed
                                                    // time reaches the duration plus the deducted time.
                                                    // Example: 300 + 40 = 340 s.
                                                    if (newTimeLapse >= (privateValidityData.getCallDuration() + privateValidityData.getTimeLapseToDeduct())) {
                                                        if (dataPrivate.getDialogType() != 2) {
                                                            dataPrivate.setDialogType(2);
                                                        }
                                                        onBackPressed();
                                                    }
                                                }

                                                // At the end, dialog type 2 is flagged, this user's
                                                // history is closed and the screen is left, again
                                                // only for the current timer.
                                                @Override
                                                public void onFinish() {
                                                    boolean expr = timerPrivateCall == this;
                                                    Timber.tag("AgoraLog").i("new onFinish: expr(timerPrivateCall == this) = %s, this = %s", expr, this);
                                                    if (!expr) {
                                                        return;
                                                    }
                                                    if (timerPrivateCall == null) {
                                                        return;
                                                    }

                                                    if (!dataPrivate.getShowDialog()) {
                                                        dataPrivate.setShowDialog(true);
                                                    }
                                                    if (dataPrivate.getDialogType() != 2) {
                                                        dataPrivate.setDialogType(2);
                                                    }

                                                    String userId = null;
                                                    userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                                                    callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "1", "1", "1", false, features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                                                        @Override
                                                        public void userHistory() {

                                                        }
                                                    });
                                                    onBackPressed();
                                                }
                                            };
                                            timerPrivateCall.start();

                                            if (oldCountDownTimer != null) {
                                                oldCountDownTimer.cancel();
                                            }
                                        }
                                    }
                                }
                                break;
                            // Insufficient balance: the first button replaces "@UserId" and
                            // "@Price" in the payment URL with the account id and gift price. It
                            // then starts the payment screen for result 5001 with the plan, which
                            // onActivityResult sends again. The second button only closes the
                            // dialog.
                            case 43:
                                DialogMessage mDialogMessage = new DialogMessage(BroadcasterViewActivity.this, false, 0);
                                ParamGiftSend dataGiftSend = mDataCommon.getData();
                                String title = getResources().getString(R.string.msg_insufficient_balance_title);
                                String lCredit = getResources().getString(R.string.lbl_insufficient_balance);
                                String left = getResources().getString(R.string.btn_buy_credit);
                                String right = getResources().getString(R.string.lbl_cancel);

                                String msg = features.isValidString(lCredit) ? lCredit : info.getMessage();
                                mDialogMessage.showDialog(title, msg, left, right, new CallbackMeplLiveDialog() {
                                    @Override
                                    public void dialogCallback(int type) {
                                        if (type == 1) {
                                            String buyCreditUrl = dataGiftSend.getPaymentRequestUrl();
                                            String newRequestUrl = buyCreditUrl.replace("@UserId", features.getAccountId(prefUser.getPrefUser())).replace("@Price", dataTopUpPlan.getPrice());
                                            dataGiftSend.setPaymentRequestUrl(newRequestUrl);
                                            Intent mIntent = new Intent(BroadcasterViewActivity.this, WebViewActivity.class);
                                            mIntent.putExtra(Enums.INTENT_KEY.WebView_Url.toString(), dataGiftSend);
                                            // for getting topupGiftData
                                            mIntent.putExtra("passGiftData", dataTopUpPlan);
                                            // We are passing enum like this to know from which activity calling for payments
                                            mIntent.putExtra(Enums.INTENT_KEY.Payment_From.toString(), Enums.PAYMENT_FROM.Gift.toString());
                                            startActivityForResult(mIntent, 5001);
                                            mDialogMessage.dismissDialog();
                                        } else if (type == 2) {

                                            mDialogMessage.dismissDialog();
                                        }
                                    }
                                });
                                break;
                            default:
                                String title1 = getResources().getString(R.string.err_something_wrong_title);
                                DialogMessage mDialogMessage1 = new DialogMessage(BroadcasterViewActivity.this, false, 1);
                                String msg1 = info.getMessage();
                                mDialogMessage1.showDialog(title1, msg1, null, null, null);
                                break;
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    PrefException objError = new PrefException(baseActivity);
                    objError.handleExceptions(true, null, ex.toString(), apiMethod, "");
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    // open popup for topup plan
    private void openPopUpTopUpPlan() {
        // Opens the plan picker. In a private call a pick is sent only when the balance left after
        // call cost and earlier gifts is strictly greater than the price. Example: 20 left and a
        // price of 20 show the insufficient-balance dialog. Outside private calls the gift is sent
        // at once.
        MeplLiveApp app = (MeplLiveApp) getApplication();
        dialogBottomList = new DialogBottomTopUpList(this, new CallbackClickListner() {
            @Override
            public void onItemCheckedChanged(View v, int pos, boolean je) {
            }

            @Override
            public void onItemClick(View c, int position) {
                dialogBottomList.dissmissDialog();

                DataTopUpPlan dataTopUpPlan = listTopUpPlan.get(position);

                if (isPrivateCall()) {
                    Data dataPrivate = (Data) app.getPrivateValidityData();

                    //check if wallet balance is enough
                    double currentCallCost = dataPrivate.calculateCostImpl();
                    double currentWalletBalance = dataPrivate.getWalletBalance() -
                            (currentCallCost + dataPrivate.getGiftSent());

                    double price = 0.0;
                    try {
                        String priceStr = dataTopUpPlan.getPrice();
                        if (priceStr == null) {
                            priceStr = "";
                        }
                        if (priceStr.isEmpty()) {
                            priceStr = "0";
                        }
                        price = Double.parseDouble(priceStr);
                    } catch (Exception exc) {
                        // An unparsable price leaves price at 0, so the check passes whenever any
                        // balance is left.
                        exc.printStackTrace();
                    }

                    if (currentWalletBalance > price) {
                        // call api
                        callApiGiftSend(dataTopUpPlan);
                    } else {
                        String title = getResources().getString(R.string.msg_insufficient_balance_title);

                        // for insufficient balance
                        String lCredit = getResources().getString(R.string.lbl_insufficient_balance);
                        String right = getResources().getString(R.string.lbl_cancel);

                        new DialogMessage(BroadcasterViewActivity.this, false, 1).showDialog(title, lCredit, right, null, null);
                    }
                } else {
                    // for any gift not private
                    callApiGiftSend(dataTopUpPlan);
                }
            }

            @Override
            public void onItemLongClick(View c, int position) {
            }
        });

        // The flag is true for the host and for a private room whose first part equals the login
        // id; it goes to the picker with the plans.
        boolean isMeplLive = false;

        if (userTYpe == 1) {
            // for broadcaster
            isMeplLive = true;
        } else {
            if (isPrivateCall()) {
                String[] arr = roomName.split("_PRIVATE_");
                String userId = prefUser.getPrefUser().getId();
                if (arr[0].equalsIgnoreCase(userId)) {
                    isMeplLive = true;
                }
            }
        }

        dialogBottomList.openBottomSheetView(isMeplLive, listTopUpPlan);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Ends the session and clears the private-call flag for private calls; the minute Timer stops
     * for everyone. Broadcasters tell each confirmed user to leave, leave the channel and send
     * their own and the broadcaster's history, then finish. Other users close their room and call
     * history and then leave.
     */
    public void closeButtonClicked() {
        Timber.tag("Endtime").d("onBackPressed closeButtonClicked in ");
        MeplLiveApp app = (MeplLiveApp) getApplication();

        if (isPrivateCall()) {
            app.PrivateCallConnect = false;
        }
        if (timer != null) {
            timer.cancel();
        }
        if (app.isBroadcaster) {
            Timber.tag("Endtime").d("onBackPressed closeButtonClicked isbroadcaster");
            Timber.tag("usertype").d("BrodcasterViewActivity : 1140" + userTYpe);

            if (!app.isBroadcaster && !isPrivateCall()) {
                String userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                String actionType = (app.getTotalUserCount() > 0) ? "2" : "1";
                Timber.tag("Endtime").d("onBackPressed closeButtonClicked 2469");
                callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), actionType, "1", Const.CONVERSATION_TYPE, false, features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                    @Override
                    public void userHistory() {
                        toggleChat(false);
                        doLeave();
                    }
                });
            } else {
                Timber.tag("Endtime").d("onBackPressed closeButtonClicked or private call");
                DataInviteResult inviteResult = new DataInviteResult();
                inviteResult.setTypeRequest(1041);
                gson.toJson(inviteResult);
                if (app.getInCallUsers() == null) {
                    new HashMap<>();
                }

                if (roomName == null) {
                    roomName = "";
                }

                // Each confirmed active user gets the instant message "leaveRoom=<room>" addressed
                // to their user id. Example: room "12" sends "leaveRoom=12".
                HashMap<String, ActiveUser2> mHashMapAll = app.getActiveUsersConfirmed2();
                ArrayList<String> channelUserList = new ArrayList<>(mHashMapAll.keySet());
                for (int i = 0; i < channelUserList.size(); i++) {
                    ActiveUser2 objVideoChat = mHashMapAll.get(channelUserList.get(i));
                    if (objVideoChat != null && app.isBroadcaster) {
                        Log.d("ActiveUserId", "isBroadcaster User Id : " + objVideoChat.getUserId() + " + Type : " + objVideoChat.getUserTypeId());
                        Timber.tag("AgoraLog").d("onChannelUserLeaved() messageInstantSend: userId %s, msg %s%s", objVideoChat.getUserId(), "leaveRoom=", roomName);
                        m_agoraAPI.messageInstantSend(objVideoChat.getUserId(), 0, "leaveRoom=" + roomName, "");
                    }
                }

                // The channel is left before the history calls, which answer asynchronously.
                doLeaveChannel();
                Log.d("APICallingTime", "callApiBroadcasterCallHistory : " + isCloseBroadcaster);

                if (app.isExpireToen()) {
                    Log.d("APICallingTime", "callApiBroadcasterCallHistory : isExpireToen " + app.isExpireToen());
                    app.setExpireToen(false);
                }

                String userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
                // Action "2" when any users remain, "1" when none do. Example: 3 users left give
                // "2".
                String actionType = (app.getTotalUserCount() > 0) ? "2" : "1";
                Timber.tag("Endtime").d("onBackPressed closeButtonClicked Token Expired");
                Log.d("APICallingTime", "callApiBroadcasterCallHistory :Second  isExpireToen " + app.isExpireToen());
                callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), actionType, "1", Const.CONVERSATION_TYPE, false, features.getDeviceIMEI(), null);

                // When the broadcaster history answers, the active broadcast id is reset, chat is
                // turned off, the session is left, the broadcaster goes offline and the activity
                // finishes.
                callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(), false, prefUser.getPrefUser().getRoomId(),
                        app.getInCallUsers(), app.getActiveUsers(),
                        new BroadcasterParentActivity.BroadcasterHistoryListener() {
                            @Override
                            public void broadcasterHistory() {
                                Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                                toggleChat(false);
                                doLeave();
                                offlineBroadcaster();
                                Timber.e(new Exception("callApiBroadcasterCallHistory"));
                                finish();
                            }
                        });

                // These flags are set right after the requests go out, without waiting for their
                // answers.
                app.setShouldClearUser(true);
                app.setRemovingAllUsers(false);
            }
        } else {
            String actionType;
            // Same rule as for broadcasters: "2" while the total user count is above 0, otherwise
            // "1".
            if (app.getTotalUserCount() > 0) {
                actionType = "2";
            } else {
                actionType = "1";
            }
            Log.d("APICallingTime", "callApiBroadcasterCallHistory : actionType=> " + actionType);

            String userId = null;
            userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
            Timber.tag("Endtime").d("onBackPressed closeButtonClicked 2499");
            // This path does not finish the activity; onBackPressed calls super.onBackPressed
            // after this method returns.
            callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), actionType, "1", Const.CONVERSATION_TYPE, false, features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                @Override
                public void userHistory() {
                    toggleChat(false);
                    doLeave();
                    Timber.e(new Exception("callApiBroadcasterCallHistory"));
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        // The close icon goes through onBackPressed so that every leave step runs.
        if (v == binding.alrIvClose) {
            onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases what this screen set up. That is the keyboard listener if attached, the group
        // sheet and the minute Timer unless a private call is connected. It also unregisters the
        // receiver if registered, leaves through doLeave and stops the connectivity poll.
        // handlerTimer is set only by checkTimer in onResume.
        super.onDestroy();
        MeplLiveApp app = (MeplLiveApp) getApplication();
        if (keyboardListenersAttached && binding != null) {
            binding.getRoot().getViewTreeObserver().removeGlobalOnLayoutListener(keyboardLayoutListener);
        }
        Log.d("onStopCall", "onDestroy method calling");
        if (mBottomSheetGroup != null) {
            mBottomSheetGroup.dismiss();
        }
        if (timer != null) {
            if (!app.PrivateCallConnect) {
                timer.cancel();
            }
        }

        isBroadCasterView = false;

        if (mReceiver != null) {
            unregisterReceiver(mReceiver);
        }
        doLeave();
        //checkTimer
        handlerTimer.removeCallbacks(runnableCode);

    }

    @Override
    protected void onResume() {
        // On resume it registers for connectivity changes, and for C_Role 2 private calls writes
        // the join history once. It sets the active broadcast id for broadcasters and starts this
        // role's countdown. It restarts the minute reports when opened from home, then starts the
        // connectivity poll.
        super.onResume();
        MeplLiveApp.getInstance().setConnectivityListener(this);
        if (isPrivateCall()) {
            if (getIntent().getIntExtra("C_Role", 0) == 2) {
                // The "CallRoomJoinStart" extra is cleared on first use, so the join history is
                // written once per intent, not on every resume.
                if (getIntent().getBooleanExtra("CallRoomJoinStart", false)) {
                    getIntent().putExtra("CallRoomJoinStart", false);

                    String userId = null;
                    if (prefUser.getPrefUserGuestLogin()) {
                        userId = prefUser.getPrefUser().getGuestId();
                    } else {
                        try {
                            userId = prefUser.getPrefUser().getId();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // A missing, empty or "0" login id falls back to the id in VeryTmpPrefs.
                        if (userId == null || userId.isEmpty() || userId.equals("0")) {
                            userId = new VeryTmpPrefs(this).getId();
                        }
                    }

                    callApiUserRoomAndCallHistory(
                            userId,
                            prefUser.getPrefUser().getBroadcasterId(),
                            prefUser.getPrefUser().getRoomId(),
                            "2", "1", "1", true, features.getDeviceIMEI(), null);
                }
            }
        }

        if (isBroadcaster()) {
            Const.ACTIVE_BROADCAST_ID = prefUser.getPrefUser().getBroadcasterId();
        }

        MeplLiveApp app = (MeplLiveApp) getApplicationContext();
        // Viewers start timerRemaining and broadcasters timerRemainingBroadcaster, skipping one
        // already nulled by onStop. Calling start on a CountDownTimer runs it again from its full
        // length.
        if (!app.isBroadcaster) {
            if (timerRemaining != null) {
                timerRemaining.start();
            }
        } else if (app.isBroadcaster) {
            if (timerRemainingBroadcaster != null) {
                timerRemainingBroadcaster.start();
            }
        }
        timerCall();

        isBroadCasterView = true;

        if (isHome && isFromHome() && !getFromHomeUid().isEmpty()) {
            // minuteTask is already scheduled (initComponent) and the timer may be cancelled
            // (onStop): the reports go on through a fresh Timer and a fresh task.
            timer.cancel();
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    minuteTask.run();
                }
            }, 0L, 60 * 1000L);      // 1 Minute=60*1000
        }
        checkTimer();
    }

    // Checks the network connection every second and leaves when it is lost
    private void checkTimer() {
        // Polls ConnectivityReceiver.isConnected every second on the main thread. With no
        // connection, the screen is left through disConnectRemoveAllRequest, and the poll keeps
        // reposting until onPause removes it. Each call makes a new handler and runnable, and only
        // the latest pair is held for removal.
        handlerTimer = new Handler();
        runnableCode = new Runnable() {
            @Override
            public void run() {
                boolean isConnected = ConnectivityReceiver.isConnected();
                if (!isConnected) {
                    disConnectRemoveAllRequest(isConnected);
                }
                Log.d("Handlers", "Called on main thread : " + isConnected);
                handlerTimer.postDelayed(runnableCode, 1000);
            }
        };
        handlerTimer.post(runnableCode);
    }

    @Override
    protected void onPause() {
        Log.d("AgoraLog", "onPauseCalled");
        // The connectivity poll runs only while resumed; onResume starts it again.
        handlerTimer.removeCallbacks(runnableCode);
        // A fresh invitation view lets EndTimeofCallRoomUserBroadcaster look up a join button even
        // when no private sheet was opened; this view is not shown.
        viewPrivateInvitation = getLayoutInflater().inflate(R.layout.dialog_bottom_invitation, null);
        MeplLiveApp app = (MeplLiveApp) getApplicationContext();
        app.setThrashhold();
        // The connected broadcaster id is cleared unless a private call is connected.
        if (!app.PrivateCallConnect) {
            app.setConnectedBroadcasterid("");
        }
        // Flags the call-detail popup to be shown.
        PrivateCallPopupPrefs popupPrefs = new PrivateCallPopupPrefs(this);
        popupPrefs.setType("TypeCallDetail");
        popupPrefs.setShouldShow(true);
        Timber.tag("PrivateIssue").i("isPrivateCall:- %s", isPrivateCall());
        Timber.tag("PrivateIssue").i("app.PrivateCallConnect:- %s", app.PrivateCallConnect);
        Timber.tag("PrivateIssue").i("UserType:- %s", userTYpe);
        EndTimeofCallRoomUserBroadcaster();
        // The active broadcast id is reset unless a private call is connected and this room is
        // public.
        if (!app.PrivateCallConnect || isPrivateCall()) {
            Timber.tag("Privatecall").d("Online or offline :- " + isPrivateCall());
            Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
        }
        // super.onPause runs last, after the history requests are sent.
        super.onPause();
    }

    // Closes the call and room history when the screen goes to the background
    private void EndTimeofCallRoomUserBroadcaster() {
        // Closes the session records when the screen goes to the background. After the C_Role 2
        // private history, the first matching branch applies, in this order. First a host with a
        // private call connected, then a host in a public room, then a host in a private call.
        // Then a broadcaster as userTYpe 2 in a private call, then a plain user in one. Last come
        // a user with a private call connected, a public user and anything else. Missing, empty or
        // "0" ids fall back to VeryTmpPrefs.
        MeplLiveApp app = (MeplLiveApp) getApplicationContext();
        app.setChannelQueryUser1(false);
        prefUser = new PrefUser(this);
        TypefaceTextView tvJoin = viewPrivateInvitation.findViewById(R.id.d_bpl_tvJoin);
        String broadcasterId = null;
        String userId;
        if (prefUser.getPrefUserGuestLogin()) {
            userId = prefUser.getPrefUser().getGuestId();
        } else {
            userId = null;
            try {
                userId = prefUser.getPrefUser().getId();
                userId = userId != null && !userId.isEmpty() && !userId.equals("0") ? userId
                        : new VeryTmpPrefs(this).getId();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // C_Role 2 private calls send two records for the same user, broadcaster and room: action
        // "2", then action "1".
        if (isPrivateCall() && getIntent().getIntExtra("C_Role", 0) == 2) {
            String privateBroadcasterId = null;
            String roomId;
            try {
                privateBroadcasterId = prefUser.getPrefUser().getBroadcasterId();
                roomId = prefUser.getPrefUser().getRoomId();
            } catch (Exception e) {
                e.printStackTrace();
                roomId = null;
            }
            if (privateBroadcasterId == null || privateBroadcasterId.isEmpty() || privateBroadcasterId.equals("0")) {
                VeryTmpPrefs tmpPrefs = new VeryTmpPrefs(this);
                userId = tmpPrefs.getId();
                privateBroadcasterId = tmpPrefs.getBroadcasterId();
                roomId = tmpPrefs.getRoomId();
            }
            callApiUserRoomAndCallHistory(userId, privateBroadcasterId, roomId, "2", "1", "1", false, features.getDeviceIMEI(), null);
            callApiUserRoomAndCallHistory(userId, privateBroadcasterId, roomId, "1", "", Const.CONVERSATION_TYPE, false,
                    features.getDeviceIMEI(), null);
        }
        // A host who has accepted a private call only sets the clear-user flag and keeps the
        // session.
        if (app.PrivateCallConnect && userTYpe == 1) {
            MeplLiveApp.logs.showLog(TAG, "Private Call start by user host");
            app.setShouldClearUser(true);
        } else if (!isPrivateCall() && userTYpe == 1) {
            app.setShouldClearUser(true);
            doLeave();
            String roomId = null;
            try {
                if (prefUser.getPrefUser() != null) {
                    if (prefUser.getPrefUser().getRoomId() != null && prefUser.getPrefUser().getRoomId().length() > 0) {
                        roomId = prefUser.getPrefUser().getRoomId();
                    } else {
                        roomId = null;
                    }
                    if (prefUser.getPrefUser().getBroadcasterId() != null && prefUser.getPrefUser().getBroadcasterId().length() > 0) {
                        broadcasterId = prefUser.getPrefUser().getBroadcasterId();
                    } else {
                        broadcasterId = null;
                    }
                }
                if (roomId == null || roomId.isEmpty() || roomId.equals("0")) {
                    roomId = new VeryTmpPrefs(this).getRoomId();
                }
                if (broadcasterId == null || broadcasterId.isEmpty() || broadcasterId.equals("0")) {
                    broadcasterId = new VeryTmpPrefs(this).getBroadcasterId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            callApiBroadcasterCallHistory(broadcasterId, false, roomId, app.getInCallUsers(),
                    app.getActiveUsers(), new BroadcasterParentActivity.BroadcasterHistoryListener() {
                        @Override
                        public void broadcasterHistory() {
                            Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                            toggleChat(false);
                            finish();
                        }
                    });
            offlineBroadcaster();
            MeplLiveApp.logs.showLog(TAG, "Not Private Call cut by user host");
        } else if (isPrivateCall() && userTYpe == 1) {
            app.setShouldClearUser(true);
            doLeaveChannel();
            doLeave();
            offlineBroadcaster();
            callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(), false,
                    prefUser.getPrefUser().getRoomId(), app.getInCallUsers(),
                    app.getActiveUsers(), new BroadcasterParentActivity.BroadcasterHistoryListener() {
                        @Override
                        public void broadcasterHistory() {
                            Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                            toggleChat(false);
                            finish();
                        }
                    });
            MeplLiveApp.logs.showLog(TAG, "Private Call cut by user host");
        } else if (isPrivateCall() && userTYpe == 2) {
            if (isBroadcaster()) {
                MeplLiveApp.logs.showLog(TAG, "Private call in background by host");
                String privateBroadcasterId = null;
                String roomId = null;
                try {
                    privateBroadcasterId = prefUser.getPrefUser().getBroadcasterId();
                    roomId = prefUser.getPrefUser().getRoomId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (privateBroadcasterId == null || privateBroadcasterId.isEmpty() || privateBroadcasterId.equals("0")) {
                    VeryTmpPrefs tmpPrefs = new VeryTmpPrefs(this);
                    userId = tmpPrefs.getId();
                    privateBroadcasterId = tmpPrefs.getBroadcasterId();
                    roomId = tmpPrefs.getRoomId();
                }
                app.setShouldClearUser(true);
                doLeaveChannel();
                doLeave();
                offlineBroadcaster();
                callApiUserRoomAndCallHistory(userId, privateBroadcasterId, roomId, "2", "1", "1", false, features.getDeviceIMEI(), null);
                callApiBroadcasterCallHistory(privateBroadcasterId, false, roomId, app.getInCallUsers(),
                        app.getActiveUsers(),
                        new BroadcasterParentActivity.BroadcasterHistoryListener() {
                            @Override
                            public void broadcasterHistory() {
                                Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                                toggleChat(false);
                                finish();
                            }
                        });
            } else {
                // A plain user in a private call leaves and finishes once the history answers.
                MeplLiveApp.logs.showLog(TAG, "Private call in background by user");
                doLeave();
                callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(),
                        prefUser.getPrefUser().getRoomId(), "1", "", Const.CONVERSATION_TYPE, false,
                        features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                            @Override
                            public void userHistory() {
                                toggleChat(false);
                                finish();
                            }
                        });
            }
        } else if (app.PrivateCallConnect && userTYpe == 2) {
            // A user whose private call has been accepted keeps the session.
            MeplLiveApp.logs.showLog(TAG, "User Private Call start");
        } else if (userTYpe == 2) {
            String roomId = null;
            try {
                if (prefUser.getPrefUser() != null) {
                    if (prefUser.getPrefUser().getActiveBroadcasterId() != null
                            && prefUser.getPrefUser().getActiveBroadcasterId().length() > 0) {
                        broadcasterId = prefUser.getPrefUser().getBroadcasterId();
                    } else {
                        broadcasterId = null;
                    }
                    if (prefUser.getPrefUser().getRoomId() != null && prefUser.getPrefUser().getRoomId().length() > 0) {
                        roomId = prefUser.getPrefUser().getRoomId();
                    } else {
                        roomId = null;
                    }
                }
                if (broadcasterId == null || broadcasterId.isEmpty() || broadcasterId.equals("0")) {
                    broadcasterId = new VeryTmpPrefs(this).getBroadcasterId();
                }
                if (roomId == null || roomId.isEmpty() || roomId.equals("0")) {
                    roomId = new VeryTmpPrefs(this).getRoomId();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (Const.CONVERSATION_TYPE != null && Const.CONVERSATION_TYPE.length() > 0) {
                if (Const.CONVERSATION_TYPE.equalsIgnoreCase("1")) {
                    Log.e("RemoveReq", "private Broadcasterview activity 2946");
                    sendRequest(1014);
                    tvJoin.setText(getResources().getString(R.string.lbl_quit));
                }
                Log.e("RemoveReq", "public Broadcasterview activity 2950");
                sendRequest(1003);
                tvJoin.setText(getResources().getString(R.string.lbl_quit));
            }
            MeplLiveApp.logs.showLog(TAG, "user in background");
            MeplLiveApp.logs.showLog(TAG, "userid:- " + userId);
            MeplLiveApp.logs.showLog(TAG, "broadcaster id:- " + broadcasterId);
            MeplLiveApp.logs.showLog(TAG, "room id:- " + roomId);
            doLeave();
            callApiUserRoomAndCallHistory(userId, broadcasterId, roomId, "1", "", Const.CONVERSATION_TYPE, false,
                    features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                        @Override
                        public void userHistory() {
                            toggleChat(false);
                            finish();
                        }
                    });
        } else {
            MeplLiveApp.logs.showLog(TAG, "user leave in background");
            doLeave();
            callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(),
                    prefUser.getPrefUser().getRoomId(), "1", "", Const.CONVERSATION_TYPE, false,
                    features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                        @Override
                        public void userHistory() {
                            toggleChat(false);
                            finish();
                        }
                    });
        }
        // The private-call flag is cleared at the end for private calls, whichever branch ran.
        if (isPrivateCall()) {
            app.PrivateCallConnect = false;
        }
    }

    @Override
    protected void onStart() {
        // Marks this broadcaster as active and starts the inherited timerCall.
        super.onStart();
        if (isBroadcaster()) {
            Const.ACTIVE_BROADCAST_ID = prefUser.getPrefUser().getBroadcasterId();
        }
        timerCall();
        isBroadCasterView = true;
    }

    @Override
    protected void onStop() {
        // Stops the minute reports unless a private call is connected, and cancels and drops both
        // countdowns.
        MeplLiveApp app = (MeplLiveApp) getApplicationContext();
        Log.d("AgoraLog", "onStopCalled");
        if (timer != null && !app.PrivateCallConnect) {
            timer.cancel();
        }
        isBroadCasterView = false;
        if (timerRemaining != null) {
            timerRemaining.cancel();
            timerRemaining = null;
        }
        if (timerRemainingBroadcaster != null) {
            timerRemainingBroadcaster.cancel();
            timerRemainingBroadcaster = null;
        }
        Log.d("onStopCall", "Stopping method calling");
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Leaves the room. closeButtonClicked closes the history, the minute Timer stops, and
        // timerPrivateCall is cleared so private timer callbacks stop acting. Quit requests are
        // then sent. For a host in its own room, the channel is left and broadcaster history sent,
        // with finish in its answer. super.onBackPressed then finishes the activity.
        Log.d("onBackPressed", "onBackPressed");
        Log.d("TokenExpireonBack", "Token Expire called onBackPressed");
        viewPrivateInvitation = getLayoutInflater().inflate(R.layout.dialog_bottom_invitation, null);
        TypefaceTextView tvJoin = viewPrivateInvitation.findViewById(R.id.d_bpl_tvJoin);
        isCloseBroadcaster = false;
        countCall = 0;
        Log.d("TokenExpireonBack", "Token Expire called isCloseBroadcaster : " + isCloseBroadcaster);
        if (!isCloseBroadcaster) {
            Timber.tag("Endtime").d("onBackPressed closeButtonClicked");
            closeButtonClicked();
            if (timer != null) {
                timer.cancel();
            }
            timerPrivateCall = null;
            // Same quit sequence as in the background path: type "1" sends 1014 and 1003, type "2"
            // only 1003.
            if (Const.CONVERSATION_TYPE != null && Const.CONVERSATION_TYPE.length() > 0) {
                if (Const.CONVERSATION_TYPE.equalsIgnoreCase("1")) {
                    Log.e("RemoveReq", "private Broadcasterview activity 3086");
                    sendRequest(1014);
                    tvJoin.setText(getResources().getString(R.string.lbl_quit));
                }
                Log.e("RemoveReq", "public Broadcasterview activity 3091");
                sendRequest(1003);
                tvJoin.setText(getResources().getString(R.string.lbl_quit));
            }
            if (isBroadcaster()) {
                Log.d("TokenExpireonBack", "Token Expire called onBackPressed isBroadcaster");
                if (userTYpe == 1) {
                    Log.d("TokenExpireonBack", "Token Expire called onBackPressed userTYpe");
                    doLeaveChannel();
                    Timber.tag("Agoralog").d("BrodacasterViewActivity : callApiBroadcasterCallHistory : 1399 : onBackpressed : listactiveuser :%s", listActiveUser.toString());
                    MeplLiveApp app = (MeplLiveApp) getApplication();
                    callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(), false,
                            prefUser.getPrefUser().getRoomId(), app.getInCallUsers(),
                            app.getActiveUsers(), new BroadcasterParentActivity.BroadcasterHistoryListener() {
                                @Override
                                public void broadcasterHistory() {
                                    Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                                    toggleChat(false);
                                    doLeave();
                                    finish();
                                }
                            });
                }
            }
            super.onBackPressed();
            return;
        }
        Log.d("TokenExpireonBack", "Token Expire called onBackPressed Not Broacaster");
    }

    @Override
    public void subscriptionAlert() {
        // The subscription has run out, so minute reports stop. Broadcasters leave the channel,
        // send history and go offline; users close their history. Both then finish with result
        // code 5002.
        if (timer != null) {
            timer.cancel();
        }
        if (isBroadcaster()) {
            doLeaveChannel();
            Timber.tag("Agoralog").d("BrodacasterViewActivity : callApiBroadcasterCallHistory : 1463 : Subscription alert : listactiveuser :" + listActiveUser.toString());
            MeplLiveApp app = (MeplLiveApp) getApplication();
            callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(), false, prefUser.getPrefUser().getRoomId(), app.getInCallUsers(), app.getActiveUsers(), new BroadcasterParentActivity.BroadcasterHistoryListener() {
                @Override
                public void broadcasterHistory() {
                    Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                    toggleChat(false);
                    doLeave();
                    offlineBroadcaster();
                    setResult(5002);
                    Timber.e(new Exception("subscriptionAlert"));
                    finish();
                }
            });
        } else {
            String userId = null;
            userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
            callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "1", "1", Const.CONVERSATION_TYPE, false, features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                @Override
                public void userHistory() {
                    toggleChat(false);
                    doLeave();
                    setResult(5002);
                    Timber.e(new Exception("subscriptionAlert"));
                    finish();
                }
            });
        }
    }

    @Override
    public void BlockedUser() {

        // A block notice is ignored for a broadcaster whose userTYpe is not 2. Everyone else
        // closes their history and leaves with result 5002.
        if (isBroadcaster() && (userTYpe != 2)) {
            Timber.tag("Agora").d("not user  ");
        } else {
            Timber.tag("Agora").d("Blocked - ");
            String userId = null;
            userId = (prefUser.getPrefUserGuestLogin()) ? prefUser.getPrefUser().getGuestId() : prefUser.getPrefUser().getId();
            callApiUserRoomAndCallHistory(userId, prefUser.getPrefUser().getBroadcasterId(), prefUser.getPrefUser().getRoomId(), "1", "1", Const.CONVERSATION_TYPE, false, features.getDeviceIMEI(), new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                @Override
                public void userHistory() {
                    toggleChat(false);
                    doLeave();
                    setResult(5002);
                    Timber.e(new Exception("subscriptionAlert"));
                    finish();
                }
            });
        }
    }

    // Calling when clicking favourite icon
    private void callApiFavBroadcaster(final boolean isFavourite, final ParamLogin dataBroadcaster) {
        // Toggles the favourite flag. The app user id is sent as an Integer, and a non-numeric id
        // leaves it unset. Status 23 or 24 sets Const.IS_REFRESH; other codes show the server
        // message while the activity is alive. The connectivity dialog's first button repeats the
        // request with the same arguments.
        String apiMethod = getResources().getString(R.string.api_broadcaster_favourite_toggle);

        ParamBroadcastFavoruite param = new ParamBroadcastFavoruite();
        try {
            param.setAppUserId(Integer.valueOf(paramLogin.getId()));
        } catch (Exception e) {
            e.printStackTrace();
        }

        param.setBrodcaterId(dataBroadcaster.getId());
        param.setIsFavourite(isFavourite);
        String paramters = gson.toJson(param);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                if (dialogMessage != null) {
                    dialogMessage.dismissDialog();
                }

                try {
                    DialogNetwork objNetwork = new DialogNetwork();
                    CallbackMeplLiveDialog listener = new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int type) {
                            if (type == 1) {
                                callApiFavBroadcaster(isFavourite, dataBroadcaster);
                            } else if (type != 4) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    };
                    boolean isSilent = true;

                    boolean status = objNetwork.isNetworkConnected(baseActivity, isSilent, response, listener).size() == 0;

                    if (status) {
                        DataCommon mDataCommon = gson.fromJson(response, DataCommon.class);
                        StatusInfo info = mDataCommon.getStatusInfo();
                        int StatusCode = info.getStatusCode();
                        switch (StatusCode) {
                            case 23:
                                Const.IS_REFRESH = true;
                                break;
                            case 24:
                                Const.IS_REFRESH = true;
                                break;
                            default:
                                // Fail to add favourite
                                if (!baseActivity.isFinishing()) {
                                    String title = getResources().getString(R.string.err_something_wrong_title);
                                    DialogMessage mDialogMessage = new DialogMessage(baseActivity, false, 1);
                                    String msg = info.getMessage();
                                    mDialogMessage.showDialog(title, msg, null, null, null);
                                }
                                break;
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    PrefException objError = new PrefException(baseActivity);
                    objError.handleExceptions(true, null, ex.toString(), apiMethod, "");

                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, paramters, onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    // checks whether the user can start a private call with the broadcaster
    private void callApiCheckPrivateCallValidity2(String userId, String broadcasterId, PrivateValidityCallback callback) {
        // Asks the server whether this user may call the broadcaster privately. Status 76 with a
        // positive call duration passes the data to the callback. Status 76 with duration 0, or
        // status 74, shows the low-balance alert; any other status shows the server message. The
        // connectivity dialog's first button retries with the same arguments.
        final String apiMethod = getString(R.string.api_check_private_call_validity);

        CheckPrivateCallParams checkPrivateCallParams = new CheckPrivateCallParams();
        // Null ids are sent as "".
        checkPrivateCallParams.setUserId(userId == null ? "" : userId);
        checkPrivateCallParams.setBroadcasterId(broadcasterId == null ? "" : broadcasterId);
        String parameters = gson.toJson(checkPrivateCallParams);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    final DialogMessage pendingDialog = null;
                    CallbackMeplLiveDialog listener = new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int type) {
                            if (type == 1) {
                                callApiCheckPrivateCallValidity2(userId, broadcasterId, callback);
                            } else if (type != 4 && pendingDialog != null) {
                                pendingDialog.dismissDialog();
                            }
                        }
                    };
                    boolean isSilent = true;
                    boolean status = new DialogNetwork().isNetworkConnected(thisActivity, isSilent, response, listener).size() == 0;
                    if (status) {
                        CheckPrivateCallValidityResponse rawResponse = gson.fromJson(response, CheckPrivateCallValidityResponse.class);
                        StatusInfo statusInfo = rawResponse.getStatusInfo();
                        Data data = rawResponse.getData();
                        if (statusInfo.getStatusCode() == 76) {  //user have sufficient balance to make a private call
                            if (data.getCallDuration() > 0) {
                                callback.invoke(data, statusInfo);
                            } else {
                                features.showLowForBalanceAlert();
                            }
                        } else if (statusInfo.getStatusCode() == 74) {
                            features.showLowForBalanceAlert();
                        } else {
                            new DialogMessage(thisActivity, false, 1).showDialog(null, statusInfo.getMessage(), null, null, null);
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    new PrefException(thisActivity).handleExceptions(true, null, ex.toString(), apiMethod, parameters);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, parameters, onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    // Blocks the given user for this broadcaster
    public void CallApiBlockUser(String userId, String imeino, int position) {
        // Blocks a user, with this login id as broadcaster_id and block_mints "300". On success it
        // shows a fixed message, and when position is not -1 the matching invitation entry is
        // marked and its sheet refreshed. A private entry is also added to the application's
        // blocked list.
        final String apiMethod = getString(R.string.api_block_user);

        String userId1 = userId == null ? "" : userId;
        String blockerId = prefUser.getPrefUser().getId();
        String blockerId1 = blockerId == null ? "" : blockerId;
        String imeino1 = imeino != null ? imeino : "";

        ParamBlockUser param = new ParamBlockUser();
        param.setUserid(userId1);
        param.setImei_no(imeino1);
        param.setBroadcaster_id(blockerId1);
        param.setBlock_mints("300");
        String parameters = gson.toJson(param);

        onAsyncRequestComplete = new OnAsyncRequestComplete() {
            @Override
            public void asyncResponse(String response) {
                try {
                    CallbackMeplLiveDialog listener = new CallbackMeplLiveDialog() {
                        @Override
                        public void dialogCallback(int type) {
                            if (type == 1) {
                                CallApiBlockUser(userId, imeino, position);
                            } else if (type != 4 && dialogMessage != null) {
                                dialogMessage.dismissDialog();
                            }
                        }
                    };
                    boolean isSilent = true;

                    DialogNetwork objNetwork = new DialogNetwork();

                    boolean status = objNetwork.isNetworkConnected(thisActivity, isSilent, response, listener).size() == 0;

                    if (status) {
                        String message = "User blocked successfully.";
                        new DialogMessage(thisActivity, false, 1).showDialog(null, message, null, null, null);

                        // -1 marks a block that did not come from an invitation list, so neither
                        // list is touched. position is in one list only: an entry is marked only
                        // if it is the blocked user's.
                        if (position != -1) {
                            // onInvitationListRefreshed reopens the group sheet, which was closed
                            // before the request, so the marked entry is shown again.
                            if (listGroupInvitationUser.size() > position && userId1.equals(listGroupInvitationUser.get(position).getAccount())) {
                                listGroupInvitationUser.get(position).setStatusBroadcasting(true);
                                onInvitationListRefreshed();
                            }
                            if (listPrivateInvitationUser.size() > position && userId1.equals(listPrivateInvitationUser.get(position).getAccount())) {
                                listPrivateInvitationUser.get(position).setStatusBroadcasting(true);
                                String blockedUserId = listPrivateInvitationUser.get(position).getAccount();
                                MeplLiveApp application = ((MeplLiveApp) getApplication());
                                application.arrBlockedUser.add(blockedUserId);
                                onInvitationPrivateListRefreshed();
                            }
                        }
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                    new PrefException(thisActivity).handleExceptions(true, null, ex.toString(), apiMethod, parameters);
                }
            }
        };
        asyncRequest = new AsyncRequest(baseActivity, this, parameters, onAsyncRequestComplete);
        asyncRequest.execute(apiMethod);
    }

    /**
     * Registered with the application in onResume; handled the same way as the one-second poll.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        disConnectRemoveAllRequest(isConnected);
    }

    public void disConnectRemoveAllRequest(boolean isConnected) {
        // Only a lost connection acts, by leaving through onBackPressed. The listener and the poll
        // both call this, so onBackPressed can run more than once while offline.
        if (isConnected) {
            // if internet connected.
            Log.d("onNetworkConnection", "Value : " + isConnected);
        } else {
            // Exit activity if internet is not connected
            Log.d("onNetworkConnection", "Value : " + isConnected);
            onBackPressed();
        }
    }

    /**
     * Leaves the signalling channel. With isSendExitMessage true and a signed-in id, it first
     * posts "<name> <exit phrase>" to the chat, withdraws the public call request and closes the
     * room history with action "1".
     */
    private void leaveThisChannel(boolean isSendExitMessage) {
        if (isSendExitMessage && prefUser.getPrefUser() != null && prefUser.getPrefUser().getId() != null
                && prefUser.getPrefUser().getId().length() > 0) {
            // Whitespace in the name is collapsed and trimmed: "Ann   Lee " becomes "Ann Lee".
            // Because the text contains the exit phrase, sendMessage sends it without a first name
            // and closes any open sheet.
            sendMessage(String.format("%s %s",
                    features.getUserName(prefUser.getPrefUser()).replaceAll("\\s+", " ").trim(),
                    getString(R.string.msg_user_exit)), config().mUid);
            removePublicCallReq();
            callApiUserRoomAndCallHistory(prefUser.getPrefUser().getId(), broadcasterid, roomid, "1", "", "", false,
                    features.getDeviceIMEI(), null);
        }
        m_agoraAPI.channelLeave(roomName);
    }

    /**
     * Sends a DataInviteRequest typed 1003, the code the quit buttons send, with the user's name,
     * agora uid and IMEI. It goes through channelInviteUser2 with the room name as both channel
     * and account.
     */
    public void removePublicCallReq() {
        DataInviteRequest request = new DataInviteRequest();
        request.setUserId(features.getUserName(prefUser.getPrefUser()));
        request.setTypeInvite(1003);
        request.setAgoraId("" + config().mUid);
        request.setImei(features.getDeviceIMEI());
        String msg = gson.toJson(request);
        m_agoraAPI.channelInviteUser2(roomName, roomName, msg);
    }

}
