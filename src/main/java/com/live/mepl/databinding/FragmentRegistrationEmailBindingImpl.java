/*
 * Binds the registration email screen's layout, a ScrollView root with eight views that carry ids,
 * to the typed fields of FragmentRegistrationEmailBinding. The static table gives each id a slot,
 * the public constructor has mapBindings fill a 9-entry array from the view tree, and the private
 * one casts each slot to its view type. The layout binds no variables or observed fields, so the
 * dirty flag is the only state: invalidateAll sets it, hasPendingBindings reports it and
 * executeBindings clears it.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.utils.GradientTextView;

public class FragmentRegistrationEmailBindingImpl extends FragmentRegistrationEmailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.fre_gtvEmail, 1);
        sViewsWithIds.put(R.id.fre_etEmail, 2);
        sViewsWithIds.put(R.id.fre_btSendVerification, 3);
        sViewsWithIds.put(R.id.fre_gtvVerificationCode, 4);
        sViewsWithIds.put(R.id.fre_etVerifcationCode, 5);
        sViewsWithIds.put(R.id.fre_etPasswordConfirm, 6);
        sViewsWithIds.put(R.id.fre_btVerify, 7);
        sViewsWithIds.put(R.id.fre_tvHelp, 8);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public FragmentRegistrationEmailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus 8 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentRegistrationEmailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 is the count of observed fields. Slots go in the superclass's parameter order, not
        // slot order: slot 3 is the send-verification button and slot 7 the verify button. A slot
        // that holds another view type throws ClassCastException here.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[7]
            , (EditText) bindings[2]
            , (EditText) bindings[6]
            , (EditText) bindings[5]
            , (GradientTextView) bindings[1]
            , (GradientTextView) bindings[4]
            , (TextView) bindings[8]
            );
        this.mboundView0 = (ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts as all ones and is set to 0x1 here, so a new binding reports pending
        // work until its first executeBindings sets it to 0.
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
        boolean variableSet = true;
        // This layout has no variables, so nothing is stored and true is returned for any id.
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
