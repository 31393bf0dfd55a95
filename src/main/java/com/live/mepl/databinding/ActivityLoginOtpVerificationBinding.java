/*
 * Typed holder for the activity_login_otp_verification layout. It holds seven views: the included
 * toolbar binding, two buttons, two text fields and two GradientTextView labels. A subclass fills
 * them through the protected constructor in its declared order. Every inflate and bind overload
 * ends in a data binding library call given R.layout.activity_login_otp_verification, and the
 * result is cast to this class.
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
import com.live.mepl.ui.utils.GradientTextView;

public abstract class ActivityLoginOtpVerificationBinding extends ViewDataBinding {

            @NonNull
        public final LayoutToolbarBinding acLovToolbar;

            @NonNull
        public final Button alBtSkip;

            @NonNull
        public final Button aloBtSend;

            @NonNull
        public final EditText aloEtMobile;

            @NonNull
        public final EditText aloEtOtp;

            @NonNull
        public final GradientTextView alovGtvMobileNumber;

            @NonNull
        public final GradientTextView alovGtvVerificationCode;

    /**
     * A subclass must pass the views in exactly this order: toolbar, skip and send buttons, mobile
     * and code fields, then the two labels.
     */
    protected ActivityLoginOtpVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding acLovToolbar
        , Button alBtSkip
        , Button aloBtSend
        , EditText aloEtMobile
        , EditText aloEtOtp
        , GradientTextView alovGtvMobileNumber
        , GradientTextView alovGtvVerificationCode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acLovToolbar = acLovToolbar;
        // Registered right after assignment, so the toolbar binding hands its rebind requests to
        // this binding.
        setContainedBinding(this.acLovToolbar);
        this.alBtSkip = alBtSkip;
        this.aloBtSend = aloBtSend;
        this.aloEtMobile = aloEtMobile;
        this.aloEtOtp = aloEtOtp;
        this.alovGtvMobileNumber = alovGtvMobileNumber;
        this.alovGtvVerificationCode = alovGtvVerificationCode;
    }




    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The library returns the binding registered for this layout; the cast relies on it
        // extending this class.
        return (ActivityLoginOtpVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_otp_verification, root, attachToRoot, component);
    }
    public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginOtpVerificationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // No parent and no attach, so the caller places the returned view.
        return (ActivityLoginOtpVerificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_otp_verification, null, false, component);
    }
    public static ActivityLoginOtpVerificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginOtpVerificationBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from this layout, since the layout passed selects the binding class.
        return (ActivityLoginOtpVerificationBinding)bind(component, view, R.layout.activity_login_otp_verification);
    }
}
