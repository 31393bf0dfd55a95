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
 * Holds the views of R.layout.adapter_bottom_topup that have an id: one top-up plan with its
 * image, name, price and pay action.
 */
public abstract class AdapterBottomTopupBinding extends ViewDataBinding {
  @NonNull
  public final TextView abtTvName;

  @NonNull
  public final TextView abtTvPay;

  @NonNull
  public final TextView abtTvPrice;

  @NonNull
  public final ImageView ivgift;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterBottomTopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView abtTvName, TextView abtTvPay, TextView abtTvPrice, ImageView ivgift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abtTvName = abtTvName;
    this.abtTvPay = abtTvPay;
    this.abtTvPrice = abtTvPrice;
    this.ivgift = ivgift;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterBottomTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_bottom_topup, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterBottomTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterBottomTopupBinding>inflateInternal(inflater, R.layout.adapter_bottom_topup, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterBottomTopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_bottom_topup, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterBottomTopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterBottomTopupBinding>inflateInternal(inflater, R.layout.adapter_bottom_topup, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_bottom_topup inflation, because the result is
   * cast to this type.
   */
  public static AdapterBottomTopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterBottomTopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterBottomTopupBinding)bind(component, view, R.layout.adapter_bottom_topup);
  }
}
