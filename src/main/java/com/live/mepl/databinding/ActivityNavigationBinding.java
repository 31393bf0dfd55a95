/*
 * Declares the fields of the activity_navigation layout: the DrawerLayout root, a menu
 * RecyclerView, a sign-out LinearLayout, and two included layouts, each held as its own binding.
 * The concrete subclass supplies all of them through the protected constructor. The static inflate
 * and bind overloads without a component argument use DataBindingUtil's default component and
 * delegate to deprecated overloads. Those overloads pass R.layout.activity_navigation and cast the
 * result.
 */
package com.live.mepl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.R;

public abstract class ActivityNavigationBinding extends ViewDataBinding {

            @NonNull
        public final RecyclerView achLvNavMenu;

            @NonNull
        public final LinearLayout anLlSignOut;

            /**
             * The binding of the included navigation content layout. It is registered as a child
             * in the constructor.
             */
            @NonNull
        public final LayoutNavigationContentBinding anNavContent;

            /**
             * The binding of the included navigation header layout, also registered as a child.
             */
            @NonNull
        public final LayoutNavigationHeaderBinding anNavHeader;

            /**
             * This is the root view of the layout; the subclass passes slot 0 here.
             */
            @NonNull
        public final DrawerLayout drawerLayout;

    protected ActivityNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView achLvNavMenu
        , LinearLayout anLlSignOut
        , LayoutNavigationContentBinding anNavContent
        , LayoutNavigationHeaderBinding anNavHeader
        , DrawerLayout drawerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.achLvNavMenu = achLvNavMenu;
        this.anLlSignOut = anLlSignOut;
        this.anNavContent = anNavContent;
        // Each include is linked right after it is stored, so both children route their rebind
        // requests through this binding.
        setContainedBinding(this.anNavContent);
        this.anNavHeader = anNavHeader;
        setContainedBinding(this.anNavHeader);
        this.drawerLayout = drawerLayout;
    }




    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters for the new tree.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds because inflateInternal returns the binding class registered for
        // R.layout.activity_navigation.
        return (ActivityNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_navigation, root, attachToRoot, component);
    }
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
          @Nullable Object component) {
        // Inflates with no parent and does not attach the new tree anywhere.
        return (ActivityNavigationBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_navigation, null, false, component);
    }
    public static ActivityNavigationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNavigationBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view tree that was already inflated from this layout instead of creating a new
        // one.
        return (ActivityNavigationBinding)bind(component, view, R.layout.activity_navigation);
    }
}
