/*
 * Typed holder for the views of the activity_add_balance_webview layout, plus the binding of its
 * included toolbar. Each factory below ends in a data binding library call that receives
 * R.layout.activity_add_balance_webview, and the result is cast to this type. The fields are final
 * and filled only through the protected constructor.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public abstract class ActivityAddBalanceWebviewBinding extends ViewDataBinding {

            @NonNull
        public final LayoutToolbarBinding aabwLayoutWvToolbar;

            @NonNull
        public final WebView aabwWvAddBalance;

    protected ActivityAddBalanceWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding aabwLayoutWvToolbar
        , WebView aabwWvAddBalance
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aabwLayoutWvToolbar = aabwLayoutWvToolbar;
        // Registers this binding as the toolbar binding's container, so rebinds the toolbar asks
        // for are routed up to this binding.
        setContainedBinding(this.aabwLayoutWvToolbar);
        this.aabwWvAddBalance = aabwWvAddBalance;
    }




    /**
     * Uses DataBindingUtil's default component; the view joins root only when attachToRoot is
     * true.
     */
    public static ActivityAddBalanceWebviewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddBalanceWebviewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal picks the binding by the layout passed to it; the cast succeeds only
        // because that binding extends this class.
        return (ActivityAddBalanceWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_balance_webview, root, attachToRoot, component);
    }
    public static ActivityAddBalanceWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddBalanceWebviewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // A null parent with attachToRoot false returns the view unattached to any container.
        return (ActivityAddBalanceWebviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_balance_webview, null, false, component);
    }
    public static ActivityAddBalanceWebviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddBalanceWebviewBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this same layout; the layout passed tells the library
        // which binding to build around it.
        return (ActivityAddBalanceWebviewBinding)bind(component, view, R.layout.activity_add_balance_webview);
    }
}
