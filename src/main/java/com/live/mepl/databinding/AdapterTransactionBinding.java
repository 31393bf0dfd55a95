/*
 * Declares the typed view holder for the adapter_transaction layout. Each public final field is
 * one view from that layout, assigned once through the protected constructor by the generated
 * subclass. The static inflate overloads fill in DataBindingUtil's default component when none is
 * given, then hand the fixed layout id to ViewDataBinding.inflateInternal, which inflates the tree
 * and returns the matching binding. The bind overloads do the same for a view tree that is already
 * inflated, so callers reach each view as a field instead of looking it up by id.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.component.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Abstract, so instances come only from the generated implementation, which supplies the views in
 * this constructor's parameter order.
 */
public abstract class AdapterTransactionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout atLlDatePrice;

  @NonNull
  public final LinearLayout atLlName;

  @NonNull
  public final TypefaceTextView atTvTypeName;

  @NonNull
  public final TypefaceTextView atTvUserTitle;

  @NonNull
  public final CircleImageView athIvProfile;

  @NonNull
  public final LinearLayout athLlProfile;

  @NonNull
  public final TypefaceTextView athTvDate;

  @NonNull
  public final TypefaceTextView athTvPrice;

  @NonNull
  public final TypefaceTextView athTvPriceLbl;

  @NonNull
  public final TypefaceTextView athTvTransactionName;

  @NonNull
  public final TypefaceTextView athTvUserName;

  /**
   * The parameter order must match the argument order the implementation passes. Seven of these
   * parameters are TypefaceTextView, so swapping two of them would still compile and would
   * silently wire the wrong view to a field. _localFieldCount goes to the base class as the number
   * of observed fields, and the implementation passes 0.
   */
  protected AdapterTransactionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout atLlDatePrice, LinearLayout atLlName, TypefaceTextView atTvTypeName,
      TypefaceTextView atTvUserTitle, CircleImageView athIvProfile, LinearLayout athLlProfile,
      TypefaceTextView athTvDate, TypefaceTextView athTvPrice, TypefaceTextView athTvPriceLbl,
      TypefaceTextView athTvTransactionName, TypefaceTextView athTvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.atLlDatePrice = atLlDatePrice;
    this.atLlName = atLlName;
    this.atTvTypeName = atTvTypeName;
    this.atTvUserTitle = atTvUserTitle;
    this.athIvProfile = athIvProfile;
    this.athLlProfile = athLlProfile;
    this.athTvDate = athTvDate;
    this.athTvPrice = athTvPrice;
    this.athTvPriceLbl = athTvPriceLbl;
    this.athTvTransactionName = athTvTransactionName;
    this.athTvUserName = athTvUserName;
  }

  /**
   * attachToRoot true adds the inflated root to root. With false, root only supplies layout
   * params, and the caller adds the view itself.
   */
  @NonNull
  public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_transaction, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so this call cannot return a binding for a different layout.
    return ViewDataBinding.<AdapterTransactionBinding>inflateInternal(inflater, R.layout.adapter_transaction, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent available, the chain ends by passing null and false, so the root comes back
    // detached and without parent layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_transaction, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterTransactionBinding>inflateInternal(inflater, R.layout.adapter_transaction, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from adapter_transaction, because the layout id
   * passed further down is fixed.
   */
  public static AdapterTransactionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterTransactionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a general ViewDataBinding chosen by layout id, and the cast narrows it
    // to this type.
    return (AdapterTransactionBinding)bind(component, view, R.layout.adapter_transaction);
  }
}
