/*
 * Binds one navigation entry. The row's text shows the entry name, and its image view gets the
 * picture that ImageViewUtil picks for the entry's image id. Taps on the name text are forwarded
 * to the click listener along with the holder's current adapter position.
 */
package com.live.mepl.ui.adapter.navigation;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.databinding.AdapterNavigationBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.navigation.DataNavigation;
import com.live.mepl.ui.utils.ImageViewUtil;

public class NavigationHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private CallbackClickListner myClickListener;
    private Context mContext;
    AdapterNavigationBinding binding;


    NavigationHolder(Context context, AdapterNavigationBinding adapterUserBinding, CallbackClickListner callback) {
        super(adapterUserBinding.getRoot());
        this.binding = adapterUserBinding;
        this.mContext = context;
        myClickListener = callback;
        binding.adnTvNavigationName.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        // No null check is made here, so the adapter's listener has to be set before rows are
        // created and tapped.
        myClickListener.onItemClick(view, getAdapterPosition());
    }


    public void bind(DataNavigation dataNavigation) {
        String navigationName = dataNavigation.getNavigationName();
        binding.adnTvNavigationName.setText(navigationName);
        int imageId = dataNavigation.getImageId();

        ImageViewUtil imageViewUtil = new ImageViewUtil();
        // The helper is created on every bind and receives the raw image id together with the
        // target view.
        imageViewUtil.setImageLocale(imageId, binding.anIvNavigation);

        binding.adnTvNavigationName.setText(navigationName);

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Passes the changed button, the current adapter position and the new checked state to the
        // listener's checked-change callback.
        myClickListener.onItemCheckedChanged(compoundButton, getAdapterPosition(), b);
    }
}
