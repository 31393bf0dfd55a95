/*
 * Shows the launch screen, sets up notification channels and then sends the user on to the home or
 * login screen. onCreate makes the window full screen and binds the layout, then gives
 * features.setFCMToken a Runnable. That Runnable creates the channel groups and channels on
 * Android 8.0 and later while the general channel is missing, calls features.showHashKey and
 * starts the two-second delay in setHandler. The delayed Runnable picks HomeActivity or
 * LoginActivity from the login state in prefUser. Opening the app's system settings from the
 * permission dialog sets flag, so the next onResume posts the routing again, and onDestroy clears
 * any routing still pending.
 */
package com.live.mepl.ui.activity;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.databinding.ActivitySplashBinding;
import com.live.mepl.ui.activity.parent.BaseActivity;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class SplashActivity extends BaseActivity {
    ActivitySplashBinding binding;
    /**
     * Display size in pixels, filled by initComponent from the default display.
     */
    Point size;
    /**
     * Set on the first layout pass of alIvDating so its image is sized once; the layout listener
     * is never removed, so later passes return at once.
     */
    boolean isDatingSized = false;
    /**
     * Set only once alIvSplash reports a positive side, so layout passes that report zero keep
     * resizing the logo.
     */
    boolean isSplash = false;
    String TAG = getClass().getName();
    /**
     * Becomes true once the app's settings screen is opened; from then on onResume posts the
     * routing delay again.
     */
    Boolean flag = false;
    /**
     * Built during construction, so it is bound to the main thread's looper; setHandler posts to
     * it and onDestroy clears it.
     */
    private final Handler handler = new Handler();
    private final Executor backgroundExecutor = Executors.newSingleThreadExecutor();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before setContentView, so the splash layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        // Routing starts only from this Runnable, so the splash stays on screen until setFCMToken
        // runs it.
        features.setFCMToken(SplashActivity.this, new Runnable() {
            @Override
            public void run() {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                // Check if the notification channel has already been created
                if (notificationManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        notificationManager.getNotificationChannel(Const.NOTIFICATION_CHANNEL_ID) == null) {

                    // Only the general channel's existence is tested, so if it already exists none
                    // of the groups or other channels are created again. The SDK check comes
                    // before getNotificationChannel in the && chain, so that API 26 call is never
                    // made on older devices.
                    NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(
                            Const.NOTIFICATION_CHANNEL_GROUP_ID,
                            "General"
                    );
                    notificationManager.createNotificationChannelGroup(notificationChannelGroup);

                    //Notification Group
                    NotificationChannelGroup notificationChannelGroupRoomEntry = new NotificationChannelGroup(
                            Const.NotificationCatRoomEntryGroupId,
                            "Room Entry"
                    );
                    notificationManager.createNotificationChannelGroup(notificationChannelGroupRoomEntry);

                    NotificationChannelGroup notificationChannelGroupRoomExit = new NotificationChannelGroup(
                            Const.NotificationCatRoomExitGroupId,
                            "Room Exit"
                    );
                    notificationManager.createNotificationChannelGroup(notificationChannelGroupRoomExit);

                    NotificationChannelGroup notificationCatBroadcaterOnlineGroup = new NotificationChannelGroup(
                            Const.NotificationCatBroadcaterOnlineGroupId,
                            "Broadcaster Online"
                    );
                    notificationManager.createNotificationChannelGroup(notificationCatBroadcaterOnlineGroup);

                    NotificationChannelGroup notificationCatRewardGroup = new NotificationChannelGroup(
                            Const.NotificationCatRewardGroupId,
                            "Reward Won"
                    );
                    notificationManager.createNotificationChannelGroup(notificationCatRewardGroup);

                    // Create the notification channel with the notification channel group ID
                    NotificationChannel notificationChannel = new NotificationChannel(Const.NOTIFICATION_CHANNEL_ID,
                            "General",
                            NotificationManager.IMPORTANCE_DEFAULT
                    );
                    // Every group is registered before any channel, so each setGroup here names a
                    // group that already exists.
                    notificationChannel.setGroup(Const.NOTIFICATION_CHANNEL_GROUP_ID);
                    // All five channels use IMPORTANCE_DEFAULT, and each one joins the group of
                    // its own category.
                    notificationManager.createNotificationChannel(notificationChannel);

                    //for room entry
                    NotificationChannel notificationCatRoomEntry = new NotificationChannel(
                            Const.NotificationCatRoomEntryId,
                            "Room Entry",
                            NotificationManager.IMPORTANCE_DEFAULT
                    );
                    notificationCatRoomEntry.setGroup(Const.NotificationCatRoomEntryGroupId);
                    notificationManager.createNotificationChannel(notificationCatRoomEntry);

                    //for room Exit
                    NotificationChannel notificationCatRoomExit = new NotificationChannel(
                            Const.NotificationCatRoomExitId,
                            "Room Exit",
                            NotificationManager.IMPORTANCE_DEFAULT
                    );
                    notificationCatRoomExit.setGroup(Const.NotificationCatRoomExitGroupId);
                    notificationManager.createNotificationChannel(notificationCatRoomExit);

                    //for Broadcaster Online
                    NotificationChannel notificationCatBroadcasterOnline = new NotificationChannel(
                            Const.NotificationCatBroadcaterOnlineId,
                            "Broadcaster Online",
                            NotificationManager.IMPORTANCE_DEFAULT
                    );
                    notificationCatBroadcasterOnline.setGroup(Const.NotificationCatBroadcaterOnlineGroupId);
                    notificationManager.createNotificationChannel(notificationCatBroadcasterOnline);

                    //for Reward Won
                    NotificationChannel notificationCatReward = new NotificationChannel(
                            Const.NotificationCatRewardId,
                            "Reward Won",
                            NotificationManager.IMPORTANCE_DEFAULT
                    );
                    notificationCatReward.setGroup(Const.NotificationCatRewardGroupId);
                    notificationManager.createNotificationChannel(notificationCatReward);

                }
                // The channels are in place before the routing delay starts.
                features.showHashKey();
                setHandler();
            }
        });
    }

    /**
     * Asks for whichever of six permissions are not yet granted and runs getPermission, with a
     * null View, once they all are. If none are missing, getPermission runs at once; if any is
     * permanently denied, the settings dialog is shown; any other refusal finishes the activity.
     */
    private void askPermission(View.OnClickListener getPermission) {
        ArrayList<String> lPermissions = new ArrayList<>();

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            lPermissions.add(Manifest.permission.RECORD_AUDIO);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            lPermissions.add(Manifest.permission.CAMERA);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            lPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            lPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION);
        }


        // An empty list skips Dexter entirely, since there is nothing to request.
        if (!lPermissions.isEmpty()) {

            Dexter.withActivity(this)
                    .withPermissions(lPermissions)
                    .withListener(new MultiplePermissionsListener() {
                        @Override
                        public void onPermissionsChecked(MultiplePermissionsReport report) {
                            // check for permanent denial of any permission
                            MeplLiveApp.logs.showLog("permission", report.isAnyPermissionPermanentlyDenied() + "");
                            // areAllPermissionsGranted is checked first, so permanent denial is
                            // only considered when something was refused.
                            if (report.areAllPermissionsGranted()) {
                                // all permissions are granted !
                                getPermission.onClick(null);
                            } else if (report.isAnyPermissionPermanentlyDenied()) {
                                // show alert dialog navigating to Settings
                                showSettingsDialog();
                            } else {
                                finish();
                            }
                        }

                        @Override
                        public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                            // No rationale is shown; the request simply continues to the system
                            // prompt.
                            token.continuePermissionRequest();
                        }
                    })
                    .check();
        } else {
            getPermission.onClick(null);
        }
    }

    /**
     * For each signature of this package, logs the Base64 of its "SHA" digest under the tag
     * "KeyHash:". A fresh MessageDigest is made per signature, and a missing package or algorithm
     * is only printed.
     */
    private void PrintHashKey() {
        try {
            PackageInfo info = getPackageManager().getPackageInfo(
                    getPackageName(), PackageManager.GET_SIGNATURES);
            for (android.content.pm.Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.e("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sizes the two splash images from their measured view sizes once layout has run, and sets the
     * logo at 512 by 512 straight away so it shows before layout.
     */
    private void initComponent() {
        getWindowManager().getDefaultDisplay().getSize((size = new Point()));

        int screenWidth = size.x;
        int screenHeight = size.y;
        ViewTreeObserver vto = binding.alIvDating.getViewTreeObserver();
        // Listeners can only be added while the observer is alive; otherwise the image keeps
        // whatever the layout gives it.
        if (vto.isAlive()) {
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isDatingSized) return;
                    // The flag is set before measuring, so even a zero-sized first pass ends any
                    // further sizing of this image.
                    isDatingSized = true;
                    int alIvWidth = binding.alIvDating.getWidth();
                    int alIvHeight = binding.alIvDating.getHeight();
                    // The shorter side is capped at 718, and the height is width * 158 / 718 in
                    // integer arithmetic. For example, a 1080 x 300 view gives shortSide 300 and
                    // height 1080 * 158 / 718 = 237.
                    int shortSide = alIvWidth < alIvHeight ? alIvWidth : alIvHeight;
                    shortSide = shortSide > 718 ? 718 : shortSide;
                    // height follows the unclamped view width
                    alIvHeight = alIvWidth * 158 / 718;
                    ImageViewUtil imageViewUtil = new ImageViewUtil(shortSide, alIvHeight);
                    imageViewUtil.setImageLocale(R.drawable.img_mepl_live, binding.alIvDating);
                }
            });

        }
        ViewTreeObserver alIvSplash = binding.alIvSplash.getViewTreeObserver();
        if (alIvSplash.isAlive()) {
            alIvSplash.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (isSplash) return;
                    int alIvWidth = binding.alIvSplash.getWidth();
                    int alIvHeight = binding.alIvSplash.getHeight();
                    // The logo side is min(width, height) capped at 512 and used for both
                    // dimensions: a 1080 x 1920 view gives 512, and a 400 x 900 view gives 400.
                    alIvWidth = alIvWidth < alIvHeight ? alIvWidth : alIvHeight;
                    alIvWidth = alIvWidth > 512 ? 512 : alIvWidth;
                    Log.e("Splash_SIZE", alIvWidth + ":" + alIvWidth);
                    if (alIvWidth > 0)
                        isSplash = true;
                    // The image is set even when the side is zero; the flag then stays false, so a
                    // later pass sets it again.
                    new ImageViewUtil(alIvWidth, alIvWidth).setImageLocale(R.drawable.splash_logo, binding.alIvSplash);
                }
            });
        }
        new ImageViewUtil(512, 512).setImageLocale(R.drawable.splash_logo, binding.alIvSplash);
    }

    /**
     * After 2000 ms, sends the user to HomeActivity when logged in either as a guest (both guest
     * flags true) or with a stored user that has an id, and to LoginActivity in every other case.
     * Each call posts a separate run.
     */
    private void setHandler() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (prefUser.getLoginStatus()) {
                    if (prefUser.getPrefUserGuestLogin() && prefUser.getPrefUserGuest()) {
                        features.finishAll(HomeActivity.class);
                    } else if (prefUser.getPrefUser() != null && prefUser.getPrefUser().getId() != null) {

                        features.finishAll(HomeActivity.class);
                    } else {
                        features.finishAll(LoginActivity.class);
                    }
                } else {
                    features.finishAll(LoginActivity.class);
                }
            }
        }, 2000);
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch; its only button opens the app's
     * settings screen.
     */
    private void showSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GO TO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openSettings();
            }
        });

        builder.show();
    }


    // navigating user to app settings
    private void openSettings() {
        // ACTION_APPLICATION_DETAILS_SETTINGS with a package URI opens this app's own details page
        // in system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
        // flag is raised here, so the onResume that follows the return from settings posts the
        // routing delay.
        flag = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without flag, routing comes only from the setFCMToken Runnable; with flag, every resume
        // after the settings visit posts another delayed routing.
        if (flag) {
            setHandler();
        }
    }

    @Override
    protected void onDestroy() {
        // A user who leaves the splash screen is not taken on to the next screen.
        handler.removeCallbacksAndMessages(null);
        // Passing null removes every pending Runnable and message on this handler, including a
        // routing posted just before.
        super.onDestroy();
    }
}
