/*
 * Connects a dialog layout's root frame, FontTextView and TextView to the parent's fields, without
 * any variables or expressions. mapBindings fills three slots, with the root at 0, which the
 * parent exposes as rootView. The constructor then clears the root's tag and calls invalidateAll,
 * and executeBindings only resets the pending bit.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

public class DialogIconFontAlertLayoutBindingImpl extends DialogIconFontAlertLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 come from view ids; slot 0 is the root.
        sViewsWithIds.put(2131230818, 1);
        sViewsWithIds.put(2131230995, 2);
    }

    public DialogIconFontAlertLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Three slots, 0 through 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DialogIconFontAlertLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.ttlock.hotel.tenant.ui.FontTextView) bindings[1]
            , (com.ttlock.hotel.tenant.ui.RoundAngleFrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // rootView is slot 0, so this clears the root's lookup tag; this class keeps no separate
        // field for the root.
        this.rootView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only flag; its one effect is that hasPendingBindings reports true until the
                // next pass.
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
        // Clears the flags and does nothing else.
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
