/*
 * Declares the view fields of the activity_my_wallet layout, which the concrete subclass fills in
 * its constructor. Static factories inflate that layout or bind an existing view tree of it. Each
 * overload without a component argument fetches DataBindingUtil's default component and calls the
 * matching deprecated overload. That overload calls inflateInternal or bind with
 * R.layout.activity_my_wallet and casts the result. The toolbar include is exposed as its own
 * binding and registered as a child of this one.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;

public abstract class ActivityMyWalletBinding extends ViewDataBinding {

            @NonNull
        public final LinearLayout amwLiminutes;

            @NonNull
        public final RecyclerView amwRvWallet;

            @NonNull
        public final TextView amwTvBalanceAmount;

            @NonNull
        public final TextView amwTvDetail;

            @NonNull
        public final TextView amwTvRewardedMinutes;

            /**
             * This is the binding object of the included toolbar, not a view. Its pending work
             * runs inside this binding's passes.
             */
            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    protected ActivityMyWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout amwLiminutes
        , RecyclerView amwRvWallet
        , TextView amwTvBalanceAmount
        , TextView amwTvDetail
        , TextView amwTvRewardedMinutes
        , LayoutToolbarBinding toolbarLayout
    ) {
        // _localFieldCount sizes the parent's table of observed fields. The subclass passes 1, for
        // the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.amwLiminutes = amwLiminutes;
        this.amwRvWallet = amwRvWallet;
        this.amwTvBalanceAmount = amwTvBalanceAmount;
        this.amwTvDetail = amwTvDetail;
        this.amwTvRewardedMinutes = amwTvRewardedMinutes;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar binding to this one so that its rebind requests are handled through
        // this binding.
        setContainedBinding(this.toolbarLayout);
    }




    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the new tree is added to root. With false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal picks the binding class registered for
        // R.layout.activity_my_wallet.
        return (ActivityMyWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet, root, attachToRoot, component);
    }
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // With no parent, the inflated root gets no layout parameters from a container and is not
        // attached anywhere.
        return (ActivityMyWalletBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_wallet, null, false, component);
    }
    public static ActivityMyWalletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityMyWalletBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds a binding over a view tree already inflated from this layout, instead of
        // inflating a new one.
        return (ActivityMyWalletBinding)bind(component, view, R.layout.activity_my_wallet);
    }
}
