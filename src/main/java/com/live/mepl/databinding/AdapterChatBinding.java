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
 * Holds the views of R.layout.adapter_chat that have an id: the sender color dot and the message
 * text.
 */
public abstract class AdapterChatBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adcIvplanColor;

  @NonNull
  public final TextView adcTvMessage;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected AdapterChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView adcIvplanColor, TextView adcTvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adcIvplanColor = adcIvplanColor;
    this.adcTvMessage = adcTvMessage;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static AdapterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_chat, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static AdapterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterChatBinding>inflateInternal(inflater, R.layout.adapter_chat, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static AdapterChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.adapter_chat, null, false, component)
   */
  @NonNull
  @Deprecated
  public static AdapterChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdapterChatBinding>inflateInternal(inflater, R.layout.adapter_chat, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.adapter_chat inflation, because the result is cast to
   * this type.
   */
  public static AdapterChatBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static AdapterChatBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterChatBinding)bind(component, view, R.layout.adapter_chat);
  }
}
