/*
 * Shows invited users as a list of profile images with names, and lets the caller replace the
 * whole list. Each holder takes the static listener when it is created and binds one entry at a
 * time from the current list.
 */
package com.live.mepl.ui.adapter.broadcaster.private_list;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterPrivateListBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.chat.DataInviteUser;

import java.util.List;

public class PrivateListAdapter extends RecyclerView.Adapter<PrivateListHolder> {
    private List<DataInviteUser> mListPost;
    /**
     * Static and shared across instances. Holders copy it at creation, so a listener set later
     * does not reach holders that already exist.
     */
    private static CallbackClickListner myClickListener;
    private int userTYpe;
    private Features features;
    private Context context;

    public void setOnItemClickListener(CallbackClickListner myRecyclerClickListener) {
        myClickListener = myRecyclerClickListener;
    }

    public PrivateListAdapter(Context context, List<DataInviteUser> myDataSet, int userType) {
        this.context = context;
        this.mListPost = myDataSet;
        this.userTYpe = userType;
        features = new Features(context);
    }

    @NonNull
    @Override
    public PrivateListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterPrivateListBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_private_list, parent, false);
        return new PrivateListHolder(binding.getRoot(), myClickListener);
    }

    /**
     * Swaps in a new list and user type, then redraws every row, as no finer change information is
     * available.
     */
    public void setUpdatesData(List<DataInviteUser> inviteUser, int userType) {
        this.mListPost = inviteUser;
        this.userTYpe = userType;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull PrivateListHolder holder, int position) {
        Log.d("DataObjectHolder", "onBindViewHolder Circle Position : " + position + ", Name :  " + mListPost.get(position).getUserName());
        // A bind is skipped when the position lies beyond the current list.
        if (mListPost.size() > position) {
            DataInviteUser inviteUser = mListPost.get(position);
            holder.bind(context, position, inviteUser);
        }
    }

    @Override
    public int getItemCount() {
        return mListPost.size();
    }
}
