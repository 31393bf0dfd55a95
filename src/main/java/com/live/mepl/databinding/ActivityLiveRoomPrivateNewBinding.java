/*
 * Holds a typed, non-null reference to every view with an ID in the activity_live_room_private_new
 * layout, so room code reaches the chat list, control buttons, timer texts and video containers
 * without findViewById. Every static inflate and bind factory passes this layout's resource ID to
 * the data binding library. The library then builds the concrete subclass, which resolves each
 * view and hands it to the protected constructor. The smallVideoViewDock field wraps a view stub
 * rather than a live view, so its contents exist only after that stub has been inflated.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.live.mepl.R;
import com.live.mepl.lib.agora_broadcast.ui.AGLinearLayout;
import com.live.mepl.lib.agora_broadcast.ui.GridVideoViewContainer;

/**
 * Abstract so that only the concrete subclass, which knows where each view sits in the inflated
 * tree, can create instances; callers go through the static factories instead.
 */
public abstract class ActivityLiveRoomPrivateNewBinding extends ViewDataBinding {

            @NonNull
        public final ImageView alrBtBlock;

            @NonNull
        public final ImageView alrBtCamera;

            @NonNull
        public final ImageView alrBtChat;

            @NonNull
        public final ImageView alrBtGift;

            @NonNull
        public final CheckBox alrBtLike;

            @NonNull
        public final TextInputEditText alrEtChat;

            @NonNull
        public final FrameLayout alrFlFrame;

            @NonNull
        public final FrameLayout alrFlFrameLiveEnd;

            @NonNull
        public final FrameLayout alrFlFrameProgress;

            @NonNull
        public final ImageView alrIvApp;

            @NonNull
        public final de.hdodenhof.circleimageview.CircleImageView alrIvBroadcaster;

            @NonNull
        public final ImageView alrIvClock;

            @NonNull
        public final ImageView alrIvClose;

            @NonNull
        public final ImageView alrIvClose2;

            @NonNull
        public final ImageView alrIvUser;

            @NonNull
        public final LinearLayout alrLlBtnChatButtons;

            @NonNull
        public final LinearLayout alrLlUserDetail;

            /**
             * Declared as a LinearLayout, so casting this field to any other layout class fails at
             * runtime.
             */
            @NonNull
        public final LinearLayout alrRlChat;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alrRvBroadcasterName;

            @NonNull
        public final RecyclerView alrRvChat;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alrRvTimer;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alrRvUserCount;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alrTvCallEndedMsg;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alrTvCounter;

            @NonNull
        public final com.live.mepl.ui.utils.GradientTextView alrTvSend;

            @NonNull
        public final CoordinatorLayout clTouch;

            @NonNull
        public final GridVideoViewContainer gridVideoViewContainer;

            @NonNull
        public final Guideline guideCenter;

            @NonNull
        public final Guideline guideChatBottom;

            @NonNull
        public final TextView roomName;

            /**
             * Wraps a ViewStub: getViewStub is usable before inflation, but getRoot and getBinding
             * give results only after the stub has been inflated, so callers must check isInflated
             * before touching the docked video view.
             */
            @NonNull
        public final ViewStubProxy smallVideoViewDock;

            @NonNull
        public final AGLinearLayout topArea;

    /**
     * Receives each view already found and cast by the concrete subclass, and _localFieldCount
     * tells the base class how many observable fields to track. The argument order must match the
     * subclass's call exactly, because many parameters share a type, such as the ImageView
     * buttons, and a swap would still compile.
     */
    protected ActivityLiveRoomPrivateNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView alrBtBlock
        , ImageView alrBtCamera
        , ImageView alrBtChat
        , ImageView alrBtGift
        , CheckBox alrBtLike
        , TextInputEditText alrEtChat
        , FrameLayout alrFlFrame
        , FrameLayout alrFlFrameLiveEnd
        , FrameLayout alrFlFrameProgress
        , ImageView alrIvApp
        , de.hdodenhof.circleimageview.CircleImageView alrIvBroadcaster
        , ImageView alrIvClock
        , ImageView alrIvClose
        , ImageView alrIvClose2
        , ImageView alrIvUser
        , LinearLayout alrLlBtnChatButtons
        , LinearLayout alrLlUserDetail
        , LinearLayout alrRlChat
        , com.live.mepl.ui.component.TypefaceTextView alrRvBroadcasterName
        , RecyclerView alrRvChat
        , com.live.mepl.ui.component.TypefaceTextView alrRvTimer
        , com.live.mepl.ui.component.TypefaceTextView alrRvUserCount
        , com.live.mepl.ui.component.TypefaceTextView alrTvCallEndedMsg
        , com.live.mepl.ui.component.TypefaceTextView alrTvCounter
        , com.live.mepl.ui.utils.GradientTextView alrTvSend
        , CoordinatorLayout clTouch
        , GridVideoViewContainer gridVideoViewContainer
        , Guideline guideCenter
        , Guideline guideChatBottom
        , TextView roomName
        , ViewStubProxy smallVideoViewDock
        , AGLinearLayout topArea
    ) {
        // Must run first so the base class records the root and sizes its observer table from
        // _localFieldCount before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.alrBtBlock = alrBtBlock;
        this.alrBtCamera = alrBtCamera;
        this.alrBtChat = alrBtChat;
        this.alrBtGift = alrBtGift;
        this.alrBtLike = alrBtLike;
        this.alrEtChat = alrEtChat;
        this.alrFlFrame = alrFlFrame;
        this.alrFlFrameLiveEnd = alrFlFrameLiveEnd;
        this.alrFlFrameProgress = alrFlFrameProgress;
        this.alrIvApp = alrIvApp;
        this.alrIvBroadcaster = alrIvBroadcaster;
        this.alrIvClock = alrIvClock;
        this.alrIvClose = alrIvClose;
        this.alrIvClose2 = alrIvClose2;
        this.alrIvUser = alrIvUser;
        this.alrLlBtnChatButtons = alrLlBtnChatButtons;
        this.alrLlUserDetail = alrLlUserDetail;
        this.alrRlChat = alrRlChat;
        this.alrRvBroadcasterName = alrRvBroadcasterName;
        this.alrRvChat = alrRvChat;
        this.alrRvTimer = alrRvTimer;
        this.alrRvUserCount = alrRvUserCount;
        this.alrTvCallEndedMsg = alrTvCallEndedMsg;
        this.alrTvCounter = alrTvCounter;
        this.alrTvSend = alrTvSend;
        this.clTouch = clTouch;
        this.gridVideoViewContainer = gridVideoViewContainer;
        this.guideCenter = guideCenter;
        this.guideChatBottom = guideChatBottom;
        this.roomName = roomName;
        this.smallVideoViewDock = smallVideoViewDock;
        this.topArea = topArea;
    }




    /**
     * Inflates a fresh copy of the layout with the default binding component. With attachToRoot
     * true the new views are added to root; otherwise root only supplies layout parameters and may
     * be null.
     */
    public static ActivityLiveRoomPrivateNewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * inflateInternal inflates through the data binding library and returns the binding built for
     * this layout ID, which is why the cast holds.
     */
    @Deprecated
    public static ActivityLiveRoomPrivateNewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLiveRoomPrivateNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_private_new, root, attachToRoot, component);
    }
    /**
     * Shortcut with no parent and no attachment, so the caller must place the returned getRoot
     * view in a hierarchy itself.
     */
    public static ActivityLiveRoomPrivateNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Same no-parent path as above, but with an explicit component that may be null.
     */
    @Deprecated
    public static ActivityLiveRoomPrivateNewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityLiveRoomPrivateNewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live_room_private_new, null, false, component);
    }
    /**
     * Binds to a view tree already inflated from this layout instead of inflating a new one, using
     * the default component.
     */
    public static ActivityLiveRoomPrivateNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLiveRoomPrivateNewBinding bind(@NonNull View view,
          @Nullable Object component) {
        // The cast to this type holds only when the view passed in came from
        // activity_live_room_private_new.
        return (ActivityLiveRoomPrivateNewBinding)bind(component, view, R.layout.activity_live_room_private_new);
    }
}
