/*
 * Wires a layout's root LinearLayout, title bar and WebView into the parent's fields. The layout
 * has no variables, so nothing is ever computed or written to a view. mapBindings fills three
 * slots, the constructor casts them into place and calls invalidateAll, and executeBindings only
 * clears the one pending bit.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class ActivityPrivacyPolicyBindingImpl extends ActivityPrivacyPolicyBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 come from view ids; slot 0 is the root.
        sViewsWithIds.put(2131230967, 1);
        sViewsWithIds.put(2131231009, 2);
    }
    // views
    public final LinearLayout mboundView0;

    public ActivityPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 through 2; the count must exceed the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ActivityPrivacyPolicyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ttlock.hotel.tenant.ui.TitlebarLayout) bindings[1]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's lookup tag after mapBindings has used it.
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the only flag; its one effect is that hasPendingBindings reports true
                // until the next pass.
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
    public boolean setVariable(int variableId, Object variable)  {
        // No variables are declared, so any id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clears the flags and does nothing else, since no view takes bound values.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
