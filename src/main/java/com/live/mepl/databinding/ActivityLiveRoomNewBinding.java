/*
 * Declares typed references to the views of the live-room layout, plus the static entry points
 * that create a binding or attach one to a view. The protected constructor fills each public final
 * field once, with views a subclass has already found and cast, and callers then read the views
 * directly. The inflate overloads inflate activity_live_room_new and the bind overloads wrap a
 * view that already exists, all through ViewDataBinding. The forms without a component pass
 * DataBindingUtil's default component to the deprecated forms that take one.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridLayout;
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
import com.live.mepl.ui.component.TypefaceTextView;
import com.live.mepl.ui.utils.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityLiveRoomNewBinding extends ViewDataBinding {
  /**
   * Like every view field here, this is set once in the constructor and is final, so it cannot be
   * reassigned.
   */
  @NonNull
  public final SurfaceView activityMainSurfaceView;

  @NonNull
  public final ImageView alrBtBlock;

  @NonNull
  public final ImageView alrBtCamera;

  @NonNull
  public final ImageView alrBtChat;

  @NonNull
  public final ImageView alrBtGift;

  @NonNull
  public final ImageView alrBtJoin;

  /**
   * This is a CheckBox rather than an ImageView, so it holds a checked state that callers can read
   * or toggle.
   */
  @NonNull
  public final CheckBox alrBtLike;

  /**
   * A Material text field; its getText returns an Editable, which may be null.
   */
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
  public final CircleImageView alrIvBroadcaster;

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
  public final ImageView alrLlPrivateChat;

  @NonNull
  public final LinearLayout alrLlUserDetail;

  @NonNull
  public final LinearLayout alrRlChat;

  @NonNull
  public final TypefaceTextView alrRvBroadcasterName;

  /**
   * Nothing in this class sets an adapter or layout manager, so this list shows no items until
   * both are supplied.
   */
  @NonNull
  public final RecyclerView alrRvChat;

  @NonNull
  public final RecyclerView alrRvPrivate;

  @NonNull
  public final TypefaceTextView alrRvTimer;

  @NonNull
  public final TypefaceTextView alrRvUserCount;

  @NonNull
  public final TypefaceTextView alrTvCallEndedMsg;

  @NonNull
  public final TypefaceTextView alrTvCounter;

  @NonNull
  public final GradientTextView alrTvSend;

  @NonNull
  public final RecyclerView bottomList;

  @NonNull
  public final CoordinatorLayout clTouch;

  @NonNull
  public final GridLayout effectParametersView;

  @NonNull
  public final TextView giftTxt;

  @NonNull
  public final GridVideoViewContainer gridVideoViewContainer;

  /**
   * A Guideline draws nothing; it only serves as a position that other ConstraintLayout children
   * constrain to.
   */
  @NonNull
  public final Guideline guideCenter;

  @NonNull
  public final Guideline guideChatBottom;

  @NonNull
  public final LinearLayout liGift;

  @NonNull
  public final LinearLayout linCall;

  @NonNull
  public final ImageView liveBtnBeautification;

  @NonNull
  public final TextView roomName;

  @NonNull
  public final RecyclerView rvbeauty;

  @NonNull
  public final ImageView showimg;

  /**
   * Wraps a ViewStub, so the real view does not exist until the stub is inflated. Callers use
   * isInflated, getViewStub or getRoot instead of treating this as a view.
   */
  @NonNull
  public final ViewStubProxy smallVideoViewDock;

  @NonNull
  public final AGLinearLayout topArea;

  /**
   * Arguments arrive in the same order as the fields above and are already cast by the subclass.
   * _localFieldCount tells ViewDataBinding how many observed fields to allocate.
   */
  protected ActivityLiveRoomNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SurfaceView activityMainSurfaceView, ImageView alrBtBlock, ImageView alrBtCamera,
      ImageView alrBtChat, ImageView alrBtGift, ImageView alrBtJoin, CheckBox alrBtLike,
      TextInputEditText alrEtChat, FrameLayout alrFlFrame, FrameLayout alrFlFrameLiveEnd,
      FrameLayout alrFlFrameProgress, ImageView alrIvApp, CircleImageView alrIvBroadcaster,
      ImageView alrIvClock, ImageView alrIvClose, ImageView alrIvClose2, ImageView alrIvUser,
      LinearLayout alrLlBtnChatButtons, ImageView alrLlPrivateChat, LinearLayout alrLlUserDetail,
      LinearLayout alrRlChat, TypefaceTextView alrRvBroadcasterName, RecyclerView alrRvChat,
      RecyclerView alrRvPrivate, TypefaceTextView alrRvTimer, TypefaceTextView alrRvUserCount,
      TypefaceTextView alrTvCallEndedMsg, TypefaceTextView alrTvCounter, GradientTextView alrTvSend,
      RecyclerView bottomList, CoordinatorLayout clTouch, GridLayout effectParametersView,
      TextView giftTxt, GridVideoViewContainer gridVideoViewContainer, Guideline guideCenter,
      Guideline guideChatBottom, LinearLayout liGift, LinearLayout linCall,
      ImageView liveBtnBeautification, TextView roomName, RecyclerView rvbeauty, ImageView showimg,
      ViewStubProxy smallVideoViewDock, AGLinearLayout topArea) {
    super(_bindingComponent, _root, _localFieldCount);
    // Plain stores with no checks: a null view passed here stays null despite the @NonNull
    // annotation.
    this.activityMainSurfaceView = activityMainSurfaceView;
    this.alrBtBlock = alrBtBlock;
    this.alrBtCamera = alrBtCamera;
    this.alrBtChat = alrBtChat;
    this.alrBtGift = alrBtGift;
    this.alrBtJoin = alrBtJoin;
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
    this.alrLlPrivateChat = alrLlPrivateChat;
    this.alrLlUserDetail = alrLlUserDetail;
    this.alrRlChat = alrRlChat;
    this.alrRvBroadcasterName = alrRvBroadcasterName;
    this.alrRvChat = alrRvChat;
    this.alrRvPrivate = alrRvPrivate;
    this.alrRvTimer = alrRvTimer;
    this.alrRvUserCount = alrRvUserCount;
    this.alrTvCallEndedMsg = alrTvCallEndedMsg;
    this.alrTvCounter = alrTvCounter;
    this.alrTvSend = alrTvSend;
    this.bottomList = bottomList;
    this.clTouch = clTouch;
    this.effectParametersView = effectParametersView;
    this.giftTxt = giftTxt;
    this.gridVideoViewContainer = gridVideoViewContainer;
    this.guideCenter = guideCenter;
    this.guideChatBottom = guideChatBottom;
    this.liGift = liGift;
    this.linCall = linCall;
    this.liveBtnBeautification = liveBtnBeautification;
    this.roomName = roomName;
    this.rvbeauty = rvbeauty;
    this.showimg = showimg;
    this.smallVideoViewDock = smallVideoViewDock;
    this.topArea = topArea;
  }

  @NonNull
  public static ActivityLiveRoomNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component to the deprecated overload, so both go through one inflation
    // path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes are not turned into
    // LayoutParams, and the caller must add the returned root to a container.
    return ViewDataBinding.<ActivityLiveRoomNewBinding>inflateInternal(inflater, R.layout.activity_live_room_new, null, false, component);
  }

  @NonNull
  public static ActivityLiveRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent lets the root's layout_ attributes be applied as LayoutParams. The view is added
    // to that parent only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLiveRoomNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding for it. The type argument
    // supplies the cast to this class.
    return ViewDataBinding.<ActivityLiveRoomNewBinding>inflateInternal(inflater, R.layout.activity_live_room_new, root, attachToRoot, component);
  }

  public static ActivityLiveRoomNewBinding bind(@NonNull View view) {
    // For a view already inflated from activity_live_room_new. It uses the default component, like
    // the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveRoomNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for the view; the result is then
    // cast to this type.
    return (ActivityLiveRoomNewBinding)bind(component, view, R.layout.activity_live_room_new);
  }
}
