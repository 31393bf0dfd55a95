/*
 * Exposes each ID'd view of the activity_login layout as a non-null final field, so login screen
 * code reaches its images, buttons, texts and containers directly. Every static inflate and bind
 * factory passes this layout's ID to the data binding library, which constructs the concrete
 * subclass. That subclass resolves the views and passes them in through the protected constructor.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

/**
 * Abstract so instances come only from the factories, which return the concrete subclass built for
 * this layout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {

            @NonNull
        public final LinearLayout acLinearlogo;

            @NonNull
        public final Button alBtSkip;

            @NonNull
        public final ImageView alIvEmail;

            @NonNull
        public final ImageView alIvFacebook;

            @NonNull
        public final ImageView alIvGoogle;

            @NonNull
        public final ImageView alIvMeplLive;

            @NonNull
        public final ImageView alIvMobile;

            @NonNull
        public final ImageView alIvSplash;

            @NonNull
        public final LinearLayout alLlBottom;

            @NonNull
        public final LinearLayout alLlLogin;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alTvDescription;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alTvPrivacy;

            @NonNull
        public final com.live.mepl.ui.component.TypefaceTextView alTvTerms;

    /**
     * Called only by the concrete subclass with views it has already found and cast. Most
     * parameters repeat ImageView, LinearLayout or TypefaceTextView, so swapping two of the same
     * type compiles but binds the wrong views.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout acLinearlogo
        , Button alBtSkip
        , ImageView alIvEmail
        , ImageView alIvFacebook
        , ImageView alIvGoogle
        , ImageView alIvMeplLive
        , ImageView alIvMobile
        , ImageView alIvSplash
        , LinearLayout alLlBottom
        , LinearLayout alLlLogin
        , com.live.mepl.ui.component.TypefaceTextView alTvDescription
        , com.live.mepl.ui.component.TypefaceTextView alTvPrivacy
        , com.live.mepl.ui.component.TypefaceTextView alTvTerms
    ) {
        // Sets up the base class first with the root and the observed field count, which the shown
        // subclass passes as 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.acLinearlogo = acLinearlogo;
        this.alBtSkip = alBtSkip;
        this.alIvEmail = alIvEmail;
        this.alIvFacebook = alIvFacebook;
        this.alIvGoogle = alIvGoogle;
        this.alIvMeplLive = alIvMeplLive;
        this.alIvMobile = alIvMobile;
        this.alIvSplash = alIvSplash;
        this.alLlBottom = alLlBottom;
        this.alLlLogin = alLlLogin;
        this.alTvDescription = alTvDescription;
        this.alTvPrivacy = alTvPrivacy;
        this.alTvTerms = alTvTerms;
    }




    /**
     * Inflates a new activity_login tree with the default component. attachToRoot decides whether
     * root becomes the parent or only supplies layout parameters.
     */
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The cast relies on inflateInternal returning the binding built for R.layout.activity_login.
     */
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
    }
    /**
     * No-parent shortcut, so the caller must attach getRoot itself.
     */
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityLoginBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_login instead of inflating a new one.
     */
    public static ActivityLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast to this type holds only when the view came from activity_login.
        return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
    }
}
