/*
 * Builds the live-room binding by finding its 45 views in one pass over the layout and handing
 * them, cast to their declared types, to the abstract parent. It has no variables and no observed
 * fields. Its only binding work is passing a rebind on to the small-video stub's binding, once
 * that stub has been inflated. Its only state is a single dirty flag, set by invalidateAll and
 * cleared by executeBindings, each time under a lock on the binding.
 */
package com.live.mepl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.mepl.R;

public class ActivityLiveRoomNewBindingImpl extends ActivityLiveRoomNewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped, so no slot holds a nested binding.
        sIncludes = null;
        // Views with ids take slots 2 to 44. Slot 0 holds the root CoordinatorLayout and slot 1 a
        // FrameLayout with no id entry; both are reached through their tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.activity_main_surface_view, 2);
        sViewsWithIds.put(R.id.guideCenter, 3);
        sViewsWithIds.put(R.id.guideChatBottom, 4);
        sViewsWithIds.put(R.id.grid_video_view_container, 5);
        sViewsWithIds.put(R.id.alr_rvChat, 6);
        sViewsWithIds.put(R.id.alr_rvPrivate, 7);
        sViewsWithIds.put(R.id.small_video_view_dock, 8);
        sViewsWithIds.put(R.id.alr_llUserDetail, 9);
        sViewsWithIds.put(R.id.alr_ivBroadcaster, 10);
        sViewsWithIds.put(R.id.alr_rvBroadcasterName, 11);
        sViewsWithIds.put(R.id.alr_ivClock, 12);
        sViewsWithIds.put(R.id.alr_tvCounter, 13);
        sViewsWithIds.put(R.id.alr_ivUser, 14);
        sViewsWithIds.put(R.id.alr_rvUserCount, 15);
        sViewsWithIds.put(R.id.alr_rvTimer, 16);
        sViewsWithIds.put(R.id.alr_ivClose, 17);
        sViewsWithIds.put(R.id.top_area, 18);
        sViewsWithIds.put(R.id.room_name, 19);
        sViewsWithIds.put(R.id.alr_flFrame, 20);
        sViewsWithIds.put(R.id.alr_llBtnChatButtons, 21);
        sViewsWithIds.put(R.id.alr_btChat, 22);
        sViewsWithIds.put(R.id.lin_Call, 23);
        sViewsWithIds.put(R.id.alr_btJoin, 24);
        sViewsWithIds.put(R.id.alr_llPrivateChat, 25);
        sViewsWithIds.put(R.id.alr_btCamera, 26);
        sViewsWithIds.put(R.id.alr_btGift, 27);
        sViewsWithIds.put(R.id.alr_btBlock, 28);
        sViewsWithIds.put(R.id.alr_btLike, 29);
        sViewsWithIds.put(R.id.live_btn_beautification, 30);
        sViewsWithIds.put(R.id.alr_rlChat, 31);
        sViewsWithIds.put(R.id.alr_etChat, 32);
        sViewsWithIds.put(R.id.alr_tvSend, 33);
        sViewsWithIds.put(R.id.alr_flFrameProgress, 34);
        sViewsWithIds.put(R.id.alr_flFrameLiveEnd, 35);
        sViewsWithIds.put(R.id.alr_ivClose2, 36);
        sViewsWithIds.put(R.id.alr_ivApp, 37);
        sViewsWithIds.put(R.id.alr_tvCallEndedMsg, 38);
        sViewsWithIds.put(R.id.effect_parameters_view, 39);
        sViewsWithIds.put(R.id.bottom_list, 40);
        sViewsWithIds.put(R.id.rvbeauty, 41);
        sViewsWithIds.put(R.id.li_gift, 42);
        sViewsWithIds.put(R.id.showimg, 43);
        sViewsWithIds.put(R.id.gift_txt, 44);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityLiveRoomNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 45 is the highest mapped slot, 44, plus one, so every index listed above fits in the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityLiveRoomNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing here is observed, which is why onFieldChange returns
        // false. Each argument is picked by slot: for example, alr_btBlock was mapped to 28, so
        // bindings[28] becomes alrBtBlock.
        super(bindingComponent, root, 0
            , (android.view.SurfaceView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.CheckBox) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[31]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[16]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[15]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[38]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[13]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[33]
            , (androidx.recyclerview.widget.RecyclerView) bindings[40]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.GridLayout) bindings[39]
            , (android.widget.TextView) bindings[44]
            , (com.live.mepl.lib.agora_broadcast.ui.GridVideoViewContainer) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.LinearLayout) bindings[42]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[41]
            , (android.widget.ImageView) bindings[43]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[8])
            , (com.live.mepl.lib.agora_broadcast.ui.AGLinearLayout) bindings[18]
            );
        // Clears the tags mapBindings read to find these two views, now that references to them
        // are stored.
        this.clTouch.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers this binding as the stub's container, so the binding created when the stub
        // inflates is tied to this one.
        this.smallVideoViewDock.setContainingBinding(this);
        setRootTag(root);
        // Runs last, so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the single bit 0x1, the only flag this
                // binding uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked; the stub's inner binding is not consulted.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field was registered with a local id, so no change notification ever marks this
        // binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable exists here: any id gets true and the value is dropped.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flag is cleared before the stub's binding runs, so a change made during that run
            // is recorded as new work instead of being wiped.
            mDirtyFlags = 0;
        }
        // the stub has no binding until it is inflated
        if (smallVideoViewDock.getBinding() != null) {
            executeBindingsOn(smallVideoViewDock.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
