/*
 * Exposes the WebView and the included toolbar's own binding for the web view layout. The
 * constructor registers the toolbar binding as a child of this binding. The static inflate and
 * bind factories delegate to ViewDataBinding with R.layout.activity_web_view and cast the result
 * to this type.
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

public abstract class ActivityWebViewBinding extends ViewDataBinding {

            @NonNull
        public final LayoutToolbarBinding awvLayoutWvTootlbar;

            @NonNull
        public final WebView awvWebView;

    protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding awvLayoutWvTootlbar
        , WebView awvWebView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.awvLayoutWvTootlbar = awvLayoutWvTootlbar;
        // Makes this binding the container of the toolbar binding, so rebinds the toolbar requests
        // are forwarded here. It reads the field, so it must follow that field's assignment.
        setContainedBinding(this.awvLayoutWvTootlbar);
        this.awvWebView = awvWebView;
    }




    /**
     * Uses the default component. With attachToRoot false, root only supplies layout params.
     */
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component should be null or a DataBindingComponent. The cast needs the binding
        // created for R.layout.activity_web_view to extend this type.
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
    }
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityWebViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
    }
    /**
     * The view must be the root of an inflated R.layout.activity_web_view, because the binding
     * found for it is cast to this type.
     */
    public static ActivityWebViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
    }
}
