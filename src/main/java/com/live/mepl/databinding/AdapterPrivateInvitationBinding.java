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
import com.live.mepl.ui.component.TypefaceTextView;

/**
 * Holds the views of R.layout.adapter_private_invitation that have an id: one private-call request
 * with its accept, delete and block actions.
 */
public abstract class AdapterPrivateInvitationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView apiIvAccept;

  @NonNull
  public final ImageView apiIvBlock;

  @NonNull
  public final ImageView apiIvDelete;

  @NonNull
  public final ImageView bpIvImage;

  @NonNull
  public final TextView bpTvContentName;

  @NonNull
  public final TypefaceTextView bpTvtAccept;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterPrivateInvitationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView apiIvAccept, ImageView apiIvBlock, ImageView apiIvDelete,
      ImageView bpIvImage, TextView bpTvContentName, TypefaceTextView bpTvtAccept) {
    super(_bindingComponent, _root, _localFieldCount);
    this.apiIvAccept = apiIvAccept;
    this.apiIvBlock = apiIvBlock;
    this.apiIvDelete = apiIvDelete;
    this.bpIvImage = bpIvImage;
    this.bpTvContentName = bpTvContentName;
    this.bpTvtAccept = bpTvtAccept;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterPrivateInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_private_invitation, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterPrivateInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterPrivateInvitationBinding>inflateInternal(inflater, R.layout.adapter_private_invitation, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterPrivateInvitationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_private_invitation, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterPrivateInvitationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterPrivateInvitationBinding>inflateInternal(inflater, R.layout.adapter_private_invitation, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_private_invitation inflation, because the
   * result is cast to this type.
   */
  public static AdapterPrivateInvitationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterPrivateInvitationBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterPrivateInvitationBinding)bind(component, view, R.layout.adapter_private_invitation);
  }
}
