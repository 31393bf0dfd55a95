/*
 * Declares the fields of the activity_online_time layout: two EditTexts, a Spinner, six TextViews,
 * a LinearLayout, and the included toolbar's binding. The concrete subclass passes all of them
 * into the protected constructor. The static inflate and bind overloads without a component
 * argument use DataBindingUtil's default component and delegate to deprecated overloads. Those
 * overloads pass R.layout.activity_online_time and cast the result.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public abstract class ActivityOnlineTimeBinding extends ViewDataBinding {

            @NonNull
        public final EditText aotEtEnddate;

            @NonNull
        public final EditText aotEtStartdate;

            /**
             * Despite its name, this field holds a Spinner, not an EditText.
             */
            @NonNull
        public final Spinner aotEtduration;

            @NonNull
        public final TextView aotTvSend;

            @NonNull
        public final TextView aotTvTotalHours;

            @NonNull
        public final TextView aotTvcallcost;

            @NonNull
        public final TextView aotTvgift;

            @NonNull
        public final TextView aotTvprvtCall;

            @NonNull
        public final TextView aotTvpublicCall;

            /**
             * A LinearLayout container, unlike the other fields here, which are input and text
             * widgets.
             */
            @NonNull
        public final LinearLayout liTvdata;

            /**
             * Holds the binding of the included toolbar layout, not a view.
             */
            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    protected ActivityOnlineTimeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText aotEtEnddate
        , EditText aotEtStartdate
        , Spinner aotEtduration
        , TextView aotTvSend
        , TextView aotTvTotalHours
        , TextView aotTvcallcost
        , TextView aotTvgift
        , TextView aotTvprvtCall
        , TextView aotTvpublicCall
        , LinearLayout liTvdata
        , LayoutToolbarBinding toolbarLayout
    ) {
        // _localFieldCount sizes the parent's table of observed fields. The subclass passes 1, for
        // the toolbar.
        super(_bindingComponent, _root, _localFieldCount);
        this.aotEtEnddate = aotEtEnddate;
        this.aotEtStartdate = aotEtStartdate;
        this.aotEtduration = aotEtduration;
        this.aotTvSend = aotTvSend;
        this.aotTvTotalHours = aotTvTotalHours;
        this.aotTvcallcost = aotTvcallcost;
        this.aotTvgift = aotTvgift;
        this.aotTvprvtCall = aotTvprvtCall;
        this.aotTvpublicCall = aotTvpublicCall;
        this.liTvdata = liTvdata;
        this.toolbarLayout = toolbarLayout;
        // Links the toolbar binding to this one, so that its rebind requests are handled through
        // this binding.
        setContainedBinding(this.toolbarLayout);
    }




    public static ActivityOnlineTimeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters; with true, the new tree
        // is added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnlineTimeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal picks the binding class registered for
        // R.layout.activity_online_time.
        return (ActivityOnlineTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_time, root, attachToRoot, component);
    }
    public static ActivityOnlineTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnlineTimeBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent container, so the new tree is left unattached.
        return (ActivityOnlineTimeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_online_time, null, false, component);
    }
    public static ActivityOnlineTimeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOnlineTimeBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree already inflated from this layout instead of inflating a new one.
        return (ActivityOnlineTimeBinding)bind(component, view, R.layout.activity_online_time);
    }
}
