/*
 * Lists wallet transaction history in a RecyclerView, with one TransactionHolder per row inflated
 * from adapter_transaction. The isUser flag given to the constructor is passed to every holder,
 * where it decides whether the item's user id or agent id is checked. The click listener is
 * captured when each holder is created, and binding hands the item at the row's position to its
 * holder.
 */
package com.live.mepl.ui.adapter.transaction_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterTransactionBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.transaction_history.TransactionHistoryList;

import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionHolder> {

    private static String LOG_TAG = "WalletAdapter";
    /**
     * Kept by reference, so the row count follows the caller's list.
     */
    private List<TransactionHistoryList> mWalletItems;
    private Context mContext;
    private CallbackClickListner myClickListener;
    private boolean isUser;

    public void setOnItemClickListener(CallbackClickListner callbackClickListner) {
        this.myClickListener = callbackClickListner;
    }

    public TransactionAdapter(Context context, List<TransactionHistoryList> walletItems, boolean isUser) {
        this.mContext = context;
        this.mWalletItems = walletItems;
        this.isUser = isUser;
    }

    @Override
    public TransactionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterTransactionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext)
                , R.layout.adapter_transaction, parent, false);
        // Holders keep the listener passed here, so a listener set later reaches only rows created
        // after that.
        return new TransactionHolder(mContext, isUser, binding, myClickListener);
    }

    @Override
    public void onBindViewHolder(TransactionHolder holder, int position) {
        holder.bind(mWalletItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mWalletItems.size();
    }
}
