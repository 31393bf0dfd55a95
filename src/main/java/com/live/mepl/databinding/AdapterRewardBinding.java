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
 * Holds the views of R.layout.adapter_reward that have an id: credit or debit label, date and
 * minutes of one reward entry.
 */
public abstract class AdapterRewardBinding extends ViewDataBinding {
  @NonNull
  public final TextView arTvMiutes;

  @NonNull
  public final TextView athTvCreditDebit;

  @NonNull
  public final TextView athTvUserName;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterRewardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView arTvMiutes, TextView athTvCreditDebit, TextView athTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.arTvMiutes = arTvMiutes;
    this.athTvCreditDebit = athTvCreditDebit;
    this.athTvUserName = athTvUserName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_reward, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterRewardBinding>inflateInternal(inflater, R.layout.adapter_reward, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_reward, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterRewardBinding>inflateInternal(inflater, R.layout.adapter_reward, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_reward inflation, because the result is cast to
   * this type.
   */
  public static AdapterRewardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterRewardBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterRewardBinding)bind(component, view, R.layout.adapter_reward);
  }
}
