package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Holds the views of R.layout.fragment_login_email that have an id: the email field and its
 * button.
 */
public abstract class FragmentLoginEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button fleBtVerify;

  @NonNull
  public final EditText fleEtEmail;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected FragmentLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button fleBtVerify, EditText fleEtEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fleBtVerify = fleBtVerify;
    this.fleEtEmail = fleEtEmail;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_email, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginEmailBinding>inflateInternal(inflater, R.layout.fragment_login_email, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.fragment_login_email inflation, because the result is
   * cast to this type.
   */
  public static FragmentLoginEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLoginEmailBinding)bind(component, view, R.layout.fragment_login_email);
  }
}
