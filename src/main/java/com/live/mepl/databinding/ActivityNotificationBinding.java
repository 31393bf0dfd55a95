/*
 * Declares the fields of the activity_notification layout: a RecyclerView, the SwipeRefreshLayout,
 * a TextView and the included toolbar's binding. The concrete subclass fills them through the
 * protected constructor. The static inflate and bind overloads without a component argument supply
 * DataBindingUtil's default component and call the deprecated overloads. Those overloads pass
 * R.layout.activity_notification and cast the result.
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

public abstract class ActivityNotificationBinding extends ViewDataBinding {

            @NonNull
        public final RecyclerView anRvNotification;

            @NonNull
        public final SwipeRefreshLayout anSrNotification;

            @NonNull
        public final TextView anTvNoData;

            /**
             * Holds the binding of the included toolbar layout, not a view.
             */
            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView anRvNotification
        , SwipeRefreshLayout anSrNotification
        , TextView anTvNoData
        , LayoutToolbarBinding toolbarLayout
    ) {
        // _localFieldCount sets how many observed fields the parent tracks. The subclass passes 1,
        // for the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.anRvNotification = anRvNotification;
        this.anSrNotification = anSrNotification;
        this.anTvNoData = anTvNoData;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar binding to this one, so its rebind requests are handled through this
        // binding.
        setContainedBinding(this.toolbarLayout);
    }




    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // R.layout.activity_notification.
        return (ActivityNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
    }
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates without a parent, so the new tree is not attached anywhere.
        return (ActivityNotificationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_notification, null, false, component);
    }
    public static ActivityNotificationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view tree of this layout instead of inflating a new one.
        return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
    }
}
