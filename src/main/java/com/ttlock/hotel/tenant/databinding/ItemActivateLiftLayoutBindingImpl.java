/*
 * Shows a DeviceObj in one item of the activate-lift list: getLockAlias goes into tvLiftName and
 * getFloorName goes into tvFloorName. setLift or invalidateAll set a bit in mDirtyFlags and ask
 * for a rebind. executeBindings then takes the flags and, if either bit is set, calls both getters
 * and writes both texts. DeviceObj is not observed, so a device whose values change appears only
 * after setLift or invalidateAll runs again.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.model.DeviceObj;

public class ItemActivateLiftLayoutBindingImpl extends ItemActivateLiftLayoutBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only tvSubmit has no binding expression; slots 0 to 2 hold the root, tvLiftName and
        // tvFloorName, as the constructor's casts show.
        sViewsWithIds.put(R.id.tvSubmit, 3);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemActivateLiftLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, tvLiftName at 1, tvFloorName at 2 and tvSubmit at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemActivateLiftLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor (floor name, lift name, submit), which
        // is why the slot indexes appear as 2, 1, 3.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the views that carry expressions; tvSubmit keeps its tag.
        this.tvFloorName.setTag(null);
        this.tvLiftName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag, and the lift bit 0x1 is the other half of
                // the mask 0x3.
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
        // Only BR.lift is accepted; other ids return false, and a value of another type fails at
        // the cast.
        if (BR.lift == variableId) {
            setLift((DeviceObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLift(@Nullable DeviceObj Lift) {
        this.mLift = Lift;
        synchronized(this) {
            // Bit 0x1 marks a new device object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lift);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because the device is read through getters and nothing is registered, so
        // changes inside DeviceObj never mark this binding dirty.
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
        java.lang.String liftFloorName = null;
        java.lang.String liftLockAlias = null;
        com.ttlock.hotel.tenant.model.DeviceObj lift = mLift;

        // 0x3 covers both bits. Example: a fresh binding has 0x2 from invalidateAll, and 0x2&0x3
        // is nonzero, so the first pass sets both texts even before setLift.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null lift both strings stay null, so both text views are set from null
                // values.
                if (lift != null) {
                    // read lift.lockAlias
                    liftLockAlias = lift.getLockAlias();
                    // read lift.floorName
                    liftFloorName = lift.getFloorName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFloorName, liftFloorName);
            // The lift name view shows the lock alias and not a separate lift name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLiftName, liftLockAlias);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
