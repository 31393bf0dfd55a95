package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Holds the views of R.layout.dialog_user_detail that have an id. The FrameLayout root is not
 * exposed here.
 */
public abstract class DialogUserDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dudIvCallPrivate;

  @NonNull
  public final ImageView dudIvClose;

  @NonNull
  public final ImageView dudIvProfile;

  @NonNull
  public final ImageView dudIvUserBock;

  @NonNull
  public final TextView dudTvAddress;

  @NonNull
  public final TextView dudTvAge;

  @NonNull
  public final TextView dudTvEmailAddress;

  @NonNull
  public final TextView dudTvGender;

  @NonNull
  public final TextView dudTvMobileNumber;

  @NonNull
  public final TextView dudTvName;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected DialogUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dudIvCallPrivate, ImageView dudIvClose, ImageView dudIvProfile,
      ImageView dudIvUserBock, TextView dudTvAddress, TextView dudTvAge, TextView dudTvEmailAddress,
      TextView dudTvGender, TextView dudTvMobileNumber, TextView dudTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dudIvCallPrivate = dudIvCallPrivate;
    this.dudIvClose = dudIvClose;
    this.dudIvProfile = dudIvProfile;
    this.dudIvUserBock = dudIvUserBock;
    this.dudTvAddress = dudTvAddress;
    this.dudTvAge = dudTvAge;
    this.dudTvEmailAddress = dudTvEmailAddress;
    this.dudTvGender = dudTvGender;
    this.dudTvMobileNumber = dudTvMobileNumber;
    this.dudTvName = dudTvName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_user_detail, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserDetailBinding>inflateInternal(inflater, R.layout.dialog_user_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_user_detail, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogUserDetailBinding>inflateInternal(inflater, R.layout.dialog_user_detail, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.dialog_user_detail inflation, because the result is
   * cast to this type.
   */
  public static DialogUserDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogUserDetailBinding)bind(component, view, R.layout.dialog_user_detail);
  }
}
