/*
 * Builds the email login binding. mapBindings fills four slots, for the root, the included
 * toolbar's binding, the tab layout and the pager, using sIncludes for the include and
 * sViewsWithIds for the two plain views. Dirty state lives in mDirtyFlags: bit 0 marks a change
 * reported for the toolbar binding, and bit 1 marks a full invalidation. Lifecycle owner changes,
 * invalidation, pending checks and rebinds are all passed on to the toolbar binding so parent and
 * child stay in step.
 */
package com.live.mepl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.mepl.R;

public class ActivityLoginEmailBindingImpl extends ActivityLoginEmailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same four slots as the mapBindings call. setIncludes(0, ...) says the
        // include sits under slot 0, the root, is tagged layout_toolbar, fills slot 1, and
        // inflates R.layout.layout_toolbar.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 and 3 follow the include's slot 1, so all four indexes are distinct and below 4.
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.pager, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 for the root, 1 for the toolbar binding, 2 for the tab layout and 3 for
        // the pager.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLoginEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, index 0, which onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (com.live.mepl.databinding.LayoutToolbarBinding) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag on the root before setRootTag attaches this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 means a full invalidation, and bit 0 is left for toolbar changes, so the
                // two causes never share a bit.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, outside the lock, so the child also rebinds.
        aleToolbarEmail.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending only in the toolbar binding still counts as pending here.
        if (aleToolbarEmail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the toolbar binding observes the same lifecycle as this one.
        aleToolbarEmail.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Index 0 is the only local field, reserved by the count of 1 passed in the
            // constructor.
            case 0 :
                return onChangeAleToolbarEmail((com.live.mepl.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAleToolbarEmail(LayoutToolbarBinding AleToolbarEmail, int fieldId) {
        // A fieldId of 0 stands for the whole observed object rather than one property.
        switch (fieldId) {
            // any change of the included toolbar binding
            case 0: {
                synchronized(this) {
                        // ORs in bit 0 without clearing bit 1, so a pending full invalidation
                        // survives. Returning true reports that a rebind is needed.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared first, so a change that arrives during the toolbar's rebind is
            // recorded again.
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings right away instead of waiting for a separate pass.
        executeBindingsOn(aleToolbarEmail);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
