/*
 * Implements the transaction-row binding. A static table gives each view id in the layout a slot
 * number, and the constructor has the base class's mapBindings walk the inflated tree into an
 * array of 11 slots. It then casts each slot into the matching typed field. executeBindings writes
 * nothing to the views, so the dirty flag only records whether a rebind is still pending.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.component.TypefaceTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class AdapterTransactionBindingImpl extends AdapterTransactionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Numbering starts at 1 because slot 0 holds the root view. For example,
        // R.id.at_llDatePrice maps to 7, so bindings[7] becomes atLlDatePrice.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ath_ivProfile, 1);
        sViewsWithIds.put(R.id.at_llName, 2);
        sViewsWithIds.put(R.id.at_tvUserTitle, 3);
        sViewsWithIds.put(R.id.ath_tvUserName, 4);
        sViewsWithIds.put(R.id.at_tvTypeName, 5);
        sViewsWithIds.put(R.id.ath_tvTransactionName, 6);
        sViewsWithIds.put(R.id.at_llDatePrice, 7);
        sViewsWithIds.put(R.id.ath_tvDate, 8);
        sViewsWithIds.put(R.id.ath_tvPrice_lbl, 9);
        sViewsWithIds.put(R.id.ath_tvPrice, 10);
    }

    public AdapterTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 11 slots: the root in slot 0 plus the ten ids above in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AdapterTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. The root in
        // slot 0 becomes athLlProfile.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[2]
            , (TypefaceTextView) bindings[5]
            , (TypefaceTextView) bindings[3]
            , (CircleImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TypefaceTextView) bindings[8]
            , (TypefaceTextView) bindings[10]
            , (TypefaceTextView) bindings[9]
            , (TypefaceTextView) bindings[6]
            , (TypefaceTextView) bindings[4]
            );
        // Clears the layout tag that mapBindings used to recognise the root. setRootTag then
        // stores this binding on the root, so the binding can be found from the view later.
        this.athLlProfile.setTag(null);
        setRootTag(root);
        // Runs last, so every view field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single bit 0x1. Any nonzero value
                // keeps hasPendingBindings true until executeBindings runs.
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll uses, so hasPendingBindings
            // returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
