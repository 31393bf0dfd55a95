package com.live.mepl.ui.interfaces;

import android.view.View;

/**
 * Row events of the app's lists, each with the adapter position of the row.
 */
public interface CallbackClickListner {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);

    void onItemCheckedChanged(View view, int position, boolean isChecked);
}
