/*
 * Binds one broadcaster entry to a card: a display name, a tag line, an online or offline icon and
 * a square profile image. It reports clicks and check changes to the shared listener along with
 * the holder's adapter position. The card's click listener is set both at construction and on
 * every bind, because holders are reused for rows bound under a different click flag.
 */
package com.live.mepl.ui.adapter.broadcaster.list;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterBroadcasterBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.utils.ImageViewUtil;

public class BroadcasterHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    CallbackClickListner myClickListener;
    Context mContext;
    float adjustWidth = 0.0f;
    AdapterBroadcasterBinding binding;

    BroadcasterHolder(Context context, float adjustWidth, AdapterBroadcasterBinding binding, CallbackClickListner listener,boolean isEnableClick) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = context;
        this.adjustWidth = adjustWidth;
        this.myClickListener = listener;
        // Only the card depends on the flag; the read-more control stays clickable in either case.
        if(isEnableClick) {
            binding.adbCvBroadcaster.setOnClickListener(this);
        } else {
            binding.adbCvBroadcaster.setOnClickListener(null);
        }
        this.binding.abLlReadMore.setOnClickListener(this);
        this.binding.adbTvName.setTypeface(MeplLiveApp.tfRegular);
    }

    @Override
    public void onClick(View v) {
        // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the item is being removed,
        // and that value is passed on unchanged.
        myClickListener.onItemClick(v, getAdapterPosition());
    }

    public void bind(ParamLogin dataItem, boolean isEnableClick) {
        if(isEnableClick) {
            binding.adbCvBroadcaster.setOnClickListener(this);
        } else {
            binding.adbCvBroadcaster.setOnClickListener(null);
        }
        String id = dataItem.getId();
        String first = dataItem.getFirstName();
        String last = dataItem.getLastName();
        // The name starts as the id, is replaced by a valid first name, and then has a valid last
        // name added. For example, "Ana" and "Lee" give "Ana Lee"; an invalid first name with
        // "Lee" gives "Lee"; with neither, the id is shown.
        String userName = "" + id;
        Features features = new Features(mContext);
        if (features.isValidString(first))
            userName = first;
        if (features.isValidString(last)) {
            // A first name equal to the id, ignoring case, is treated as if it were absent, so
            // only the last name is shown.
            if (!userName.equalsIgnoreCase(id)) {
                userName = userName + " " + last;
            } else {
                userName =  last;
            }
        }

        binding.adbTvName.setText(userName);
        if (features.isValidString(dataItem.getTagLine())) {
            binding.adbTvTagLine.setText(dataItem.getTagLine());
        } else {
            // Cleared explicitly so that a recycled card does not keep the previous entry's tag
            // line.
            binding.adbTvTagLine.setText("");
        }

        if(dataItem.isOnline()) {
            binding.abIvStatus.setImageResource(R.drawable.status_online);
        } else {
            binding.abIvStatus.setImageResource(R.drawable.status_offline);
        }
        // The image is requested as a square of adjustWidth truncated to int, so 508.7 gives 508
        // by 508.
        ImageViewUtil imageViewUtil = new ImageViewUtil(Float.valueOf(adjustWidth).intValue(), Float.valueOf(adjustWidth).intValue());

        imageViewUtil.setImage(dataItem.getImageUrl(), binding.adbIvProfile,
                -Integer.MAX_VALUE, R.drawable.img_profile_placeholder,  null);

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        myClickListener.onItemCheckedChanged(buttonView, getAdapterPosition(), isChecked);
    }
}
