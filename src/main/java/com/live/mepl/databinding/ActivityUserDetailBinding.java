/*
 * Exposes the 28 views of the user detail layout that have an id as public final fields. These
 * cover the toolbar controls, profile image, status, contact details, age, gender, location,
 * timing, languages, specialisation, call rate and about-me rows. A concrete subclass finds the
 * views and passes them to the protected constructor. Callers get an instance only through the
 * static inflate and bind factories. These delegate to ViewDataBinding with
 * R.layout.activity_user_detail and cast the result to this type.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.utils.GradientTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityUserDetailBinding extends ViewDataBinding {

            @NonNull
        public final GradientTextView audGtvAboutMe;

            @NonNull
        public final GradientTextView audGtvAge;

            @NonNull
        public final GradientTextView audGtvAreaOfSpecialisation;

            @NonNull
        public final GradientTextView audGtvCallCharge;

            @NonNull
        public final GradientTextView audGtvGender;

            @NonNull
        public final GradientTextView audGtvLangSpoken;

            @NonNull
        public final GradientTextView audGtvLocation;

            @NonNull
        public final GradientTextView audGtvTiming;

            @NonNull
        public final ImageView audIvStatus;

            @NonNull
        public final CircleImageView audIvUserProfile;

            @NonNull
        public final LinearLayout audLlAboutMe;

            @NonNull
        public final LinearLayout audLlAvailableStatus;

            @NonNull
        public final LinearLayout audLlEmailMobile;

            @NonNull
        public final TextView audTvAboutMe;

            @NonNull
        public final TextView audTvAvailableTime;

            @NonNull
        public final TextView audTvCallRate;

            @NonNull
        public final TextView audTvEmail;

            @NonNull
        public final TextView audTvGender;

            @NonNull
        public final TextView audTvLanguage;

            @NonNull
        public final TextView audTvMobileNumber;

            @NonNull
        public final TextView audTvSpecialTalent;

            @NonNull
        public final TextView audTvStatus;

            @NonNull
        public final TextView lnhTvAge;

            @NonNull
        public final TextView lnhTvCity;

            @NonNull
        public final CheckBox ltCbFavUnFav;

            @NonNull
        public final ImageView ltIvEdit;

            @NonNull
        public final Toolbar ltTbCommon;

            @NonNull
        public final TextView ltTbTitle;

    /**
     * Views arrive in field-name order, not layout order, so a subclass must pass each one in
     * exactly this position. Only the declared type is checked, so two views of the same type
     * passed in swapped order would be accepted without error.
     */
    protected ActivityUserDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GradientTextView audGtvAboutMe
        , GradientTextView audGtvAge
        , GradientTextView audGtvAreaOfSpecialisation
        , GradientTextView audGtvCallCharge
        , GradientTextView audGtvGender
        , GradientTextView audGtvLangSpoken
        , GradientTextView audGtvLocation
        , GradientTextView audGtvTiming
        , ImageView audIvStatus
        , CircleImageView audIvUserProfile
        , LinearLayout audLlAboutMe
        , LinearLayout audLlAvailableStatus
        , LinearLayout audLlEmailMobile
        , TextView audTvAboutMe
        , TextView audTvAvailableTime
        , TextView audTvCallRate
        , TextView audTvEmail
        , TextView audTvGender
        , TextView audTvLanguage
        , TextView audTvMobileNumber
        , TextView audTvSpecialTalent
        , TextView audTvStatus
        , TextView lnhTvAge
        , TextView lnhTvCity
        , CheckBox ltCbFavUnFav
        , ImageView ltIvEdit
        , Toolbar ltTbCommon
        , TextView ltTbTitle
    ) {
        // _localFieldCount sizes the superclass's table of observed local fields.
        // ActivityUserDetailBindingImpl passes 0 here.
        super(_bindingComponent, _root, _localFieldCount);
        this.audGtvAboutMe = audGtvAboutMe;
        this.audGtvAge = audGtvAge;
        this.audGtvAreaOfSpecialisation = audGtvAreaOfSpecialisation;
        this.audGtvCallCharge = audGtvCallCharge;
        this.audGtvGender = audGtvGender;
        this.audGtvLangSpoken = audGtvLangSpoken;
        this.audGtvLocation = audGtvLocation;
        this.audGtvTiming = audGtvTiming;
        this.audIvStatus = audIvStatus;
        this.audIvUserProfile = audIvUserProfile;
        this.audLlAboutMe = audLlAboutMe;
        this.audLlAvailableStatus = audLlAvailableStatus;
        this.audLlEmailMobile = audLlEmailMobile;
        this.audTvAboutMe = audTvAboutMe;
        this.audTvAvailableTime = audTvAvailableTime;
        this.audTvCallRate = audTvCallRate;
        this.audTvEmail = audTvEmail;
        this.audTvGender = audTvGender;
        this.audTvLanguage = audTvLanguage;
        this.audTvMobileNumber = audTvMobileNumber;
        this.audTvSpecialTalent = audTvSpecialTalent;
        this.audTvStatus = audTvStatus;
        this.lnhTvAge = lnhTvAge;
        this.lnhTvCity = lnhTvCity;
        this.ltCbFavUnFav = ltCbFavUnFav;
        this.ltIvEdit = ltIvEdit;
        this.ltTbCommon = ltTbCommon;
        this.ltTbTitle = ltTbTitle;
    }




    /**
     * Uses the default binding component. With attachToRoot false, root only supplies layout
     * params for the new root view.
     */
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The component is typed Object and is expected to be null or a DataBindingComponent. The
     * result is cast to this type, so the binding created for R.layout.activity_user_detail must
     * extend it.
     */
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityUserDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
    }
    /**
     * Inflates detached, with no parent. The root view gets no layout params from a container
     * until it is added to one.
     */
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Works like the four-argument form with a null parent and attachToRoot false, but uses the
     * given component.
     */
    @Deprecated
    public static ActivityUserDetailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityUserDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
    }
    /**
     * The view must be the root of an inflated R.layout.activity_user_detail, because the binding
     * found for it is cast to this type.
     */
    public static ActivityUserDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Delegates to ViewDataBinding.bind with this layout id. The component is expected to be null
     * or a DataBindingComponent.
     */
    @Deprecated
    public static ActivityUserDetailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityUserDetailBinding)bind(component, view, R.layout.activity_user_detail);
    }
}
