/*
 * Exposes the watch button, the message text and the included toolbar's own binding for the
 * watch-video confirmation layout. The constructor registers the toolbar binding as a child of
 * this one. The static inflate and bind factories delegate to ViewDataBinding with
 * R.layout.activity_watch_video_confirmation and cast the result to this type.
 */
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

import com.live.mepl.R;

public abstract class ActivityWatchVideoConfirmationBinding extends ViewDataBinding {

            @NonNull
        public final Button awvcBtnWatch;

            @NonNull
        public final TextView awvcTvMessage;

            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    protected ActivityWatchVideoConfirmationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button awvcBtnWatch
        , TextView awvcTvMessage
        , LayoutToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awvcBtnWatch = awvcBtnWatch;
        this.awvcTvMessage = awvcTvMessage;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the container of the toolbar binding, so a rebind requested by the
        // toolbar is forwarded to this parent. This call must come after the field is assigned,
        // because it reads the field.
        setContainedBinding(this.toolbarLayout);
    }




    /**
     * Uses the default component. With attachToRoot false, root only supplies layout params.
     */
    public static ActivityWatchVideoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWatchVideoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is cast to this type, so the binding created for this layout must extend it.
        // The component should be null or a DataBindingComponent.
        return (ActivityWatchVideoConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_watch_video_confirmation, root, attachToRoot, component);
    }
    public static ActivityWatchVideoConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWatchVideoConfirmationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityWatchVideoConfirmationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_watch_video_confirmation, null, false, component);
    }
    /**
     * The view must be the root of this layout, because the binding found for it is cast to this
     * type.
     */
    public static ActivityWatchVideoConfirmationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWatchVideoConfirmationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWatchVideoConfirmationBinding)bind(component, view, R.layout.activity_watch_video_confirmation);
    }
}
