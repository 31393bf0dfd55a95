/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * HomeActivity when tapped. onMessageReceived takes the title and body from the data map, replaces
 * them with the notification payload when there is one, and hands both to sendNotification. On
 * Android O and later, sendNotification first creates the notification groups and channels if they
 * are missing. It then picks a channel from words in the body and posts under an id kept in
 * PrefUser. That id is read before posting and stored plus one afterwards, so successive messages
 * appear side by side rather than replacing each other.
 */
package com.live.mepl.ui.firebase;

import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.ui.activity.HomeActivity;
import com.live.mepl.ui.preferences.PrefUser;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Log tag for the title and body lines written for every message.
     */
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Assigned anew on every sendNotification call; it gives access to the persisted notification
     * counter.
     */
    PrefUser prefUser;

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        // The data-payload values are only a fallback; they stay in use just when the notification
        // payload cannot be read below.
        String title = remoteMessage.getData().get("title");
        String body = remoteMessage.getData().get("text");

        // For a data-only message getNotification() returns null, so the first getTitle call
        // throws and the catch keeps the data-map title and body. When a notification payload
        // exists, both values come from it, even if its title or body is null.
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                title = remoteMessage.getNotification().getTitle();
            } else {
                title = remoteMessage.getNotification().getTitle();
            }


            body = remoteMessage.getNotification().getBody();


        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e(TAG, "title: " + title);
        Log.e(TAG, "Notification Message Body: " + body);
        sendNotification(title, body);

    }

    private void sendNotification(String title, String messageBody) {
        // intent opens when user taps on notification

        prefUser = new PrefUser(this);
        // This counter is shared across messages through preferences and serves as both the
        // notification id and the PendingIntent request code. Example: a stored 7 posts
        // notification 7, then 8 is stored for the next message.
        int idNotification = prefUser.getNotificationId();

        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP closes any activities above an existing HomeActivity in the task rather than
        // stacking another copy on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Each notification's own request code keeps its one-shot intent apart from the others'.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, idNotification, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // The app's own raw sound, addressed by resource id; this is the sound handed to the
        // builder below.
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.notification_sound);

        int color = ContextCompat.getColor(this, R.color.colorWhite);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Channels exist only from Android O onward; on older versions the builder's channel id is
        // ignored, so this setup is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            NotificationChannel notificationChannel = notificationManager.getNotificationChannel(Const.NOTIFICATION_CHANNEL_ID);
            // Only the general channel's presence is checked, so all five groups and five channels
            // are created together the first time and skipped after that.
            if (notificationChannel == null) {

                NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(Const.NOTIFICATION_CHANNEL_GROUP_ID, Const.NOTIFICATION_CHANNEL_NAME);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                notificationChannelGroup = new NotificationChannelGroup(Const.NotificationCatRoomEntryGroupId, Const.NotificationCatRoomEntryName);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                notificationChannelGroup = new NotificationChannelGroup(Const.NotificationCatRoomExitGroupId, Const.NotificationCatRoomExitName);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                notificationChannelGroup = new NotificationChannelGroup(Const.NotificationCatBroadcaterOnlineGroupId, Const.NotificationCatBroadcaterOnlineName);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                notificationChannelGroup = new NotificationChannelGroup(Const.NotificationCatRewardGroupId, Const.NotificationCatRewardName);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);


                // Each channel is paired with the group created above under the same name, all at
                // default importance.
                NotificationChannel notificationChannel1 = new NotificationChannel(Const.NOTIFICATION_CHANNEL_ID, Const.NOTIFICATION_CHANNEL_NAME, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel1.setGroup(Const.NOTIFICATION_CHANNEL_GROUP_ID);
                notificationManager.createNotificationChannel(notificationChannel1);
                NotificationChannel notificationChannel2 = new NotificationChannel(Const.NotificationCatRoomEntryId, Const.NotificationCatRoomEntryName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel2.setGroup(Const.NotificationCatRoomEntryGroupId);
                notificationManager.createNotificationChannel(notificationChannel2);
                NotificationChannel notificationChannel3 = new NotificationChannel(Const.NotificationCatRoomExitId, Const.NotificationCatRoomExitName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel3.setGroup(Const.NotificationCatRoomExitGroupId);
                notificationManager.createNotificationChannel(notificationChannel3);
                NotificationChannel notificationChannel4 = new NotificationChannel(Const.NotificationCatBroadcaterOnlineId, Const.NotificationCatBroadcaterOnlineName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel4.setGroup(Const.NotificationCatBroadcaterOnlineGroupId);
                notificationManager.createNotificationChannel(notificationChannel4);
                NotificationChannel notificationChannel5 = new NotificationChannel(Const.NotificationCatRewardId, Const.NotificationCatRewardName, NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel5.setGroup(Const.NotificationCatRewardGroupId);
                notificationManager.createNotificationChannel(notificationChannel5);

            }
        }

        // The builder starts on the general channel, and the branch below replaces the channel id
        // based on the body text. Auto-cancel removes the notification once it is tapped, and
        // BigTextStyle shows the full body when expanded.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, Const.NOTIFICATION_CHANNEL_ID)
                .setColor(color)
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(title)
                .setTicker(messageBody)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(uri)
                .setShowWhen(true)
                .setGroup("MahaGroupId")
                .setStyle(new NotificationCompat.BigTextStyle()
                        .bigText(messageBody))
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        // Case-insensitive substring match on the body, first match wins. A body containing both
        // "got online" and "wallet" goes to Broadcaster Online. A message without a body goes to
        // General.
        if (String.valueOf(messageBody).toLowerCase().contains("got online")) {
            // Every branch sets the same group key, so the notifications group together whatever
            // their channel.
            notificationBuilder.setChannelId(Const.NotificationCatBroadcaterOnlineId).setGroup("MahaGroupId");
        } else if (String.valueOf(messageBody).toLowerCase().contains("has left the live broadcast")) {
            notificationBuilder.setChannelId(Const.NotificationCatRoomExitId).setGroup("MahaGroupId");
        } else if (String.valueOf(messageBody).toLowerCase().contains("has entered the live broadcast")) {
            notificationBuilder.setChannelId(Const.NotificationCatRoomEntryId).setGroup("MahaGroupId");
        } else if (String.valueOf(messageBody).toLowerCase().contains("wallet")) {
            notificationBuilder.setChannelId(Const.NotificationCatRewardId).setGroup("MahaGroupId");
        }else {
            notificationBuilder.setChannelId(Const.NOTIFICATION_CHANNEL_ID).setGroup("MahaGroupId");
        }


        // Posting with a fresh id keeps earlier notifications on screen, because reusing an id
        // would replace the one already shown under it.
        notificationManager.notify(idNotification /* ID of notification */, notificationBuilder.build());
        // The counter is incremented only after posting, so the id just used never goes to the
        // next message; storing it carries the count across service instances.
        idNotification++;
        prefUser.storeNotificationId(idNotification);

    }

}
