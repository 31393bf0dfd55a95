/*
 * Typed holder for the activity_my_subscription layout. Eleven views are exposed: a
 * CircleImageView, two buttons, a RecyclerView, six TextViews and the included toolbar binding. A
 * subclass fills them through the protected constructor in its declared order. Each inflate and
 * bind overload reaches the data binding library with R.layout.activity_my_subscription and casts
 * the result to this class.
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
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActivityMySubscriptionBinding extends ViewDataBinding {

            @NonNull
        public final CircleImageView aepCivUserProfile;

            @NonNull
        public final Button amsAddreward;

            @NonNull
        public final Button amsBtnUpdateNow;

            @NonNull
        public final RecyclerView amsRvSubscription;

            @NonNull
        public final TextView amsTvAge;

            @NonNull
        public final TextView amsTvCity;

            @NonNull
        public final TextView amsTvName;

            @NonNull
        public final TextView amsTvPaymentTime;

            @NonNull
        public final TextView amsTvPurchaseTime;

            @NonNull
        public final TextView amsTvValidTill;

            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    /**
     * The argument order is the contract for subclasses: profile image, two buttons, the list, six
     * text views, then the toolbar.
     */
    protected ActivityMySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CircleImageView aepCivUserProfile
        , Button amsAddreward
        , Button amsBtnUpdateNow
        , RecyclerView amsRvSubscription
        , TextView amsTvAge
        , TextView amsTvCity
        , TextView amsTvName
        , TextView amsTvPaymentTime
        , TextView amsTvPurchaseTime
        , TextView amsTvValidTill
        , LayoutToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aepCivUserProfile = aepCivUserProfile;
        this.amsAddreward = amsAddreward;
        this.amsBtnUpdateNow = amsBtnUpdateNow;
        this.amsRvSubscription = amsRvSubscription;
        this.amsTvAge = amsTvAge;
        this.amsTvCity = amsTvCity;
        this.amsTvName = amsTvName;
        this.amsTvPaymentTime = amsTvPaymentTime;
        this.amsTvPurchaseTime = amsTvPurchaseTime;
        this.amsTvValidTill = amsTvValidTill;
        this.toolbarLayout = toolbarLayout;
        // The toolbar binding's rebind requests are forwarded to this binding once it is
        // registered as their container.
        setContainedBinding(this.toolbarLayout);
    }




    /**
     * Delegates using DataBindingUtil's default component.
     */
    public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout passed selects which binding the library builds; the cast holds only because
        // that binding extends this class.
        return (ActivityMySubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_subscription, root, attachToRoot, component);
    }
    public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent, so the view is returned detached.
        return (ActivityMySubscriptionBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_subscription, null, false, component);
    }
    public static ActivityMySubscriptionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from this layout, reused without inflating again.
        return (ActivityMySubscriptionBinding)bind(component, view, R.layout.activity_my_subscription);
    }
}
