/*
 * Binds one invited user to a row: the name, and a profile image whose URL comes from a stored
 * template with the user's account put in its place. A click anywhere on the row goes to the
 * listener with the row's adapter position.
 */
package com.live.mepl.ui.adapter.broadcaster.private_list;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterPrivateListBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.chat.DataInviteUser;
import com.live.mepl.ui.preferences.PrefConfiguration;
import com.live.mepl.ui.utils.ImageViewUtil;

public class PrivateListHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    CallbackClickListner myClickListener;
    AdapterPrivateListBinding binding;

    PrivateListHolder(View v, CallbackClickListner listener) {
        super(v);
        binding = DataBindingUtil.bind(v);
        myClickListener = listener;
        // The listener is set on the root view, so the whole row is the click target.
        v.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        myClickListener.onItemClick(view, getAdapterPosition());
    }

    public void bind(Context context, int position, DataInviteUser inviteUser) {
        Features features = new Features(context);
        String name = inviteUser.getUserName();
        Log.d("DataObjectHolder", "Circle Position : " + position + ", Name :  " + name);

        // The template from stored configuration has its "UserID" marker replaced by the account.
        // For example, "…/UserID.jpg" with account "42" becomes "…/42.jpg".
        String profileImage = new PrefConfiguration(context).getPrefConfiguration().getAppUserUrl();
        profileImage = profileImage.replace("UserID", inviteUser.getAccount());

        if (features.isValidString(profileImage)) {
            ImageViewUtil imageViewUtil = new ImageViewUtil();
            imageViewUtil.setImage(profileImage, binding.aplIvPrivate
                    , 0, R.mipmap.img_profile_pic, null);
            binding.aplIvPrivate.setVisibility(View.VISIBLE);
        } else {
            // When the URL is invalid the image is hidden, so the row shows the name alone.
            binding.aplIvPrivate.setVisibility(View.GONE);
        }
        binding.aplTvName.setText(name);
    }
}
