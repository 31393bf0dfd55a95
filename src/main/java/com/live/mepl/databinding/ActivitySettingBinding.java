/*
 * Holds typed handles for a settings screen with a notification Switch, a TextView and an included
 * toolbar. Static factories inflate R.layout.activity_setting or wrap a view inflated from it. No
 * bindable variable is declared, so callers read and change the views through the public fields.
 * The toolbar binding is registered as a child in the constructor.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {

            @NonNull
        public final Switch asSwNotification;

            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

            @NonNull
        public final TextView tvSendLog;

    /**
     * Parameters follow the order in which the subclass passes them; the subclass passes 1 as
     * _localFieldCount, for the toolbar.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch asSwNotification
        , LayoutToolbarBinding toolbarLayout
        , TextView tvSendLog
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.asSwNotification = asSwNotification;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar binding as a child of this binding.
        setContainedBinding(this.toolbarLayout);
        this.tvSendLog = tvSendLog;
    }




    /**
     * Uses the default component. attachToRoot decides whether the layout is added to root.
     */
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_setting.
     */
    public static ActivitySettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
    }
}
