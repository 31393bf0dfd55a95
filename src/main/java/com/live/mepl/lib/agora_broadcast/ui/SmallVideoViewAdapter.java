/*
 * Shows every video user except exceptedUid as a small tile drawn above other video surfaces, each
 * tile a quarter of the display's width and height. customizedInit fills mUsers and sets the tile
 * size, notifyUiChanged rebuilds mUsers from a fresh user map, and showCloseView marks one uid as
 * closed or clears the mark; the last two end by redrawing the list.
 */
package com.live.mepl.lib.agora_broadcast.ui;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.live.mepl.core.Const;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;

import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SmallVideoViewAdapter extends VideoViewAdapter
{
    private static final Logger log = LoggerFactory.getLogger(SmallVideoViewAdapter.class);

    public SmallVideoViewAdapter(Context context, int exceptedUid, HashMap<Integer, VideoStatusData> users, VideoViewEventListener listener)
    {
        super(context, exceptedUid, users, listener);
    }

    @Override
    protected void customizedInit(HashMap<Integer, VideoStatusData> users, boolean reallocate)
    {
        // mUsers.add(0, ...) prepends, so tiles end up in the reverse of the map's iteration
        // order.
        for (Map.Entry<Integer, VideoStatusData> item : users.entrySet()) {
            if (item.getKey() != exceptedUid) {
                item.getValue().mView.setZOrderOnTop(true);
                item.getValue().mView.setZOrderMediaOverlay(true);
                mUsers.add(0, item.getValue());
            }
        }
        // The size is measured only on first use or when asked, so it stays fixed across
        // refreshes. For example, a 1080x1920 display gives 270x480 tiles.
        if (reallocate || mItemWidth == 0 || mItemHeight == 0) {
            // each small view takes a quarter of the screen in both dimensions
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);

            mItemWidth = outMetrics.widthPixels / 4;
            mItemHeight = outMetrics.heightPixels / 4;
        }
    }


    @Override
    public void notifyUiChanged(HashMap<Integer, VideoStatusData> users, int exceptedUid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume)
    {
        // mUsers is cleared first, so a user missing from the new map loses its tile.
        mUsers.clear();
        for (HashMap.Entry<Integer, VideoStatusData> entry : users.entrySet()) {
            log.debug("notifyUiChanged " + entry.getKey() + " " + exceptedUid);
            // The overlay flag is reset on every view, the excepted one included, and set again
            // only for the views that get a tile.
            entry.getValue().mView.setZOrderMediaOverlay(false);
            if (entry.getKey() != exceptedUid) {
                entry.getValue().mView.setZOrderOnTop(true);
                entry.getValue().mView.setZOrderMediaOverlay(true);
                mUsers.add(0, entry.getValue());
            }
        }

        notifyDataSetChanged();
    }

    public void showCloseView(boolean isClose, int closeUid)
    {
        // Const.INVALID_ID serves as "no uid closed".
        if (!isClose)
            setCloseView(Const.INVALID_ID);
        else
            setCloseView(closeUid);
        notifyDataSetChanged();
    }

    public int getExceptedUid()
    {
        return exceptedUid;
    }
}
