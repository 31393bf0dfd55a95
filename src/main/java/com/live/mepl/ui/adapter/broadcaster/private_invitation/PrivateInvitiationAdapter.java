/*
 * Lists invitation requests with the user's name and profile image. When the user type is 1, it
 * also shows accept, delete and block icons and disables accepting for users who are already
 * broadcasting. Every control in a row reports to one static listener with the row's adapter
 * position, so the caller tells the controls apart by the clicked view. The user type is fixed in
 * the constructor and decides icon visibility once for each holder at creation.
 */
package com.live.mepl.ui.adapter.broadcaster.private_invitation;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterPrivateInvitationBinding;
import com.live.mepl.ui.component.TypefaceTextView;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.util.List;

public class PrivateInvitiationAdapter extends RecyclerView.Adapter<PrivateInvitiationAdapter.DataObjectHolder> {
    private List<DataInviteUser> mListPost;
    /**
     * Static, so it is shared by every instance of this adapter: setting it on one adapter
     * replaces it for all of them.
     */
    private static CallbackClickListner myClickListener;
    private int userTYpe;
    private Features features;
    private Context context;

    public void setOnItemClickListener(CallbackClickListner myRecyclerClickListener) {
        myClickListener = myRecyclerClickListener;
    }

    public PrivateInvitiationAdapter(Context context, List<DataInviteUser> myDataSet, int userType) {
        this.context = context;
        this.mListPost = myDataSet;
        this.userTYpe = userType;
        features = new Features(context);
    }

    /**
     * An inner class rather than a nested static one, so bind can read the adapter's features and
     * userTYpe.
     */
    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        AdapterPrivateInvitationBinding binding;

        private DataObjectHolder(View v) {
            super(v);
            // Listeners are attached once per holder here and not on each bind, because the views
            // stay the same when the holder is recycled.
            binding = DataBindingUtil.bind(v);
            if (binding != null) {
                binding.bpTvtAccept.setOnClickListener(this);
                binding.apiIvDelete.setOnClickListener(this);
                binding.apiIvAccept.setOnClickListener(this);
                binding.apiIvBlock.setOnClickListener(this);
            }
        }


        @Override
        public void onClick(View view) {
            myClickListener.onItemClick(view, getAdapterPosition());
        }

        public void bind(int position, DataInviteUser inviteUser) {

            String name = inviteUser.getUserName();
            binding.bpTvContentName.setText(name);
            Log.d("DataObjectHolder", "Position : " + position + ", Name :  " + name);

            // The image URL is built from the invitee's account and is shown only if Features
            // accepts it as a valid string.
            String profileImage = features.getCurrentUserImate(inviteUser.getAccount());
            // For userType 1, a user who is already broadcasting cannot be accepted. Both accept
            // controls are disabled and the icon is switched to its disabled form; for any other
            // user they are enabled again, as a recycled holder may have shown a broadcasting one.
            if (userTYpe == 1) {
                if (inviteUser.isStatusBroadcasting()) {
                    binding.bpTvtAccept.setEnabled(false);
                    binding.apiIvAccept.setEnabled(false);
                    binding.apiIvAccept.setImageResource(R.mipmap.accept_disable);
                } else {
                    binding.bpTvtAccept.setEnabled(true);
                    binding.apiIvAccept.setEnabled(true);
                    binding.apiIvAccept.setImageResource(R.mipmap.accept);
                }
            }
            if (features.isValidString(profileImage)) {
                ImageViewUtil imageViewUtil = new ImageViewUtil();
                // Const.INVALID_ID is passed as the third argument, with img_profile_pic as the
                // placeholder image.
                imageViewUtil.setImage(profileImage, binding.bpIvImage, Const.INVALID_ID, R.mipmap.img_profile_pic, null);
                binding.bpIvImage.setVisibility(View.VISIBLE);
            } else {
                // Hidden rather than cleared, so a row with no valid URL takes up no space for the
                // image.
                binding.bpIvImage.setVisibility(View.GONE);
            }

        }
    }


    @NonNull
    @Override
    public PrivateInvitiationAdapter.DataObjectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterPrivateInvitationBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_private_invitation, parent, false);
        View view = binding.getRoot();

        // These views are found by id on the inflated root, and their visibility is set only here,
        // so it is not reapplied when a holder is bound.
        TypefaceTextView tvAccept = view.findViewById(R.id.bp_tvtAccept);
        ImageView ivDelete = view.findViewById(R.id.api_ivDelete);
        ImageView ivAccept = view.findViewById(R.id.api_ivAccept);
        ImageView ivBlock = view.findViewById(R.id.api_ivBlock);
        // For any user type other than 1, the icons are GONE; the text accept control keeps its
        // layout visibility either way.
        if (userTYpe == 1) {
            ivAccept.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
            ivBlock.setVisibility(View.VISIBLE);
        } else {
            ivAccept.setVisibility(View.GONE);
            ivDelete.setVisibility(View.GONE);
            ivBlock.setVisibility(View.GONE);
        }
        return new DataObjectHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(@NonNull DataObjectHolder holder, int position) {
        holder.bind(position, mListPost.get(position));
    }

    @Override
    public int getItemCount() {
        return mListPost.size();
    }
}
