/*
 * Runs the shared live-video room screen for both the broadcaster and the viewer role, on top of
 * the Agora RTC engine. The role comes from the "C_Role" intent extra. initUIandEvent sets up the
 * engine and joins the channel. The engine callbacks (join success, user joined, user offline,
 * leave) then add or remove entries in mUidsList, which maps an Agora uid to its VideoStatusData.
 * Every change to that map is followed by a grid or small-dock relayout. Rooms whose name contains
 * "_PRIVATE_" are private calls: onCreate builds a countdown timer for them, onJoinChannelSuccess
 * starts it, and when it ends it leaves the room and posts call history.
 */
package com.live.mepl.ui.activity.parent;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.live.mepl.KUtilsKt;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Enums;
import com.live.mepl.databinding.ActivityLiveRoomNewBinding;
import com.live.mepl.lib.agora_broadcast.model.AGEventHandler;
import com.live.mepl.lib.agora_broadcast.model.ConstantApp;
import com.live.mepl.lib.agora_broadcast.model.EngineConfig;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.lib.agora_broadcast.ui.GridVideoViewContainer;
import com.live.mepl.lib.agora_broadcast.ui.SmallVideoViewAdapter;
import com.live.mepl.lib.agora_broadcast.ui.VideoViewEventListener;
import com.live.mepl.ui.activity.BroadcasterViewActivity;
import com.live.mepl.ui.activity.SwitchingCallActivity;
import com.live.mepl.ui.models.CheckPrivateCallValidity.Data;
import com.live.mepl.ui.models.chat.ActiveUser2;
import com.live.mepl.ui.models.chat.ChannelUser;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.models.chat.DataInviteResult;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.utils.BadgeShower;

import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

/**
 * The engine event dispatcher reaches this class through AGEventHandler once initUIandEvent
 * registers it; deInitUIandEvent unregisters it. SubscriptionAlertListener is wired to this
 * instance in onCreate, so subscriptionAlert is called back on this activity.
 */
public abstract class BroadcasterViewerParentActivity extends ChatNormalActivity implements AGEventHandler, BaseActivity.SubscriptionAlertListener {
    /**
     * mViewType holds one of these two values. VIEW_TYPE_DEFAULT means every feed in mUidsList is
     * in the grid. VIEW_TYPE_SMALL means the grid holds one large feed and the other feeds are in
     * the docked three-column recycler.
     */
    public static final int VIEW_TYPE_DEFAULT = 0;
    public static final int VIEW_TYPE_SMALL = 1;
    private static final Logger log = LoggerFactory.getLogger(BroadcasterViewerParentActivity.class);
    /**
     * Assigned in onCreate and read later by the private-call timer and by subscriptionAlert, so
     * it is null before onCreate runs.
     */
    MeplLiveApp app;
    /**
     * Created in initUIandEvent and given both to the application and to the grid container.
     * Double clicks and force-finish clicks on grid tiles therefore arrive here.
     */
    VideoViewEventListener videoViewEventListener;
    /**
     * Assigned in initUIandEvent. switchToDefaultVideoView and switchToSmallVideoView dereference
     * it without a check, so neither may run before that method.
     */
    private GridVideoViewContainer mGridVideoViewContainer;
    /**
     * Stays null until the first switch to the small view inflates the ViewStub.
     * switchToDefaultVideoView checks it for null for that reason.
     */
    private RelativeLayout mSmallVideoViewDock;
    /**
     * Built once in bindToSmallVideoView and later refreshed through notifyUiChanged.
     * doRemoveRemoteUi null-checks it. doRenderRemoteUi only reads it in small-view mode, which is
     * reached only after bindToSmallVideoView has run.
     */
    private SmallVideoViewAdapter mSmallVideoViewAdapter;
    private Handler mHandler;
    /**
     * Created in onCreate on the main thread, so the runnables that stopInteraction posts run on
     * the UI thread.
     */
    private Handler audienceSwitchHandler;
    private String TAG = "BroadcasterViewerParentActivity";
    /**
     * Non-null only for a private call whose computed duration is positive. Both callbacks compare
     * this field with their own timer object, so a timer that was replaced, or nulled in
     * onDestroy, does nothing when it ticks or finishes.
     */
    public CountDownTimer timerPrivateCall = null;
    public int tmpUid = 0;
    public int mViewType = VIEW_TYPE_DEFAULT;
    HashMap<String, ActiveUser2> inCallUsers;//List of active users in a call
    /**
     * onUserJoined sets it to the local uid when the logged-in user's id equals roomName.
     * Otherwise it takes the uid of the first user who joins while it still holds
     * Const.INVALID_ID.
     */
    int mHostUId = Const.INVALID_ID; // marker for "host uid not known yet"

    /**
     * The count includes the local feed, which is stored under key 0 before the join and under the
     * real uid after onJoinChannelSuccess.
     */
    protected int getGroupBroadcasterCount() {
        return mUidsList.size();
    }

    /**
     * Returns the map itself, so changes made by a caller alter the data the grid and dock are
     * built from.
     */
    protected HashMap<Integer, VideoStatusData> getOnlineBroadcaster() {
        return mUidsList;
    }

    public GridVideoViewContainer getmGridVideoViewContainer() {
        return mGridVideoViewContainer;
    }

    /**
     * Returning false means no options menu is shown for this screen.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return false;
    }

    /**
     * Returning false leaves item selection to be handled elsewhere.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A Handler built with no arguments binds to the current thread's looper, which is the
        // main looper inside onCreate.
        audienceSwitchHandler = new Handler();

        // Resets the call counter and the broadcaster-closed flag for this new room instance.
        countCall = 0;
        isCloseBroadcaster = false;

        // FLAG_SECURE keeps the window's content out of screenshots and out of non-secure displays
        // such as screen recordings.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_room_new);

        final SurfaceView video = findViewById(R.id.activity_main_surface_view);
        int OnPrimaryColor = ContextCompat.getColor(this, R.color.colorAccent);
        int OnSecondaryColor = ContextCompat.getColor(this, R.color.colorWhite);
        // Two badges share the same accent and white colors: one on the group-join button and one
        // on the private-chat button.
        badgeGroup = new BadgeShower(this, binding.alrBtJoin, OnPrimaryColor, OnSecondaryColor);
        badgePrivate = new BadgeShower(this, binding.alrLlPrivateChat, OnPrimaryColor, OnSecondaryColor);
        app = ((MeplLiveApp) getApplication());

        // Cleared so that a timer exists only if the branch below builds one.
        timerPrivateCall = null;
        if (isPrivateCall()) {
            // Falls back to 0 when the extra is missing, which matches neither role, so no timer
            // is created in that case.
            int cRole = getIntent().getIntExtra("C_Role", 0);
            long newDuration = 0;
            // A viewer takes the call length from the server validity data. A broadcaster takes it
            // from the application's RemainingSecondsBroadcaster value.
            if (cRole == Constants.CLIENT_ROLE_AUDIENCE && app.getPrivateValidityData().getCallDuration() > 0) {
                long duration = app.getPrivateValidityData().getCallDuration();
                // Subtracting -1 adds one second before converting to milliseconds. For example, a
                // duration of 60 gives 61 seconds, which is 61000 ms.
                newDuration = TimeUnit.SECONDS.toMillis(duration - -1);
            } else if (cRole == Constants.CLIENT_ROLE_BROADCASTER) {
                // The broadcaster's remaining seconds become milliseconds. For example, 120 gives
                // 120000 ms.
                newDuration = TimeUnit.SECONDS.toMillis((long) app.RemainingSecondsBroadcaster);
            }

            // A zero or negative duration leaves timerPrivateCall null, and the start calls in
            // onJoinChannelSuccess then skip it.
            if (newDuration > 0) {
                Timber.tag("AgoraLog").i("newDuration is %s", newDuration);
                // Copied into a final local so the anonymous timer can read the role on every
                // tick.
                final int role = cRole;
                // Ticks every 1000 ms until newDuration has elapsed.
                timerPrivateCall = new CountDownTimer(newDuration, 1000) {
                    @Override
                    public void onTick(long l) {
                        // Ignores ticks from a timer that is no longer the current one.
                        boolean exp = timerPrivateCall == this;
                        if (!exp) return;

                        if (timerPrivateCall == null) return;
                        // The timer view stays hidden until the first tick arrives.
                        if (binding.alrRvTimer.getVisibility() == View.GONE)
                            binding.alrRvTimer.setVisibility(View.VISIBLE);

                        // For a viewer, the elapsed seconds equal the total call duration minus
                        // the remaining seconds. For example, a duration of 60 with l = 45000 ms
                        // gives 60 - 45 = 15.
                        if (role == Constants.CLIENT_ROLE_AUDIENCE) {
                            Data validityData = app.getPrivateValidityData();
                            long timeLapse = app.getPrivateValidityData().getCallDuration() - TimeUnit.MILLISECONDS.toSeconds(l);
                            Timber.tag("AgoraLog").i("calculate timeLapse CLIENT_ROLE_AUDIENCE is %s", timeLapse);

                            // The elapsed time is stored both on the validity data and on the
                            // application, so other screens can read the same value.
                            validityData.setTimeLapse(timeLapse);
                            app.setPrivateTimeLapse(timeLapse);

                            // Every tick keeps the dialog flag on and the dialog type at 1. Each
                            // value is written only when it differs.
                            if (!validityData.getShowDialog())
                                validityData.setShowDialog(true);
                            if (validityData.getDialogType() != 1) {
                                validityData.setDialogType(1);
                            }
                        } else {
                            // Same elapsed calculation as the viewer branch, using the
                            // broadcaster's remaining seconds. For example, 120 with l = 90000 ms
                            // gives 30.
                            long timeLapse = (long) app.RemainingSecondsBroadcaster - TimeUnit.MILLISECONDS.toSeconds(l);
                            Timber.tag("AgoraLog").i("calculate timeLapse is Broadcaster %s", timeLapse);
                            app.setPrivateTimeLapse(timeLapse);
                        }
                    }

                    @Override
                    public void onFinish() {
                        Log.i("TAG", "Timer finished");
                        boolean exp = (timerPrivateCall == this);
                        Timber.tag("AgoraLog").i("onFinish: expr(timerPrivateCall == this) = %s, this = %s", exp, this);
                        // Ignores the finish of a timer that has been replaced or nulled.
                        if (!exp) return;

                        if (timerPrivateCall == null) return;

                        // For a viewer, the end of the call switches the validity dialog to type
                        // 2.
                        if (role == Constants.CLIENT_ROLE_AUDIENCE) {
                            Data validityData = app.getPrivateValidityData();
                            if (!validityData.getShowDialog())
                                validityData.setShowDialog(true);
                            if (validityData.getDialogType() != 2) {
                                validityData.setDialogType(2);
                            }
                        }

                        // The broadcaster leaves the channel before posting call history. The
                        // listener then resets the active broadcast id, hides chat, leaves the
                        // room and marks the broadcaster offline.
                        if (isBroadcaster()) {
                            doLeaveChannel();

                            Timber.tag("Agoralog").d("BrodacasterViewerParentActivity : callApiBroadcasterCallHistory : 115 : finish : listactiveuser :" + listActiveUser.toString());
                            callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(),
                                    false,
                                    prefUser.getPrefUser().getRoomId(),
                                    app.getInCallUsers(),
                                    app.getActiveUsers(),
                                    new BroadcasterParentActivity.BroadcasterHistoryListener() {
                                        @Override
                                        public void broadcasterHistory() {
                                            Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                                            toggleChat(false);
                                            doLeave();
                                            offlineBroadcaster();
                                        }
                                    });
                        } else {
                            // Guest logins report the guest id; signed-in users report their
                            // account id.
                            String userId;
                            if (prefUser.getPrefUserGuestLogin()) {
                                userId = prefUser.getPrefUser().getGuestId();
                            } else {
                                userId = prefUser.getPrefUser().getId();
                            }

                            Timber.tag("AgoraLog").d("BrodcasterViewerParentActiivty : 144");
                            // Posts the viewer's room and call history. The listener is empty, so
                            // no UI step follows once this call completes.
                            callApiUserRoomAndCallHistory(userId,
                                    prefUser.getPrefUser().getBroadcasterId(),
                                    prefUser.getPrefUser().getRoomId(),
                                    "1",
                                    "1",
                                    "1",
                                    false,
                                    features.getDeviceIMEI(),
                                    new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                                        @Override
                                        public void userHistory() {
                                        }
                                    });
                        }
                    }
                };
            }
        }

        // Makes subscriptionAlert on this activity the handler for subscription alerts.
        setSubscriptionAlertListener(this);

        // The online stats update runs once, 15 s after creation, unless the room is closed before.
        firstStatusHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Posts the online status update once, from the delayed runnable.
                callApiOnlineStatsUpdate();
            }
        }, 15000);
    }

    @Override
    public void onInvitationReceived(boolean switchToBroadcaster) {
        // A received invitation either promotes this user to broadcaster or demotes them to
        // audience.
        doSwitchToBroadcaster(switchToBroadcaster);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Only logs; leaving the channel happens in deInitUIandEvent and doLeaveChannel, not here.
        Log.d("onStopCall", "onPause BroadcasterViewerParentActivity  Stopping method calling");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("onStopCall", "onStop BroadcasterViewerParentActivity  Stopping method calling");
    }

    public boolean isBroadcaster() {
        // Returns false before the engine config exists, so early calls treat the user as a
        // viewer.
        final EngineConfig config = config();
        if (config != null) return isBroadcaster(config.mClientRole);
        else return false;
    }

    @Override
    public boolean isBroadcaster(int cRole) {
        // Only CLIENT_ROLE_BROADCASTER counts; audience and 0 both return false.
        return cRole == Constants.CLIENT_ROLE_BROADCASTER;
    }

    public VideoViewEventListener getVideoViewEventListener() {
        return videoViewEventListener;
    }

    @Override
    protected void initUIandEvent() {
        // Registered before the join below, so the join callbacks reach this activity.
        event().addEventHandler(this);

        MeplLiveApp application = (MeplLiveApp) getApplication();
        Intent i = getIntent();
        final int cRole = i.getIntExtra(
                "C_Role", 0);
        // A missing role extra stops the screen with an exception instead of configuring the
        // engine with role 0.
        if (cRole == 0) {
            throw new RuntimeException("Should not reach here");
        }
        // The engine role and video profile must be set before joinChannel at the end of this
        // method.
        doConfigEngine(cRole);

        mGridVideoViewContainer = findViewById(R.id.grid_video_view_container);
        application.setVideoViewEventListener(videoViewEventListener = new VideoViewEventListener() {
            @Override
            public void onItemDoubleClick(View v, Object item) {
                Timber.tag("Touch").i("mGridVideoViewContainer onItemDoubleClick()");
                log.debug("onItemDoubleClick " + v + " " + item);
                // With fewer than two feeds there is nothing to enlarge or restore, so a double
                // click does nothing.
                if (mUidsList.size() < 2) {
                    return;
                }

                // Toggles between layouts. From the grid, the tapped uid becomes the large feed;
                // from the small view, all feeds go back to the grid.
                if (mViewType == VIEW_TYPE_DEFAULT) {
                    switchToSmallVideoView(((VideoStatusData) item).mUid);
                } else {
                    switchToDefaultVideoView();
                }
            }

            @Override
            public void onItemSingleClick(Object item, boolean highlight, int position) {
                Timber.tag("Touch").i("mGridVideoViewContainer onItemSingleClick()");
            }

            @Override
            public void onForceFinishUser(Object item, boolean highlight, int position) {
                Timber.tag("Touch").i("mGridVideoViewContainer onForceFinishUser()");
                // Shows the close overlay on the tile first, when updateCloseView's conditions
                // hold. It then sends a refuse with request type 1041 to the account whose Agora
                // id matches the tile. If no invitation user matches, account stays empty.
                updateCloseView(true, item, highlight, position);

                DataInviteResult dataInviteResult = new DataInviteResult();
                dataInviteResult.setTypeRequest(1041);
                String param = gson.toJson(dataInviteResult);
                String account = "";
                int viewUid = ((VideoStatusData) item).mUid;
                for (int j = 0; j < listGroupInvitationUser.size(); j++) {
                    DataInviteUser user = listGroupInvitationUser.get(j);
                    if (user.getAgoraId() == viewUid) {
                        account = user.getAccount();
                        break;
                    }
                }

                // Refusals are only sent in group rooms, never in private-call rooms.
                if (!roomName.contains("_PRIVATE_"))
                    m_agoraAPI.channelInviteRefuse(roomName, account, 0, param);
            }
        });
        mGridVideoViewContainer.setItemEventHandler(videoViewEventListener);


        // A broadcaster's own preview is rendered before joining, so it is stored under key 0
        // because the real uid is not known yet. onJoinChannelSuccess later moves it to the
        // assigned uid.
        if (isBroadcaster(cRole)) {
            SurfaceView video = RtcEngine.CreateRendererView(getApplicationContext());
            rtcEngine().setupLocalVideo(new VideoCanvas(video, VideoCanvas.RENDER_MODE_HIDDEN, 0));
            ImageView btnBeautification = findViewById(R.id.live_btn_beautification);
            // Beautification starts switched on and is applied with the default options.
            // onBeautyClicked toggles it afterwards.
            btnBeautification.setActivated(true);
            rtcEngine().setBeautyEffectOptions(btnBeautification.isActivated(), Const.DEFAULT_BEAUTY_OPTIONS);

            VideoStatusData data = features.setOwnVideoStatusData(config().mUid, video);
            // Forces mUid to 0 so the entry matches its key 0 in mUidsList.
            data.mUid = 0;

            mUidsList.put(0, data);

            // The grid is first built around uid 0, the local preview.
            mGridVideoViewContainer.initViewContainer(getApplicationContext(), 0, mUidsList);
            worker().preview(true, video, 0);
            broadcasterUI();
        } else {
            audienceUI();
        }

        Timber.tag("Agora").i("worker().joinChannel(roomName, config().mUid) %s, %s", roomName, config().mUid);
        // Joins with the uid currently in the engine config. onJoinChannelSuccess replaces it with
        // the uid the engine assigns.
        worker().joinChannel(roomName, config().mUid);
    }

    private void updateCloseView(boolean isGrid, Object item, boolean highlight, int position) {
        int viewUid = ((VideoStatusData) item).mUid;
        // The close overlay is shown only when userTYpe is 1, more than one feed exists, and the
        // tile is not the local one (neither key 0 nor the own uid).
        if (userTYpe == 1 && mUidsList.size() > 1 && viewUid != 0 && viewUid != config().mUid) {
            if (isGrid) {
                mGridVideoViewContainer.showCloseView(highlight, position);
            } else {
                mSmallVideoViewAdapter.showCloseView(highlight, position);
            }
        }
    }

    private void broadcasterUI() {
        // Local Broadcaster
        binding.alrBtCamera.setOnClickListener(v -> worker().getRtcEngine().switchCamera());
    }

    private void audienceUI() {
        // Local Viewer
        binding.alrBtCamera.setVisibility(View.GONE);
        // Guests never see the like button.
        if (!prefUser.getPrefUserGuestLogin()) binding.alrBtLike.setVisibility(View.VISIBLE);
    }

    private void doConfigEngine(int cRole) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // Reads the stored profile index, defaulting to 2. An index past the end of VIDEO_PROFILES
        // falls back to 2. For example, a stored 9 with a 5-entry array becomes 2.
        int prefIndex = prefs.getInt("pref_profile_index", 2);
        if (prefIndex > ConstantApp.VIDEO_PROFILES.length - 1) {
            prefIndex = 2;
        }
        int vProfile = ConstantApp.VIDEO_PROFILES[prefIndex];
        worker().configEngine(cRole, vProfile);
    }

    @Override
    protected void deInitUIandEvent() {
        // Leaves first, then unregisters, so that the leave callback can still reach this
        // activity.
        doLeaveChannel();
        event().removeEventHandler(this);

        mUidsList.clear();
    }

    @Override
    protected void doLeaveChannel() {
        worker().leaveChannel(config().mChannel);
        // Only a broadcaster has a local preview to stop.
        if (isBroadcaster()) worker().preview(false, null, 0);
    }

    public void onClickClose(View v) {
        // Logs a stack trace through Timber to record where the close came from, then finishes.
        Timber.e(new Exception("onClickClose"));
        finish();
    }

    public void onShowHideClicked(View view) {
        // A null tag counts as false, so the first click stores true. On a broadcaster, true hides
        // the camera button and false shows it. Viewers always keep it hidden.
        boolean tag = view.getTag() == null || !((boolean) view.getTag());
        view.setTag(tag);
        doShowButtons(tag);
    }

    private void doShowButtons(boolean show) {
        if (isBroadcaster()) {
            binding.alrBtCamera.setVisibility(show ? View.GONE : View.VISIBLE);
        } else {
            binding.alrBtCamera.setVisibility(View.GONE);
        }
    }


    protected void doSwitchToBroadcaster(boolean broadcaster) {
        final int currentHostCount = mUidsList.size();
        final int uid = config().mUid;
        // Masking with 0xFFFFFFFFL prints the int uid as an unsigned value.
        log.debug("doSwitchToBroadcaster " + currentHostCount + " " + (uid & 0xFFFFFFFFL) + " " + broadcaster);

        if (broadcaster) {
            // Reconfigures the engine as broadcaster, then waits 1000 ms before rendering the own
            // uid and showing broadcaster controls.
            doConfigEngine(Constants.CLIENT_ROLE_BROADCASTER);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doRenderRemoteUi(uid);
                    broadcasterUI();
                    doShowButtons(false);
                }
            }, 1000); // wait for reconfiguring engine
        } else {
            stopInteraction(currentHostCount, uid);
        }
    }

    /**
     * Reconfigures the engine as audience, then after 1000 ms removes the own feed and restores
     * the viewer controls on the UI thread.
     */
    private void stopInteraction(int currentHostCount, int uid) {
        doConfigEngine(Constants.CLIENT_ROLE_AUDIENCE);
        try {
            audienceSwitchHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    doRemoveRemoteUi(uid);
                    audienceUI();
                    doShowButtons(false);
                }
            }, 1000); // wait for reconfiguring engine
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void doRenderRemoteUi(final int uid) {
        Timber.tag(TAG).d("doRenderRemoteUi() called with: uid = [" + uid + "]");
        // Engine callbacks can arrive off the main thread, so the view work is posted to the UI
        // thread and skipped if the activity is finishing.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                SurfaceView video = RtcEngine.CreateRendererView(getApplicationContext());

                VideoStatusData data = features.setOwnVideoStatusData(uid, video);
                data.mUid = uid;
                String tempAccountName = "";
                // The display name comes from the invitation list entry with the same Agora id. If
                // no entry matches, it stays empty.
                for (int j = 0; j < listGroupInvitationUser.size(); j++) {
                    DataInviteUser user = listGroupInvitationUser.get(j);
                    if (user.getAgoraId() == uid) {
                        tempAccountName = user.getUserName();
                        break;
                    }
                }
                data.setmAccount(tempAccountName);
                mUidsList.put(uid, data);

                // The own uid is wired as local video and every other uid as remote video, each on
                // its new render view.
                if (config().mUid == uid) {
                    rtcEngine().setupLocalVideo(new VideoCanvas(video, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                } else {
                    rtcEngine().setupRemoteVideo(new VideoCanvas(video, VideoCanvas.RENDER_MODE_HIDDEN, uid));
                }

                // A single feed or default mode rebuilds the full grid. In small mode the current
                // large feed stays large and the dock is refreshed to include the new uid.
                if (mViewType == VIEW_TYPE_DEFAULT || mUidsList.size() == 1) {
                    log.debug("doRenderRemoteUi VIEW_TYPE_DEFAULT " + (uid & 0xFFFFFFFFL));
                    switchToDefaultVideoView();
                } else {
                    int bigBgUid = mSmallVideoViewAdapter.getExceptedUid();
                    log.debug("doRenderRemoteUi VIEW_TYPE_SMALL " + (uid & 0xFFFFFFFFL) + " " + (bigBgUid & 0xFFFFFFFFL));
                    switchToSmallVideoView(bigBgUid);
                }
            }
        });
    }

    public void setJoinChannelSuccessData(String resultData, String channel) {
        // Stores the last join result under the private preferences file "onJoinChannelSuccess",
        // so a repeat of the same join can be recognised.
        getSharedPreferences("onJoinChannelSuccess", MODE_PRIVATE).edit()
                .putString("last_data", resultData)
                .putString("channel", channel)
                .apply();
    }

    public Pair<String, String> getJoinChannelSuccessData() {
        // Both values default to empty strings when nothing has been stored.
        SharedPreferences sharedPreferences = getSharedPreferences("onJoinChannelSuccess", MODE_PRIVATE);
        String data = sharedPreferences.getString("last_data", "");
        String channel = sharedPreferences.getString("channel", "");
        return new Pair<>(data, channel);
    }

    @Override
    public void onJoinChannelSuccess(final String channel, final int uid, final int elapsed) {
        Timber.tag("AgoraLog").d("onJoinChannelSuccess channel %s, uid %s, elapsed %s", channel, uid, elapsed);
        // The callback may come from the engine thread, so all handling is moved to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final int tempcRole = getIntent().getIntExtra("C_Role", 0);
                // A private-call viewer sends an invite of type 1002 to the id before "_PRIVATE_".
                // For example, room "A_PRIVATE_B" splits into ["A", "B"], so the invite goes to
                // "A".
                if (isPrivateCall() && tempcRole == Constants.CLIENT_ROLE_AUDIENCE) {
                    Timber.tag("Agora::Kasim").i("sendRequest(ConstantApp.INVITE_PRIVATE_JOIN)");
                    final String[] split = roomName.split("_PRIVATE_");
                    final String toId = split[0];
                    final DataInviteRequest dataInviteRequest = new DataInviteRequest();
                    dataInviteRequest.setUserId(features.getUserName(prefUser.getPrefUser()));
                    dataInviteRequest.setTypeInvite(1002);
                    dataInviteRequest.setAgoraId(config().mUid + "");
                    dataInviteRequest.setImei(features.getDeviceIMEI());
                    String param = gson.toJson(dataInviteRequest);
                    m_agoraAPI.channelInviteUser2(roomName, toId, param);
                }

                String userData = "";
                String[] userRoomId = roomName.split("_PRIVATE_");
                ChannelUser channelUser = new ChannelUser();

                // For a private room "A_PRIVATE_B", a viewer reports "B" and a broadcaster reports
                // "A". A room without the marker reports the whole roomName.
                if (userRoomId.length > 1) {
                    if (tempcRole == Constants.CLIENT_ROLE_AUDIENCE) {
                        channelUser.setUserId(userRoomId[1]);
                    } else {
                        channelUser.setUserId(userRoomId[0]);
                    }
                } else {
                    channelUser.setUserId(roomName);
                }
                channelUser.setImeiNo(features.getDeviceIMEI());
                channelUser.setVersionNo(features.getAppVersion());
                channelUser.setAgoraId(String.valueOf(uid));
                channelUser.setUserName(features.getUserName(prefUser.getPrefUser()));
                channelUser.setType(ChannelUser.Type.INFORMATION);
                userData = new Gson().toJson(channelUser);

                Timber.tag("AgoraLog").i("181 : ChatNormalActivity: onJoinChannelSuccess: Roomname is %s", roomName);
                Timber.tag("AgoraLog").i("182 : ChatNormalActivity: onJoinChannelSuccess: ChannelUser is %s", userData);

                // The information message goes out on the room channel and as an instant message
                // only when the joined channel is this room. The message's hashCode serves as the
                // message id.
                if (channel.equals(roomName)) {
                    m_agoraAPI.messageChannelSend(roomName, userData, "");
                    m_agoraAPI.messageInstantSend(roomName, uid, userData, userData.hashCode() + "");
                }

                try {
                    // Only the host joining their own room as broadcaster triggers a status
                    // change. The key is channel_uid_elapsed, for example "room1_12345_300". The
                    // call is skipped when that key equals the stored one or the channel is
                    // private.
                    if (uid == config().mUid && roomName.equalsIgnoreCase(prefUser.getPrefUser().getId()) && Constants.CLIENT_ROLE_BROADCASTER == config().mClientRole) {
                        Timber.tag("ApiCall").i("onJoinChannelSuccess() called with channel %s", channel);
                        Timber.tag("AgoraLog").d("onJoinChannelSuccess channel %s, uid %s, elapsed %s", channel, uid, elapsed);
                        Pair<String, String> channelSuccessData = getJoinChannelSuccessData();
                        String lastData = channelSuccessData.first;
                        if (lastData == null) lastData = "";
                        String lastChannel = channelSuccessData.second;
                        String resultData = channel + "_" + uid + "_" + elapsed;
                        boolean conditionResultData = lastData.equals(resultData);
                        if (!conditionResultData && !channel.contains("_PRIVATE_")) {
                            setJoinChannelSuccessData(resultData, channel);
                            Timber.tag("ApiCall").i("onStatusChange() will be called with channel %s, true", channel);
                            onStatusChange(channel, true);
                        }
                        toggleLayout(TYPE_LIVE_START);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // A uid already in the map is not added again. Only the host of a private call,
                // whose id equals the part before "_PRIVATE_", still sets the alarm and starts the
                // timer before returning.
                if (mUidsList.containsKey(uid)) {
                    log.debug("already added to UI, ignore it " + (uid & 0xFFFFFFFFL) + " " + mUidsList.get(uid));
                    final String[] split = roomName.split("_PRIVATE_");
                    if (isPrivateCall() && split.length > 0 && split[0].equalsIgnoreCase(prefUser.getPrefUser().getId())) {
                        features.setAlarm(Const.PRIVATE_CALL_TIMER, "privateCallTimer", false, false);
                        if (timerPrivateCall != null)
                            timerPrivateCall.start();
                    }

                    return;
                }
                if (isFinishing()) {
                    return;
                }

                // The call timer and its alarm start only once the join has succeeded.
                if (isPrivateCall()) {
                    features.setAlarm(Const.PRIVATE_CALL_TIMER, "privateCallTimer", false, false);
                    if (timerPrivateCall != null)
                        timerPrivateCall.start();
                }

                final boolean isBroadcaster = isBroadcaster();
                log.debug("onJoinChannelSuccess " + channel + " " + uid + " " + elapsed + " "
                        + isBroadcaster);

                // Stores the assigned uid in the engine config, so later config().mUid checks
                // compare against the real uid.
                worker().getEngineConfig().mUid = uid;

                // Moves the local preview from key 0 to the real uid. For example, a preview under
                // 0 with assigned uid 12345 ends up under 12345. An entry without a view is
                // dropped.
                VideoStatusData data = mUidsList.remove(0); // use 0 as key for local video

                if (data != null && data.mView != null)
                    mUidsList.put(uid, data); // update data mView id;

                chatInit();

                MeplLiveApp application = ((MeplLiveApp) getApplication());
                application.setTmpUid(uid);

                // chatInit, the temporary uid and doJoin come last, after the map holds the real
                // uid.
                doJoin();
            }
        });
    }

    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    @Override
    public void onLeaveChannel(IRtcEngineEventHandler.RtcStats stats) {
        Timber.tag("AgoraLog").d("onLeaveChannel: called at BroadcasterViewerParentActivity : 626");
        MeplLiveApp application = ((MeplLiveApp) getApplication());
        log.debug("onLeaveChannel " + stats);
        // Only a non-empty otherUser turns leaving into a switch to a private call; otherwise
        // nothing happens here.
        if (features.isValidString(otherUser)) {
            Timber.tag("AgoraLog").d("onLeaveChannel: called at BroadcasterViewerParentActivity inside if");
            Timber.tag("AgoraLog").d("onLeaveChannel roomName %s", roomName);

            if (application == null) {
                application = ((MeplLiveApp) getApplication());
            }
            Timber.tag("AgoraLog").d("onLeaveChannel app.isPrivateCallCriterion() %s", application.isPrivateCallCriterion());
            Timber.tag("AgoraLog").d("onLeaveChannel PrivateCallConnect %s, PrivateCallUserId %s, PrivateCallAgoraId %s", application.PrivateCallConnect, application.PrivateCallUserId, application.PrivateCallAgoraId);

            String emptyUserId = "";
            String intentRoomName = "";
            Intent currentIntent = getIntent();
            if (currentIntent != null) {
                intentRoomName = currentIntent.getStringExtra("ecHANEL");
                Timber.tag("AgoraLog").d("onLeaveChannel roomNamePvt %s", intentRoomName);
            }

            // The broadcaster tells every lifetime user except the private-call partner that the
            // room is closing, with a "leaveRoom=" instant message.
            if (application.isBroadcaster) {
                HashMap<String, ActiveUser2> activeUsers2 = application.getLifetimeUsers();
                final ArrayList<String> listActiveUser2 = new ArrayList<>(activeUsers2.keySet());

                for (int i = 0; i < listActiveUser2.size(); i++) {
                    String active = listActiveUser2.get(i);
                    if (!active.equals(application.PrivateCallAgoraId)) {
                        ActiveUser2 user = activeUsers2.get(active);
                        if (user != null) {
                            m_agoraAPI.messageInstantSend(user.getUserId(), 0, "leaveRoom=" + roomName, "");
                        }
                    }
                }
            }
            Timber.tag("AgoraLog").i("onLeaveChannel Insta1= app.isPrivateCallCriterion() is %s", application.isPrivateCallCriterion());
            // Once the private-call flag is set, later leave callbacks return here, so the switch
            // happens at most once until the flag is cleared.
            if (application.isPrivateCallCriterion()) {
                return;
            }

            String accountName = features.getAccountName(prefUser.getPrefUser());
            String userId = prefUser.getPrefUser().getId();
            if (userId == null) userId = emptyUserId;
            // The private channel is roomName + "_PRIVATE_" + otherUser, for example
            // "host1_PRIVATE_u9". When roomName equals otherUser, the own account id is used in
            // place of otherUser.
            String newChannelId = roomName + "_PRIVATE_" + otherUser;
            if (roomName.equalsIgnoreCase(otherUser)) {
                newChannelId = roomName + "_PRIVATE_" + features.getAccountId(prefUser.getPrefUser());
            }
            // Set before the new screen starts, so a second leave callback stops at the check
            // above.
            application.setPrivateCallCriterion(true);

            Intent intent = new Intent(this, BroadcasterViewActivity.class);
            // The room owner re-enters as broadcaster; everyone else re-enters as audience.
            if (userId.equals(roomName)) intent.putExtra("C_Role", Constants.CLIENT_ROLE_BROADCASTER);
            else intent.putExtra("C_Role", Constants.CLIENT_ROLE_AUDIENCE);
            intent.putExtra("ecHANEL", newChannelId);
            intent.putExtra("userId", prefUser.getPrefUserAgoraID());
            intent.putExtra("userName", accountName);
            intent.putExtra("broadcasterName", broadcasterName);
            intent.putExtra("favrite", binding.alrBtLike.isChecked());
            intent.putExtra("fromHome", isFromHome());
            intent.putExtra("fromHomeUid", getFromHomeUid());
            intent.putExtra(Enums.INTENT_KEY.BroadCasterList.toString(), getDataPrivateCallBroadcaster());
            intent.putExtra("CallRoomJoinStart", true);
            // Confirmed users are cleared, and lifetime users are pruned down to the private-call
            // partner.
            application.getActiveUsersConfirmed2().clear();
            HashMap<String, ActiveUser2> activeUsers2 = application.getLifetimeUsers();
            final ArrayList<String> listActiveUser2 = new ArrayList<>(activeUsers2.keySet());

            for (int i = 0; i < listActiveUser2.size(); i++) {
                String active = listActiveUser2.get(i);
                if (!active.equals(application.PrivateCallAgoraId)) {
                    activeUsers2.remove(active);
                }
            }
            // The host opens the private room directly. A viewer goes through
            // SwitchingCallActivity, which receives the target intent under the extra "Intent". In
            // both cases this screen then finishes.
            if (userId.equals(roomName)) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Timber.e(new Exception("onLeaveChannel"));
                        Timber.i("Starting BroadcasterViewActivity " + TAG + " 953");
                        startActivity(intent);
                        finish();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Intent switchingCall = new Intent(BroadcasterViewerParentActivity.this, SwitchingCallActivity.class);
                        Timber.tag("intent").d("Display name:- " + getDataPrivateCallBroadcaster().getDisplayName());
                        Timber.tag("intent").d("Display url:- " + getDataPrivateCallBroadcaster().getImageUrl());
                        switchingCall.putExtra("Intent", intent);
                        Timber.e(new Exception("onLeaveChannel"));
                        Timber.i("Starting BroadcasterViewActivity " + TAG + " 968");

                        startActivity(switchingCall);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void onUserOffline(final int uid, int reason) {
        Log.e("LEAVE", "Reason to leave - " + reason);
        log.debug("onUserOffline " + (uid & 0xFFFFFFFFL) + " " + reason);
        Timber.tag("AgoraLog").d("onUserOffline: uid %s, reason %s BroadcasterViewerParentActivity : 657", uid, reason);
        MeplLiveApp application = ((MeplLiveApp) getApplication());
        Timber.tag("AgoraLog").d("onUserOffline: PrivateCallConnect is %s, PrivateCallUserId is %s", application.PrivateCallConnect, application.PrivateCallUserId);
        Timber.tag("AgoraLog").d("onUserOffline: roomName is %s", roomName);
        // The departed uid is dropped from the in-call users and from the UI before any wider
        // cleanup.
        HashMap<String, ActiveUser2> activeUsers2 = application.getInCallUsers();

        activeUsers2.remove(String.valueOf(uid));

        doRemoveRemoteUi(uid);

        // In a private call, any remote user going offline ends this screen.
        if (isPrivateCall()) finishPrivateCall();

        // In remove-all mode, while in-call users remain, a refuse of type 1041 goes to the first
        // one in key order.
        if (application.isRemovingAllUsers()) {
            HashMap<String, ActiveUser2> activeUsers = application.getInCallUsers();
            if (activeUsers == null) activeUsers = new HashMap<>();
            List<String> userIds = new ArrayList<>(activeUsers.keySet());

            if (!userIds.isEmpty()) {
                final DataInviteResult dataInviteResult = new DataInviteResult();
                dataInviteResult.setTypeRequest(1041);
                String param = new Gson().toJson(dataInviteResult);
                String account = activeUsers2.get(userIds.get(0)).getUserId();
                Timber.tag("AgoraLog").d("BrodacasterViewActiivty 1366 Remove User from call :- Account" + account + "PassParam:- " + param);
                Timber.tag("AgoraLog").d("onUserOffline: calling channelInviteRefuse() method");
                if (!roomName.contains("_PRIVATE_"))
                    m_agoraAPI.channelInviteRefuse(roomName, account, 0, param);
            } else {
                // When no in-call users remain, the broadcaster sends "leaveRoom=" to confirmed
                // users, leaves, and posts call history. The listener finishes the screen.
                Timber.tag("AgoraLog").d("onUserOffline: calling doLeaveChannel() method");
                Timber.tag("AgoraLog").d("onUserOffline: calling callApiBroadcasterCallHistory() method");
                String room;

                room = roomName;

                String userId = "";
                try {
                    userId = prefUser.getPrefUser().getId();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (application.isBroadcaster && application.PrivateCallUserId.isEmpty()) {
                    HashMap<String, ActiveUser2> activeUsers2InCall = application.getActiveUsersConfirmed2();
                    final ArrayList<String> listActiveUser2 = new ArrayList<>(activeUsers2InCall.keySet());

                    for (int i = 0; i < listActiveUser2.size(); i++) {
                        String active = listActiveUser2.get(i);
                        ActiveUser2 user = activeUsers2InCall.get(active);
                        if (user != null)
                            if (!application.PrivateCallUserId.equals(user.getUserId())) {
                                m_agoraAPI.messageInstantSend(user.getUserId(), 0, "leaveRoom=" + roomName, "");
                            }
                    }
                }

                doLeaveChannel();
                callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(),
                        false,
                        prefUser.getPrefUser().getRoomId(),
                        application.getInCallUsers(),
                        application.getActiveUsers(),
                        new BroadcasterParentActivity.BroadcasterHistoryListener() {
                            @Override
                            public void broadcasterHistory() {
                                Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                                toggleChat(false);
                                doLeave();
                                offlineBroadcaster();

                                Timber.e(new Exception("onUserOffline"));
                                finish();
                            }
                        });

                // Both flags are set right after the history request is issued, not when its
                // listener runs.
                application.setShouldClearUser(true);
                application.setRemovingAllUsers(false);
            }
        }
    }

    /**
     * Protected so that subclasses can end a private call their own way.
     */
    protected void finishPrivateCall() {
        Timber.e(new Exception("finishPrivateCall"));
        finish();
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Timber.tag("AgoraLog").d("onUserJoined, uid %s, elapsed %s", uid, elapsed);
        MeplLiveApp application = ((MeplLiveApp) getApplication());
        HashMap<String, ActiveUser2> activeUsers2 = application.getActiveUsers();
        HashMap<String, ActiveUser2> inCallUsers = application.getInCallUsers();

        // A uid already known as an active user is copied back into the in-call users.
        ActiveUser2 activeUser2 = activeUsers2.get(String.valueOf(uid));
        if (activeUser2 != null) {
            inCallUsers.put(String.valueOf(uid), activeUser2);
            Timber.tag("AgoraLog").d("onUserJoined, Again join");
        }

        try {
            if (prefUser.getPrefUser().getId().equalsIgnoreCase(roomName))
                mHostUId = config().mUid;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the local user is not the room owner, the first remote uid to join becomes the host
        // uid.
        if (mHostUId == Const.INVALID_ID) {
            mHostUId = uid;
        }

        Timber.tag("AgoraLog").d("onUserJoined: doRenderRemoteUi(%s)", uid);
        // Renders the new feed, switches the layout to live, and checks the broadcaster's live
        // state.
        doRenderRemoteUi(uid);
        toggleLayout(TYPE_LIVE_START);
        checkBroadcasterIsLive();

        boolean fromHome = getIntent().getBooleanExtra("fromHome", false);
        String fromHomeUid = getIntent().getStringExtra("fromHomeUid");
        if (fromHomeUid == null) fromHomeUid = "";


        // Sends the room an "Insta1=" message followed by JSON such as
        // {"fromHome":true,"fromHomeUid":"42"}. A missing fromHomeUid becomes "".
        JsonObject json = new JsonObject();
        json.addProperty("fromHome", fromHome);
        json.addProperty("fromHomeUid", fromHomeUid);
        Timber.tag("AgoraLog").i("onUserJoined: m_agoraAPI.messageInstantSend(%s, 0, Insta1=%s, \"\"", roomName, json.toString());
        m_agoraAPI.messageInstantSend(roomName, 0, ("Insta1=" + json.toString()), "");
    }

    @Override
    public void onError(final int err) {
        log.debug("onError " + err);
        // Errors are logged and not shown to the user. They go to a dated log file through
        // KUtilsKt and to the Crashlytics log.
        String s = String.format("BroadcasterViewerParentActivity onError() err %s\n", err);
        KUtilsKt.writeDate();
        KUtilsKt.writeFileJava(s);
        FirebaseCrashlytics.getInstance().log(s);
    }

    private void requestRemoteStreamType(final int currentHostCount) {
        log.debug("requestRemoteStreamType " + currentHostCount);
        // Waits 500 ms so the views have their laid-out heights. Then the tallest remote view gets
        // the high stream and every other remote view gets the low one. For example, heights 800,
        // 200 and 200 give high to the 800 feed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Map.Entry<Integer, VideoStatusData> highest = null;
                for (Map.Entry<Integer, VideoStatusData> end : mUidsList.entrySet()) {
                    log.debug("requestRemoteStreamType " + currentHostCount + " local " + (config().mUid & 0xFFFFFFFFL) + " " + (end.getKey() & 0xFFFFFFFFL) + " " + end.getValue().mView.getHeight() + " " + end.getValue().mView.getWidth());
                    // A taller view found later demotes the previous tallest to the low stream.
                    // The own uid is skipped in both branches.
                    if (end.getKey() != config().mUid && (highest == null || highest.getValue().mView.getHeight() < end.getValue().mView.getHeight())) {
                        if (highest != null) {
                            rtcEngine().setRemoteVideoStreamType(highest.getKey(), Constants.VIDEO_STREAM_LOW);
                            log.debug("setRemoteVideoStreamType switch highest VIDEO_STREAM_LOW " + currentHostCount + " " + (highest.getKey() & 0xFFFFFFFFL) + " " + highest.getValue().mView.getWidth() + " " + highest.getValue().mView.getHeight());
                        }
                        highest = end;
                    } else if (end.getKey() != config().mUid && highest != null && highest.getValue().mView.getHeight() >= end.getValue().mView.getHeight()) {
                        rtcEngine().setRemoteVideoStreamType(end.getKey(), Constants.VIDEO_STREAM_LOW);
                        log.debug("setRemoteVideoStreamType VIDEO_STREAM_LOW " + currentHostCount + " " + (end.getKey() & 0xFFFFFFFFL) + " " + end.getValue().mView.getWidth() + " " + end.getValue().mView.getHeight());
                    }
                }

                // Key 0 is the local preview and never gets a remote stream type.
                if (highest != null && highest.getKey() != 0) {
                    rtcEngine().setRemoteVideoStreamType(highest.getKey(), Constants.VIDEO_STREAM_HIGH);
                    log.debug("setRemoteVideoStreamType VIDEO_STREAM_HIGH " + currentHostCount + " " + (highest.getKey() & 0xFFFFFFFFL) + " " + highest.getValue().mView.getWidth() + " " + highest.getValue().mView.getHeight());
                }
            }
        }, 500);
    }

    private void doRemoveRemoteUi(final int uid) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }

                try {
                    // Removes every invitation entry whose Agora id matches the departed uid, then
                    // removes its feed.
                    for (int j = 0; j < listGroupInvitationUser.size(); j++) {
                        DataInviteUser user = listGroupInvitationUser.get(j);
                        if (user.getAgoraId() == uid) {
                            Timber.tag("Agoralog").d("RemoveRequest BrodcasterViewerParentActivity : 758 " + user.getAgoraId() + "Uid" + uid);
                            removeInvitationItem(listGroupInvitationAccount, listGroupInvitationUser, user.getAccount(), false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                mUidsList.remove(uid);

                // -1 stands for "no adapter yet". It cannot equal a removed uid that was in the
                // dock, because the dock was never built.
                int bigBgUid = -1;
                if (mSmallVideoViewAdapter != null) {
                    bigBgUid = mSmallVideoViewAdapter.getExceptedUid();
                }
                log.debug("doRemoveRemoteUi " + (uid & 0xFFFFFFFFL) + " " + (bigBgUid & 0xFFFFFFFFL));


                // Removing the large feed, or any feed while in default mode, rebuilds the full
                // grid. Otherwise the large feed stays and the dock is refreshed.
                if (mViewType == VIEW_TYPE_DEFAULT || uid == bigBgUid) {
                    switchToDefaultVideoView();
                } else {
                    switchToSmallVideoView(bigBgUid);
                }
            }
        });
    }

    private void switchToDefaultVideoView() {
        if (mSmallVideoViewDock != null) {
            mSmallVideoViewDock.setVisibility(View.GONE);
        }

        // Rebuilds the grid with every feed, centred on the own uid, and hides the dock.
        mGridVideoViewContainer.initViewContainer(getApplicationContext(), config().mUid, mUidsList);
        mViewType = VIEW_TYPE_DEFAULT;

        // At most the first 10 grid items are set to the high stream. For example, 14 feeds give
        // 10 requests. The own uid is skipped.
        int sizeLimit = mUidsList.size();
        if (sizeLimit > 10) {
            sizeLimit = 10;
        }
        for (int i = 0; i < sizeLimit; i++) {
            int uid = mGridVideoViewContainer.getItem(i).mUid;
            if (config().mUid != uid) {
                rtcEngine().setRemoteVideoStreamType(uid, Constants.VIDEO_STREAM_HIGH);
                log.debug("setRemoteVideoStreamType VIDEO_STREAM_HIGH " + mUidsList.size() + " " + (uid & 0xFFFFFFFFL));
            }
        }
    }

    private void switchToSmallVideoView(int bigBgUid) {
        // The grid gets a one-entry map holding only the large feed. The dock shows the rest.
        HashMap<Integer, VideoStatusData> slice = new HashMap<>(1);
        slice.put(bigBgUid, mUidsList.get(bigBgUid));
        mGridVideoViewContainer.initViewContainer(getApplicationContext(), bigBgUid, slice);

        bindToSmallVideoView(bigBgUid);

        mViewType = VIEW_TYPE_SMALL;

        // Stream types are chosen after the layout settles; see requestRemoteStreamType.
        requestRemoteStreamType(mUidsList.size());
    }

    private void bindToSmallVideoView(int exceptUid) {
        if (mSmallVideoViewDock == null) {
            // A ViewStub can only be inflated once, so the inflated dock is kept in the field and
            // reused afterwards.
            ViewStub stub = findViewById(R.id.small_video_view_dock);
            mSmallVideoViewDock = (RelativeLayout) stub.inflate();
        }

        RecyclerView recycler = findViewById(R.id.small_video_view_container);

        boolean create = false;

        // The adapter is built once with its own listener. Later calls refresh it with
        // notifyUiChanged.
        if (mSmallVideoViewAdapter == null) {
            create = true;
            mSmallVideoViewAdapter = new SmallVideoViewAdapter(this, exceptUid, mUidsList,
                    new VideoViewEventListener() {

                        @Override
                        public void onItemDoubleClick(View v, Object item) {
                            MeplLiveApp.logs.showLog(TAG, "BroadcasterViewerParentAct : 849 : OnDoubleClick");
                            switchToDefaultVideoView();
                        }

                        @Override
                        public void onItemSingleClick(Object item, boolean highlight, int position) {
                            MeplLiveApp.logs.showLog(TAG, "BroadcasterViewerParentAct : 854 : OnItemSingleClick");
                        }

                        @Override
                        public void onForceFinishUser(Object item, boolean highlight, int position) {
                            MeplLiveApp.logs.showLog(TAG, "BroadcasterViewerParentAct : 861 : OnForceFinishUser");
                            // Mirrors the grid's force-finish path for dock tiles: show the close
                            // overlay, then send a refuse of type 1041 outside private rooms.
                            updateCloseView(false, item, highlight, position);

                            DataInviteResult dataInviteResult = new DataInviteResult();
                            dataInviteResult.setTypeRequest(1041);
                            String param = gson.toJson(dataInviteResult);
                            String account = "";
                            int viewUid = ((VideoStatusData) item).mUid;
                            for (int i = 0; i < listGroupInvitationUser.size(); i++) {
                                DataInviteUser user = listGroupInvitationUser.get(i);
                                if (user.getAgoraId() == viewUid) {
                                    account = user.getAccount();
                                    break;
                                }
                            }

                            if (!roomName.contains("_PRIVATE_"))
                                m_agoraAPI.channelInviteRefuse(roomName, account, 0, param);
                        }
                    });

            mSmallVideoViewAdapter.setHasStableIds(true);
        }

        recycler.setHasFixedSize(true);

        // The dock lays out its small feeds three per row, scrolling vertically.
        recycler.setLayoutManager(new GridLayoutManager(this, 3, RecyclerView.VERTICAL, false));

        recycler.setAdapter(mSmallVideoViewAdapter);

        recycler.setDrawingCacheEnabled(true);
        recycler.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_AUTO);

        if (!create) {
            mSmallVideoViewAdapter.notifyUiChanged(mUidsList, exceptUid, null, null);
        }
        recycler.setVisibility(View.VISIBLE);
        mSmallVideoViewDock.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and nulling the timer makes any callback already queued fail its
        // "timerPrivateCall == this" check.
        if (timerPrivateCall != null) {
            timerPrivateCall.cancel();
            timerPrivateCall = null;
        }
    }

    @Override
    public void subscriptionAlert() {
        // Works like the timer's end of call, except that both history listeners also log the user
        // out. The viewer's history call sends Const.CONVERSATION_TYPE where the timer path sends
        // "1".
        if (isBroadcaster()) {
            doLeaveChannel();

            Timber.tag("Agoralog").d("BrodacasterViewerParentActivity : callApiBroadcasterCallHistory : 872 : Subscription alert : listactiveuser :" + listActiveUser.toString());
            callApiBroadcasterCallHistory(prefUser.getPrefUser().getBroadcasterId(),
                    false,
                    prefUser.getPrefUser().getRoomId(),
                    app.getInCallUsers(),
                    app.getActiveUsers(),
                    new BroadcasterParentActivity.BroadcasterHistoryListener() {
                        @Override
                        public void broadcasterHistory() {
                            Const.ACTIVE_BROADCAST_ID = Const.DEFAULT_ID;
                            toggleChat(false);
                            doLeave();
                            offlineBroadcaster();
                            logoutUser();
                        }
                    });
        } else {
            String userId;
            if (prefUser.getPrefUserGuestLogin()) {
                userId = prefUser.getPrefUser().getGuestId();
            } else {
                userId = prefUser.getPrefUser().getId();
            }

            Timber.tag("AgoraLog").d("BrodcasterViewerParentActiivty : 920");
            callApiUserRoomAndCallHistory(userId,
                    prefUser.getPrefUser().getBroadcasterId(),
                    prefUser.getPrefUser().getRoomId(),
                    "1",
                    "1",
                    Const.CONVERSATION_TYPE,
                    false,
                    features.getDeviceIMEI(),
                    new BroadcasterParentActivity.UserCallAndRoomHistoryListener() {
                        @Override
                        public void userHistory() {
                            toggleChat(false);
                            doLeave();
                            logoutUser();
                        }
                    });
        }
    }

    public void onBeautyClicked(View view) {
        // Toggles the button's activated state and applies it to the engine, matching the default
        // set in initUIandEvent.
        view.setActivated(!view.isActivated());
        rtcEngine().setBeautyEffectOptions(view.isActivated(), Const.DEFAULT_BEAUTY_OPTIONS);
    }

    public RecyclerView getalrRvChat() {
        // Returns null, so callers here get no chat list and must handle null.
        return null;
    }

}
