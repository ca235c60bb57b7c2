/*
 * Binds the key-list item layout, which has no bindable variables. The first constructor gathers
 * five views into an array: the root ConstraintLayout and four views looked up by id. The second
 * constructor passes four of them to the superclass, keeps the root, and asks for a first rebind.
 * With nothing to bind, setVariable, onFieldChange and executeBindings do no view work. The only
 * state they share is mDirtyFlags: invalidateAll sets it and executeBindings clears it, both under
 * the instance lock.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.R;

public class ItemKeyListBindingImpl extends ItemKeyListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id gets a slot in the bindings array; slot 0 belongs to the root, so ids start at 1
        // and the array needs 5 slots.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(2131230821, 2);
        sViewsWithIds.put(2131230996, 3);
        sViewsWithIds.put(2131231002, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemKeyListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a 5-slot array that the next
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemKeyListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked here. The casts must follow the slot numbers in
        // sViewsWithIds; for example, tv_name sits in slot 1 and becomes the second view argument.
        super(bindingComponent, root, 0
            , (com.ttlock.hotel.tenant.ui.FontTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so the binding for that view can later be found
        // from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in the mapping below and stands for rebinding everything;
                // any nonzero value makes hasPendingBindings return true.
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
        // Reports success for any variable id without storing anything, since the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared together under the lock so that an invalidateAll
            // racing with this pass is kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
