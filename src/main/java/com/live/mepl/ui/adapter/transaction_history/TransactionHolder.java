/*
 * Shows one wallet transaction. bind fills in the date, price, name, counterpart name, titles and
 * icon from a TransactionHistoryList item. Type 4 is treated as a private call and type 3 as a
 * credit; other items are styled by whether a gift name or a subscription name is present. Labels
 * also depend on whether the item was sent and on the application's isBroadcaster flag. Holders
 * are reused, so any view that a branch leaves alone keeps its value from an earlier bind.
 */
package com.live.mepl.ui.adapter.transaction_history;

import android.content.Context;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Features;
import com.live.mepl.databinding.AdapterTransactionBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.transaction_history.TransactionHistoryList;
import com.live.mepl.ui.preferences.PrefConfiguration;
import com.live.mepl.ui.preferences.PrefUser;
import com.live.mepl.ui.utils.ImageViewUtil;

public class TransactionHolder extends RecyclerView.ViewHolder implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    private AdapterTransactionBinding binding;
    private Context mContext;
    private boolean isUser;
    private CallbackClickListner myClickListener;
    Features features;

    TransactionHolder(Context context, boolean isUser, AdapterTransactionBinding adapterBinding, CallbackClickListner onClickListener) {
        super(adapterBinding.getRoot());

        this.binding = adapterBinding;
        this.mContext = context;
        this.isUser = isUser;
        this.myClickListener = onClickListener;
        features = new Features(mContext);

        // The font is set once when the holder is created; bind only changes the text.
        binding.athTvTransactionName.setTypeface(MeplLiveApp.tfRegular);

    }


    @Override
    public void onClick(View view) {
        myClickListener.onItemClick(view, getAdapterPosition());
    }

    public void bind(TransactionHistoryList item) {

        // Date formatting has its own try block, so a bad timestamp leaves the old date text but
        // the rest of the row still binds.
        try {
            binding.athTvDate.setText(features.getFormattedDate(item.getCreatedDateTime(),"yyyy-MM-dd'T'HH:mm","MMM dd, yyyy hh:mm a"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Check if the item is a private call
            if (item.getType() == 4) {
                // Private calls hide the price label and show the cost the item works out from its
                // duration; every other type shows the symbol and price with a space between, for
                // example "$ 50".
                binding.athTvPriceLbl.setVisibility(View.GONE);
                binding.athTvPrice.setText(item.calculateDurationCost());
            } else {
                binding.athTvPriceLbl.setVisibility(View.VISIBLE);
                binding.athTvPrice.setText(String.format("%s %s", item.getCurrencySymbol(), item.getPrice()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A valid subscription name wins and gets a trailing space; otherwise the gift name is
        // used without any check.
        String name = features.isValidString(item.getSubscriptionName()) ? item.getSubscriptionName()+" " : item.getGiftName();
        binding.athTvTransactionName.setText(name);

        new PrefConfiguration(mContext).getPrefConfiguration().getAppUserUrl();
        // isUser picks the user id, otherwise the agent id. The agent name is shown only when both
        // that name and the chosen id pass isValidString.
        String idToUse = isUser ? String.valueOf(item.getUserId()) : String.valueOf(item.getAgentId());
        // Check if the agent name is valid
        String username = item.getAgentName();
        if (features.isValidString(username) && features.isValidString(idToUse)) {
            binding.athTvUserName.setVisibility(View.VISIBLE);
            binding.athIvProfile.setVisibility(View.VISIBLE);
            binding.athTvUserName.setText(username);
        } else {
            // Only the name is hidden here; the profile image keeps its earlier visibility because
            // it also holds the type icon set below.
            binding.athTvUserName.setVisibility(View.GONE);
        }

        // Sent items are labelled with the receiver's name and received items with the sender's;
        // for type 4 rows this title is replaced further down.
        if (item.getIsSender()) {
            binding.atTvUserTitle.setText(mContext.getString(R.string.lbl_receiver_name));
        } else {
            binding.atTvUserTitle.setText(mContext.getString(R.string.lbl_sender_name));
        }

        PrefUser prefUser = new PrefUser(mContext);
        if (prefUser.getPrefUser().getBroadcasterId() != null && !prefUser.getPrefUser().getBroadcasterId().isEmpty()) {
            prefUser.getPrefUser().getBroadcasterId();
        }

        String transactionTitle, transactionType;
        // The cast assumes the application object is MeplLiveApp. Broadcasters see "Private Call"
        // with the other party labelled User, and everyone else sees the amount-debit label with
        // the other party labelled Broadcaster.
        if (((MeplLiveApp) mContext.getApplicationContext()).isBroadcaster) {
            transactionTitle = "Private Call";
            transactionType = "User";
        } else {
            transactionTitle = mContext.getString(R.string.lbl_amount_debit);
            transactionType = "Broadcaster";
        }

        // The type checks run before the name checks, so a type 3 or 4 item is styled by its type
        // even if it also has a gift or subscription name. An item that matches no branch keeps
        // the type text, icon and name-row visibility of the row's previous item.
        if (item.getType() == 4) {
            binding.atLlName.setVisibility(View.VISIBLE);
            binding.atTvUserTitle.setText(transactionTitle);
            // For a type 4 row, a non-broadcaster sees "Broadcaster: <name>" and a broadcaster
            // sees "User: <name>", both built from getBroadcasterName.
            binding.atTvTypeName.setText(String.format("%s: %s",transactionType, item.getBroadcasterName()));
            new ImageViewUtil().setImageLocale(R.drawable.private_call, binding.athIvProfile);
        } else if (item.getType() == 3) {
            binding.atLlName.setVisibility(View.GONE);
            binding.atTvTypeName.setText(mContext.getString(R.string.lbl_amount_credit));
            new ImageViewUtil().setImageLocale(R.mipmap.wallet_transaction, binding.athIvProfile);
        } else if (features.isValidString(item.getGiftName())) {
            binding.atTvTypeName.setText(mContext.getString(R.string.lbl_plan));
            new ImageViewUtil().setImageLocale(R.mipmap.gift_transaction, binding.athIvProfile);
            binding.atLlName.setVisibility(View.VISIBLE);
        } else if (features.isValidString(item.getSubscriptionName())) {
            binding.atLlName.setVisibility(View.GONE);
            binding.atTvTypeName.setText(mContext.getString(R.string.lbl_plan));
            new ImageViewUtil().setImageLocale(R.mipmap.subscription_transaction, binding.athIvProfile);
        }


    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        myClickListener.onItemCheckedChanged(compoundButton, getAdapterPosition(), b);
    }
}
