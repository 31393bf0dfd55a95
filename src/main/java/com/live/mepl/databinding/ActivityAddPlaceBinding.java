/*
 * Typed holder for the submit button and the included toolbar binding of the activity_add_place
 * layout. The static inflate and bind overloads differ only in parent, attach flag and component.
 * Each reaches the data binding library with R.layout.activity_add_place and casts the result to
 * this type.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public abstract class ActivityAddPlaceBinding extends ViewDataBinding {

            @NonNull
        public final Button btnSubmit;

            @NonNull
        public final LayoutToolbarBinding toolbarLayout;

    protected ActivityAddPlaceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button btnSubmit
        , LayoutToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.toolbarLayout = toolbarLayout;
        // From here on, a rebind requested by the toolbar binding is forwarded to this containing
        // binding.
        setContainedBinding(this.toolbarLayout);
    }




    /**
     * Uses the default component that DataBindingUtil holds.
     */
    public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast works because the library builds the binding registered for this layout, which
        // must extend this class.
        return (ActivityAddPlaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_place, root, attachToRoot, component);
    }
    public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddPlaceBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent, so the returned view is attached nowhere.
        return (ActivityAddPlaceBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_place, null, false, component);
    }
    public static ActivityAddPlaceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddPlaceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must already come from this same layout, since the layout passed decides which
        // binding wraps it.
        return (ActivityAddPlaceBinding)bind(component, view, R.layout.activity_add_place);
    }
}
