/*
 * Binds one plain chat message into its row. The text view shows the sender's whitespace-collapsed
 * name followed by the message, and its rounded background takes the sender's color. A small
 * circular image beside the text gets a color that marks the sender's kind. Taps on the message
 * text are reported to the listener the adapter supplied, together with the holder's current
 * adapter position.
 */
package com.live.mepl.ui.adapter.chat;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.GlideApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterChatBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.chat.DataChat;

import timber.log.Timber;

public class ChatHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


    CallbackClickListner myClickListener;
    Context mContext;
    AdapterChatBinding binding;


    ChatHolder(Context context, AdapterChatBinding adapterUserBinding, CallbackClickListner callback) {
        super(adapterUserBinding.getRoot());
        this.binding = adapterUserBinding;
        this.mContext = context;
        myClickListener = callback;
        binding.adcTvMessage.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // The listener can be null, because the adapter passes whatever it holds when the row is
        // created. The position is read at tap time, so a row that has moved reports its new
        // place.
        if (myClickListener != null)
            myClickListener.onItemClick(view, getAdapterPosition());
    }


    public void bind(DataChat list, Context context) {
        // The circle falls back to black when the entry carries no color code.
        int colorcode = Color.BLACK;
        list.getUserId();
        String userName = list.getFirstName();
        String message = list.getMessage();
        Features features = new Features(mContext);

        if (list.getColorcode() != null) {
            // parseColor takes codes such as "#FF0000", which gives 0xFFFF0000, and throws
            // IllegalArgumentException on a code it cannot parse.
            colorcode = Color.parseColor(list.getColorcode());
            Timber.tag("chatcolor").d("Color code holder:- " + list.getColorcode() + " Color code int" + colorcode);
            // Tint this row's chat background with the user's color, on a copy of its own so the
            // rows that share the drawable keep theirs
            GradientDrawable myGrad = (GradientDrawable) ContextCompat.getDrawable(context, R.drawable.bg_chat_red).mutate();
            myGrad.setColor(colorcode);
            binding.adcTvMessage.setBackground(myGrad);
        } else {
            // The plain resource is set again here so a recycled row does not keep the previous
            // sender's tinted copy.
            binding.adcTvMessage.setBackgroundResource(R.drawable.bg_chat_red);
        }

        if (userName.length() > 0) {
            // Runs of whitespace collapse to a single space before the colon is added; for
            // example, " A   B " becomes "A B: ".
            String name = userName.replaceAll("\\s+", " ").trim() + ": ";
            String nameNmsg = name + message;
            binding.adcTvMessage.setText(nameNmsg);
            binding.adcIvplanColor.setVisibility(View.VISIBLE);
        } else {
            // Without a first name, the message is indented by two spaces and the color circle is
            // hidden.
            String space="  ";
            String namemsg = space + message;
            binding.adcTvMessage.setText(namemsg);
            binding.adcIvplanColor.setVisibility(View.GONE);
        }
        /*Highlight the user types*/
        String type = list.getType();
        // Guest and broadcaster rows are made unclickable and get fixed circle colors. Every other
        // valid type is made clickable and uses the sender's color. Clickability is set on each
        // bind because holders are recycled between senders.
        if (features.isValidString(type)) {
            switch (type) {
                case "TypeGuest":
                    binding.adcTvMessage.setClickable(false);
                    // Glide's circleCrop draws the solid color drawable as a filled circle in the
                    // small image view.
                    GlideApp.with(mContext).load(new ColorDrawable(ContextCompat.getColor(mContext, R.color.colorYellow))).circleCrop().into(binding.adcIvplanColor);/*Making the back ground color of pan rounded*/
                    break;
                case "TypeBroadcaster":
                    binding.adcTvMessage.setClickable(false);
                    GlideApp.with(mContext).load(new ColorDrawable(ContextCompat.getColor(mContext, R.color.agora_blue))).circleCrop().into(binding.adcIvplanColor);/*Making the back ground color of pan rounded*/
                    break;
                default:
                    binding.adcTvMessage.setClickable(true);
                    GlideApp.with(mContext).load(new ColorDrawable(colorcode)).circleCrop().into(binding.adcIvplanColor);/*Making the back ground color of pan rounded*/
                    break;
            }
        } else {
            // Without a valid type, only the circle is set, using the sender's color or black.
            GlideApp.with(mContext).load(new ColorDrawable(colorcode)).circleCrop().into(binding.adcIvplanColor);/*Making the back ground color of pan rounded*/
        }


    }
}
