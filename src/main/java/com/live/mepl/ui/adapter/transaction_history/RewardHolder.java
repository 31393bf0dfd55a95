/*
 * Shows one reward-minutes entry as a credit or a debit. bind formats the transaction time and
 * then picks text and colours from the transaction type. A type of "1" shows in dark green as
 * credited minutes with a leading plus sign. Any other type shows in dark red as a debit, using
 * the duration value. Click and check events go to the CallbackClickListner along with the row's
 * adapter position.
 */
package com.live.mepl.ui.adapter.transaction_history;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterRewardBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.transaction_history.RewardMinutesHistoryList;

public class RewardHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AdapterRewardBinding binding;
    private Context mContext;
    private boolean isUser;
    private CallbackClickListner myClickListener;
    Features features;

    RewardHolder(Context context, boolean isUser, AdapterRewardBinding adapterBinding, CallbackClickListner onClickListener) {
        super(adapterBinding.getRoot());

        this.binding = adapterBinding;
        this.mContext = context;
        this.isUser = isUser;
        this.myClickListener = onClickListener;
        features = new Features(mContext);
    }


    @Override
    public void onClick(View view) {
        myClickListener.onItemClick(view, getAdapterPosition());
    }

    public void bind(RewardMinutesHistoryList item) {
        try {
            // The timestamp is parsed with the pattern "yyyy-MM-dd'T'HH:mm", rewritten as "MMM dd,
            // yyyy hh:mm a", and put in the name field.
            binding.athTvUserName.setText(features.getFormattedDate(item.getTransactionDateTime(),"yyyy-MM-dd'T'HH:mm","MMM dd, yyyy hh:mm a"));
            // The whole bind sits in one try block, so if any call here throws, such as on a null
            // transaction type, the remaining steps are skipped and the recycled row keeps the
            // text and colours from its previous bind.
            if (item.getTransactionType().equalsIgnoreCase("1")) {
                // Credit rows show getMinutes with a "+" in front, for example "+30", and all
                // three text views turn green so the row reads as one colour.
                binding.arTvMiutes.setText("+" + item.getMinutes());
                binding.athTvCreditDebit.setText(mContext.getString(R.string.lbl_minute_credit));
                binding.athTvCreditDebit.setTextColor(mContext.getResources().getColor(R.color.color_dark_green));
                binding.arTvMiutes.setTextColor(mContext.getResources().getColor(R.color.color_dark_green));
                binding.athTvUserName.setTextColor(mContext.getResources().getColor(R.color.color_dark_green));
            } else {
                // Debit rows show getDuration as it is, with no sign added.
                binding.arTvMiutes.setText(item.getDuration());
                binding.athTvCreditDebit.setText(mContext.getString(R.string.lbl_minute_debit));
                binding.athTvCreditDebit.setTextColor(mContext.getResources().getColor(R.color.color_dark_red));
                binding.arTvMiutes.setTextColor(mContext.getResources().getColor(R.color.color_dark_red));
                binding.athTvUserName.setTextColor(mContext.getResources().getColor(R.color.color_dark_red));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        myClickListener.onItemCheckedChanged(compoundButton, getAdapterPosition(), b);
    }
}
