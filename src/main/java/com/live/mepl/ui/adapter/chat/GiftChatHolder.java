/*
 * Shows a gift chat entry as its message indented by two spaces, and starts a blink animation on
 * that text each time the row is bound.
 */
package com.live.mepl.ui.adapter.chat;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterGiftchatBinding;
import com.live.mepl.ui.models.chat.DataChat;

public class GiftChatHolder extends RecyclerView.ViewHolder {


    Context mContext;
    AdapterGiftchatBinding binding;


    GiftChatHolder(Context context, AdapterGiftchatBinding adapterUserBinding) {
        super(adapterUserBinding.getRoot());
        this.binding = adapterUserBinding;
        this.mContext = context;

    }


    public void bind(DataChat list, Context context) {

        String message = list.getMessage();
        // A new animator set is loaded on every bind, so rebinding the row starts the blink again
        // from its beginning.
        AnimatorSet anim = (AnimatorSet) AnimatorInflater.loadAnimator(mContext, R.animator.blink);
        anim.setTarget(binding.adcTvMessage);
        anim.start();
        String space="  ";
        String namemsg = space + message;
        binding.adcTvMessage.setText(namemsg);

    }

}
