/*
 * Feeds a live chat list into a RecyclerView with two row kinds. Entries whose type is "TypeGift"
 * get a GiftChatHolder from the gift layout, and every other entry gets a ChatHolder from the
 * plain chat layout. getItemViewType maps the entry's type string to 1 or 2, onCreateViewHolder
 * inflates the binding for that number, and onBindViewHolder casts the holder by the same type
 * test, so those three switches must stay in step. The adapter keeps the caller's list by
 * reference and changes it in place through addItem and deleteItem.
 */
package com.live.mepl.ui.adapter.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterChatBinding;
import com.live.mepl.databinding.AdapterGiftchatBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.chat.DataChat;

import java.util.List;

import timber.log.Timber;

public class ChatAdapter extends RecyclerView.Adapter  {


    private Context mContext;
    private List<DataChat> mListChat;
    private CallbackClickListner myClickListener;
    private static String LOG_TAG = "MyRecyclerViewAdapter";

    /**
     * Each ChatHolder receives the listener when it is created, so holders built before this call
     * keep the earlier value.
     */
    public void setOnItemClickListener(CallbackClickListner callBack) {
        this.myClickListener = callBack;

    }

    public ChatAdapter(Context context, List<DataChat> listChat) {
        mContext = context;
        mListChat = listChat;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 1:
                AdapterChatBinding adapterUserBinding_ = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_chat, parent, false);
                return new ChatHolder(mContext, adapterUserBinding_, myClickListener);
            case 2:
                AdapterGiftchatBinding adapterUserBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_giftchat, parent, false);
                return new GiftChatHolder(mContext, adapterUserBinding);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        DataChat list = mListChat.get(position);
        if (list != null) {
            // The cast below relies on getItemViewType having chosen the holder by the same test
            // for this position; for example, "TypeGift" gives view type 2, which is a
            // GiftChatHolder.
            switch (list.getType()) {
                case "TypeGift":
                    ((GiftChatHolder) holder).bind(mListChat.get(position), mContext);
                    break;
                default:
                    ((ChatHolder) holder).bind(mListChat.get(position), mContext);
                    break;
            }
        }


    }

    public void addItem(DataChat list) {
        mListChat.add(list);
        Timber.tag("chat").d("size:-" + mListChat.size());
        // A full refresh is sent instead of an insertion notice, so every visible row rebinds, and
        // visible gift rows restart their blink.
        notifyDataSetChanged();
    }

    public void deleteItem(int pos) {
        // pos must lie in 0..size-1; otherwise remove throws before any notification is sent.
        mListChat.remove(pos);
        notifyItemRemoved(pos);
    }


    @Override
    public int getItemCount() {
        return mListChat.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any type other than "TypeGift", including an unknown one, falls to the plain chat row; a
        // null type makes the string switch throw NullPointerException.
        switch (mListChat.get(position).getType()) {
            case "TypeGift":
                return 2;
            default:
                return 1;

        }
    }

}
