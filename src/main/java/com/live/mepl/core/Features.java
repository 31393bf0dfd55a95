/*
 * Groups helpers that all run against one held Context: converting date and time strings between
 * 12-hour, 24-hour and ISO-like patterns, guessing file names, extensions and MIME types, checking
 * permissions, toggling the soft keyboard and views, and reading device facts such as ANDROID_ID,
 * model and su binaries. The alert helpers build a DialogMessage whose callback gets 1 for the
 * positive choice, and in showPrivateAlert 2 for the other one. The account and name helpers fall
 * back from login data to stored preferences, then ANDROID_ID, then the stored user id in
 * PrefUser. setFCMToken caches the Firebase token in the "FCM_TOKEN" preferences, so getFCMToken
 * returns "" until one fetch has succeeded. finishAll, isPermissionGranted (when it requests) and
 * hideKeyboard cast the context, so they need an Activity.
 */
package com.live.mepl.core;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.activity.LoginActivity;
import com.live.mepl.ui.activity.MySubscriptionActivity;
import com.live.mepl.ui.activity.MyWalletActivity;
import com.live.mepl.ui.dialogs.DialogMessage;
import com.live.mepl.ui.dialogs.EtTimePickerDialog;
import com.live.mepl.ui.models.DataBottomSheet;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.preferences.PrefConfiguration;
import com.live.mepl.ui.preferences.PrefSettings;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.services.TimerBroadcast;
import com.live.mepl.ui.utils.SetPastDate;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.Time;
import java.text.Format;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Features {

    /**
     * The only state: each helper reads it. It must be an Activity (an AppCompatActivity for
     * finishAll) wherever a method casts it, and any Context is enough elsewhere.
     */
    private Context context;

    public Features(Context context) {
        this.context = context;
    }

    /**
     * Parses timeToFormat with currentFormat and reprints it with expectedFormat, both in the
     * default locale. For example, "14:30" read as "HH:mm" and written as "hh:mm a" gives "02:30
     * PM". Empty input or a parse failure leaves date null, so the result is "" rather than an
     * exception.
     */
    public String getFormattedDate(String timeToFormat,String currentFormat,String expectedFormat) {
        SimpleDateFormat iso8601Format = new SimpleDateFormat(currentFormat);

        Date date = null;
        try {
            if(!timeToFormat.isEmpty()){
                date = iso8601Format.parse(timeToFormat);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat prettyFormat = new SimpleDateFormat(expectedFormat);
        String format = "";
        if (date != null) {
            format = prettyFormat.format(date);
        }

        return format;
    }


    /**
     * Logs, under the tag "KeyHash:", the Base64 form of a SHA-1 digest ("SHA" names SHA-1) of
     * each signing certificate. Base64.DEFAULT adds a trailing newline to each logged value.
     */
    public void showHashKey() {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops double taps: the view ignores clicks for Const.BUTTON_DISABLE milliseconds, and then
     * the runnable posted to the view's own handler turns clicking back on, on the UI thread.
     */
    public void disableButton(final View btnViewToDisable) {
        btnViewToDisable.setClickable(false);
        btnViewToDisable.postDelayed(new Runnable() {
            @Override
            public void run() {
                btnViewToDisable.setClickable(true);
            }
        }, Const.BUTTON_DISABLE);
    }

    /**
     * Starts clzToOpen as the root of a fresh task. CLEAR_TASK with NEW_TASK drops every activity
     * below it, and the target can read the "EXIT" extra set to true. Then the calling activity
     * finishes, so context must be an AppCompatActivity.
     */
    public void finishAll(Class clzToOpen) {
        Intent intent = new Intent(context, clzToOpen);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("EXIT", true);
        context.startActivity(intent);
        ((AppCompatActivity) context).finish();
    }

    /**
     * Only null and "" count as invalid. A string of spaces such as " " passes.
     */
    public boolean isValidString(String strToCheck) {
        return !(strToCheck == null || strToCheck.isEmpty());
    }

    /**
     * Returns the text after the last '/'. "a/b/c.jpg" gives "c.jpg". Because String.split drops
     * trailing empty pieces, "a/b/" gives "b". Null or empty input gives "".
     */
    public String findName(String filePath) {
        if (!isValidString(filePath)) {
            return "";
        }

        String[] split = filePath.split("/");
        return split[split.length - 1];
    }

    /**
     * True only when an active network exists and reports connected. This says nothing about
     * whether a server can be reached over it.
     */
    public boolean isNetworkAvailable() {
        NetworkInfo activeNetworkInfo = null;
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            activeNetworkInfo = cm.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public String getMIMEType(String fName) {
        String type;
        // word
        if (fName.contains(".doc") || fName.contains(".docx")) {
            type = "application/msword";
        }
        // pdf
        else if (fName.contains(".pdf")) {
            type = "application/pdf";
        }
        // power point
        else if (fName.contains(".ppt") || fName.contains(".pptx")) {
            type = "application/vnd.ms-powerpoint";
        }
        // excel
        else if (fName.contains(".xls") || fName.contains(".xlsx")) {
            type = "application/vnd.ms-excel";
        }
        // zip
        else if (fName.contains(".zip") || fName.contains(".rar")) {
            type = "application/zip";
        }
        // rtf
        else if (fName.contains(".rtf")) {
            type = "application/rtf";
        }
        // wav
        else if (fName.contains(".wav") || fName.contains(".mp3")) {
            type = "audio/x-wav";
        }
        // gif
        else if (fName.contains(".gif")) {
            type = "image/gif";
        }
        // jpg
        else if (fName.contains(".jpg")) {
            type = "image/jpg";
        }
        // jpeg
        else if (fName.contains(".jpeg")) {
            type = "image/jpeg";
        }
        // png
        else if (fName.contains(".png")) {
            type = "image/png";
        }
        // text
        else if (fName.contains(".txt")) {
            type = "text/plain";
        }
        // video
        else if (fName.contains(".3gp") || fName.contains(".mpg") || fName.contains(".mpeg") || fName.contains(".mpe") || fName.contains(".mp4") || fName.contains(".avi")) {
            type = "video/*";
        }
        // other
        else {
            type = "*/*";
        }
        return type;
    }

    /**
     * Builds a name from the image's pixel size and the text after the last dot. A 1080x1920
     * "pic.jpg" becomes "MeplLive_1080_1920.jpg". It fully decodes the file to read the size, then
     * recycles the bitmap at once to free its pixels.
     */
    public String findNameMeplLive(String filePath) {
        String name;
        String[] pathSegments = filePath.split("/");
        String actualName = pathSegments[pathSegments.length - 1];
        String[] ext = actualName.split("\\.");
        Bitmap bitmap = BitmapFactory.decodeFile(filePath);
        int imageHeight = bitmap.getHeight();
        int imageWidth = bitmap.getWidth();
        bitmap.recycle();

        name = "MeplLive_" + imageWidth + "_" + imageHeight;
        name = name + "." + ext[ext.length - 1];
        return name;
    }

    /**
     * Returns the text after the last dot, with a dot put back in front. "clip.mp4" gives ".mp4"
     * and "a.tar.gz" gives ".gz". A path with no dot returns the whole path with a leading dot, so
     * "abc" gives ".abc".
     */
    public String findExtension(String path) {
        String[] strings = path.split("\\.");
        String ext = strings[strings.length - 1];
        System.out.println(ext);
        return "." + ext;
    }

    /**
     * Null gives false. A directory gives false because isFile() must also hold.
     */
    public boolean isFile(String path) {
        if (path == null) {
            return false;
        }

        File file = new File(path);
        return file.exists() && file.isFile();
    }

    /**
     * Returns whether every listed permission was already granted when called. When isRequestOpen
     * is set, only the missing ones are requested, under REQ_CODE. The user's answer comes later
     * through the activity's permission-result callback, so a false return does not mean the user
     * refused. Requesting casts context to Activity.
     */
    public boolean isPermissionGranted(String[] permission, int REQ_CODE, boolean isRequestOpen) {
        ArrayList<String> notGrantedPermissionList = new ArrayList<>();
        for (String aPermission : permission) {
            if (ContextCompat.checkSelfPermission(context, aPermission) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissionList.add(aPermission);
            }
        }

        // An empty permission array leaves the list empty, so the method returns true and requests
        // nothing.
        boolean isPermissionGranted = notGrantedPermissionList.size() <= 0;

        if (notGrantedPermissionList.size() > 0 && isRequestOpen) {
            String[] arrPerm = new String[notGrantedPermissionList.size()];
            for (int it = 0; it < notGrantedPermissionList.size(); it++) {
                arrPerm[it] = notGrantedPermissionList.get(it);
            }

            ActivityCompat.requestPermissions((Activity) context, arrPerm, REQ_CODE);
        }

        return isPermissionGranted;
    }

    public boolean isValidEmail(CharSequence target) {
        return !TextUtils.isEmpty(target) && android.util.Patterns.EMAIL_ADDRESS.matcher(target).matches();
    }

    /**
     * Pairs values[i] with contentId[i] and contentImage[i] by index. A non-null id or image array
     * must be at least as long as values. A null array leaves that field unset on every item.
     */
    public List<DataBottomSheet> getBottomList(String[] values, int[] contentId, int[] contentImage) {
        int total = values.length;
        List<DataBottomSheet> items = new ArrayList<>();
        for (int i = 0; i < total; i++) {
            DataBottomSheet dm = new DataBottomSheet();
            dm.setContentName(values[i]);

            if (contentId != null) {
                dm.setContentId(contentId[i]);
            }

            if (contentImage != null) {
                dm.setContentImage(contentImage[i]);
            }
            items.add(dm);
        }

        return items;
    }

    /**
     * Reads each entry of the typed array resource as a resource id. An entry that is not a
     * resource reference becomes 0. The TypedArray is recycled once the ids are copied, as the
     * framework requires.
     */
    public int[] getTypedArray(int arrayResId) {
        TypedArray arrPrice = context.getResources().obtainTypedArray(arrayResId);
        int length = arrPrice.length();
        int[] arrId = new int[length];
        for (int i = 0; i < length; i++) {
            arrId[i] = arrPrice.getResourceId(i, 0);
        }
        arrPrice.recycle();
        return arrId;
    }

    public void setAlarm(long interval, String key, boolean isRepeat, boolean isQuickRestart) {
        Intent intent = new Intent(context, TimerBroadcast.class);
        intent.putExtra(key, true);
        // The request code comes from the key, so with FLAG_CANCEL_CURRENT a call replaces only the
        // earlier alarm of the same key (extras do not make PendingIntents distinct).
        // Interval is in milliseconds and the first fire is at now + interval.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, key.hashCode(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
        // RTC_WAKEUP counts on wall-clock time and wakes the device to deliver the broadcast. The
        // intent carries key as a boolean extra set to true, so the receiver can tell which alarm
        // fired.
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            if (isRepeat)
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, interval, pendingIntent);
            else
                alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + interval, pendingIntent);
        }
    }

    /**
     * Shows a one-button expiry dialog. When isFinish is set, pressing OK marks the stored user as
     * a guest and clears the task to LoginActivity. Otherwise pressing OK only dismisses the
     * dialog.
     */
    public void showExpired(boolean isFinish) {
        PrefUser prefUser = new PrefUser(context);
        String title = context.getResources().getString(R.string.err_expired_title);
        String msg = context.getResources().getString(R.string.err_expired_message);
        String positive = context.getResources().getString(R.string.lbl_ok);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 1);
        dialogMessage.showDialog(title, msg, positive, null, value -> {
            if (value == 1) {
                if (isFinish) {
                    prefUser.setPrefUserGuest(true, false);
                    finishAll(LoginActivity.class);
                } else
                    dialogMessage.dismissDialog();
            }
        });
    }

    public void showSubscriptionAlert() {
        // The title stacks three localized string resources, one per line.
        String title = context.getResources().getString(R.string.err_subscription_title) + "\n" + context.getResources().getString(R.string.err_recharge_title_hindi) + "\n" + context.getResources().getString(R.string.err_recharge_title_guj);
        String msg = context.getResources().getString(R.string.err_subscription_message) + "\n";
        String positive = context.getResources().getString(R.string.btn_subscribe);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 6);
        // Passes "" rather than null as the negative label. The positive choice (1) opens
        // MySubscriptionActivity with Payment_From set to Subscription, then dismisses the dialog.
        dialogMessage.showDialog(title, msg, positive, "", value -> {
            if (value == 1) {
                Intent purchaseCredit = new Intent(context, MySubscriptionActivity.class);
                purchaseCredit.putExtra(Enums.INTENT_KEY.Payment_From.toString(), Enums.PAYMENT_FROM.Subscription.toString());
                context.startActivity(purchaseCredit);
                dialogMessage.dismissDialog();
            }
        });

    }

    /**
     * Only forwards the choice: 1 goes to onSubscribe and 2 goes to onCancel, both with the
     * dialog's cancel button. The dialog is never dismissed here, so the callback owns closing it.
     * A null cancelCallback makes both buttons do nothing.
     */
    public void showPrivateAlert(HomeActivity homeActivity, DialogCancelCallback cancelCallback) {
        String title = context.getResources().getString(R.string.err_subscription_title) + "\n" + context.getResources().getString(R.string.err_recharge_title_hindi) + "\n" + context.getResources().getString(R.string.err_recharge_title_guj);
        String msg = context.getResources().getString(R.string.err_subscription_with_private_call_message);
        String positive = context.getResources().getString(R.string.btn_subscribe);
        String negative = context.getResources().getString(R.string.btn_private_call);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 6);
        dialogMessage.showDialog(title, msg, positive, negative, value -> {
            if (value == 1) {
                if (cancelCallback != null) {
                    cancelCallback.onSubscribe(dialogMessage.get().getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_CANCEL), dialogMessage, dialogMessage.get());
                }
            } else if (value == 2) {
                if (cancelCallback != null) {
                    cancelCallback.onCancel(dialogMessage.get().getButton(cn.pedant.SweetAlert.SweetAlertDialog.BUTTON_CANCEL), dialogMessage.get());
                }
            }
        });
    }

    /**
     * Any exception thrown while building or dismissing the DialogMessage is printed and
     * swallowed, so the caller never sees a failure.
     */
    public void removeDialog(Activity activity) {
        try {
            DialogMessage dialogMessage = new DialogMessage(activity, false, 6);
            dialogMessage.dismissDialog();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showPrivateCallSummaryAlert(String privateCallCredits, String privateCallCreditsHindi, String privateCallCreditsGuj) {
        String title = context.getResources().getString(R.string.low_private_call_summary_alert);
        // The three credit strings fill the format arguments of low_private_call_summary_msg, in
        // order.
        String msg = context.getResources().getString(R.string.low_private_call_summary_msg, privateCallCredits, privateCallCreditsHindi, privateCallCreditsGuj);
        String positive = context.getResources().getString(R.string.lbl_ok);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 2);
        if (dialogMessage.isShowing()) {
            dialogMessage.dismissDialog();
        }

        // Any button press clears the show flag on the application's private-validity data before
        // dismissing, so the summary is marked as seen no matter which way it was closed.
        dialogMessage.showDialog(title, msg, positive, null, value -> {
            ((MeplLiveApp) context.getApplicationContext()).getPrivateValidityData().setShowDialog(false);
            dialogMessage.dismissDialog();
        });
    }

    public void showLowBalanceAlert() {
        String title = context.getResources().getString(R.string.low_balance_alert) + "\n" + context.getResources().getString(R.string.low_balance_alert_hindi) + "\n" + context.getResources().getString(R.string.low_balance_alert_gujarati);
        String msg = context.getResources().getString(R.string.err_subscription_message);
        String positive = context.getResources().getString(R.string.btn_subscribe);
        String negative = context.getResources().getString(R.string.strCancel);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 6);
        // Only the positive choice (1) opens the subscription screen. The dialog is dismissed for
        // every value.
        dialogMessage.showDialog(title, msg, positive, negative, value -> {
            if (value == 1) {
                Intent purchaseCredit = new Intent(context, MySubscriptionActivity.class);
                purchaseCredit.putExtra(Enums.INTENT_KEY.Payment_From.toString(), Enums.PAYMENT_FROM.Subscription.toString());
                context.startActivity(purchaseCredit);


            }
            dialogMessage.dismissDialog();
        });
    }

    public void showFeatureNotAvailable() {
        String title = context.getResources().getString(R.string.feature_error_title);
        String msg = context.getResources().getString(R.string.feature_error_msg);
        String positive = context.getResources().getString(R.string.feature_error_ok);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 1);
        // The single button only dismisses the dialog.
        dialogMessage.showDialog(title, msg, positive, null, value -> {
            dialogMessage.dismissDialog();
        });
    }

    public void showLowForBalanceAlert() {
        String title = context.getResources().getString(R.string.low_balance_alert) + "\n" + context.getResources().getString(R.string.low_balance_alert_hindi) + "\n" + context.getResources().getString(R.string.low_balance_alert_gujarati);
        String msg = context.getResources().getString(R.string.low_balance1_message) + "\n" + context.getResources().getString(R.string.low_balance1_message_hindi) + "\n" + context.getResources().getString(R.string.low_balance1_message_gujarati);
        String positive = context.getResources().getString(R.string.btn_buy_credit);
        String negative = context.getResources().getString(R.string.btn_dismiss);

        final DialogMessage dialogMessage = new DialogMessage(context, false, 6);
        // The positive choice (1) opens MyWalletActivity with no extras. Every value then
        // dismisses the dialog.
        dialogMessage.showDialog(title, msg, positive, negative, value -> {
            if (value == 1) {
                Intent purchaseCredit = new Intent(context, MyWalletActivity.class);
                context.startActivity(purchaseCredit);
            }
            dialogMessage.dismissDialog();
        });
    }

    /**
     * Returns pixel width and height as reported by Display.getSize for the default display.
     */
    public Point getScreenSize() {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * Returns the same value as getDeviceId, the ANDROID_ID setting, not a telephony identifier.
     */
    public String getDeviceIMEI() {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return getDeviceId();
    }

    public String getDeviceId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * Picks the first usable id in this order: a non-empty login id, then guestId when non-null
     * (even if empty), then the stored IMEI preference when non-null, then a non-empty ANDROID_ID,
     * then the stored user id from PrefUser as text. An exception in the fallback branch falls
     * through to the guest-user string.
     */
    public String getAccountId(ParamLogin paramLogin) {
        String id, guestId;

        id = paramLogin.getId();
        guestId = paramLogin.getGuestId();

        if (isValidString(id)) {
            return id;
        } else {
            try {
                String orgDeviceId = new PrefSettings(context).getIMEI();
                PrefUser prefUser = new PrefUser(context);

                if (guestId != null) {
                    return guestId;
                } else {

                    if (orgDeviceId != null) {
                        return orgDeviceId;
                    } else {
                        if (isValidString(getDeviceId())) {
                            return getDeviceId();
                        } else {
                            return prefUser.getPrefUserAgoraID() + "";
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return context.getResources().getString(R.string.txt_guest_user);
    }

    /**
     * Returns the login's first name as is, with no fallback.
     */
    public String getAccountName(ParamLogin paramLogin) {
        return paramLogin.getFirstName();
    }

    public String getColorCode(ParamLogin paramLogin) {
        return paramLogin.getColorcode();
    }

    /**
     * Follows the getAccountId order but without the guest id: a non-empty first name, then the
     * stored IMEI preference, then ANDROID_ID, then the stored user id. A null paramUser or an
     * exception gives the guest-user string.
     */
    public String getUserName(ParamLogin paramUser) {
        if (paramUser != null) {
            String firstName = paramUser.getFirstName();

            if (isValidString(firstName)) {
                return firstName;
            } else {
                try {
                    String orgDeviceId = new PrefSettings(context).getIMEI();
                    if (orgDeviceId != null) {
                        return orgDeviceId;
                    } else {
                        if (isValidString(getDeviceId())) {
                            return getDeviceId();
                        } else {
                            PrefUser prefUser = new PrefUser(context);
                            return prefUser.getPrefUserAgoraID() + "";
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return context.getResources().getString(R.string.txt_guest_user);
    }

    /**
     * Looks for an "su" file in eight fixed directories and stops at the first one found. It only
     * checks for the file, it does not run it.
     */
    public boolean isDeviceRooted() {
        boolean rooted = false;
        String[] paths = {"/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/xbin/", "/data/local/bin/", "/data/local/"};
        for (String path : paths) {
            File file = new File(path + "su");
            if (file.exists()) {
                rooted = true;
                break;
            }
        }

        return rooted;
    }

    public String getSDKVersionName() {
        return Build.VERSION.RELEASE;
    }

    public String getAppVersion() {
        String versionName = "";
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    public int getSDKVersionCode() {
        return Build.VERSION.SDK_INT;
    }

    private String getMacAddressByWifiInfo() {
        try {
            WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                WifiInfo info = wifi.getConnectionInfo();
                if (info != null) return info.getMacAddress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returned when the Wi-Fi manager or connection info is missing, or an exception is
        // thrown.
        return "02:00:00:00:00:00";
    }

    public String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Removes all whitespace, so "Pixel 6 Pro" becomes "Pixel6Pro". A null Build.MODEL gives "".
     */
    public String getModel() {
        String model = Build.MODEL;
        if (model != null) {
            model = model.trim().replaceAll("\\s*", "");
        } else {
            model = "";
        }
        return model;
    }

    /**
     * Tries two routes one after the other: the "reboot -p" shell command through
     * ShellUtils.execCmd, then the shutdown request intent with confirmation turned off. The
     * intent is started whatever the shell command returned.
     */
    public void shutdown() {
        String cmd = "reboot -p";
        ShellUtils.execCmd(cmd, true);

        Intent intent = new Intent("android.intent.action.ACTION_REQUEST_SHUTDOWN");
        intent.putExtra("android.intent.extra.KEY_CONFIRM", false);
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /**
     * Runs the "reboot" shell command first, then sends the ACTION_REBOOT broadcast with the
     * extras shown, whatever the command returned.
     */
    public void reboot() {
        String cmd = "reboot";
        ShellUtils.execCmd(cmd, true);

        Intent intent = new Intent(Intent.ACTION_REBOOT);
        intent.putExtra("nowait", 1);
        intent.putExtra("interval", 1);
        intent.putExtra("window", 0);
        context.sendBroadcast(intent);
    }

    /**
     * Replaces each literal "UserID" in the configured user URL with userId, so "img/UserID" with
     * "42" becomes "img/42". Any exception, such as a missing configuration, gives "".
     */
    public String getCurrentUserImate(String userId) {
        String profileImageUrl = "";
        try {
            PrefConfiguration prefConfiguration = new PrefConfiguration(context);
            PrefUser prefUser = new PrefUser(context);
            profileImageUrl = prefConfiguration.getPrefConfiguration().getAppUserUrl().replace("UserID", userId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return profileImageUrl;
    }

    /**
     * Deletes cache entries whose last-modified time is more than days days old. With days 7 the
     * cutoff is now minus 604,800,000 ms, and with days 0 every entry older than now qualifies.
     */
    public void clearCache(int days) {
        Log.i("TAG", String.format("Starting cache prune, deleting files older than %d days", days));
        int numFilesDeleted = clearCacheFolder(context.getCacheDir(), days);
        Log.i("TAG", String.format("Cache pruning completed, %d files deleted", numFilesDeleted));
    }

    /**
     * Recurses into a subdirectory before testing that subdirectory itself. The directory is
     * therefore emptied first, and File.delete, which fails on a non-empty directory, can succeed.
     * Deleted directories count toward the total.
     */
    private int clearCacheFolder(final File dir, final int numDays) {
        int deletedFiles = 0;
        if (dir != null && dir.isDirectory()) {
            try {
                for (File child : dir.listFiles()) {
                    if (child.isDirectory()) {
                        deletedFiles += clearCacheFolder(child, numDays);
                    }

                    // DateUtils.DAY_IN_MILLIS is a long, so the product is computed in long
                    // arithmetic and large day counts do not overflow int.
                    if (child.lastModified() < new Date().getTime() - numDays * DateUtils.DAY_IN_MILLIS) {
                        if (child.delete()) {
                            deletedFiles++;
                        }
                    }
                }
            } catch (Exception e) {
                // A null listFiles() result or an I/O error ends the loop here and keeps the count
                // gathered so far.
                Log.e("TAG", String.format("Failed to clean the cache, error %s", e.getMessage()));
            }
        }
        return deletedFiles;
    }


    /**
     * Treats the keyboard as shown when the window's visible frame ends more than 100 dp above the
     * root view's bottom. At density 2.0 the threshold is 200 px, so a root bottom of 1920 with a
     * visible bottom of 1100 gives 820, which is true.
     */
    public boolean keyboardShown(View rootView) {

        final int softKeyboardHeight = 100;
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - rect.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }


    /**
     * SHOW_IMPLICIT marks this as an implicit request rather than an explicit one from the user.
     */
    public void openKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Needs an Activity context. With no focused view there is no window token to pass, so it
     * returns without doing anything.
     */
    public void hideKeyboard() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        View v = ((Activity) context).getCurrentFocus();

        if (v == null)
            return;

        if (inputManager != null)
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Clearing the key listener stops typed input, and turning off both focus flags keeps the
     * field from taking focus by touch or by navigation.
     */
    public void disableView(EditText editText) {
        editText.setKeyListener(null);
        editText.setFocusable(false);
        editText.setFocusableInTouchMode(false);
    }


    /**
     * A null activity is rejected right away because the failure toasts need it. The runnable runs
     * only after a successful fetch with a non-null result, once the token has been queued for
     * writing with apply. Failures show a toast and never run the runnable.
     */
    public void setFCMToken(final AppCompatActivity activity, final Runnable runnable) {

        if (activity == null) {
            throw new IllegalArgumentException("Parameter must not be null");
        }

        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    InstanceIdResult result = task.getResult();
                    if (result != null) {
                        String token = result.getToken();

                        SharedPreferences preferences = context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();
                        editor.putString("FCMTOKEN", token);
                        editor.apply();

                        runnable.run();
                    } else {
                        Toast.makeText(activity, "InstanceIdResult result is null", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        Toast.makeText(activity, exception.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                        Toast.makeText(activity, "Null value of Exception.", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Reads the value setFCMToken stores. Until a fetch has succeeded it returns "".
     */
    public String getFCMToken() {
        SharedPreferences preferences = context.getSharedPreferences("FCM_TOKEN", Context.MODE_PRIVATE);
        return preferences.getString("FCMTOKEN", "");
    }

    /**
     * Mutates and returns the same object it was given, or a new one when it was null. The device
     * id is set right away. A failed token fetch leaves the device token unset.
     */
    public ParamLogin getDefaultData(ParamLogin param) {

        if (param == null) {
            param = new ParamLogin();
        }

        param.setDeviceId(getDeviceId());

        final ParamLogin finalParamLogin = param;
        // The device token is filled in asynchronously, after this method has returned
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
            @Override
            public void onComplete(@NonNull Task<InstanceIdResult> task) {
                if (task.isSuccessful()) {
                    InstanceIdResult result = task.getResult();
                    if (result != null) {
                        String token = result.getToken();
                        finalParamLogin.setDeviceToken(token);
                    }
                } else {
                    task.getException();
                }
            }
        });

        return param;
    }


    /**
     * setSecure(true) keeps this surface's content out of screenshots and non-secure displays. The
     * account is the stored user's first name, and status and volume start at 0.
     */
    public VideoStatusData setOwnVideoStatusData(int uid, SurfaceView surfaceView) {
        VideoStatusData data = new VideoStatusData();
        surfaceView.setSecure(true);

        PrefUser prefUser = new PrefUser(context);
        String account = getAccountName(prefUser.getPrefUser());

        data.setmAccount(account);
        data.mView = surfaceView;
        data.mUid = uid;
        data.mStatus = 0;
        data.mVolume = 0;


        return data;
    }

    /**
     * Uses the date picker's calendar and, when the time picker has text, overwrites its hour and
     * minute with the 24-hour form of that text, so "09:05 PM" sets 21:05. The result has the
     * "yyyy-MM-dd'T'HH:mm" pattern. Empty date text or any exception, including a time that does
     * not parse, gives "".
     */
    public String getFormattedDate(SetPastDate date, EtTimePickerDialog timepickerdialog) {
        try {
            if (isValidString(date.getText())) {
                Calendar calendar = date.getCalenderDate();
                if (timepickerdialog != null && isValidString(timepickerdialog.getText())) {
                    String time24 = convertTo24Hour(timepickerdialog.getText().toString());

                    String[] split = time24.split(":");
                    int hours = Integer.parseInt(split[0]);
                    int minutes = Integer.parseInt(split[1]);

                    calendar.set(Calendar.HOUR_OF_DAY, hours);
                    calendar.set(Calendar.MINUTE, minutes);
                }
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault());
                return simpleDateFormat.format(calendar.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * Parses "hh:mm a" and prints "HH:mm" in the default locale, so "02:30 PM" gives "14:30" and
     * "12:15 AM" gives "00:15". The AM/PM marker must match the locale's text. The date callers
     * wrap this in try/catch, so a parse failure there turns into "".
     */
    public String convertTo24Hour(String time) {
        String inputPattern = "hh:mm a";
        String outputPattern = "HH:mm";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        try {
            date = inputFormat.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outputFormat.format(date);
    }

    /**
     * Formats the picked time in the 24-hour "HH:mm" form that the server keeps, so "02:30 PM"
     * gives "14:30".
     */
    public String getFormattedTime(EtTimePickerDialog timepickerdialog) {
        try {
            if (isValidString(timepickerdialog.getText())) {
                String time24 = convertTo24Hour(timepickerdialog.getText().toString());

                String[] split = time24.split(":");
                int hours = Integer.parseInt(split[0]);
                int minutes = Integer.parseInt(split[1]);

                // The picker's calendar takes the converted hour and minute before formatting, so
                // the output depends only on the picker text. "09:05 PM" gives "21:05".
                Calendar calendar = timepickerdialog.getCalenderDate();
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
                return simpleDateFormat.format(calendar.getTime());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Compares 12-hour "hh:mm a" strings, as getFormattedTime(int, int) gives them; equal times
     * count as true, and a time that does not parse gives false.
     */
    public boolean isTimeAfter(String startTime, String endTime) {
        // Parses in the default locale, so the AM/PM markers must match the device locale's text.
        // A start of "11:00 PM" with an end of "01:00 AM" gives false, because both times fall on
        // the same day.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a");
        Date startDate = null;
        Date endDate = null;
        try {
            startDate = simpleDateFormat.parse(startTime);
            endDate = simpleDateFormat.parse(endTime);
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
        return !endDate.before(startDate);
    }


    /**
     * Truncates to int after the double arithmetic, so a width of 300 gives 300.
     */
    public int getSquareHeight(int width) {
        double x = (double) width;
        // square ratio: the height equals the width
        return (int) (x / 1.0 * 1.0);
    }

    /**
     * The zero-padded 24-hour string is only logged. The return value comes from java.sql.Time
     * printed as "hh:mm a", so hour 14 and min 5 logs "14:05" and returns "02:05 PM". Only the
     * time of day appears in the output.
     */
    public String getFormattedTime(int hour, int min) {

        String minute = min < 10 ? ("0" + min) : (String.valueOf(min));
        String time = (hour < 10 ? ("0" + hour) : (String.valueOf(hour))) + ":" + minute;
        Log.e("time ", time);

        Time timeValue = new Time(hour, min, 0);
        Format formatter = new SimpleDateFormat("hh:mm a");
        return formatter.format(timeValue);
    }


}
