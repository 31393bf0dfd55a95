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
import com.live.mepl.ui.component.TypefaceTextView;

/**
 * Holds the views of R.layout.dialog_bottom_sheet_parent that have an id. The root is the row
 * lbsLlBottom itself.
 */
public abstract class DialogBottomSheetParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bpIvAccept;

  @NonNull
  public final ImageView bpIvDelete;

  @NonNull
  public final ImageView bpIvDeleteVideo;

  @NonNull
  public final ImageView bpIvImage;

  @NonNull
  public final TextView bpTvContentName;

  @NonNull
  public final TypefaceTextView bpTvtAccept;

  @NonNull
  public final ImageView dbspIvBlock;

  @NonNull
  public final ImageView dbspIvBlockVideo;

  @NonNull
  public final LinearLayout lbsLlBottom;

  /**
   * Views are passed in field-name order, not layout order, so a subclass must pass them in
   * exactly this sequence.
   */
  protected DialogBottomSheetParentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView bpIvAccept, ImageView bpIvDelete, ImageView bpIvDeleteVideo,
      ImageView bpIvImage, TextView bpTvContentName, TypefaceTextView bpTvtAccept,
      ImageView dbspIvBlock, ImageView dbspIvBlockVideo, LinearLayout lbsLlBottom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bpIvAccept = bpIvAccept;
    this.bpIvDelete = bpIvDelete;
    this.bpIvDeleteVideo = bpIvDeleteVideo;
    this.bpIvImage = bpIvImage;
    this.bpTvContentName = bpTvContentName;
    this.bpTvtAccept = bpTvtAccept;
    this.dbspIvBlock = dbspIvBlock;
    this.dbspIvBlockVideo = dbspIvBlockVideo;
    this.lbsLlBottom = lbsLlBottom;
  }

  /**
   * Uses the default binding component. With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static DialogBottomSheetParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_parent, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomSheetParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetParentBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_parent, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout params apply to the root.
   */
  @NonNull
  public static DialogBottomSheetParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.dialog_bottom_sheet_parent, null, false, component)
   */
  @NonNull
  @Deprecated
  public static DialogBottomSheetParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogBottomSheetParentBinding>inflateInternal(inflater, R.layout.dialog_bottom_sheet_parent, null, false, component);
  }

  /**
   * The view must be the root of an R.layout.dialog_bottom_sheet_parent inflation, because the
   * result is cast to this type.
   */
  public static DialogBottomSheetParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static DialogBottomSheetParentBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogBottomSheetParentBinding)bind(component, view, R.layout.dialog_bottom_sheet_parent);
  }
}
