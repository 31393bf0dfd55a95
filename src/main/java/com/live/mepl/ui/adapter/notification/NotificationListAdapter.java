/*
 * Shows notifications in a RecyclerView, one NotificationHolder per row, each built from the
 * notification layout. The adapter keeps the caller's list by reference and changes it directly.
 * The caller therefore must not change that list without also notifying the adapter.
 */
package com.live.mepl.ui.adapter.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterNotificationBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.notification.DataNotification;

import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationHolder> {


    private Context mContext;
    private List<DataNotification> mListNotification;
    private CallbackClickListner myClickListener;
    private static String LOG_TAG = "NotificationListAdapter";

    /**
     * The listener is copied into each holder at creation, so set it before the list is attached.
     */
    public void setOnItemClickListener(CallbackClickListner callBack) {
        this.myClickListener = callBack;
    }

    public NotificationListAdapter(Context context, List<DataNotification> listNotification) {
        mContext = context;
        mListNotification = listNotification;
    }

    @Override
    @NonNull
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterNotificationBinding adapterUserBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_notification, parent, false);
        return new NotificationHolder(mContext, adapterUserBinding, myClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        holder.bind(mListNotification.get(position));
    }

    public void addItem(DataNotification list, int pos) {
        // The entry always goes to the end of the list, whatever pos is. pos must be the new last
        // index, which is the list size minus one after the add; otherwise the view animates a
        // different row from the one that was added.
        mListNotification.add(list);
        notifyItemInserted(pos);
    }

    public void deleteItem(int pos) {
        // Removing by index shifts later entries down by one; an index outside 0..size-1 throws
        // IndexOutOfBoundsException before any notification is sent.
        mListNotification.remove(pos);
        notifyItemRemoved(pos);
    }


    @Override
    public int getItemCount() {
        return mListNotification.size();
    }

}
