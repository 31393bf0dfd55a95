/*
 * Shows broadcaster entries in a RecyclerView grid and keeps the backing list and the view in
 * step. Each holder is created with a cell width worked out from the screen width, the current
 * click flag and the listener, and each bind passes the entry and the flag again. The list passed
 * to the constructor is the one that addItem and deleteItem change in place, so the caller shares
 * it with the adapter.
 */
package com.live.mepl.ui.adapter.broadcaster.list;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterBroadcasterBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.login.ParamLogin;

import java.util.List;

public class BroadcasterAdapter extends RecyclerView.Adapter<BroadcasterHolder> {

    private static String LOG_TAG = "MyRecyclerViewAdapter";
    private List<ParamLogin> mListBroadcaster;
    private CallbackClickListner myClickListener;
    private Context mContext;

    /**
     * Read when a holder is created and again on every bind, so a change only reaches rows as they
     * are next bound.
     */
    public boolean isEnableClick = true;

    public void setOnItemClickListener(CallbackClickListner myRecyclerClickListener) {
        myClickListener = myRecyclerClickListener;
    }

    public BroadcasterAdapter(Context context, List<ParamLogin> myDataSet) {
        this.mContext = context;
        this.mListBroadcaster = myDataSet;
    }

    @NonNull
    @Override
    public BroadcasterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterBroadcasterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.adapter_broadcaster, parent, false);
        // The context is cast to Activity to read the display size, so the adapter must be built
        // with an Activity context or this throws ClassCastException.
        Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        // Half the screen width minus the item paddings and margins
        float dimen_4 = mContext.getResources().getDimension(R.dimen._4sdp) * 2;
        float dimen_8 = mContext.getResources().getDimension(R.dimen._8sdp);
        // width / 2 is integer division, so 1081 px gives 540. If _4sdp is 8 px and _8sdp is 16
        // px, the result is 540 - 16 - 16 = 508 px.
        float adjustWidth = ((width / 2) - (dimen_4)) - dimen_8;
        return new BroadcasterHolder(mContext, adjustWidth,binding, myClickListener,isEnableClick);
    }

    @Override
    public void onBindViewHolder(@NonNull BroadcasterHolder holder, int position) {
        holder.bind(mListBroadcaster.get(position), isEnableClick);
    }

    /**
     * The index must be between 0 and size inclusive, or List.add throws before the view is
     * notified.
     */
    public void addItem(ParamLogin dataObj, int index) {
        mListBroadcaster.add(index, dataObj);
        notifyItemInserted(index);
    }

    public void deleteItem(int index) {
        mListBroadcaster.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public int getItemCount() {
        return mListBroadcaster.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids must be numeric strings, since Long.parseLong throws NumberFormatException on
        // anything else and on null.
        return Long.parseLong(mListBroadcaster.get(position).getId());
    }
}
