/*
 * Binds the navigation content layout to LayoutNavigationContentBinding: a LinearLayout root
 * holding an included toolbar, a broadcaster list, a no-data text and a go-live button. The
 * include table puts the toolbar's own binding in slot 1, so mapBindings builds that child binding
 * while it fills the 5-slot array. The child is watched as local field 0, so its changes reach
 * onFieldChange. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * also pass on to it, so the pair acts as one binding.
 */
package com.live.mepl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.live.mepl.BR;
import com.live.mepl.R;

public class LayoutNavigationContentBindingImpl extends LayoutNavigationContentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 5 slots: the root at 0, the included toolbar at 1, and the views with ids after it.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.lnc_rvBroadcaster, 2);
        sViewsWithIds.put(R.id.lnc_tvNoData, 3);
        sViewsWithIds.put(R.id.lnc_btGoLive, 4);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutNavigationContentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root, the include and 3 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutNavigationContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed fields, the toolbar binding. Slots are passed in field-name
        // order, 4, 2, 1, 3, not slot order.
        super(bindingComponent, root, 1
            , (Button) bindings[4]
            , (RecyclerView) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The superclass constructor has already set lncToolbar, which invalidateAll needs. With
        // flag 1 (0x2) set and the toolbar invalidated too, hasPendingBindings is true from the
        // start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated together with this one.
        lncToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding's own flags are clear, it still reports work while its included
        // toolbar has any.
        if (lncToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included toolbar observes with the same lifecycle as this binding.
        lncToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLncToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLncToolbar(LayoutToolbarBinding LncToolbar, int fieldId) {
        // Only a whole-binding change of the toolbar sets flag 0.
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The flags are cleared first, then the toolbar's pending bindings run in this same pass.
        executeBindingsOn(lncToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lncToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
