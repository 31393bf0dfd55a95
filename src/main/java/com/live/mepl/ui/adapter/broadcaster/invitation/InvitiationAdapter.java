/*
 * Lists invited users in a RecyclerView using the bottom-sheet row layout, with each row showing
 * the user's name, a profile image and action controls. userTYpe is fixed at construction: with
 * value 1 the accept, delete and block controls are shown and their variant depends on whether the
 * user is broadcasting, while any other value hides them. Every action view in a row sends its
 * click, with the row position, to one static listener, so the listener must tell the actions
 * apart by the clicked view. The profile image URL comes from Features, looked up by the user's
 * account.
 */
package com.live.mepl.ui.adapter.broadcaster.invitation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.DialogBottomSheetParentBinding;
import com.live.mepl.ui.component.TypefaceTextView;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.util.List;

public class InvitiationAdapter extends RecyclerView.Adapter<InvitiationAdapter.DataObjectHolder> {

    /**
     * Static, so the listener set last on any instance handles clicks from every instance; it must
     * be set before any action view is tapped.
     */
    private static CallbackClickListner myClickListener;
    private List<DataInviteUser> mListPost;
    private Context context;
    private int userTYpe;
    private Features features;

    public void setOnItemClickListener(CallbackClickListner myClickListener) {
        this.myClickListener = myClickListener;
    }

    public InvitiationAdapter(Context context, List<DataInviteUser> mListPost, int userTYpe) {
        this.context = context;
        this.mListPost = mListPost;
        this.userTYpe = userTYpe;
        features = new Features(context);
    }

    @Override
    public DataObjectHolder onCreateViewHolder (ViewGroup parent, int viewType) {
        DialogBottomSheetParentBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_bottom_sheet_parent, parent, false);

        View v = binding.getRoot();

        TypefaceTextView tvtAccept = v.findViewById(R.id.bp_tvtAccept);
        ImageView ivDelete = v.findViewById(R.id.bp_ivDelete);
        ImageView ivDeleteVideo = v.findViewById(R.id.bp_ivDeleteVideo);
        ImageView ivAccept = v.findViewById(R.id.bp_ivAccept);

        // Initial visibility is applied once per inflated row; for types other than 1, accept is
        // INVISIBLE and keeps its space while both delete icons are GONE.
        if (userTYpe == 1) {

            ivAccept.setVisibility(View.VISIBLE);
            ivDelete.setVisibility(View.VISIBLE);
        }
        else {
            ivAccept.setVisibility(View.INVISIBLE);
            ivDelete.setVisibility(View.GONE);
            ivDeleteVideo.setVisibility(View.GONE);
        }

        return new DataObjectHolder(binding.getRoot());
    }

    @Override
    public void onBindViewHolder(DataObjectHolder holder, final int position) {
        DataInviteUser item = mListPost.get(position);
        holder.bind(position, item);
    }

    @Override
    public int getItemCount() {
        return mListPost.size();
    }

    public class DataObjectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        DialogBottomSheetParentBinding binding;

        private DataObjectHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);

            if (binding != null) {

                binding.bpTvtAccept.setOnClickListener(this);
                binding.bpIvDelete.setOnClickListener(this);
                binding.bpIvAccept.setOnClickListener(this);
                binding.bpIvDeleteVideo.setOnClickListener(this);
                // Both block icons and both delete icons share this handler; onClick passes the
                // clicked view so the listener can tell them apart.
                binding.dbspIvBlock.setOnClickListener(this);
                binding.dbspIvBlockVideo.setOnClickListener(this);
            }
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(v, getAdapterPosition());
        }

        public void bind(int position, DataInviteUser data) {


            String name = data.getUserName();

            binding.bpTvContentName.setText(name);

            if (userTYpe == 1) {

                // A broadcasting user gets a disabled accept with the disabled icon, and the video
                // variants of delete and block replace the plain ones; the other branch reverses
                // this. Both branches set every one of these views, so a recycled row carries no
                // state from the previous user.
                if (data.isStatusBroadcasting())
                {
                    binding.bpTvtAccept.setEnabled(false);
                    binding.bpIvAccept.setEnabled(false);

                    binding.bpIvAccept.setImageResource(R.mipmap.accept_disable);

                    binding.bpIvDelete.setVisibility(View.GONE);

                    binding.bpIvDeleteVideo.setVisibility(View.VISIBLE);

                    binding.dbspIvBlock.setVisibility(View.GONE);
                    binding.dbspIvBlockVideo.setVisibility(View.VISIBLE);
                }
                else
                {
                    binding.bpTvtAccept.setEnabled(true);
                    binding.bpIvAccept.setEnabled(true);
                    binding.bpIvAccept.setImageResource(R.mipmap.accept);
                    binding.bpIvDelete.setVisibility(View.VISIBLE);

                    binding.bpIvDeleteVideo.setVisibility(View.GONE);

                    binding.dbspIvBlock.setVisibility(View.VISIBLE);
                    binding.dbspIvBlockVideo.setVisibility(View.GONE);
                }
            }
            else
            {
                // For types other than 1, both delete and both block icons are hidden on every
                // bind; bpTvtAccept's visibility is not changed here.
                binding.bpIvAccept.setVisibility(View.GONE);
                binding.bpIvDelete.setVisibility(View.GONE);

                binding.bpIvDeleteVideo.setVisibility(View.GONE);

                binding.dbspIvBlock.setVisibility(View.GONE);
                binding.dbspIvBlockVideo.setVisibility(View.GONE);
            }

            String str = features.getCurrentUserImate(data.getAccount());
            // The account's picture URL is both the check and what setImage receives; if it fails
            // isValidString, the image is hidden.
            if (features.isValidString(str)) {
                new ImageViewUtil().setImage(str, binding.bpIvImage, Const.INVALID_ID, R.mipmap.img_profile_pic, null);
                binding.bpIvImage.setVisibility(View.VISIBLE);
            }
            else {
                // Hiding is needed because a recycled row's image view may still hold the previous
                // user's picture.
                binding.bpIvImage.setVisibility(View.GONE);
            }
        }
    }
}
