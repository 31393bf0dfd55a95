/*
 * Concrete binding for the private live room layout. At construction it walks the inflated view
 * tree once, collecting the views whose IDs are listed in sViewsWithIds into a slot array, then
 * passes each slot, cast, to the parent's fields. The layout declares no variables or observed
 * fields, so a rebind only clears the dirty flag and, once the small video dock stub has been
 * inflated, runs that nested binding. invalidateAll, hasPendingBindings and executeBindings share
 * mDirtyFlags under the instance lock.
 */
package com.live.mepl.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewStubProxy;

import com.live.mepl.R;

public class ActivityLiveRoomPrivateNewBindingImpl extends ActivityLiveRoomPrivateNewBinding {

    /**
     * Null because this layout has no include tags to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view ID to its slot in the array that mapBindings fills. Slot 0 is reserved
        // for the root, so numbering runs from 1 to 31, and every slot number must be unique and
        // below the count of 32 passed in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideCenter, 1);
        sViewsWithIds.put(R.id.guideChatBottom, 2);
        sViewsWithIds.put(R.id.grid_video_view_container, 3);
        sViewsWithIds.put(R.id.alr_rvChat, 4);
        sViewsWithIds.put(R.id.small_video_view_dock, 5);
        sViewsWithIds.put(R.id.alr_llUserDetail, 6);
        sViewsWithIds.put(R.id.alr_ivBroadcaster, 7);
        sViewsWithIds.put(R.id.alr_rvBroadcasterName, 8);
        sViewsWithIds.put(R.id.alr_ivClock, 9);
        sViewsWithIds.put(R.id.alr_tvCounter, 10);
        sViewsWithIds.put(R.id.alr_ivUser, 11);
        sViewsWithIds.put(R.id.alr_rvUserCount, 12);
        sViewsWithIds.put(R.id.alr_rvTimer, 13);
        sViewsWithIds.put(R.id.alr_ivClose, 14);
        sViewsWithIds.put(R.id.top_area, 15);
        sViewsWithIds.put(R.id.room_name, 16);
        sViewsWithIds.put(R.id.alr_flFrame, 17);
        sViewsWithIds.put(R.id.alr_llBtnChatButtons, 18);
        sViewsWithIds.put(R.id.alr_btChat, 19);
        sViewsWithIds.put(R.id.alr_btCamera, 20);
        sViewsWithIds.put(R.id.alr_btGift, 21);
        sViewsWithIds.put(R.id.alr_btBlock, 22);
        sViewsWithIds.put(R.id.alr_btLike, 23);
        sViewsWithIds.put(R.id.alr_rlChat, 24);
        sViewsWithIds.put(R.id.alr_etChat, 25);
        sViewsWithIds.put(R.id.alr_tvSend, 26);
        sViewsWithIds.put(R.id.alr_flFrameProgress, 27);
        sViewsWithIds.put(R.id.alr_flFrameLiveEnd, 28);
        sViewsWithIds.put(R.id.alr_ivClose2, 29);
        sViewsWithIds.put(R.id.alr_ivApp, 30);
        sViewsWithIds.put(R.id.alr_tvCallEndedMsg, 31);
    }

    /**
     * Allocates a 32-slot array, one slot for the root plus 31 for ID'd views, and lets
     * mapBindings fill it by walking root before the private constructor unpacks it.
     */
    public ActivityLiveRoomPrivateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * Each slot is cast to the type of the parent parameter in the same position. For example,
     * alrBtBlock comes from slot 22 because R.id.alr_btBlock was mapped to 22 above. Passing 0 as
     * the local field count means no observable object is ever watched.
     */
    private ActivityLiveRoomPrivateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.CheckBox) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (android.widget.FrameLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[27]
            , (android.widget.ImageView) bindings[30]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[13]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[12]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[31]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[10]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[26]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.live.mepl.lib.agora_broadcast.ui.GridVideoViewContainer) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.TextView) bindings[16]
            , new ViewStubProxy((ViewStub) bindings[5])
            , (com.live.mepl.lib.agora_broadcast.ui.AGLinearLayout) bindings[15]
            );
        // Clears the marker tag that mapBindings read from the root CoordinatorLayout, before
        // setRootTag below attaches this binding to the root.
        this.clTouch.setTag(null);
        // Ties the stub's future binding to this one as its parent, which lets executeBindings
        // reach it once it exists.
        this.smallVideoViewDock.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first bind. mDirtyFlags starts with all bits set from its initializer, and
        // invalidateAll narrows it to the single bit this layout uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the only flag here, and it stands for a full rebind.
            mDirtyFlags = 0x1L;
        }
        // Posts executeBindings for a later frame instead of running it now, so several
        // invalidations before that frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings take, so a
        // check from another thread sees a settled value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and answers true for every variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change notification ever marks this binding dirty.
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested work, so an invalidation that arrives during
            // that work sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // the stub only has a binding once it has been inflated
        if (this.smallVideoViewDock.getBinding() != null) {
            executeBindingsOn(this.smallVideoViewDock.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
