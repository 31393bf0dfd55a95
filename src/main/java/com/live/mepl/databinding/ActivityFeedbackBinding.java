/*
 * Typed holder for the activity_feedback layout: a send button, three text fields and the included
 * toolbar binding. All views are final and set once by the protected constructor, which the data
 * binding library calls. The static factories differ only in parent, attach flag and component,
 * and each casts the library result to this type.
 */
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

public abstract class ActivityFeedbackBinding extends ViewDataBinding {

            @NonNull
        public final Button afBtnSend;

            @NonNull
        public final EditText afEtComments;

            @NonNull
        public final EditText afEtEmail;

            @NonNull
        public final EditText afEtMobile;

            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    /**
     * Argument order here fixes how a subclass must pass the mapped views: button, the three text
     * fields, then toolbar.
     */
    protected ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button afBtnSend
        , EditText afEtComments
        , EditText afEtEmail
        , EditText afEtMobile
        , LayoutToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.afBtnSend = afBtnSend;
        this.afEtComments = afEtComments;
        this.afEtEmail = afEtEmail;
        this.afEtMobile = afEtMobile;
        this.toolbarLayout = toolbarLayout;
        // Makes this binding the toolbar binding's container, so its rebind requests come here.
        setContainedBinding(this.toolbarLayout);
    }




    /**
     * The default component is read from DataBindingUtil on each call.
     */
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library chooses the binding by R.layout.activity_feedback; the cast holds because
        // that binding extends this class.
        return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, root, attachToRoot, component);
    }
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Passes null and false, so the inflated view has no parent.
        return (ActivityFeedbackBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_feedback, null, false, component);
    }
    public static ActivityFeedbackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (ActivityFeedbackBinding)bind(component, view, R.layout.activity_feedback);
    }
}
