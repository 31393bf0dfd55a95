/*
 * Shows subscription plans in a RecyclerView and highlights at most one row as selected.
 * onCreateViewHolder inflates adapter_my_subscription and gives each new SubscriptionHolder the
 * click listener current at that moment. onBindViewHolder first styles the row as selected or
 * unselected, then lets the holder fill in the plan. The selection is held in selectedPosition and
 * changed through setSelectedPos, and the listener has to be set before rows are created because
 * each holder keeps the listener it was built with.
 */
package com.live.mepl.ui.adapter.subscription;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterMySubscriptionBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.get_subscription.DataGetSubscription;

import java.util.List;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionHolder> {

    private static String LOG_TAG = "SubscriptionAdapter";
    /**
     * The caller's list is kept by reference, so addItem and deleteItem change that same list.
     */
    private List<DataGetSubscription> mSubscriptionList;
    private Context mContext;
    private CallbackClickListner myClickListener;

    /**
     * -1 matches no row position, so every row is drawn unselected until setSelectedPos is called.
     */
    public int selectedPosition = -1;

    public void setOnItemClickListener(CallbackClickListner callbackClickListner) {
        this.myClickListener = callbackClickListner;
    }


    public SubscriptionAdapter(Context mContext, List<DataGetSubscription> subscriptionList) {
        this.mContext = mContext;
        this.mSubscriptionList = subscriptionList;
    }

    @Override
    public SubscriptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterMySubscriptionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext)
                , R.layout.adapter_my_subscription, parent, false);
        return new SubscriptionHolder(mContext, binding, myClickListener);
    }

    @Override
    public void onBindViewHolder(SubscriptionHolder holder, int position) {

        // Both branches set the same three properties because holders are recycled; a reused row
        // that was once selected would otherwise keep its purple background, border and white
        // text.
        if (selectedPosition == position){
            holder.binding.amsTvSubscriptionType.setBackgroundResource(R.drawable.purple_gradient);
            holder.binding.amsLlBorder.setBackgroundResource(R.drawable.square_purple_border);
            holder.binding.amsTvSubscriptionType.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
            holder.binding.amsTvSubscriptionType.setBackgroundColor(0);
            holder.binding.amsLlBorder.setBackground(null);
            holder.binding.amsTvSubscriptionType.setTextColor(ContextCompat.getColor(mContext, R.color.colorTxtBlack));
        }

        // Styling is applied before bind, so the holder only sets size and text and never touches
        // the selection look.
        holder.bind(mSubscriptionList.get(position));

    }

    public void addItem(DataGetSubscription item, int index) {
        mSubscriptionList.add(item);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        mSubscriptionList.remove(index);
        notifyItemRemoved(index);
    }

    public void setSelectedPos(int selectedPosition) {
        // This only stores the index; rows take the new styling the next time they are bound.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getItemCount() {
        return mSubscriptionList.size();
    }
}
