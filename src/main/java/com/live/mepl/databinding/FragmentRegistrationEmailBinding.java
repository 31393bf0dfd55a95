package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.utils.GradientTextView;

/**
 * Holds the views of R.layout.fragment_registration_email that have an id. The ScrollView root is
 * not exposed here.
 */
public abstract class FragmentRegistrationEmailBinding extends ViewDataBinding {
  @NonNull
  public final Button freBtSendVerification;

  @NonNull
  public final Button freBtVerify;

  @NonNull
  public final EditText freEtEmail;

  @NonNull
  public final EditText freEtPasswordConfirm;

  @NonNull
  public final EditText freEtVerifcationCode;

  @NonNull
  public final GradientTextView freGtvEmail;

  @NonNull
  public final GradientTextView freGtvVerificationCode;

  @NonNull
  public final TextView freTvHelp;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected FragmentRegistrationEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button freBtSendVerification, Button freBtVerify, EditText freEtEmail,
      EditText freEtPasswordConfirm, EditText freEtVerifcationCode, GradientTextView freGtvEmail,
      GradientTextView freGtvVerificationCode, TextView freTvHelp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.freBtSendVerification = freBtSendVerification;
    this.freBtVerify = freBtVerify;
    this.freEtEmail = freEtEmail;
    this.freEtPasswordConfirm = freEtPasswordConfirm;
    this.freEtVerifcationCode = freEtVerifcationCode;
    this.freGtvEmail = freGtvEmail;
    this.freGtvVerificationCode = freGtvVerificationCode;
    this.freTvHelp = freTvHelp;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_registration_email, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationEmailBinding>inflateInternal(inflater, R.layout.fragment_registration_email, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_registration_email, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentRegistrationEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRegistrationEmailBinding>inflateInternal(inflater, R.layout.fragment_registration_email, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.fragment_registration_email inflation, because the
   * result is cast to this type.
   */
  public static FragmentRegistrationEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentRegistrationEmailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRegistrationEmailBinding)bind(component, view, R.layout.fragment_registration_email);
  }
}
