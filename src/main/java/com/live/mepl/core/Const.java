/*
 * Holds the app's shared constants: permission names, notification categories, header and
 * preference keys, numeric result codes, date patterns, time spans in milliseconds and default
 * camera beauty settings. Most members are compile-time constants, which javac copies into each
 * caller, so changing one means recompiling its users. Several public static fields are not final
 * (isGender, CONVERSATION_TYPE, PAYMENT_GATEWAY_TIME_OUT, IS_REFRESH, ACTIVE_BROADCAST_ID,
 * DEFAULT_ID, TAG_ONEMIN_WORKER_OUTPUT). They act as process-wide state that any class may
 * overwrite, with no locking or volatile.
 */
package com.live.mepl.core;

import io.agora.rtc.video.BeautyOptions;

import java.util.concurrent.TimeUnit;

public class Const {

    public static boolean isGender=false;


    /**
     * A text success value, so it is compared with equals on strings, while the int codes further
     * down are compared numerically.
     */
    public static final String COMMOSN_SUCESS = "1";
    public static final String API_KEY = "YOUR_API_KEY";
    public static final String DEFAULT_WALLET = "0";
    /**
     * These four private values are read only by DEFAULT_BEAUTY_OPTIONS at the end of the class,
     * as its constructor arguments.
     */
    private static final float BEAUTY_EFFECT_DEFAULT_LIGHTNESS = 0.7f;
    private static final float BEAUTY_EFFECT_DEFAULT_SMOOTHNESS = 0.5f;
    private static final float BEAUTY_EFFECT_DEFAULT_REDNESS = 0.1f;
    private static final int BEAUTY_EFFECT_DEFAULT_CONTRAST = 1;

    /**
     * Each notification category is a triple of display name, id and group id, with ids under
     * com.mepl.live and group ids under com.mepl.live.group.
     */
    public static final String NotificationCatRoomEntryName = "Room Entry";
    public static final String NotificationCatRoomEntryId = "com.mepl.live.room_entry";
    public static final String NotificationCatRoomEntryGroupId = "com.mepl.live.group.room_entry";

    public static final String NotificationCatRoomExitName = "Room Exit";
    public static final String NotificationCatRoomExitId = "com.mepl.live.room_exit";
    public static final String NotificationCatRoomExitGroupId = "com.mepl.live.group.room_exit";

    public static final String NotificationCatBroadcaterOnlineName = "Broadcaster Online";
    public static final String NotificationCatBroadcaterOnlineId = "com.mepl.live.broadcaster_online";
    public static final String NotificationCatBroadcaterOnlineGroupId = "com.mepl.live.group.broadcaster_online";

    public static final String NotificationCatRewardName = "Reward Won";
    public static final String NotificationCatRewardId = "com.mepl.live.reward_won";
    public static final String NotificationCatRewardGroupId = "com.mepl.live.group.reward_won";

    /**
     * A general category with the same name, id and group id layout as the triples above.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "com.mepl.live.misc";
    public static final String NOTIFICATION_CHANNEL_NAME = "General";
    public static final String NOTIFICATION_CHANNEL_GROUP_ID = "com.mepl.live.group.misc";
    public static String CONVERSATION_TYPE = "";

    /**
     * Each string equals the matching android.Manifest.permission constant, so these can go
     * wherever Android expects a permission name.
     */
    public static final String PREM_READ_PHONE_STATE = "android.permission.READ_PHONE_STATE";
    public static final String PERM_STORAGE_READ = "android.permission.READ_EXTERNAL_STORAGE";
    public static final String PERM_CAMERA = "android.permission.CAMERA";
    public static final String PERM_STORAGE_WRITE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String PERM_RECORD_AUDIO = "android.permission.RECORD_AUDIO";
    public static final String PERM_LOCATION = "android.permission.ACCESS_FINE_LOCATION";
    public static final String PERM_COARS_LOCATION = "android.permission.ACCESS_COARSE_LOCATION";

    public static final String DOWNLOAD_RESULT_FAILURE = "Failure";
    public static final String SELECT_FILE = "Select File";
    /**
     * A wildcard MIME type that matches every content type.
     */
    public static final String MIME_ALL = "*/*";
    public static final String SELECT_PICTURE = "Select Picture";
    public static final String HEADER_FRAGMENT_CONTEXT = "baseContext";
    public static final String HEADER_USER_ID = "User-ID";
    public static final String HEADER_AUTH_KEY = "Authorization-key";
    /**
     * The login ids and the email ids reuse the same text values ("1" and "2"), so a value only
     * identifies a method within its own group.
     */
    public static final String LOGIN_ID_FACEBOOK = "1";
    public static final String LOGIN_ID_GOOGLE = "2";
    public static final String LOGIN_ID_EMAIL_LOGIN = "1";
    public static final String LOGIN_ID_EMAIL_VERIFY = "2";
    public static final String LOGIN_ID_MOBILE = "3";
    public static final String LOGIN_ID_EMAIL = "4";

    public static final String USER_ROOM = "1";
    public static final String USER_CALL ="2";
    public static final String GUEST_USER = "1";

    public static final String REGISTERED_USER = "2";
    public static final String PUBLIC_CALL ="2";
    public static final String PRIVATE_CALL ="1";
    /**
     * Ends with '=', so a value appended directly forms a key=value pair.
     */
    public static final String LeaveRoom="leaveRoom=";
    public static final String  BROAD_GUEST_USER="guestUser";
    public static final String  BROAD_GUEST_USER_EXPIRED="guestUserExpired";
    public static final String  BROAD_ONLINE_STATUS="onlineStatus";
    public static final String  BROAD_OTP_RESEND="otResend";
    public static final int BROADCAST_VIEW_REQUEST_CODE = 5002;
    public static final String BROAD_PRIVATE_CALL_TIMER="privateCallTimer";

    public static final String PASS_TOOLBAR_TITLE = "passTitle";
    public static final String PASS_LOGIN_DATA = "passLoginData";
    public static final String PASS_PAYMENT_HISTORY_DATA = "passHistoryData";
    public static final String PASS_PAYMENT_SUBSCRIPTION_DATA = "passSubscriptionData";
    public static final String PASS_PAYMENT_WALLET_DATA = "passWalletData";
    public static final String PASS_PAYMENT_GIFT_DATA = "passGiftData";
    public static final int PASS_PAYMENT_SUCCESS = 5001;
    /**
     * Not final: it starts at 3 * 1000 = 3000 ms and can be reassigned at run time.
     */
    public static int PAYMENT_GATEWAY_TIME_OUT = 3 * 1000;

    /**
     * Numeric result codes in which some numbers repeat across groups (5 and 53 each appear
     * twice), so a code alone does not tell which constant it matches.
     */
    public static final int API_PARAM_USER = 2;
    public static final int API_RESULT_SUCCESS = 1;
    public static final int API_RESULT_REGISTRATION_REQUIRED = 8;
    public static final int API_RESULT_LOGIN_SUCCESS = 7;
    public static final int API_RESULT_NOT_REGISTERED = 9;
    public static final int API_RESULT_BLOCK_USER = 53;
    public static final int API_RESULT_BLOCK_IMEI = 66;
    public static final int API_RESULT_REGISTRATION_CPMPLETED = 13;
    public static final int API_RESULT_PROFILE_CPMPLETED = 16;
    public static final int API_RESULT_IMAGE_UPLOAD_SUCCESS = 17;
    public static final int API_RESULT_REGISTRATION_IMEEI_COMPLETED = 21;
    public static final int API_RESULT_REGISTRATION_IMEEI_REGISTERED = 22;
    public static final int API_RESULT_BROADCAST_FAVOURITED = 23;
    public static final int API_RESULT_BROADCAST_UN_FAVOURITED = 24;
    public static final int API_RESULT_FEEDBACK_SUCCESS = 50;
    public static final int API_RESULT_NOTIFICATION_SUCCESS = 51;
    public static final int API_RESULT_SETTINGS_SUCCESS = 52;
    public static final int API_PLANWISE_COLOR_USER_SUCCESS = 5;
    public static final int API_USER_HISTORY_SUCCESS = 65;
    public static final int API_NOTIFICATION_LIST_SUCCESS = 63;
    public static final int API_PLANWISE_COLOR_PRIVATE_CALL_STATUS = 71;
    public static final int API_BROADCASTER_HISTORY_SUCCESS = 64;
    public static final int API_PRIVATE_CALL_VALIDITY_LOW_BALANCE = 74;
    public static final int API_PRIVATE_CALL_VALIDITY_OK = 76;
    public static final int API_RESULT_CHECK_GUEST_LOGIN_SUCCESS = 55;
    public static final int API_RESULT_BROADCASTER_REGISTRATION=46;
    public static final int API_RESULT_BROADCASTER_STATUS_SUCCESS =47;


    /**
     * Some Internal API start
     */
    public static final int API_REWARD_INVALID_USER = 53;
    public static final int API_REWARD_INVALID_PARAM = 70;
    public static final int API_REWARD_ADDED_SUCCESS= 70;
    public static final int API_RESULT_INSUFFICIENT_BALANCE = 43;
    public static final int API_RESULT_GIFT_RECEIVED = 41;
    public static final int API_RESULT_BROADCASTER_NOT = 42;
    public static final int API_RESULT_BROADCASTER_RECEIVED=5;

    public static final int API_ADSERVICE_SUCCESS=82;
    public static final int API_RESULT_PURCHASE_INSUFFICIENT_BALANCE=32;
    public static final int API_RESULT_PURCHASE_PLAN_SUCCESS=33;


    public static boolean IS_REFRESH = false;
    public static final boolean START_TIME = true;
    public static final boolean END_TIME = false;

    /**
     * Some Internal API End
     */
    public static final int API_INVALID_BROADCASTER = 29;
    public static final int API_INVALID_TOKEN = 75;


    /**
     * Four distinct codes, 1 to 4, declared in one statement.
     */
    public static final int SUBSCRIPTION = 1, GIFT = 2, WALLET = 3, WALLETDebit = 4;
    public static final int CALLBACK_SETTINGS = 1;


    /**
     * Date patterns in the SimpleDateFormat style: hh is the 12-hour clock (01-12), HH the 24-hour
     * clock and 'T' a quoted literal. This pattern has no "a" marker, so 14:05 prints as 02:05
     * with no AM or PM.
     */
    public static final String FORMATTER_TIME = "hh:mm";
    public static final String yyyy_MM_dd = "yyyy-MM-dd";
    public static final String yyyy_MM_dd_T_HH_mm_ss = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String MMM_dd_yyyy = "MMM dd, yyyy";
    public static final String MMM_dd_yyyy_hh_mm_a = "MMM dd, yyyy hh:mm a";
    public static final String REPLACE_USERID_IMAGE = "UserID";
    /**
     * Fully qualified java.net exception class names, equal to what getClass().getName() returns
     * for those exceptions.
     */
    public static final String ERROR_NO_CONNECTION = "java.net.ConnectException";
    public static final String ERROR_NO_CONNECTION_2 = "java.net.UnknownHostException";
    public static final String ERROR_NO_TIME_OUT = "java.net.SocketTimeoutException";
    public static final String IMAGE_REPLACE = "UserID";
    public static final String IMAGE_POST_PREFIX = "MeplLive_";
    public static final String REPLACE_PAYMENT_USERID = "@UserId";
    public static final String REPLACE_PAYMENT_Price = "@Price";
    /**
     * Equals -2147483647, one above Integer.MIN_VALUE.
     */
    public static final int INVALID_ID = Integer.MIN_VALUE + 1;


    /**
     * The "a" marker keeps AM and PM apart on the 12-hour clock, so 14:30 formats as 02:30 PM,
     * while the next pattern uses the 24-hour HH and needs none.
     */
    public static final String FORMATTER_DATE_12_HOUR_TIME = "yyyy-MM-dd'T'hh:mm a";
    public static final String FORMATTER_DATE_TIME = "yyyy-MM-dd'T'HH:mm";
    public static final String PREF_TYPE_USER = "prefUser";
    public static final String PREF_TYPE_SETTINGS = "prefSettings";
    public static final String PREF_TYPE_CONFIGURATION = "prefConfiguration";
    public static final String PREF_TYPE_EXCEPTION = "prefException";
    public static final String PREF_TYPE_PERMISSION = "prefPermission";
    public static final String PREF_BROAD_KEY="broad_key";
    public static final String MahaGroupId="MahaGroupId";
    public static final String PREF_REFERRAL = "prefReferral";
    public static final String PREF_REWARD = "reward";
    public static final String IS_PERMISSION_FIRST_TIME = "IS_PERMISSION_FIRST_TIME";

    public static final String PREFERENCE_BROADCAST_KEY = "BroadCastReceiver";
    /**
     * Both start at "0" and are not final, so reassigning one changes it for every reader in the
     * process.
     */
    public static String ACTIVE_BROADCAST_ID = "0";
    public static String DEFAULT_ID = "0";
    public static final int BUTTON_DISABLE = 1000;
    public static final String PARAM_USER_FILE = "files";

    /**
     * An absolute path ending in a slash, so a file name appended directly lands inside the
     * folder.
     */
    public static final String FILE_EXCEPTION_PATH = "/mnt/sdcard/MeplLive/";


    public static final int MAX_BROADCSTERS = 6;
    public static final int NUMBER_OF_PRODUCT_PER_PAGE = 5;
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 202;
    public static final int REQUET_SELECT_IMAGE = 101;
    public static final int DIALOG_ACTION_POSITIVE = 1;
    public static final int DIALOG_ACTION_NEGATIVE = 2;
    public static final int DIALOG_ACTION_NUTRAL = 3;
    public static final int DIALOG_ACTION_DISMISS = 4;
    public static final int DIALOG_ACTION_REWARD_VIDEO = 5;
    public static final int PERM_STORAGE_ID = 10001;

/**
 * TimeUnit gives 20 × 60 × 1000 = 1,200,000 ms.
 */
public static final long PRIVATE_CALL_TIMER= TimeUnit.MINUTES.toMillis(20);
    public static final long PRIVATE_CALL_BUFFER_SECONDS = 0;


    public static final int SPLASH_TIME = 2000;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms. Multiplying it by 25 or more in int overflows (25 days
     * is 2,160,000,000, above 2,147,483,647), so widen to long first.
     */
    public static final int DAY = 86400000;
    /**
     * 3,600,000 ms and 60,000 ms, both computed in int at compile time.
     */
    public static final int HOURS = 60 * 60 * 1000;
    public static final int MINUTES = 60 * 1000;
    public static final int SECONDS = 1000;

    public static String TAG_ONEMIN_WORKER_OUTPUT = "TAG_ONEMIN_WORKER_OUTPUT";

    /**
     * Normal Beauty effect options:
     * contrast 1, lightness 0.7, smoothness 0.5, redness 0.1
     */
    public static final BeautyOptions DEFAULT_BEAUTY_OPTIONS = new BeautyOptions(
            BEAUTY_EFFECT_DEFAULT_CONTRAST, BEAUTY_EFFECT_DEFAULT_LIGHTNESS,
            BEAUTY_EFFECT_DEFAULT_SMOOTHNESS, BEAUTY_EFFECT_DEFAULT_REDNESS
    );
}
