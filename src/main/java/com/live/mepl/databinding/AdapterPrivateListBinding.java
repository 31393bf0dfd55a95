package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Holds the views of R.layout.adapter_private_list that have an id. The root is aplLlPrivateParent
 * itself.
 */
public abstract class AdapterPrivateListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView aplIvPrivate;

  @NonNull
  public final LinearLayout aplLlPrivateParent;

  @NonNull
  public final TextView aplTvName;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterPrivateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView aplIvPrivate, LinearLayout aplLlPrivateParent, TextView aplTvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aplIvPrivate = aplIvPrivate;
    this.aplLlPrivateParent = aplLlPrivateParent;
    this.aplTvName = aplTvName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterPrivateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_private_list, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterPrivateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPrivateListBinding>inflateInternal(inflater, R.layout.adapter_private_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterPrivateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_private_list, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterPrivateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPrivateListBinding>inflateInternal(inflater, R.layout.adapter_private_list, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_private_list inflation, because the result is
   * cast to this type.
   */
  public static AdapterPrivateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterPrivateListBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPrivateListBinding)bind(component, view, R.layout.adapter_private_list);
  }
}
