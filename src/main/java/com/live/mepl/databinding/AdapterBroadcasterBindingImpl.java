/*
 * Binds R.layout.adapter_broadcaster, whose root CardView is also the public adbCvBroadcaster
 * field. mapBindings fills six slots by the ids in sViewsWithIds, and the private constructor
 * casts them into the base fields. The binding then stores itself on the root and marks itself
 * dirty. No variables or observable fields exist, so executeBindings only resets the dirty flag.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.live.mepl.R;

public class AdapterBroadcasterBindingImpl extends AdapterBroadcasterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow layout order. Slot 0 is the root, which has no entry here.
        sViewsWithIds.put(R.id.adb_ivProfile, 1);
        sViewsWithIds.put(R.id.ab_ivStatus, 2);
        sViewsWithIds.put(R.id.adb_tvName, 3);
        sViewsWithIds.put(R.id.adb_tvTagLine, 4);
        sViewsWithIds.put(R.id.ab_llReadMore, 5);
    }

    public AdapterBroadcasterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus 5 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AdapterBroadcasterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is passed as adbCvBroadcaster rather than kept in a separate root field. The
        // other slots are reordered to the base parameter order; for example abLlReadMore comes
        // from slot 5 yet goes second.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[5]
            , (CardView) bindings[0]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // Slot 0, the root, is adbCvBroadcaster itself. Its marker tag is cleared, then this binding
        // is stored on it.
        this.adbCvBroadcaster.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings, which here only clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flag stays nonzero from construction until executeBindings runs, because only that
        // method zeroes it.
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
        // Returning false means no observed change ever asks for a rebind.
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
