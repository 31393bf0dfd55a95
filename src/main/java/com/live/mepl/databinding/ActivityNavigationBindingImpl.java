/*
 * Concrete binding for the navigation drawer screen. It manages two included layouts: the
 * navigation content include in the root, and the header include inside a nested LinearLayout.
 * Both are watched as local fields 0 and 1, with dirty bits 0x1 and 0x2, and bit 0x4 forces a full
 * rebind. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each handle the
 * content binding before the header binding. Since the layout has no variables, a binding pass
 * clears the bits and runs both children's pending bindings.
 */
package com.live.mepl.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.live.mepl.BR;
import com.live.mepl.R;

public class ActivityNavigationBindingImpl extends ActivityNavigationBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 6 slots: the DrawerLayout in slot 0, the content include in slot 1, the
        // LinearLayout in slot 2, the header include in slot 3, and the two id views in slots 4
        // and 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        // The content include sits directly in the root (slot 0), and its binding goes into slot
        // 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_navigation_content"},
            new int[] {1},
            new int[] {R.layout.layout_navigation_content});
        // The header include sits inside the LinearLayout in slot 2, not in the root, and its
        // binding goes into slot 3.
        sIncludes.setIncludes(2, 
            new String[] {"layout_navigation_header"},
            new int[] {3},
            new int[] {R.layout.layout_navigation_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ach_lvNavMenu, 4);
        sViewsWithIds.put(R.id.an_llSignOut, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView2;

    public ActivityNavigationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the drawer tree once and fills all 6 slots before the private
        // constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityNavigationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields, the content and header bindings. Their order here fixes the
        // localFieldId values 0 and 1 used in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.live.mepl.databinding.LayoutNavigationContentBinding) bindings[1]
            , (com.live.mepl.databinding.LayoutNavigationHeaderBinding) bindings[3]
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            );
        // The root is the drawer itself, so its tag is cleared through the drawerLayout field,
        // without a separate root-view field.
        this.drawerLayout.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        // The LinearLayout holding the header include has its mapping tag cleared like the root's.
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2, the full-rebind bit. It sits above the two per-include bits and
                // replaces any bits already set.
                mDirtyFlags = 0x4L;
        }
        // Both includes are invalidated, content then header, before a rebind is requested.
        anNavContent.invalidateAll();
        anNavHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Returns as soon as one source reports work: first this binding's own bits, then content,
        // then header.
        if (anNavContent.hasPendingBindings()) {
            return true;
        }
        if (anNavHeader.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Both includes receive the same lifecycle owner as this binding.
        anNavContent.setLifecycleOwner(lifecycleOwner);
        anNavHeader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the content binding and 1 the header binding. Any other id returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeAnNavContent((com.live.mepl.databinding.LayoutNavigationContentBinding) object, fieldId);
            case 1 :
                return onChangeAnNavHeader((com.live.mepl.databinding.LayoutNavigationHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAnNavContent(com.live.mepl.databinding.LayoutNavigationContentBinding AnNavContent, int fieldId) {
        // A BR._all change on the content binding sets bit 0x1. Any other field id leaves the
        // flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAnNavHeader(com.live.mepl.databinding.LayoutNavigationHeaderBinding AnNavHeader, int fieldId) {
        // A BR._all change on the header binding sets bit 0x2. The two bits are independent, so
        // both can be pending at once.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // All three bits are cleared at once, and both includes are then run in full whichever
            // bit was set.
            mDirtyFlags = 0;
        }
        // The content bindings run before the header bindings, matching the order used elsewhere
        // in this class.
        executeBindingsOn(anNavContent);
        executeBindingsOn(anNavHeader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): anNavContent
        flag 1 (0x2L): anNavHeader
        flag 2 (0x4L): null
    flag mapping end*/
}
