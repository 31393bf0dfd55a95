/*
 * Binds R.layout.dialog_user_detail. mapBindings fills eleven slots: the FrameLayout root at 0 and
 * ten views with ids at 1 to 10. The private constructor passes the ten views to the base class in
 * its field-name order and keeps the root privately. It then clears the root's marker tag, stores
 * this binding on the root, and invalidateAll requests a first rebind. With no variables,
 * executeBindings only clears mDirtyFlags.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public class DialogUserDetailBindingImpl extends DialogUserDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.dud_ivProfile, 1);
        sViewsWithIds.put(R.id.dud_tvName, 2);
        sViewsWithIds.put(R.id.dud_tvAge, 3);
        sViewsWithIds.put(R.id.dud_tvGender, 4);
        sViewsWithIds.put(R.id.dud_tvEmailAddress, 5);
        sViewsWithIds.put(R.id.dud_tvMobileNumber, 6);
        sViewsWithIds.put(R.id.dud_tvAddress, 7);
        sViewsWithIds.put(R.id.dud_ivCallPrivate, 8);
        sViewsWithIds.put(R.id.dud_ivUserBock, 9);
        sViewsWithIds.put(R.id.dud_ivClose, 10);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogUserDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus 10 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogUserDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field-name order differs from layout order: dudIvCallPrivate comes first but sits in
        // slot 8, and dudTvName comes last from slot 2. If a view in the layout changes type, its
        // cast here fails when the binding is built.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (ImageView) bindings[10]
            , (ImageView) bindings[1]
            , (ImageView) bindings[9]
            , (TextView) bindings[7]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 1 marks that a rebind is owed. requestRebind then arranges for executeBindings,
                // which sets it back to 0.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to write to the views, so the pass only clears the dirty flags under the
     * same lock that invalidateAll uses.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
