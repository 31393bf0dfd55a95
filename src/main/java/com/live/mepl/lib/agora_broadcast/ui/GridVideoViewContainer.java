/*
 * Shows one video tile per call participant in a scrolling grid whose column count follows the
 * number of participants. initViewContainer builds the adapter on first use, or on later calls
 * updates its local uid and resyncs it from the uid-keyed map, then attaches it and picks a layout
 * manager. The listener given to setItemEventHandler is captured when the adapter is built, so it
 * must be set before the first initViewContainer call to reach the tiles.
 */
package com.live.mepl.lib.agora_broadcast.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.SurfaceView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;

import java.util.HashMap;

import timber.log.Timber;

public class GridVideoViewContainer extends RecyclerView {
    Context mContext;

    private GridVideoViewContainerAdapter mGridVideoViewContainerAdapter;
    private VideoViewEventListener mEventListener;

    public GridVideoViewContainer(Context context) {
        super(context);
        mContext = context;
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public void setItemEventHandler(VideoViewEventListener handler) {
        mEventListener = handler;
    }

    public VideoViewEventListener getmEventListener() {
        return mEventListener;
    }

    /**
     * Returns true only when it built the adapter, whose constructor has already run the first
     * sync. Stable ids are switched on here because RecyclerView throws if that setting changes
     * once setAdapter has registered an observer.
     */
    private boolean initAdapter(int localUid, HashMap<Integer, VideoStatusData> data) {
        if (mGridVideoViewContainerAdapter == null) {
            mGridVideoViewContainerAdapter = new GridVideoViewContainerAdapter(getContext(), localUid, data, mEventListener);
            mGridVideoViewContainerAdapter.setHasStableIds(true);
            return true;
        }
        return false;
    }

    public void initViewContainer(Context context, int localUid, HashMap<Integer, VideoStatusData> data) {
        boolean newAdapterCreated = initAdapter(localUid, data);
        if (!newAdapterCreated) {
            // Set first because init matches the local user by the adapter's stored uid, not by
            // its localUid argument.
            mGridVideoViewContainerAdapter.setLocalUid(localUid);
            mGridVideoViewContainerAdapter.init(data, localUid, true);
        }
        Timber.tag("DoubleClick").d("GridVideoViewContainer : Set Adapter");
        setAdapter(mGridVideoViewContainerAdapter);
        // Columns follow the map's size: 0 to 2 users give one column, 3 or 4 give two, 5 or more
        // give three, so 5 users lay out as 3 then 2.
        final int count = data.size();


        if (count <= 2) {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        } else if (count > 2 && count <= 4) {
            setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        } else if (count > 4) {
            setLayoutManager(new GridLayoutManager(context, 3, RecyclerView.VERTICAL, false));
        }
        mGridVideoViewContainerAdapter.notifyDataSetChanged();
    }

    /**
     * Valid only after initViewContainer; the position indexes the adapter's whole user list,
     * which can hold more entries than the ten tiles shown.
     */
    public SurfaceView getSurfaceView(int position) {
        return mGridVideoViewContainerAdapter.getItem(position).mView;
    }


    public VideoStatusData getItem(int position) {
        return mGridVideoViewContainerAdapter.getItem(position);
    }

    public void showCloseView(boolean showClose, int position) {
        // Rebinding every tile is what shows or hides the close overlay, whose position the
        // adapter keeps through setCloseView.
        mGridVideoViewContainerAdapter.notifyDataSetChanged();
    }

    public int getScreenWidth() {

        // Requires the context given at construction to be an AppCompatActivity; any other context
        // throws ClassCastException on the cast below.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((AppCompatActivity) mContext).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

}
