/*
 * Holds process-wide state for live rooms and private calls, and sets up shared services when the
 * process starts. onCreate publishes the static instance, loads the typefaces, and creates the
 * shared Messages and Logs objects. It also activates YandexMetrica, logs signing-key hashes,
 * records whether this is the first launch, and readies WorkManager before ApiWorker schedules its
 * work. The rest of the app reads and changes room, call and user state through the getters and
 * setters, and most map getters replace a null map with an empty one. The media worker thread has
 * its own lifecycle: initWorkerThread, getWorkerThread and deInitWorkerThread, all synchronized on
 * this instance.
 */
package com.live.mepl;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.util.Base64;
import android.util.Log;

import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.live.mepl.core.Logs;
import com.live.mepl.core.Messages;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.lib.agora_broadcast.model.WorkerThread;
import com.live.mepl.lib.agora_broadcast.ui.VideoViewEventListener;
import com.live.mepl.receiver.ConnectivityReceiver;
import com.live.mepl.ui.models.CheckPrivateCallValidity.Data;
import com.live.mepl.ui.models.chat.ActiveUser2;
import com.live.mepl.ui.models.chat.DataInviteRequest;
import com.live.mepl.ui.preferences.PrefReferrals;
import com.live.mepl.ui.utils.ChannelUserLeavedListener;
import com.live.mepl.ui.utils.FontsOverride;
import com.live.mepl.worker.ApiWorker;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * Implements Configuration.Provider so WorkManager can ask this object for its configuration,
 * which supplies the single-thread executor below.
 */
public class MeplLiveApp extends MultiDexApplication implements Configuration.Provider {

    private static boolean isYandexSuccess;
    private static boolean isInstalledFromPlayStore = false;
    private static boolean isDynamicLinkGet = false;
    private static String installReferrer = "";
  /**
   * True only in a process whose onCreate found the default preference first_launch missing or
   * true.
   */
  private static boolean isFirstTimePref = false;
    /**
     * Preference file and key under which setThrashhold stores a wall-clock time in milliseconds.
     * getThreshhold reads that time back, or 0 when it was never written.
     */
    public static final String RebroadcastPref = "RebroadcastPref";
    public static final String RebroadcastPrefKeyMills = "mills";
    public static Messages toasts;
    public static Logs logs;
    public static Typeface tfRegular, tfBold, tfLight;
    /**
     * Assigned in onCreate, so getInstance returns null for any caller that runs before the
     * application object is created.
     */
    public static MeplLiveApp instance;
    public String flowType = "";
    private int totalUserCount = 0;
    private boolean isExpireToen = false;
    /**
     * One thread for all WorkManager workers, so they run one after another rather than in
     * parallel.
     */
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

//Private Call starts parameters
    public Boolean PrivateCallConnect = false, isBroadcaster = false;
    public double RemainingSeconds = 0, RemainingSubscriptionSec = 0, RemainingSecondsBroadcaster = 0;
    public String VideoAdFinishRes = "";

    public String ConnectedBroadcasterid = "", PrivateCallUserId = "", PrivateCallAgoraId = "";

    /**
     * Null until initWorkerThread runs and again after deInitWorkerThread. It is read and written
     * only inside the synchronized methods, which lock this instance.
     */
    private WorkerThread mWorkerThread;

    private VideoViewEventListener videoViewEventListener;
    public long privateTimeLapse = 0;

    public long roomStartTime = 0, roomEndTime = 0;
    private Boolean isRewardFinish = false;
    private int tmpUid = 0;
    private HashMap<String, DataInviteRequest> userHashMap = new HashMap<>();
    private HashMap<String, ActiveUser2> activeUsers = new HashMap<>();
    public ArrayList<String> arrBlockedUser = new ArrayList<>();
    private HashMap<String, ActiveUser2> lifetimeUsers = new HashMap<>();
    private HashMap<String, ActiveUser2> inCallUsers = new HashMap<>();
    private boolean removingAllUsers = false;
    private boolean removingSelf = false;
    private boolean leavingRoom = false;
    private ChannelUserLeavedListener channelUserLeavedListener;
    private boolean shouldClearUser = false;
    private ArrayList<VideoStatusData> gridUsers = new ArrayList<>();
    private boolean imInRoomOrCall = false;
    private boolean invitePrivateQuit=false;
    private boolean invitePrivateQuit2=false;
    private boolean channelQueryUser1=false;
    private HashMap<String, ActiveUser2> activeUsersConfirmed=new HashMap<>();;
    private HashMap<String, ActiveUser2> activeUsersConfirmed1=new HashMap<>();
    private HashMap<String, ActiveUser2> activeUsersConfirmed2=new HashMap<>();
    private boolean privateCallCriterion=false;
    private long privateCallRemainingSeconds=0;
    private boolean syncingRunning=false;
    /**
     * Run by setSyncingRunning each time syncing is reported as finished.
     */
    private Runnable syncingFinishLostener=null;
    private String firstBroadcasterId = "";
    private Data privateValidityData=new Data();

    public int getTotalUserCount() {
        return totalUserCount;
    }

    public void setTotalUserCount(int totalUserCount) {
        this.totalUserCount = totalUserCount;
    }

    public boolean isExpireToen() {
        return isExpireToen;
    }

    public void setExpireToen(boolean expireToen) {
        isExpireToen = expireToen;
    }

    public MeplLiveApp() {
    }

    public String getFlowType() {
        return flowType;
    }

    public void setFlowType(String flowType) {
        this.flowType = flowType;
    }

    /**
     * Creates and starts the thread only when none exists, so repeated calls do nothing. It then
     * blocks the caller in waitForReady, so that getWorkerThread afterwards returns a ready
     * thread. Exceptions are logged and not rethrown.
     */
    public synchronized void initWorkerThread() {
        try {

            if (mWorkerThread == null) {
                mWorkerThread = new WorkerThread(getApplicationContext());
                mWorkerThread.start();

                mWorkerThread.waitForReady();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Timber.tag("Agora::MyEngine").e(e);
        }
    }

    /**
     * Returns null before initWorkerThread and after deInitWorkerThread.
     */
    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    /**
     * Needs a prior initWorkerThread, because mWorkerThread is dereferenced without a null check.
     * Holding the lock while joining means getWorkerThread callers wait until the thread has
     * ended.
     */
    public synchronized void deInitWorkerThread() {
        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        // Cleared even when join was interrupted, so the next initWorkerThread builds a fresh
        // thread.
        mWorkerThread = null;
    }

    public VideoViewEventListener getVideoViewEventListener() {
        return videoViewEventListener;
    }

    public void setVideoViewEventListener(VideoViewEventListener videoViewEventListener) {
        this.videoViewEventListener = videoViewEventListener;
    }

    public String getConnectedBroadcasterid() {
        return ConnectedBroadcasterid;
    }

    public void setConnectedBroadcasterid(String connectedBroadcasterid) {
        ConnectedBroadcasterid = connectedBroadcasterid;
    }

    public long getPrivateTimeLapse() {
        return privateTimeLapse;
    }

    public void setPrivateTimeLapse(long privateTimeLapse) {
        this.privateTimeLapse = privateTimeLapse;
    }

    public long getRoomStartTime() {
        return roomStartTime;
    }

    public void setRoomStartTime(long roomStartTime) {
        this.roomStartTime = roomStartTime;
    }

    public long getRoomEndTime() {
        return roomEndTime;
    }

    public void setRoomEndTime(long roomEndTime) {
        this.roomEndTime = roomEndTime;
    }

    /**
     * Whole seconds since roomStartTime, with the fraction dropped. For example, a start of 10,000
     * ms and a current time of 12,999 ms gives 2,999 ms, which is 2 s. onCreate seeds
     * roomStartTime, so before any setRoomStartTime this measures from process start.
     */
    public long getRoomTimeLapse() {
        long roomJoinTime = System.currentTimeMillis();
        long elapsedTimeInMills = roomJoinTime - getRoomStartTime();
        long elapsedTimeInSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsedTimeInMills);
        return elapsedTimeInSeconds;
    }

    public Boolean getIsRewardFinish() {
        return isRewardFinish;
    }

    public void setIsRewardFinish(Boolean rewardFinish) {
        isRewardFinish = rewardFinish;
    }

    public int getTmpUid() {
        return tmpUid;
    }

    public void setTmpUid(int tmpUid) {
        this.tmpUid = tmpUid;
    }


    public HashMap<String, DataInviteRequest> getUserHashMap() {
        return userHashMap;
    }

    public void setUserHashMap(HashMap<String, DataInviteRequest> userHashMap) {
        this.userHashMap = userHashMap;
    }

    /**
     * Never returns null: a null map is replaced by an empty one. The same map object is returned
     * each time, so callers change the shared state directly.
     */
    public HashMap<String, ActiveUser2> getActiveUsers() {
        if (activeUsers == null)
            activeUsers = new HashMap<>();
        return activeUsers;
    }

    public HashMap<String, ActiveUser2> getLifetimeUsers() {
        if (lifetimeUsers == null)
            lifetimeUsers = new HashMap<>();
        return lifetimeUsers;
    }
    /**
     * Unlike the neighbouring getters, this returns the field as it stands, without replacing
     * null.
     */
    public HashMap<String, ActiveUser2> getInCallUsers() {
        return inCallUsers;
    }

    public boolean isRemovingAllUsers() {
        return removingAllUsers;
    }

    public void setRemovingAllUsers(boolean removingAllUsers) {
        this.removingAllUsers = removingAllUsers;
    }

    public boolean isRemovingSelf() {
        return removingSelf;
    }

    public void setRemovingSelf(boolean removingSelf) {
        this.removingSelf = removingSelf;
    }

    public boolean isLeavingRoom() {
        return leavingRoom;
    }

    public void setLeavingRoom(boolean leavingChannel) {
        this.leavingRoom = leavingChannel;
    }

    public ChannelUserLeavedListener getChannelUserLeavedListener() {
        return channelUserLeavedListener;
    }

    public void setChannelUserLeavedListener(ChannelUserLeavedListener channelUserLeavedListener) {
        this.channelUserLeavedListener = channelUserLeavedListener;
    }

    public void setShouldClearUser(boolean shouldClearUser) {
        this.shouldClearUser = shouldClearUser;
    }

    public boolean isShouldClearUser() {
        return shouldClearUser;
    }

    public ArrayList<VideoStatusData> getGridUsers() {
        if (gridUsers == null)
            gridUsers = new ArrayList<>();
        return gridUsers;
    }


    /**
     * A null argument is turned into an empty list, so getGridUsers never has to recreate it.
     */
    public void setGridUsers(ArrayList<VideoStatusData> gridUsers) {
        if (gridUsers == null)
            gridUsers = new ArrayList<>();
        this.gridUsers = gridUsers;
    }

    public boolean isImInRoomOrCall() {
        return imInRoomOrCall;
    }

    public void setImInRoomOrCall(boolean imInRoom) {
        this.imInRoomOrCall = imInRoom;
    }

    /**
     * Records the current time. apply writes to disk in the background, but a later getThreshhold
     * in this process already sees the new value.
     */
    public void setThrashhold() {
        getSharedPreferences(RebroadcastPref, 0).edit().putLong(RebroadcastPrefKeyMills, System.currentTimeMillis()).apply();
    }

    public long getThreshhold() {
        return this.getSharedPreferences(RebroadcastPref, 0).getLong(RebroadcastPrefKeyMills, 0);
    }

    // Private Room...
    public boolean isInvitePrivateQuit() {
        return invitePrivateQuit;
    }

    public void setInvitePrivateQuit(boolean invitePrivateQuit) {
        this.invitePrivateQuit = invitePrivateQuit;
    }

    public boolean isInvitePrivateQuit2() {
        return invitePrivateQuit2;
    }

    public void setInvitePrivateQuit2(boolean invitePrivateQuit2) {
        this.invitePrivateQuit2 = invitePrivateQuit2;
    }

    public boolean isChannelQueryUser1() {
        return channelQueryUser1;
    }

    public void setChannelQueryUser1(boolean channelQueryUser1) {
        this.channelQueryUser1 = channelQueryUser1;
    }

    public HashMap<String, ActiveUser2> getActiveUsersConfirmed() {
        if (activeUsersConfirmed==null)
            activeUsersConfirmed=new HashMap<>();
        return activeUsersConfirmed;
    }

    public HashMap<String, ActiveUser2> getActiveUsersConfirmed1() {
        if (activeUsersConfirmed1==null)
            activeUsersConfirmed1=new HashMap<>();
        return activeUsersConfirmed1;
    }

    public HashMap<String, ActiveUser2> getActiveUsersConfirmed2() {
        if (activeUsersConfirmed2==null)
            activeUsersConfirmed2=new HashMap<>();
        return activeUsersConfirmed2;
    }

    public boolean isPrivateCallCriterion() {
        return privateCallCriterion;
    }

    public void setPrivateCallCriterion(boolean privateCallCriterion) {
        this.privateCallCriterion = privateCallCriterion;
    }

    public void setPrivateCallRemainingSeconds(long privateCallRemainingSeconds) {
        this.privateCallRemainingSeconds = privateCallRemainingSeconds;
    }

    public long getPrivateCallRemainingSeconds() {
        return privateCallRemainingSeconds;
    }

    public boolean isSyncingRunning() {
        return syncingRunning;
    }

    /**
     * When the flag is set to false, the listener runs on the caller's thread. It runs again on
     * every later false, because it is never cleared here.
     */
    public void setSyncingRunning(boolean syncingRunning) {
        this.syncingRunning = syncingRunning;
        if(!syncingRunning && syncingFinishLostener!=null)
            syncingFinishLostener.run();
    }

    /**
     * Passing null stops setSyncingRunning from calling back.
     */
    public void setSyncingFinishLostener(Runnable syncingFinishLostener) {
        this.syncingFinishLostener = syncingFinishLostener;
    }

    public String getFirstBroadcasterId() {
        return firstBroadcasterId;
    }

    public void setFirstBroadcasterId(String firstBroadcasterId) {
        this.firstBroadcasterId = firstBroadcasterId;
    }
    // End Private Room...

    @Override
    public void onCreate() {
        // Runs once per process, before any activity, service or receiver is created.
        super.onCreate();
        new PrefReferrals(this);
        Log.e("MeplLiveApp", "MeplLiveApp onCreate() fired v90 ");
        // Published early so that code run later in this method can already reach getInstance.
        instance = this;
        KUtilsKt.setApp(this);
        // Gives getRoomTimeLapse a baseline before any room sets its own start time.
        roomStartTime = System.currentTimeMillis();
        // Font asset paths come from string resources, and the three typefaces are shared through
        // static fields.
        tfRegular = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_regular));
        tfBold = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_bold));
        tfLight = Typeface.createFromAsset(getAssets(), getResources().getString(R.string.font_light));
        toasts = new Messages(getApplicationContext());
        logs = new Logs();
        FontsOverride.setDefaultFont(this, "SERIF", getResources().getString(R.string.font_regular));

        // The AppMetrica API key is read from resources. Auto-tracking is then enabled for the
        // whole application so that activity lifecycles are reported.
        YandexMetricaConfig config = YandexMetricaConfig.newConfigBuilder(
                getString(R.string.Api_key_app_metrica)).build();

        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        // Logs a Base64 SHA-1 digest of each signing certificate. Base64.DEFAULT ends each key with
        // a newline. Any failure is only printed and does not stop startup.
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(),
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                String hash_key = new String(Base64.encode(md.digest(), Base64.DEFAULT));
                Log.e("HashKey", String.format("hash_key is %s", hash_key));
            }
        } catch (PackageManager.NameNotFoundException e1) {
            e1.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A missing first_launch key counts as a first launch, because the default is true.
        final SharedPreferences preferences= PreferenceManager.getDefaultSharedPreferences(this);
        Log.e("MeplLiveApp","SharedPreferences "+preferences.getBoolean("first_launch", true));
        if(preferences.getBoolean("first_launch", true)){
            isFirstTimePref=true;
            // commit writes synchronously, so the flag is on disk before startup continues. A
            // crash later in startup therefore still counts as the first launch having happened.
            preferences.edit().putBoolean("first_launch",false).commit();
        } else isFirstTimePref=false;
        // Obtained before ApiWorker sets up its work, so WorkManager is initialised by the time
        // that call needs it.
        WorkManager.getInstance(this);
        ApiWorker.Companion.initWorkManager();
    }

    @Override
    public Configuration getWorkManagerConfiguration() {
        // A new Configuration is built on each call, but it always wraps the same single-thread
        // executor.
        return new Configuration.Builder().setExecutor(backgroundExecutor).build();
    }

    @Override
    public Context getApplicationContext() {
        return super.getApplicationContext();
    }

    public static MeplLiveApp getInstance() {
        return instance;
    }

    public Data getPrivateValidityData() {
        return privateValidityData;
    }

    /**
     * Keeps the caller's object, not a copy, and immediately stores on it the balance it
     * calculates itself. The caller's instance is therefore changed, and a null argument throws.
     */
    public void setPrivateValidityData(Data privateValidityData) {
        this.privateValidityData = privateValidityData;
        // adding unused balance in privateValidityData
        privateValidityData.setUnusedBalance(privateValidityData.calculateUnusedBalance());
    }

    /**
     * Writes a static field on ConnectivityReceiver, so only one listener is active in the whole
     * process, and each call replaces the previous one.
     */
    public void setConnectivityListener(ConnectivityReceiver.ConnectivityReceiverListener listener) {
        ConnectivityReceiver.connectivityReceiverListener = listener;
    }

}
