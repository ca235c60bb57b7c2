/*
 * Shows a device's lock alias in the power-saver item. setPower stores the DeviceObj, sets dirty
 * bit 0x1, notifies listeners of BR.power and requests a rebind. executeBindings later reads
 * getLockAlias and writes the result into tvLiftName. Both views are found by their binding tags,
 * so the array has two slots: the root and the text view. mDirtyFlags is shared by the setter and
 * executeBindings and is only changed under the instance lock.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;

public class ItemPowerSaverBindingImpl extends ItemPowerSaverBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id alone; mapBindings finds both views through their binding
        // tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ItemPowerSaverBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 for the root ConstraintLayout and 1 for tvLiftName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemPowerSaverBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Both views' tags are cleared once captured, so the tags no longer hold binding markers.
        this.tvLiftName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 means rebind everything; combined with Power's 0x1, the full mask tested in
                // executeBindings is 0x3.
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
        // Only BR.power is accepted, and the value must be a DeviceObj or the cast throws; any
        // other id returns false.
        if (BR.power == variableId) {
            setPower((com.ttlock.hotel.tenant.model.DeviceObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPower(@Nullable com.ttlock.hotel.tenant.model.DeviceObj Power) {
        this.mPower = Power;
        synchronized(this) {
            // The dirty bit is set before the rebind request so the next pass sees it. For
            // example, flags 0 become 0x1, and 0x1 & 0x3 is nonzero, so the alias is re-read.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.power);
        super.requestRebind();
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mPower is read outside the lock; a setPower arriving after the snapshot sets its bit
        // again and requests another pass.
        com.ttlock.hotel.tenant.model.DeviceObj power = mPower;
        java.lang.String powerLockAlias = null;

        // Either bit, a new device (0x1) or a full rebind (0x2), means the alias must be
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null device the alias stays null, and null is what gets written to the
                // text view.
                if (power != null) {
                    // read power.lockAlias
                    powerLockAlias = power.getLockAlias();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Guarded by the same 0x3 mask as the read, so the view is written only on a pass that
            // recomputed the alias.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiftName, powerLockAlias);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Power
        flag 1 (0x2L): null
        flag mapping end*/
}
