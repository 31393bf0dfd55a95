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
 * Holds the views of R.layout.layout_navigation_header that have an id: the drawer header picture,
 * name and detail line.
 */
public abstract class LayoutNavigationHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lnhIvUserProfile;

  @NonNull
  public final TextView lnhTvDetail;

  @NonNull
  public final TextView nhmTvUserName;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected LayoutNavigationHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView lnhIvUserProfile, TextView lnhTvDetail,
      TextView nhmTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnhIvUserProfile = lnhIvUserProfile;
    this.lnhTvDetail = lnhTvDetail;
    this.nhmTvUserName = nhmTvUserName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_header, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.layout_navigation_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_header, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationHeaderBinding>inflateInternal(inflater, R.layout.layout_navigation_header, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.layout_navigation_header inflation, because the result
   * is cast to this type.
   */
  public static LayoutNavigationHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNavigationHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNavigationHeaderBinding)bind(component, view, R.layout.layout_navigation_header);
  }
}
