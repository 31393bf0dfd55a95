/*
 * Exposes the add_balance_dialog layout's views as public final fields, set once through the
 * protected constructor by the generated subclass that finds them. The static inflate overloads
 * supply DataBindingUtil's default component when none is given. They then pass the fixed layout
 * id to ViewDataBinding.inflateInternal, which inflates the tree and returns the binding. The bind
 * overloads wrap a view tree already inflated from that layout.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Abstract, so instances are built only by the generated implementation, which maps the inflated
 * views into this constructor.
 */
public abstract class AddBalanceDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button abdBtnAddBalance;

  @NonNull
  public final EditText abdEtAmount;

  @NonNull
  public final ImageView abdIvClose;

  @NonNull
  public final LinearLayout abdLlParent;

  @NonNull
  public final TextView abdTvMessage;

  /**
   * The parameters are in alphabetical field order, and the subclass must pass its slots in
   * exactly this order, because its casts decide which view lands in which field.
   */
  protected AddBalanceDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button abdBtnAddBalance, EditText abdEtAmount, ImageView abdIvClose,
      LinearLayout abdLlParent, TextView abdTvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.abdBtnAddBalance = abdBtnAddBalance;
    this.abdEtAmount = abdEtAmount;
    this.abdIvClose = abdIvClose;
    this.abdLlParent = abdLlParent;
    this.abdTvMessage = abdTvMessage;
  }

  @NonNull
  public static AddBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_balance_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AddBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AddBalanceDialogBinding>inflateInternal(inflater, R.layout.add_balance_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static AddBalanceDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload that inflates with no parent and attachToRoot false, so the dialog root
    // is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.add_balance_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AddBalanceDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AddBalanceDialogBinding>inflateInternal(inflater, R.layout.add_balance_dialog, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from add_balance_dialog, since the layout id used
   * further down is fixed.
   */
  public static AddBalanceDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AddBalanceDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The general bind returns a ViewDataBinding chosen by layout id, and the cast narrows it to
    // this type.
    return (AddBalanceDialogBinding)bind(component, view, R.layout.add_balance_dialog);
  }
}
