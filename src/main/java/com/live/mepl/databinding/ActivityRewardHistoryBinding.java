/*
 * Holds typed handles for a screen with a pull-to-refresh RecyclerView, a TextView and an included
 * toolbar. Static factories inflate R.layout.activity_reward_history or wrap a view inflated from
 * it. No bindable variable is declared, so callers work with the views directly through the public
 * fields. The toolbar binding is registered as a child in the constructor.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.live.mepl.R;

public abstract class ActivityRewardHistoryBinding extends ViewDataBinding {

            @NonNull
        public final RecyclerView arhrvNotification;

            @NonNull
        public final SwipeRefreshLayout arhsrNotification;

            @NonNull
        public final TextView arhtvNoData;

            /**
             * Child binding for the included toolbar, not a view.
             */
            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    /**
     * The views arrive already resolved. The subclass passes 1 as _localFieldCount, for the
     * toolbar.
     */
    protected ActivityRewardHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView arhrvNotification
        , SwipeRefreshLayout arhsrNotification
        , TextView arhtvNoData
        , LayoutToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.arhrvNotification = arhrvNotification;
        this.arhsrNotification = arhsrNotification;
        this.arhtvNoData = arhtvNoData;
        this.toolbarLayout = toolbarLayout;
        // Registers the toolbar binding as a child, so its rebinds run together with this one's.
        setContainedBinding(this.toolbarLayout);
    }




    /**
     * Uses the default component. attachToRoot decides whether the layout is added to root or root
     * only supplies layout parameters.
     */
    public static ActivityRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityRewardHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_history, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent, so the caller must attach the returned root.
     */
    public static ActivityRewardHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRewardHistoryBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityRewardHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reward_history, null, false, component);
    }
    /**
     * Wraps a view already inflated from activity_reward_history.
     */
    public static ActivityRewardHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRewardHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityRewardHistoryBinding)bind(component, view, R.layout.activity_reward_history);
    }
}
