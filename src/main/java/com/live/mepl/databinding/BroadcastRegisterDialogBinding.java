/*
 * Holds the views of the broadcast_register_dialog layout as public final fields that the
 * generated subclass assigns once through the protected constructor. Most fields are text inputs,
 * two are plain Spinner instances and one is the app's MultiSelectionSpinner. The static inflate
 * overloads fall back to DataBindingUtil's default component and pass the fixed layout id to
 * ViewDataBinding.inflateInternal. The bind overloads wrap a tree that is already inflated.
 * Callers reach each form view as a field rather than by id lookup.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.utils.MultiSelectionSpinner;

/**
 * Abstract, so only the generated implementation creates instances, after mapping the inflated
 * tree into the constructor arguments.
 */
public abstract class BroadcastRegisterDialogBinding extends ViewDataBinding {
  @NonNull
  public final Button brdBtnBroadcaster;

  @NonNull
  public final EditText brdEtAboutMe;

  @NonNull
  public final EditText brdEtCallDuration;

  /**
   * Typed as Spinner rather than EditText, so its value comes from the selected item, not from
   * typed text. brdEtCallRateUnit is the same.
   */
  @NonNull
  public final Spinner brdEtCallDurationUnit;

  @NonNull
  public final EditText brdEtCallRate;

  @NonNull
  public final Spinner brdEtCallRateUnit;

  @NonNull
  public final EditText brdEtCity;

  @NonNull
  public final EditText brdEtDOB;

  @NonNull
  public final EditText brdEtEmail;

  @NonNull
  public final EditText brdEtEndTime;

  @NonNull
  public final EditText brdEtGender;

  @NonNull
  public final EditText brdEtMobile;

  @NonNull
  public final EditText brdEtName;

  @NonNull
  public final EditText brdEtReason;

  @NonNull
  public final EditText brdEtStartTime;

  @NonNull
  public final EditText brdEtState;

  @NonNull
  public final EditText brdEtStreet;

  @NonNull
  public final EditText brdEtTagLine;

  @NonNull
  public final EditText brdEtTalent;

  @NonNull
  public final EditText brdEtZip;

  @NonNull
  public final ImageView brdIvClose;

  @NonNull
  public final LinearLayout brdLlParent;

  /**
   * Typed as the app's own MultiSelectionSpinner, so its selection is read through that class
   * rather than through Spinner.
   */
  @NonNull
  public final MultiSelectionSpinner brdMssLanguage;

  /**
   * Takes twenty-three views in alphabetical field order. Eighteen of them are EditText, so a
   * misordered argument in the subclass would compile and would silently attach the wrong field.
   */
  protected BroadcastRegisterDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button brdBtnBroadcaster, EditText brdEtAboutMe,
      EditText brdEtCallDuration, Spinner brdEtCallDurationUnit, EditText brdEtCallRate,
      Spinner brdEtCallRateUnit, EditText brdEtCity, EditText brdEtDOB, EditText brdEtEmail,
      EditText brdEtEndTime, EditText brdEtGender, EditText brdEtMobile, EditText brdEtName,
      EditText brdEtReason, EditText brdEtStartTime, EditText brdEtState, EditText brdEtStreet,
      EditText brdEtTagLine, EditText brdEtTalent, EditText brdEtZip, ImageView brdIvClose,
      LinearLayout brdLlParent, MultiSelectionSpinner brdMssLanguage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.brdBtnBroadcaster = brdBtnBroadcaster;
    this.brdEtAboutMe = brdEtAboutMe;
    this.brdEtCallDuration = brdEtCallDuration;
    this.brdEtCallDurationUnit = brdEtCallDurationUnit;
    this.brdEtCallRate = brdEtCallRate;
    this.brdEtCallRateUnit = brdEtCallRateUnit;
    this.brdEtCity = brdEtCity;
    this.brdEtDOB = brdEtDOB;
    this.brdEtEmail = brdEtEmail;
    this.brdEtEndTime = brdEtEndTime;
    this.brdEtGender = brdEtGender;
    this.brdEtMobile = brdEtMobile;
    this.brdEtName = brdEtName;
    this.brdEtReason = brdEtReason;
    this.brdEtStartTime = brdEtStartTime;
    this.brdEtState = brdEtState;
    this.brdEtStreet = brdEtStreet;
    this.brdEtTagLine = brdEtTagLine;
    this.brdEtTalent = brdEtTalent;
    this.brdEtZip = brdEtZip;
    this.brdIvClose = brdIvClose;
    this.brdLlParent = brdLlParent;
    this.brdMssLanguage = brdMssLanguage;
  }

  @NonNull
  public static BroadcastRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.broadcast_register_dialog, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static BroadcastRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so the returned binding always matches
    // broadcast_register_dialog.
    return ViewDataBinding.<BroadcastRegisterDialogBinding>inflateInternal(inflater, R.layout.broadcast_register_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static BroadcastRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the call ends in the null, false form below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.broadcast_register_dialog, null, false, component)
   */
  @NonNull
  @Deprecated
  public static BroadcastRegisterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the root gets no parent layout params and is not attached to anything.
    return ViewDataBinding.<BroadcastRegisterDialogBinding>inflateInternal(inflater, R.layout.broadcast_register_dialog, null, false, component);
  }

  public static BroadcastRegisterDialogBinding bind(@NonNull View view) {
    // The view must be the root of a tree inflated from broadcast_register_dialog.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static BroadcastRegisterDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding that the base class returns for this layout id.
    return (BroadcastRegisterDialogBinding)bind(component, view, R.layout.broadcast_register_dialog);
  }
}
