/*
 * Binds an inflated adapter_navigation view tree to typed view fields. The public constructor has
 * mapBindings walk the root into a 3-slot array, and the private constructor casts those slots
 * into the superclass fields. A single dirty-flag word drives the rebind cycle. There are no
 * variables or observed fields, so a rebind only clears that flag.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public class AdapterNavigationBindingImpl extends AdapterNavigationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.an_ivNavigation, 1);
        sViewsWithIds.put(R.id.adn_tvNavigationName, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public AdapterNavigationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus 2 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots are reordered to the superclass's field-name order: slot 2 (name) goes first and slot
     * 1 (icon) second. Swapping them would throw ClassCastException, because an ImageView is not a
     * TextView.
     */
    private AdapterNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's plain tag. The binding itself is attached to the root by setRootTag on
        // the next line.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings is true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is ever set, since nothing else is tracked. The lock is shared with
                // hasPendingBindings and executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports success for any variable id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: the super constructor got a local field count of 0, so no observable is
        // watched.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so executing only clears the flag, after
            // which hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
