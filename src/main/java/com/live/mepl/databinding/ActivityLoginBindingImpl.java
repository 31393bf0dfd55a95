/*
 * Resolves the login layout's views in one tree walk and hands them to the parent's fields,
 * keeping the root LinearLayout to itself. With no variables or observed fields, a rebind pass
 * only clears the dirty flag. invalidateAll sets the flag, hasPendingBindings reads it, and
 * executeBindings resets it, each under the instance lock.
 */
package com.live.mepl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.mepl.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers 1 to 13 must match the indexes read in the private constructor, and slot 0
        // is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ac_linearlogo, 1);
        sViewsWithIds.put(R.id.al_ivSplash, 2);
        sViewsWithIds.put(R.id.al_ivMeplLive, 3);
        sViewsWithIds.put(R.id.al_llBottom, 4);
        sViewsWithIds.put(R.id.al_tvDescription, 5);
        sViewsWithIds.put(R.id.al_llLogin, 6);
        sViewsWithIds.put(R.id.al_ivFacebook, 7);
        sViewsWithIds.put(R.id.al_ivGoogle, 8);
        sViewsWithIds.put(R.id.al_ivMobile, 9);
        sViewsWithIds.put(R.id.al_ivEmail, 10);
        sViewsWithIds.put(R.id.al_btSkip, 11);
        sViewsWithIds.put(R.id.al_tvPrivacy, 12);
        sViewsWithIds.put(R.id.al_tvTerms, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 mapped IDs, so the count stays one above the highest slot
        // number, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // For example, acLinearlogo is slot 1 because R.id.ac_linearlogo was mapped to 1. The 0
        // means no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[5]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[12]
            , (com.live.mepl.ui.component.TypefaceTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that mapBindings read from the root, before setRootTag registers
        // this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the first bind pass, which only resets the flags because this layout has no
        // expressions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit meaning a full rebind is due.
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
        // Accepts and ignores every variableId, returning true.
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
            // Clearing the flags is the whole bind: hasPendingBindings turns false after this and
            // stays false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
