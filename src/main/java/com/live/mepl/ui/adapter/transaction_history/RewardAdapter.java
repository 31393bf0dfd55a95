/*
 * Lists reward-minute transactions in a RecyclerView. Each row is inflated from adapter_reward and
 * wrapped in a RewardHolder that gets the context, the isUser flag and the click listener current
 * when the row is created. Binding passes the item at the row's position to its holder.
 */
package com.live.mepl.ui.adapter.transaction_history;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterRewardBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.transaction_history.RewardMinutesHistoryList;

import java.util.List;

public class RewardAdapter extends RecyclerView.Adapter<RewardHolder> {

    /**
     * Kept by reference, so getItemCount follows the caller's list; changes to it still need a
     * notify call before the rows redraw.
     */
    private List<RewardMinutesHistoryList> mWalletItems;
    private Context mContext;
    private CallbackClickListner myClickListener;
    private boolean isUser;

    public void setOnItemClickListener(CallbackClickListner callbackClickListner) {
        this.myClickListener = callbackClickListner;
    }

    public RewardAdapter(Context context, List<RewardMinutesHistoryList> walletItems, boolean isUser) {
        this.mContext = context;
        this.mWalletItems = walletItems;
        this.isUser = isUser;
    }

    @Override
    public RewardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterRewardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(mContext)
                , R.layout.adapter_reward, parent, false);
        // The listener is captured here, so setOnItemClickListener has to run before rows are
        // created for them to receive it.
        return new RewardHolder(mContext, isUser, binding, myClickListener);
    }

    @Override
    public void onBindViewHolder(RewardHolder holder, int position) {
        holder.bind(mWalletItems.get(position));
    }

    @Override
    public int getItemCount() {
        return mWalletItems.size();
    }
}
