package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;

/**
 * Besides its views, this binding owns the binding of the included toolbar layout (lncToolbar).
 */
public abstract class LayoutNavigationContentBinding extends ViewDataBinding {
  @NonNull
  public final Button lncBtGoLive;

  @NonNull
  public final RecyclerView lncRvBroadcaster;

  @NonNull
  public final LayoutToolbarBinding lncToolbar;

  @NonNull
  public final TextView lncTvNoData;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected LayoutNavigationContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button lncBtGoLive, RecyclerView lncRvBroadcaster,
      LayoutToolbarBinding lncToolbar, TextView lncTvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lncBtGoLive = lncBtGoLive;
    this.lncRvBroadcaster = lncRvBroadcaster;
    this.lncToolbar = lncToolbar;
    // The included layout's binding is a child of this one, so rebinding this binding also
    // drives it.
    setContainedBinding(this.lncToolbar);
    this.lncTvNoData = lncTvNoData;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static LayoutNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_content, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationContentBinding>inflateInternal(inflater, R.layout.layout_navigation_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static LayoutNavigationContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.layout_navigation_content, null, false, component)
   */
  @NonNull
  @Deprecated
  public static LayoutNavigationContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutNavigationContentBinding>inflateInternal(inflater, R.layout.layout_navigation_content, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.layout_navigation_content inflation, because the result
   * is cast to this type.
   */
  public static LayoutNavigationContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static LayoutNavigationContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutNavigationContentBinding)bind(component, view, R.layout.layout_navigation_content);
  }
}
