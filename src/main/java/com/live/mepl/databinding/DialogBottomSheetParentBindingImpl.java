/*
 * Binds R.layout.dialog_bottom_sheet_parent, whose root LinearLayout is also exposed as
 * lbsLlBottom. mapBindings fills nine slots from the ids below and the root. The private
 * constructor reorders them into the base class's field-name order, clears the root's marker tag,
 * stores this binding on the root and requests a first rebind. There are no variables or
 * observable fields, so a rebind only clears mDirtyFlags.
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
import com.live.mepl.ui.component.TypefaceTextView;

public class DialogBottomSheetParentBindingImpl extends DialogBottomSheetParentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.bp_ivImage, 1);
        sViewsWithIds.put(R.id.bp_tvContentName, 2);
        sViewsWithIds.put(R.id.bp_tvtAccept, 3);
        sViewsWithIds.put(R.id.bp_ivAccept, 4);
        sViewsWithIds.put(R.id.bp_ivDelete, 5);
        sViewsWithIds.put(R.id.bp_ivDeleteVideo, 6);
        sViewsWithIds.put(R.id.dbsp_ivBlock, 7);
        sViewsWithIds.put(R.id.dbsp_ivBlockVideo, 8);
    }

    public DialogBottomSheetParentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogBottomSheetParentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot goes to the parameter for the same view. Slot 4, bp_ivAccept, is first because
        // bpIvAccept leads the field names, and slot 0 is last as lbsLlBottom. Swapping two
        // ImageView slots would still compile and cast but would wire the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TypefaceTextView) bindings[3]
            , (ImageView) bindings[7]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[0]
            );
        // Slot 0, the root, is lbsLlBottom itself. Its marker tag is cleared, then this binding
        // is stored on it.
        this.lbsLlBottom.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks requestRebind to schedule executeBindings, so the new
        // binding starts with pending work.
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

    /**
     * No variable is stored, and true comes back for any id and value.
     */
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
