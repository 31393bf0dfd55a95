/*
 * Declares typed view handles and one bindable model for the registration form. Static factories
 * either inflate R.layout.activity_registration or wrap a view inflated from it, and return the
 * concrete binding. Callers get an instance from inflate or bind, then work with the public view
 * fields and pass a ParamLogin to setParamLogin. The subclass turns that model into text on the
 * form. The included toolbar is held as its own binding and is registered as a child when the
 * object is constructed.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.models.login.ParamLogin;
import com.live.mepl.ui.utils.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityRegistrationBinding extends ViewDataBinding {

            @NonNull
        public final CheckBox acCbAgree;

            @NonNull
        public final EditText acrEtFirstName;

            @NonNull
        public final EditText acrEtLastName;

            @NonNull
        public final Spinner acrSpGender;

            @NonNull
        public final Button arBtSignUp;

            @NonNull
        public final EditText arEtBirthDate;

            @NonNull
        public final EditText arEtCity;

            @NonNull
        public final EditText arEtEmail;

            @NonNull
        public final EditText arEtGender;

            @NonNull
        public final EditText arEtMinute;

            @NonNull
        public final EditText arEtState;

            @NonNull
        public final EditText arEtStreet;

            @NonNull
        public final EditText arEtZip;

            @NonNull
        public final GradientTextView arGtvBirthDetail;

            @NonNull
        public final GradientTextView arGtvGender;

            @NonNull
        public final GradientTextView arGtvUniqueName;

            @NonNull
        public final CircleImageView arIvProfile;

            @NonNull
        public final ImageView arIvProfileAdd;

            /**
             * Child binding for the included toolbar layout, not a plain view. It is registered as
             * a contained binding in the constructor, so its pending work is checked and run
             * together with this binding's.
             */
            @NonNull
        public final LayoutToolbarBinding cmnToolbar;

    /**
     * Model whose first name, last name, email and address fill the form. Change it only through
     * setParamLogin: writing this field alone marks nothing dirty, so no view would refresh.
     */
    @Bindable
    protected ParamLogin mParamLogin;

    /**
     * Every view arrives already resolved from the inflated hierarchy. _localFieldCount is the
     * number of observed fields the base class tracks; the subclass passes 1, for the toolbar.
     */
    protected ActivityRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox acCbAgree
        , EditText acrEtFirstName
        , EditText acrEtLastName
        , Spinner acrSpGender
        , Button arBtSignUp
        , EditText arEtBirthDate
        , EditText arEtCity
        , EditText arEtEmail
        , EditText arEtGender
        , EditText arEtMinute
        , EditText arEtState
        , EditText arEtStreet
        , EditText arEtZip
        , GradientTextView arGtvBirthDetail
        , GradientTextView arGtvGender
        , GradientTextView arGtvUniqueName
        , CircleImageView arIvProfile
        , ImageView arIvProfileAdd
        , LayoutToolbarBinding cmnToolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acCbAgree = acCbAgree;
        this.acrEtFirstName = acrEtFirstName;
        this.acrEtLastName = acrEtLastName;
        this.acrSpGender = acrSpGender;
        this.arBtSignUp = arBtSignUp;
        this.arEtBirthDate = arEtBirthDate;
        this.arEtCity = arEtCity;
        this.arEtEmail = arEtEmail;
        this.arEtGender = arEtGender;
        this.arEtMinute = arEtMinute;
        this.arEtState = arEtState;
        this.arEtStreet = arEtStreet;
        this.arEtZip = arEtZip;
        this.arGtvBirthDetail = arGtvBirthDetail;
        this.arGtvGender = arGtvGender;
        this.arGtvUniqueName = arGtvUniqueName;
        this.arIvProfile = arIvProfile;
        this.arIvProfileAdd = arIvProfileAdd;
        this.cmnToolbar = cmnToolbar;
        // Registers the toolbar binding as a child of this one, so its rebinds are handled
        // together with this binding's.
        setContainedBinding(this.cmnToolbar);
    }

    /**
     * The subclass stores the model, marks it dirty, notifies observers and schedules a rebind.
     * Null is accepted and empties the bound text fields on the next pass.
     */
    public abstract void setParamLogin(@Nullable ParamLogin paramLogin);

    @Nullable
    public ParamLogin getParamLogin() {
        // Returns the last value given to setParamLogin, or null if it has never been called.
        return mParamLogin;
    }



    /**
     * Uses the default binding component. With attachToRoot true the layout is added to root;
     * otherwise root only supplies layout parameters.
     */
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because the data-binding runtime creates the concrete binding registered
        // for this layout id.
        return (ActivityRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent and without attaching, so the caller must add the returned root view
     * itself.
     */
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegistrationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Same as the other inflate with a null root and attachToRoot false, but with an explicit
        // component.
        return (ActivityRegistrationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_registration, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_registration, using the default component.
     */
    public static ActivityRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegistrationBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRegistrationBinding)bind(component, view, R.layout.activity_registration);
    }
}
