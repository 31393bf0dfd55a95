/*
 * Keeps an ordered list of participants in step with a uid-keyed map and binds each one's
 * SurfaceView into a grid tile. init adds new map entries, placing the local user first and
 * renaming its uid from 0 to the local uid, then drops list entries with no map key and sizes
 * tiles from the screen. The list instance is handed to the application object at construction, so
 * later adds, removes and uid changes show up there too. Touches on a tile go to the listener, and
 * stable ids come from each user's uid plus the identity of its SurfaceView.
 */
package com.live.mepl.lib.agora_broadcast.ui;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.MeplLiveApp;
import com.live.mepl.R;
import com.live.mepl.core.Const;
import com.live.mepl.core.Features;
import com.live.mepl.lib.agora_broadcast.model.EngineConfig;
import com.live.mepl.lib.agora_broadcast.model.VideoStatusData;
import com.live.mepl.ui.component.TypefaceTextView;
import com.live.mepl.ui.preferences.PrefUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.apache.commons.lang3.builder.Diff;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import timber.log.Timber;

public class GridVideoViewContainerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final static Logger log = LoggerFactory.getLogger(GridVideoViewContainerAdapter.class);

    protected final Context mContext;

    private ArrayList<VideoStatusData> mUsers; // all users shown in the grid, local user first

    protected final VideoViewEventListener mListener;

    protected final LayoutInflater mInflater;

    /**
     * Tile size in pixels, computed in init; it is applied only when a holder is created, so
     * holders that already exist keep their earlier size.
     */
    protected int mItemWidth;

    protected int mItemHeight;
    /**
     * Uid the local user gets in the list; in the map that user may still sit under key 0.
     */
    private int mLocalUid;
    /**
     * Position of the tile whose close overlay is visible; starts at Const.INVALID_ID and is read
     * on each bind.
     */
    private int positionClose = Const.INVALID_ID;

    public GridVideoViewContainerAdapter(Context context, int localUid, HashMap<Integer, VideoStatusData> users, VideoViewEventListener listener) {
        mContext = context;
        // The context must be an Activity, or this cast throws ClassCastException.
        mInflater = ((Activity) mContext).getLayoutInflater();
        mListener = listener;

        mUsers = new ArrayList<>();
        ((MeplLiveApp) context.getApplicationContext()).setGridUsers(mUsers);
        // The list is registered with the application before init fills it, so both always refer
        // to one list.
        mLocalUid = localUid;
        // forceMetrics is false, but the tile size is still computed because both dimensions start
        // at 0.
        init(users, localUid, false);
    }

    protected final EngineConfig config() {
        // Returns null when the application has no worker thread.
        return (((MeplLiveApp) mContext.getApplicationContext()).getWorkerThread() != null ? ((MeplLiveApp) mContext.getApplicationContext()).getWorkerThread().getEngineConfig() : null);
    }

    public void setLocalUid(int localUid) {
        mLocalUid = localUid;
    }

    public int getLocalUid() {
        return mLocalUid;
    }

    /**
     * Adds map entries that are missing from the list, then removes list entries whose uid is no
     * longer a key in the map. Matching uses mLocalUid, not the localUid argument. The local
     * user may still be under key 0 in the map while its uid here is mLocalUid.
     */
    public void init(HashMap<Integer, VideoStatusData> users, int localUid, boolean forceMetrics) {
        Iterator<HashMap.Entry<Integer, VideoStatusData>> iter = users.entrySet().iterator();
        while (iter.hasNext()) {
            HashMap.Entry<Integer, VideoStatusData> entry = iter.next();
            // Key 0 or the local uid both mean the local user.
            if (entry.getKey() == 0 || entry.getKey() == mLocalUid) {  // handle local
                boolean got = false;
                Iterator<VideoStatusData> iter2 = mUsers.iterator();
                while (iter2.hasNext()) {
                    VideoStatusData user = iter2.next();
                    // A list entry still at uid 0 is renamed to the local uid; for example, with
                    // local uid 1234, key 0 and a list entry at 0 leave that entry at 1234.
                    if (user.mUid == entry.getKey() && user.mUid == 0) { // Local with uid 0 exist in mUsers.
                        got = true;
                        user.mUid = mLocalUid; /* ensure local uid assigned to local */
                        break;
                    } else if (user.mUid == mLocalUid) // Local with assigned uid already exists in mUsers.
                    {
                        got = true;
                        user.mUid = mLocalUid; /* ensure local uid assigned to local */
                        break;
                    }
                }
                // No local entry in the list yet: the map's value object itself gets the local uid
                // and goes in at index 0, so the map value and the list entry are the same object.
                if (!got) {
                    // Assign the local uid to the local user.

                    VideoStatusData local = entry.getValue();
                    if (local != null) {
                        local.mUid = mLocalUid;

                        VideoStatusData newLocal = new VideoStatusData(mLocalUid, entry.getValue().mView, 0, 0);
                        newLocal.setmAccount(local.getmAccount());

                        if (!mUsers.contains(local)) {
                            mUsers.add(0, local);     // Add again with uid.
                            // Check if uid has been changed.
                            for (Diff<?> fieldDiff : newLocal.diff(local).getDiffs()) {
                            }
                        }
                    }
                }
            } else {
                // A remote uid already in the list is not added again; new remote users go to the
                // end in the map's iteration order.
                boolean got = false;
                Iterator<VideoStatusData> iter2 = mUsers.iterator();
                while (iter2.hasNext()) {
                    VideoStatusData user = iter2.next();
                    if (user.mUid == entry.getKey()) {
                        got = true;
                        break;
                    }
                }
                if (!got) {
                    VideoStatusData user = entry.getValue();

                    VideoStatusData newUser = new VideoStatusData(entry.getKey(), entry.getValue().mView, 0, 0);
                    mUsers.add(user);

                }
            }
        }

        // Second pass drops list entries whose uid is no longer a key; the local entry is also
        // looked up under key 0, so with local uid 1234 and map {0, 55} both entries stay.
        Iterator<VideoStatusData> iterator = mUsers.iterator();
        while (iterator.hasNext()) {
            VideoStatusData videoStatusData = iterator.next();
            VideoStatusData status = users.get(videoStatusData.mUid);
            if (status == null && videoStatusData.mUid == mLocalUid) {
                status = users.get(0);
            }
            if (status == null) {
                // Masking with 0xFFFFFFFFL prints the uid as unsigned.
                log.warn("after_changed remove not exited members " + (videoStatusData.mUid & 0xFFFFFFFFL) + " " + videoStatusData.mView);
                iterator.remove();

            }
        }


        // Rows and columns follow the map's size: 2 users give one column of two rows, 3 or 4 give
        // 2 by 2, and 5 or more give 3 columns by 2 rows. On a 1080 by 1920 screen with 3 users,
        // each tile is 540 by 960.
        if (forceMetrics || mItemWidth == 0 || mItemHeight == 0) {
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int column = 1;
            int rows = 1;
            if (users.size() == 2) {
                rows = 2;
                column = 1;
            } else if (users.size() == 3 || users.size() == 4) {
                rows = 2;
                column = 2;
            }else if (users.size() >= 5) {
                rows = 2;
                column = 3;
            }
            mItemWidth = dm.widthPixels / column;
            mItemHeight = dm.heightPixels / rows;


        }

        // Message for double tap
        if (mUsers.size() == 2) {
            // With exactly two listed users this fires once, since the app flag is cleared before
            // the event is scheduled; config() must be non-null at this point.
            MeplLiveApp meplLiveApp = (MeplLiveApp) mContext.getApplicationContext();
            if (!meplLiveApp.isImInRoomOrCall())
                return;
            meplLiveApp.setImInRoomOrCall(false);
            int UID = config().mUid;
            Timber.tag("GridUsers").i("config().mUid is %s", UID);

            VideoStatusData fUser = mUsers.get(0);
            Timber.tag("GridUsers").i("uid = %s, account = %s", fUser.mUid, fUser.getmAccount());
            VideoStatusData sUser = mUsers.get(1);
            Timber.tag("GridUsers").i("uid = %s, account = %s", sUser.mUid, sUser.getmAccount());

            VideoViewEventListener mEvent = meplLiveApp.getVideoViewEventListener();
            if (mEvent != null) {
                // A broadcaster gets an event for the tile whose uid matches the engine's uid,
                // anyone else for the other tile; if neither uid matches, nothing is scheduled.
                // Each event runs 999 ms later on the calling thread's Looper.
                if (fUser.mUid == UID) {
                    if (meplLiveApp.isBroadcaster) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEvent.onItemDoubleClick(null, fUser);
                            }
                        }, 999);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEvent.onItemDoubleClick(null, sUser);
                            }
                        }, 999);
                    }

                } else if (sUser.mUid == UID) {
                    if (meplLiveApp.isBroadcaster) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEvent.onItemDoubleClick(null, sUser);
                            }
                        }, 999);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mEvent.onItemDoubleClick(null, fUser);
                            }
                        }, 999);
                    }

                }

            }

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflate an item view.
        View view = mInflater.inflate(R.layout.agora_video_view_container, parent, false);
        // Every tile takes the size computed by the latest init that computed one.
        view.getLayoutParams().width = mItemWidth;
        view.getLayoutParams().height = mItemHeight;

        return new VideoUserStatusHolder(view);
    }

    /**
     * A SurfaceView can have only one parent and addView throws if it still has one, so it is
     * detached first; its parent is assumed to be a FrameLayout.
     */
    protected final void stripSurfaceView(SurfaceView view) {
        final ViewParent parent = view.getParent();
        if (parent != null) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Listeners are set again on each bind and keep this user and this position, so they
        // report the position from the last bind.
        final int _position = position;
        VideoUserStatusHolder myHolder = (VideoUserStatusHolder) holder;
        final VideoStatusData user = mUsers.get(position);
        Timber.tag("DoubleClick").d("GridVideoViewContainerAdapter :  onBindViewHolder");
        log.debug("onBindViewHolder " + position + " " + user + " " + myHolder + " " + myHolder.itemView);

        FrameLayout video_view_container = myHolder.video_view_container;
        TypefaceTextView avvc_tvName = myHolder.avvc_tvName;
        String userName = user.getmAccount();

        // Both helpers are built on every bind to read the signed-in user's id.
        Features features = new Features(mContext);
        PrefUser prefUser = new PrefUser(mContext);

        // The name is written only for a valid account that differs from the signed-in user's id.
        if (features.isValidString(userName) && !userName.equalsIgnoreCase(prefUser.getPrefUser().getId())) {
            avvc_tvName.setVisibility(View.GONE);
            avvc_tvName.setText(userName);
        } else {
            avvc_tvName.setVisibility(View.GONE);
        }
        // Only the tile at positionClose shows the close overlay.
        if (positionClose == position) {
            myHolder.flCloseParent.setVisibility(View.VISIBLE);
        } else {
            myHolder.flCloseParent.setVisibility(View.GONE);
        }
        //To remove items from Grid
        myHolder.flCloseParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mListener.onItemSingleClick(user, false, _position);
                Timber.tag("Doubleclick").d("flCloseParent");
            }
        });
        myHolder.avvc_ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Timber.tag("Doubleclick").d("avvc_ivClose");

                mListener.onForceFinishUser(user, false, _position);
            }
        });
        // A double tap reports onItemDoubleClick, and a single tap reports onItemSingleClick with
        // true.
        video_view_container.setOnTouchListener(new OnDoubleTapListener(mContext) {
            @Override
            public void onDoubleTap(View view, MotionEvent ev) {
                Timber.tag("Doubleclick").d("mlistner value");
                if (mListener != null) {
                    Timber.tag("Doubleclick").d("mlistner value not null User:-" + String.valueOf(user));
                    mListener.onItemDoubleClick(view, user);
                }

            }

            @Override
            public void onSingleTapUp() {
                if (mListener != null)
                    mListener.onItemSingleClick(user, true, _position);

            }
        });

        // The SurfaceView is attached when the container is empty or, as a recycled holder may,
        // holds another user's view.
        if (video_view_container.getChildCount() == 0 || video_view_container.getChildAt(0) != user.mView) {
            video_view_container.removeAllViews();
            SurfaceView sv = user.mView;

            // Detaching the view from its old tile lets it move to this one without an exception.
            stripSurfaceView(sv);
            video_view_container.addView(sv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public int getItemCount() {
        // Users from index 10 on stay in the list but get no tile; 12 users give a count of 10.
        int size = mUsers.size();
        // Show at most 10 users
        if (size >= 10) {
            return 10;
        }

        return size;
    }

    public VideoStatusData getItem(int position) {
        // Reads the whole list, past the ten-tile cap as well.
        return mUsers.get(position);
    }

    void setCloseView(int position) {
        // Only stores the position; the caller must notify the adapter for the overlay to change.
        positionClose = position;
    }


    @Override
    public long getItemId(int position) {
        // Throws when a user has no SurfaceView, with its uid, status and volume in the message.
        VideoStatusData data = mUsers.get(position);
        SurfaceView surfaceView = data.mView;

        if (surfaceView == null) {
            throw new NullPointerException("SurfaceView destroyed for user " + data.mUid + " " + data.mStatus + " " + data.mVolume);
        }

        // Joins the uid's decimal text with the view's identity hash and takes the string's
        // hashCode; for uid 55 and hash 123456 that is "55123456".hashCode(). A new SurfaceView
        // for the same uid gives a new id.
        return (String.valueOf(data.mUid) + System.identityHashCode(surfaceView)).hashCode();
    }
}
