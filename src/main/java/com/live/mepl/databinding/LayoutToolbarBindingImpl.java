/*
 * Binds the toolbar layout, whose root is the Toolbar itself and which holds a title TextView, to
 * LayoutToolbarBinding. mapBindings fills a 2-slot array: slot 0 with the root and slot 1 with the
 * title, found by id. With no variables or observed fields, the work is only dirty-flag
 * bookkeeping. When this binding sits inside LayoutNavigationContentBindingImpl, that parent
 * drives its invalidation, pending checks and executes.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.lt_tbTitle, 1);
    }

    public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root plus 1 id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No separate root field is kept, because the root Toolbar goes straight into the
        // ltTbCommon field.
        super(bindingComponent, root, 0
            , (Toolbar) bindings[0]
            , (TextView) bindings[1]
            );
        // Slot 0, the root, is ltTbCommon itself. Its marker tag is cleared, then this binding
        // is stored on it.
        this.ltTbCommon.setTag(null);
        setRootTag(root);
        // Sets the flag to 0x1, so the toolbar reports pending work until executeBindings sets it
        // back to 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // This layout has no variables, so true is returned for any id and nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
