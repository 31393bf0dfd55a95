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
 * Holds the views of R.layout.adapter_navigation that have an id: the menu icon and name.
 */
public abstract class AdapterNavigationBinding extends ViewDataBinding {
  @NonNull
  public final TextView adnTvNavigationName;

  @NonNull
  public final ImageView anIvNavigation;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adnTvNavigationName, ImageView anIvNavigation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adnTvNavigationName = adnTvNavigationName;
    this.anIvNavigation = anIvNavigation;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_navigation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterNavigationBinding>inflateInternal(inflater, R.layout.adapter_navigation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_navigation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterNavigationBinding>inflateInternal(inflater, R.layout.adapter_navigation, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_navigation inflation, because the result is
   * cast to this type.
   */
  public static AdapterNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterNavigationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterNavigationBinding)bind(component, view, R.layout.adapter_navigation);
  }
}
