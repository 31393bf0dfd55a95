/*
 * Shows the wallet items as a RecyclerView list. Each row is inflated from adapter_wallet through
 * data binding, filled from its DataWallet, and reports taps through the CallbackClickListner. The
 * adapter keeps the caller's list itself, not a copy, so the caller changes that list and then
 * calls a notify method to refresh the rows.
 */
package com.live.mepl.ui.adapter.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.databinding.AdapterWalletBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.wallet.DataWallet;
import com.live.mepl.ui.utils.ImageViewUtil;

import java.util.List;

/**
 * Wallet menu: one row per item with its icon and name. A tap on a row reports its position.
 */
public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.WalletHolder> {

    private Context mContext;
    private List<DataWallet> mWalletItems;
    private CallbackClickListner myClickListener;

    public WalletAdapter(Context context, List<DataWallet> walletItems) {
        this.mContext = context;
        this.mWalletItems = walletItems;
    }

    /**
     * Read at tap time, so it may be set after the adapter is attached.
     */
    public void setOnItemClickListener(CallbackClickListner callbackClickListner) {
        this.myClickListener = callbackClickListner;
    }

    @NonNull
    @Override
    public WalletHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
        // only so the row's layout params are resolved.
        AdapterWalletBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext),
                R.layout.adapter_wallet, parent, false);
        return new WalletHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull WalletHolder holder, int position) {
        // RecyclerView keeps position below getItemCount; changing the list without a notify call
        // can make get throw.
        holder.bind(mWalletItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mWalletItems.size();
    }

    /**
     * Inner, not static, so onClick reads the adapter's current listener.
     */
    class WalletHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdapterWalletBinding binding;

        WalletHolder(AdapterWalletBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Font and click listener are set once per holder here, because holders are reused and
            // bind only swaps the text and icon.
            binding.awTvItemName.setTypeface(MeplLiveApp.tfRegular);
            binding.awLlWalletItem.setOnClickListener(this);
        }

        void bind(DataWallet item) {
            binding.awTvItemName.setText(item.getItemName());
            new ImageViewUtil().setImageLocale(item.getItemIcon(), binding.awIvItemIcons);
        }

        @Override
        public void onClick(View view) {
            // The position is read at tap time; it is RecyclerView.NO_POSITION (-1) while the row
            // is being removed, and the listener receives it as is.
            if (myClickListener != null) {
                myClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
