/*
 * Builds the add-balance dialog binding from an inflated tree. Five view ids are given slots 1 to
 * 5, mapBindings collects them into a six-slot array with the RelativeLayout root in slot 0, and
 * the constructor casts each slot into its field. invalidateAll sets the dirty flag and
 * executeBindings clears it. executeBindings writes nothing to the views, so a rebind only resets
 * the flag.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public class AddBalanceDialogBindingImpl extends AddBalanceDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are indexes into the bindings array. For example, abd_btnAddBalance is slot
        // 4, so it becomes abdBtnAddBalance through bindings[4].
        sViewsWithIds.put(R.id.abd_llParent, 1);
        sViewsWithIds.put(R.id.abd_tvMessage, 2);
        sViewsWithIds.put(R.id.abd_etAmount, 3);
        sViewsWithIds.put(R.id.abd_btnAddBalance, 4);
        sViewsWithIds.put(R.id.abd_ivClose, 5);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public AddBalanceDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 6 slots: root slot 0 plus the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AddBalanceDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[4]
            , (EditText) bindings[3]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 is the RelativeLayout root, separate from the LinearLayout parent in slot 1. If
        // the layout's root had a different type, this cast would throw ClassCastException during
        // construction.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty, so the first scheduled rebind runs.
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
        // Reads the flag under the same lock that invalidateAll and executeBindings use, so a flag
        // changed on another thread is seen consistently.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
