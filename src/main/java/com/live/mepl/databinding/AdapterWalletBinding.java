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
 * Holds the views of R.layout.adapter_wallet that have an id. The root is not among them; the
 * subclass keeps it privately.
 */
public abstract class AdapterWalletBinding extends ViewDataBinding {
  @NonNull
  public final ImageView awIvItemIcons;

  @NonNull
  public final LinearLayout awLlWalletItem;

  @NonNull
  public final TextView awTvItemName;

  /**
   * Views are passed in field-name order, so a subclass must match this sequence exactly.
   */
  protected AdapterWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView awIvItemIcons, LinearLayout awLlWalletItem, TextView awTvItemName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.awIvItemIcons = awIvItemIcons;
    this.awLlWalletItem = awLlWalletItem;
    this.awTvItemName = awTvItemName;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_wallet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterWalletBinding>inflateInternal(inflater, R.layout.adapter_wallet, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_wallet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterWalletBinding>inflateInternal(inflater, R.layout.adapter_wallet, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_wallet inflation, because the result is cast
   * to this type.
   */
  public static AdapterWalletBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterWalletBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterWalletBinding)bind(component, view, R.layout.adapter_wallet);
  }
}
