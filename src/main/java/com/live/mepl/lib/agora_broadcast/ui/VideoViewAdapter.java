package com.live.mepl.lib.agora_broadcast.ui;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base of the adapters that show call users' videos as list items: one agora_video_view_container
 * item of mItemWidth x mItemHeight per entry of mUsers, holding that user's SurfaceView. Subclasses
 * fill mUsers from the uid map and set the item size.
 */
public abstract class VideoViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected final Context mContext;

    protected final LayoutInflater mInflater;

    protected final VideoViewEventListener mListener;

    protected final ArrayList<VideoStatusData> mUsers = new ArrayList<>();

    /**
     * The uid left out of this list, the one shown big elsewhere.
     */
    protected int exceptedUid;

    protected int mItemWidth;

    protected int mItemHeight;

    /**
     * Bound positions are never negative, so no item shows the close overlay until setCloseView is
     * given a position.
     */
    private int positionClose = Const.INVALID_ID;

    public VideoViewAdapter(Context context, int exceptedUid, HashMap<Integer, VideoStatusData> users, VideoViewEventListener listener) {
        mContext = context;
        mInflater = ((Activity) context).getLayoutInflater();
        mListener = listener;
        this.exceptedUid = exceptedUid;

        customizedInit(users, false);
    }

    protected abstract void customizedInit(HashMap<Integer, VideoStatusData> users, boolean reallocate);

    public abstract void notifyUiChanged(HashMap<Integer, VideoStatusData> users, int exceptedUid, HashMap<Integer, Integer> status, HashMap<Integer, Integer> volume);

    void setCloseView(int position) {
        positionClose = position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.agora_video_view_container, parent, false);
        view.getLayoutParams().width = mItemWidth;
        view.getLayoutParams().height = mItemHeight;
        return new VideoUserStatusHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        VideoUserStatusHolder myHolder = (VideoUserStatusHolder) holder;
        final VideoStatusData user = mUsers.get(position);

        myHolder.flCloseParent.setVisibility(positionClose == position ? View.VISIBLE : View.GONE);
        myHolder.flCloseParent.setOnClickListener(view -> mListener.onItemSingleClick(user, false, position));
        myHolder.avvc_ivClose.setOnClickListener(view -> mListener.onForceFinishUser(user, false, position));
        myHolder.video_view_container.setOnTouchListener(new OnDoubleTapListener(mContext) {
            @Override
            public void onDoubleTap(View view, MotionEvent ev) {
                mListener.onItemDoubleClick(view, user);
            }

            @Override
            public void onSingleTapUp() {
                mListener.onItemSingleClick(user, true, position);
            }
        });

        // A recycled item may still hold another user's view; the user's own view moves here from
        // wherever it was, since a view has only one parent.
        FrameLayout container = myHolder.video_view_container;
        SurfaceView sv = user.mView;
        if (container.getChildCount() == 0 || container.getChildAt(0) != sv) {
            container.removeAllViews();
            ViewParent parent = sv.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(sv);
            }
            container.addView(sv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getItemCount() {
        return mUsers.size();
    }

    /**
     * Combines the uid with the SurfaceView's identity, so a user who gets a new view gets a new id.
     */
    @Override
    public long getItemId(int position) {
        VideoStatusData data = mUsers.get(position);
        return (String.valueOf(data.mUid) + System.identityHashCode(data.mView)).hashCode();
    }
}
