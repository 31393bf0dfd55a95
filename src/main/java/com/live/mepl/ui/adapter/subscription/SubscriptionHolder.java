/*
 * Holds one subscription-plan tile. It sets fonts and works out a fixed tile size once when
 * created, and bind then applies that size and the plan's name, price and validity each time the
 * row is reused. Clicks on the subscription area are passed to the shared CallbackClickListner
 * with the row's adapter position. The constructor casts its context to MySubscriptionActivity to
 * read the screen width, so the holder can only be built with that activity as its context.
 */
package com.live.mepl.ui.adapter.subscription;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterMySubscriptionBinding;
import com.live.mepl.ui.activity.MySubscriptionActivity;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.get_subscription.DataGetSubscription;

public class SubscriptionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    AdapterMySubscriptionBinding binding;
    private Context mContext;
    private CallbackClickListner myClickListener;
    /**
     * Tile size in pixels, worked out once in the constructor and reused by every bind.
     */
    int screenWidth, screenHeight;
    Features features;

    SubscriptionHolder(Context context, AdapterMySubscriptionBinding adapterBinding, CallbackClickListner onClickListener) {
        super(adapterBinding.getRoot());
        this.binding = adapterBinding;
        this.mContext = context;
        this.myClickListener = onClickListener;

        adapterBinding.amsTvAmount.setTypeface(MeplLiveApp.tfRegular);
        binding.amsTvDiscountAmount.setTypeface(MeplLiveApp.tfBold);
        binding.amsTvDuration.setTypeface(MeplLiveApp.tfRegular);
        binding.amsTvSubscriptionType.setTypeface(MeplLiveApp.tfRegular);

        binding.amsLlSubscription.setOnClickListener(this);

        features = new Features(mContext);



        // Two _20sdp margins are taken off the screen width and the rest is split in three.
        // Example: a 1080 px screen with _20sdp at 40 px gives 1080 - 80 = 1000, and integer
        // division leaves 333.
        screenWidth = ((MySubscriptionActivity) context).getScreenWidth();
        float spaceWidth = mContext.getResources().getDimension(R.dimen._20sdp);
        spaceWidth = spaceWidth * 2;
        screenWidth = (int) (screenWidth - spaceWidth);
        screenWidth = screenWidth/3;
        Log.e("screen width ", "="+screenWidth);

        // The height comes from Features.getSquareHeight for the computed width, so the tile's
        // proportions follow whatever rule that method uses.
        screenHeight = features.getSquareHeight(screenWidth);
        Log.e("screen height ", "="+screenHeight);

    }

    @Override
    public void onClick(View view) {
        // getAdapterPosition can be RecyclerView.NO_POSITION while the row is being removed or
        // relaid out; the listener gets that value unchanged.
        myClickListener.onItemClick(view, getAdapterPosition());
    }

    public void bind(DataGetSubscription subsriptionItem) {

        // New RelativeLayout params are set on every bind, which assumes the parent of
        // amsLlMainSubscription is a RelativeLayout.
        binding.amsLlMainSubscription.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth, screenHeight
        ));

        binding.amsTvSubscriptionType.setText(subsriptionItem.getSubscriptionName());
        // The price reads as symbol, space, price (for example "$ 99"), and the duration is
        // prefixed with "/ " so the two read together as one rate.
        binding.amsTvDiscountAmount.setText(subsriptionItem.getCurrencySymbol()+" "+subsriptionItem.getPrice());
        binding.amsTvDuration.setText("/ "+subsriptionItem.getValidity());
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        myClickListener.onItemCheckedChanged(compoundButton, getAdapterPosition(), b);
    }
}
