/*
 * Builds the user detail binding by finding all 28 views that have an id in one walk of the
 * inflated tree and passing them to ActivityUserDetailBinding. The slot table decides which view
 * lands in which array position. The constructor then reorders the slots into the superclass's
 * field-name order. No data is bound, so the dirty flag only tracks whether a rebind is pending.
 */
package com.live.mepl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.mepl.R;

public class ActivityUserDetailBindingImpl extends ActivityUserDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers follow layout order and start at 1. Slot 0 is the root, which has no id
        // entry. Adding a view with an id needs a new entry here and a higher slot count passed to
        // mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.lt_tbCommon, 1);
        sViewsWithIds.put(R.id.lt_tbTitle, 2);
        sViewsWithIds.put(R.id.lt_cbFavUnFav, 3);
        sViewsWithIds.put(R.id.lt_ivEdit, 4);
        sViewsWithIds.put(R.id.aud_ivUserProfile, 5);
        sViewsWithIds.put(R.id.aud_llAvailableStatus, 6);
        sViewsWithIds.put(R.id.aud_ivStatus, 7);
        sViewsWithIds.put(R.id.aud_tvStatus, 8);
        sViewsWithIds.put(R.id.aud_llEmailMobile, 9);
        sViewsWithIds.put(R.id.aud_tvEmail, 10);
        sViewsWithIds.put(R.id.aud_tvMobileNumber, 11);
        sViewsWithIds.put(R.id.aud_gtvAge, 12);
        sViewsWithIds.put(R.id.lnh_tvAge, 13);
        sViewsWithIds.put(R.id.aud_gtvGender, 14);
        sViewsWithIds.put(R.id.aud_tvGender, 15);
        sViewsWithIds.put(R.id.aud_gtvLocation, 16);
        sViewsWithIds.put(R.id.lnh_tvCity, 17);
        sViewsWithIds.put(R.id.aud_gtvTiming, 18);
        sViewsWithIds.put(R.id.aud_tvAvailableTime, 19);
        sViewsWithIds.put(R.id.aud_gtvLangSpoken, 20);
        sViewsWithIds.put(R.id.aud_tvLanguage, 21);
        sViewsWithIds.put(R.id.aud_gtvAreaOfSpecialisation, 22);
        sViewsWithIds.put(R.id.aud_tvSpecialTalent, 23);
        sViewsWithIds.put(R.id.aud_gtvCallCharge, 24);
        sViewsWithIds.put(R.id.aud_tvCallRate, 25);
        sViewsWithIds.put(R.id.aud_llAboutMe, 26);
        sViewsWithIds.put(R.id.aud_gtvAboutMe, 27);
        sViewsWithIds.put(R.id.aud_tvAboutMe, 28);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityUserDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 29 slots: the root plus the 28 mapped ids. The count must be greater than the
        // highest slot number in sViewsWithIds, or mapBindings has no room for that view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityUserDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, so the slot indexes jump around. For
        // example, audGtvAboutMe comes first but sits in slot 27, while ltTbCommon comes 27th but
        // sits in slot 1. If a slot holds a view of a different type than its cast, construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (com.live.mepl.ui.utils.GradientTextView) bindings[27]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[12]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[22]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[24]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[14]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[20]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[16]
            , (com.live.mepl.ui.utils.GradientTextView) bindings[18]
            , (android.widget.ImageView) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root has no id, so it gets no public field and is held only here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's marker tag is cleared first. Then setRootTag records this binding on the root
        // so later lookups find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings returns true right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound. Any nonzero value means a rebind is
                // pending.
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
        // Nothing is stored. Any id and value are ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change report is declined, so no rebind ever comes from an observed field.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the pending flag is reset. No view is touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
