/*
 * Fills the registration form from a ParamLogin and keeps it current through a bit mask of pending
 * changes, mDirtyFlags. Setting the model or calling invalidateAll sets bits and requests a
 * rebind. A later executeBindings takes a snapshot of the mask and clears it, reads the model and
 * its address only when a model bit is set, and writes seven EditText fields. It then runs the
 * toolbar's own bindings. The toolbar counts as observed field 0, and its invalidation, pending
 * state and lifecycle owner are passed through alongside this binding's. The setter, the toolbar
 * callback and executeBindings all share mDirtyFlags and touch it only under the instance lock.
 */
package com.live.mepl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.mepl.BR;
import com.live.mepl.R;

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are twenty binding slots. Slot 0, the root, contains the toolbar include, which is
        // stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        // Maps view ids to their slots in the bindings array. Slots 2–4, 8–13, 18 and 19 are found
        // by id. The root and the seven EditTexts with bound text (slots 0, 5–7 and 14–17) are not
        // listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ar_ivProfile, 2);
        sViewsWithIds.put(R.id.ar_ivProfileAdd, 3);
        sViewsWithIds.put(R.id.ar_gtvUniqueName, 4);
        sViewsWithIds.put(R.id.ar_gtvGender, 8);
        sViewsWithIds.put(R.id.ar_etGender, 9);
        sViewsWithIds.put(R.id.acr_spGender, 10);
        sViewsWithIds.put(R.id.ar_gtvBirthDetail, 11);
        sViewsWithIds.put(R.id.ar_etBirthDate, 12);
        sViewsWithIds.put(R.id.ar_etMinute, 13);
        sViewsWithIds.put(R.id.ac_cbAgree, 18);
        sViewsWithIds.put(R.id.ar_btSignUp, 19);
    }
    /**
     * Root LinearLayout of the layout, kept so its tag can be cleared.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRegistrationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and fills a 20-element array by slot; the private
        // constructor then casts each entry into its typed field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the observed-field count, for the toolbar. Each array index must match the
        // slot assigned above; for example, arEtCity takes bindings[15] and arEtStreet takes
        // bindings[14], which is not the argument order.
        super(bindingComponent, root, 1
            , (android.widget.CheckBox) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.Spinner) bindings[10]
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[17]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[11]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[8]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.live.mepl.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and on the seven EditTexts outside sViewsWithIds are reset to null
        // once those views are held in fields.
        this.mboundView0.setTag(null);
        this.acrEtFirstName.setTag(null);
        this.acrEtLastName.setTag(null);
        this.arEtEmail.setTag(null);
        this.arEtStreet.setTag(null);
        this.arEtCity.setTag(null);
        this.arEtState.setTag(null);
        this.arEtZip.setTag(null);
        // setRootTag links the root view back to this binding. invalidateAll then replaces the
        // all-ones initial mask with 0x4 and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Since 0x4 & 0x6 is 0x4, the next executeBindings
                // rewrites all seven text fields even if no model was ever set.
                mDirtyFlags = 0x4L;
        }
        // The toolbar keeps flags of its own, separate from this mask, so it has to be invalidated
        // too.
        cmnToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any bit is set here or the toolbar binding has pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (cmnToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the paramLogin id is accepted. Any other id leaves the state unchanged and returns
        // false, and a value of the wrong type fails in the cast.
        if (BR.paramLogin == variableId) {
            setParamLogin((com.live.mepl.ui.models.login.ParamLogin) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setParamLogin(@Nullable com.live.mepl.ui.models.login.ParamLogin ParamLogin) {
        // The model is stored before the bit is set, so any pass that sees bit 0x2 in its snapshot
        // reads this model or a newer one.
        this.mParamLogin = ParamLogin;
        synchronized(this) {
            // ORed in, so any toolbar or invalidate bits already pending are kept.
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of the @Bindable paramLogin property, then schedules a rebind instead
        // of binding straight away.
        notifyPropertyChanged(BR.paramLogin);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarded so the toolbar's lifecycle-aware bindings use the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        cmnToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the toolbar binding; any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeCmnToolbar((com.live.mepl.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCmnToolbar(com.live.mepl.databinding.LayoutToolbarBinding CmnToolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Because 0x1 & 0x6 is 0, that bit
        // alone skips the text updates and only the toolbar is rebound.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is read and cleared under the lock, so a change that arrives during this pass
        // sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String paramLoginAddressZipCode = null;
        java.lang.String paramLoginEmailAddress = null;
        java.lang.String paramLoginAddressStreet = null;
        java.lang.String paramLoginFirstName = null;
        java.lang.String paramLoginAddressState = null;
        java.lang.String paramLoginLastName = null;
        com.live.mepl.ui.models.login.DataLoginAddress paramLoginAddress = null;
        java.lang.String paramLoginAddressCity = null;
        com.live.mepl.ui.models.login.ParamLogin paramLogin = mParamLogin;

        // Bit 0x2 (model set) and bit 0x4 (invalidateAll) both need the model read again; a
        // toolbar-only change skips this block.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null model leaves every string null, so all seven fields are emptied. A model
                // with a null address still fills the names and email but empties street, city,
                // state and zip.
                if (paramLogin != null) {
                    // read paramLogin.emailAddress
                    paramLoginEmailAddress = paramLogin.getEmailAddress();
                    // read paramLogin.firstName
                    paramLoginFirstName = paramLogin.getFirstName();
                    // read paramLogin.lastName
                    paramLoginLastName = paramLogin.getLastName();
                    // read paramLogin.address
                    paramLoginAddress = paramLogin.getAddress();
                }


                if (paramLoginAddress != null) {
                    // read paramLogin.address.zipCode
                    paramLoginAddressZipCode = paramLoginAddress.getZipCode();
                    // read paramLogin.address.street
                    paramLoginAddressStreet = paramLoginAddress.getStreet();
                    // read paramLogin.address.state
                    paramLoginAddressState = paramLoginAddress.getState();
                    // read paramLogin.address.city
                    paramLoginAddressCity = paramLoginAddress.getCity();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acrEtFirstName, paramLoginFirstName);
            // The fields are written even when a value is null, so text from an earlier model
            // never lingers.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.acrEtLastName, paramLoginLastName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arEtCity, paramLoginAddressCity);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arEtEmail, paramLoginEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arEtState, paramLoginAddressState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arEtStreet, paramLoginAddressStreet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arEtZip, paramLoginAddressZipCode);
        }
        // The toolbar's pending bindings run on every pass, after this binding's own.
        executeBindingsOn(cmnToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cmnToolbar
        flag 1 (0x2L): paramLogin
        flag 2 (0x4L): null
    flag mapping end*/
}
