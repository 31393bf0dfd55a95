package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Holds the views of R.layout.adapter_notification that have an id: title, time and message of one
 * notification.
 */
public abstract class AdapterNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView anTvMessage;

  @NonNull
  public final TextView anTvTime;

  @NonNull
  public final TextView anTvTitle;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView anTvMessage, TextView anTvTime, TextView anTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.anTvMessage = anTvMessage;
    this.anTvTime = anTvTime;
    this.anTvTitle = anTvTitle;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_notification, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNotificationBinding>inflateInternal(inflater, R.layout.adapter_notification, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_notification, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNotificationBinding>inflateInternal(inflater, R.layout.adapter_notification, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_notification inflation, because the result is
   * cast to this type.
   */
  public static AdapterNotificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNotificationBinding)bind(component, view, R.layout.adapter_notification);
  }
}
