package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Holds the views of R.layout.adapter_broadcaster that have an id. The root is the card
 * adbCvBroadcaster itself.
 */
public abstract class AdapterBroadcasterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView abIvStatus;

  @NonNull
  public final LinearLayout abLlReadMore;

  @NonNull
  public final CardView adbCvBroadcaster;

  @NonNull
  public final ImageView adbIvProfile;

  @NonNull
  public final TextView adbTvName;

  @NonNull
  public final TextView adbTvTagLine;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterBroadcasterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView abIvStatus, LinearLayout abLlReadMore, CardView adbCvBroadcaster,
      ImageView adbIvProfile, TextView adbTvName, TextView adbTvTagLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abIvStatus = abIvStatus;
    this.abLlReadMore = abLlReadMore;
    this.adbCvBroadcaster = adbCvBroadcaster;
    this.adbIvProfile = adbIvProfile;
    this.adbTvName = adbTvName;
    this.adbTvTagLine = adbTvTagLine;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_broadcaster, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBroadcasterBinding>inflateInternal(inflater, R.layout.adapter_broadcaster, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterBroadcasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_broadcaster, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterBroadcasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBroadcasterBinding>inflateInternal(inflater, R.layout.adapter_broadcaster, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_broadcaster inflation, because the result is
   * cast to this type.
   */
  public static AdapterBroadcasterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterBroadcasterBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterBroadcasterBinding)bind(component, view, R.layout.adapter_broadcaster);
  }
}
