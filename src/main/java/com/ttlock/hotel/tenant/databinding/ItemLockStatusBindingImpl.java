/*
 * Fills in the lock-status item binding. The first constructor maps four views (the root
 * RelativeLayout plus three found by id) into an array, and the second hands three of them to the
 * superclass and requests a first rebind. The number variable reaches mNumber through setVariable
 * or setNumber. Neither that path nor executeBindings writes it into a view. mDirtyFlags, guarded
 * by the instance lock, changes only through invalidateAll and executeBindings.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;
import com.ttlock.hotel.tenant.R;

public class ItemLockStatusBindingImpl extends ItemLockStatusBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot layout: 0 is the root, tv_name is 1, tv_status is 2 and ftv_refresh is 3, which
        // gives the 4-slot array below.
        sViewsWithIds.put(R.id.tv_name, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.ftv_refresh, 3);
    }
    // views
    @NonNull
    public final RelativeLayout mboundView0;

    public ItemLockStatusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemLockStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order rather than slot order, so slot 3 comes
        // first as ftvRefresh.
        super(bindingComponent, root, 0
            , (com.ttlock.hotel.tenant.ui.FontTextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the rebind-everything bit from the mapping below; bit 0x1 is listed for
                // Number but nothing here sets it.
                mDirtyFlags = 0x2L;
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
        // Only BR.number is accepted, and the value must be a String or the cast throws. Any other
        // id leaves state untouched and returns false.
        if (BR.number == variableId) {
            setNumber((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNumber(@Nullable String Number) {
        // Stores the value only; no dirty bit is set and no rebind is requested.
        this.mNumber = Number;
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
            // The flags are copied and cleared together under the lock; the copy is not read
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Number
        flag 1 (0x2L): null
        flag mapping end*/
}
