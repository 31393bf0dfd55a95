/*
 * Builds the broadcaster registration dialog binding. Twenty-three view ids get slots 1 to 23,
 * mapBindings gathers them into a 24-slot array with the FrameLayout root in slot 0, and the
 * constructor casts each slot to its typed field. setVariable accepts any id and executeBindings
 * only clears the dirty flag, so the views are never written by this class. The flag just records
 * whether a rebind is pending.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;
import com.live.mepl.ui.utils.MultiSelectionSpinner;

public class BroadcastRegisterDialogBindingImpl extends BroadcastRegisterDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow this listing order from 1 to 23, and slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.brd_llParent, 1);
        sViewsWithIds.put(R.id.brd_etName, 2);
        sViewsWithIds.put(R.id.brd_etEmail, 3);
        sViewsWithIds.put(R.id.brd_etMobile, 4);
        sViewsWithIds.put(R.id.brd_etDOB, 5);
        sViewsWithIds.put(R.id.brd_etGender, 6);
        sViewsWithIds.put(R.id.brd_etCallDuration, 7);
        sViewsWithIds.put(R.id.brd_etCallDurationUnit, 8);
        sViewsWithIds.put(R.id.brd_etCallRate, 9);
        sViewsWithIds.put(R.id.brd_etCallRateUnit, 10);
        sViewsWithIds.put(R.id.brd_etStreet, 11);
        sViewsWithIds.put(R.id.brd_etCity, 12);
        sViewsWithIds.put(R.id.brd_etState, 13);
        sViewsWithIds.put(R.id.brd_etZip, 14);
        sViewsWithIds.put(R.id.brd_etStartTime, 15);
        sViewsWithIds.put(R.id.brd_etEndTime, 16);
        sViewsWithIds.put(R.id.brd_mssLanguage, 17);
        sViewsWithIds.put(R.id.brd_etTagLine, 18);
        sViewsWithIds.put(R.id.brd_etTalent, 19);
        sViewsWithIds.put(R.id.brd_etReason, 20);
        sViewsWithIds.put(R.id.brd_etAboutMe, 21);
        sViewsWithIds.put(R.id.brd_btnBroadcaster, 22);
        sViewsWithIds.put(R.id.brd_ivClose, 23);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public BroadcastRegisterDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 24 slots, one more than the highest slot number 23, because slot 0 holds
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BroadcastRegisterDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's alphabetical order, which differs from slot
        // order. For example, bindings[22] is the button, bindings[21] is the about-me field, and
        // slot 17, the language spinner, comes last.
        super(bindingComponent, root, 0
            , (Button) bindings[22]
            , (EditText) bindings[21]
            , (EditText) bindings[7]
            , (Spinner) bindings[8]
            , (EditText) bindings[9]
            , (Spinner) bindings[10]
            , (EditText) bindings[12]
            , (EditText) bindings[5]
            , (EditText) bindings[3]
            , (EditText) bindings[16]
            , (EditText) bindings[6]
            , (EditText) bindings[4]
            , (EditText) bindings[2]
            , (EditText) bindings[20]
            , (EditText) bindings[15]
            , (EditText) bindings[13]
            , (EditText) bindings[11]
            , (EditText) bindings[18]
            , (EditText) bindings[19]
            , (EditText) bindings[14]
            , (ImageView) bindings[23]
            , (LinearLayout) bindings[1]
            , (MultiSelectionSpinner) bindings[17]
            );
        // The root is a FrameLayout held privately. The LinearLayout parent from slot 1 is the
        // public field.
        this.mboundView0 = (FrameLayout) bindings[0];
        // Removes the layout tag that identified the root during mapping, so setRootTag can store
        // this binding on the root in its place.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the requested rebind never meets an unset view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones initial value to the single bit 0x1 before scheduling the
                // rebind.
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
        // Returns true for any variableId and keeps nothing, so setting a variable has no effect
        // on the views.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base constructor was given 0 observed fields, so no field change is ever routed
        // here, and false requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flag under the shared lock, so hasPendingBindings reports false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
