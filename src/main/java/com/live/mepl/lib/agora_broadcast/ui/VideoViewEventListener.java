package com.live.mepl.lib.agora_broadcast.ui;

import android.view.View;

/**
 * Taps on a call user's video item. item is the user's VideoStatusData and position its place in
 * the list.
 */
public interface VideoViewEventListener {

    void onItemSingleClick(Object item, boolean highlight, int position);

    void onForceFinishUser(Object item, boolean highlight, int position);

    void onItemDoubleClick(View v, Object item);
}
