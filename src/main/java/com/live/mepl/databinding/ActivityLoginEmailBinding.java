/*
 * Gives typed access to the login email screen: a tab strip, a page container, and a toolbar
 * brought in through an include. The toolbar appears here as its own nested binding rather than as
 * a plain view. The constructor links that nested binding to this one, and the concrete subclass
 * then passes invalidation, pending checks and rebinds on to it.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.live.mepl.R;

public abstract class ActivityLoginEmailBinding extends ViewDataBinding {

            @NonNull
        public final LayoutToolbarBinding aleToolbarEmail;

            @NonNull
        public final ViewPager pager;

            @NonNull
        public final TabLayout tabLayout;

    /**
     * Receives the nested toolbar binding and the two views in the order the subclass passes them.
     */
    protected ActivityLoginEmailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutToolbarBinding aleToolbarEmail
        , ViewPager pager
        , TabLayout tabLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.aleToolbarEmail = aleToolbarEmail;
        // Registers the toolbar binding as contained in this one, which needs the field assigned
        // first; without this the child is not tied to this parent.
        setContainedBinding(this.aleToolbarEmail);
        this.pager = pager;
        this.tabLayout = tabLayout;
    }




    /**
     * Inflates activity_login_email with the default component, which also builds the toolbar's
     * binding.
     */
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ActivityLoginEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_email, root, attachToRoot, component);
    }
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginEmailBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        return (ActivityLoginEmailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login_email, null, false, component);
    }
    /**
     * Binds an existing tree from this layout, including its toolbar include.
     */
    public static ActivityLoginEmailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityLoginEmailBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityLoginEmailBinding)bind(component, view, R.layout.activity_login_email);
    }
}
