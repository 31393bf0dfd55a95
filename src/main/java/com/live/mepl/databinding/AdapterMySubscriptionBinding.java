package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Holds the views of R.layout.adapter_my_subscription that have an id. The RelativeLayout root is
 * not exposed; amsLlMainSubscription is its child, so it takes RelativeLayout params.
 */
public abstract class AdapterMySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout amsLlBorder;

  @NonNull
  public final LinearLayout amsLlMainSubscription;

  @NonNull
  public final LinearLayout amsLlSubscription;

  @NonNull
  public final TextView amsTvAmount;

  @NonNull
  public final TextView amsTvDiscountAmount;

  @NonNull
  public final TextView amsTvDuration;

  @NonNull
  public final TextView amsTvSubscriptionType;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterMySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amsLlBorder, LinearLayout amsLlMainSubscription, LinearLayout amsLlSubscription,
      TextView amsTvAmount, TextView amsTvDiscountAmount, TextView amsTvDuration,
      TextView amsTvSubscriptionType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amsLlBorder = amsLlBorder;
    this.amsLlMainSubscription = amsLlMainSubscription;
    this.amsLlSubscription = amsLlSubscription;
    this.amsTvAmount = amsTvAmount;
    this.amsTvDiscountAmount = amsTvDiscountAmount;
    this.amsTvDuration = amsTvDuration;
    this.amsTvSubscriptionType = amsTvSubscriptionType;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_my_subscription, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterMySubscriptionBinding>inflateInternal(inflater, R.layout.adapter_my_subscription, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_my_subscription, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterMySubscriptionBinding>inflateInternal(inflater, R.layout.adapter_my_subscription, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_my_subscription inflation, because the result
   * is cast to this type.
   */
  public static AdapterMySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterMySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterMySubscriptionBinding)bind(component, view, R.layout.adapter_my_subscription);
  }
}
