/*
 * Binds one notification into its row: the title comes from the notification type, the message is
 * shown as given, and the timestamp is reformatted for display. The app's shared regular and bold
 * typefaces are applied to these fields. Each holder creates one Features helper at construction
 * for the date formatting. Click and checked-change callbacks forward the current adapter position
 * to the listener the adapter supplied.
 */
package com.live.mepl.ui.adapter.notification;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterNotificationBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.notification.DataNotification;

public class NotificationHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CallbackClickListner myClickListener;
    private Context mContext;
    private AdapterNotificationBinding binding;
    Features features;


    NotificationHolder(Context context, AdapterNotificationBinding adapterUserBinding, CallbackClickListner callback) {
        super(adapterUserBinding.getRoot());
        this.binding = adapterUserBinding;
        this.mContext = context;
        myClickListener = callback;
        features=new Features(context);
    }


    @Override
    public void onClick(View view) {
        // The listener is called without a null check, so it must be set on the adapter before
        // rows are created.
        myClickListener.onItemClick(view, getAdapterPosition());
    }


    public void bind(DataNotification notificationList) {
        // The typefaces come from static fields on the application class, so those fields must be
        // loaded before the first notification row is bound.
        binding.anTvMessage.setTypeface(MeplLiveApp.tfRegular);
        binding.anTvTitle.setTypeface(MeplLiveApp.tfRegular);
        binding.anTvTime.setTypeface(MeplLiveApp.tfBold);

        binding.anTvTitle.setText(notificationList.getNotificationType());
        String dateTime=notificationList.getNotificationDate();
        // The stored date is read with the pattern yyyy-MM-dd'T'HH:mm and shown as MMM dd, yyyy
        // hh:mm a, which is a short month name, the day, the year and 12-hour time with an AM/PM
        // marker.
        binding.anTvTime.setText(features.getFormattedDate(dateTime,"yyyy-MM-dd'T'HH:mm","MMM dd, yyyy hh:mm a"));
        binding.anTvMessage.setText(notificationList.getNotificationText());

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        myClickListener.onItemCheckedChanged(compoundButton, getAdapterPosition(), b);
    }
}
