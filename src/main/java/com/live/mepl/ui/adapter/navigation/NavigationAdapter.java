/*
 * Lists navigation menu entries in a RecyclerView using one row layout, and a NavigationHolder
 * binds each entry's name and image. The adapter keeps the caller's list by reference. The click
 * listener set on the adapter is handed to each holder when that holder is created.
 */
package com.live.mepl.ui.adapter.navigation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.databinding.AdapterNavigationBinding;
import com.live.mepl.ui.interfaces.CallbackClickListner;
import com.live.mepl.ui.models.navigation.DataNavigation;

import java.util.List;

public class NavigationAdapter extends RecyclerView.Adapter<NavigationHolder> {


    private Context mContext;
    private List<DataNavigation> mListNavigation;
    private CallbackClickListner myClickListener;
    private static String LOG_TAG = "MyRecyclerViewAdapter";

    /**
     * Set this before rows are created; each holder keeps the listener it was built with.
     */
    public void setOnItemClickListener(CallbackClickListner callBack) {
        this.myClickListener = callBack;
    }

    public NavigationAdapter(Context context, List<DataNavigation> listNavigation) {
        mContext = context;
        mListNavigation = listNavigation;
    }

    @Override
    @NonNull
    public NavigationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterNavigationBinding adapterUserBinding = DataBindingUtil.inflate(LayoutInflater.from(mContext), R.layout.adapter_navigation, parent, false);
        return new NavigationHolder(mContext, adapterUserBinding, myClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull NavigationHolder holder, int position) {
        holder.bind(mListNavigation.get(position));
    }

    public void addItem(DataNavigation list, int pos) {
        // The entry always goes to the end of the list, and pos is used only for the insertion
        // notice. pos therefore needs to be the new last index; for example, it is 4 when the list
        // grows from 4 to 5 entries.
        mListNavigation.add(list);
        notifyItemInserted(pos);
    }

    public void deleteItem(int pos) {
        // Removing shifts every later entry down by one; an index outside 0..size-1 throws before
        // the view is notified.
        mListNavigation.remove(pos);
        notifyItemRemoved(pos);
    }


    @Override
    public int getItemCount() {
        return mListNavigation.size();
    }

}
