/*
 * Binds a key detail screen's views to a device object and a fingerprint object. The setters store
 * the value, set a dirty bit and request a rebind, and executeBindings later reads and clears the
 * bits under the object's lock and writes only the affected values into views. Bit 0x1 tracks the
 * device, 0x2 the fingerprint and 0x8 a full refresh, so mask 0x9 selects the device views and
 * mask 0xa the fingerprint text. The constructor casts the mapped view array into the parent's
 * fields and ends with invalidateAll, so the first pass writes every bound view.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;
import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.FingerPrintObj;
import com.ttlock.hotel.tenant.vm.KeyDetailViewModel;

public class ActivityKeyDetailBindingImpl extends ActivityKeyDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the id of each view that has no bound values of its own to its fixed slot, 4 through
     * 12, in the bindings array. Slots 0 to 3 hold the root and the three views this class writes
     * to, whose tags the constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131230967, 4);
        sViewsWithIds.put(2131230991, 5);
        sViewsWithIds.put(2131230983, 6);
        sViewsWithIds.put(2131230815, 7);
        sViewsWithIds.put(2131230817, 8);
        sViewsWithIds.put(2131230822, 9);
        sViewsWithIds.put(2131230892, 10);
        sViewsWithIds.put(2131230891, 11);
        sViewsWithIds.put(2131230823, 12);
    }
    // views
    public final LinearLayout mboundView0;

    public ActivityKeyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Collects 13 views, one per slot 0 to 12, before delegating; the count must cover the
        // highest slot listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivityKeyDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type found at that slot in the layout, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[2]
            , (com.ttlock.hotel.tenant.ui.FontTextView) bindings[7]
            , (com.ttlock.hotel.tenant.ui.FontTextView) bindings[8]
            , (com.ttlock.hotel.tenant.ui.FontTextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (com.ttlock.hotel.tenant.ui.TitlebarLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings read to find the four bound views, the root included.
        this.clFr.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvFr.setTag(null);
        this.tvPeriod.setTag(null);
        // Tags the root with this binding so that a later lookup on the same view returns this
        // object.
        setRootTag(root);
        // Runs last: it sets the full-refresh bit, so the first pass writes the period text, the
        // fingerprint area's visibility and the fingerprint text even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the single 0x8 bit,
                // which both masks 0x9 and 0xa include.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so it sees
        // a consistent value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Routes a variable id to its typed setter and reports false for any other id; a value of
        // the wrong type fails in the cast.
        boolean variableSet = true;
        if (BR.device == variableId) {
            setDevice((com.ttlock.hotel.tenant.model.DeviceObj) variable);
        }
        else if (BR.fingerPrint == variableId) {
            setFingerPrint((com.ttlock.hotel.tenant.model.FingerPrintObj) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.ttlock.hotel.tenant.vm.KeyDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(DeviceObj Device) {
        // Bit 0x1 makes the next pass refresh only the period text and the visibility of the
        // fingerprint area.
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.device);
        super.requestRebind();
    }
    @Override
    public void setFingerPrint(FingerPrintObj FingerPrint) {
        // Bit 0x2 limits the next pass to the fingerprint number text.
        this.mFingerPrint = FingerPrint;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.fingerPrint);
        super.requestRebind();
    }
    @Override
    public void setViewModel(KeyDetailViewModel ViewModel) {
        // Only stores the value: no bit is set, no rebind is requested, and executeBindings never
        // reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed up is 0, so there are no observed fields and every change
        // report is declined.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a setter that runs during the pass
        // marks a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ttlock.hotel.tenant.model.DeviceObj device = mDevice;
        java.lang.String devicePeriodText = null;
        com.ttlock.hotel.tenant.model.FingerPrintObj fingerPrint = mFingerPrint;
        java.lang.String fingerPrintFingerprintNoText = null;
        int deviceSupportFingerPrintViewVISIBLEViewINVISIBLE = 0;
        boolean deviceIsSupportFingerPrint = false;

        // Runs for a device change or a full refresh. With a null device the period text stays
        // null and the support flag stays false, so the fingerprint area becomes INVISIBLE.
        if ((dirtyFlags & 0x9L) != 0) {


                if (device != null) {
                    // read device.periodText
                    devicePeriodText = device.getPeriodText();
                    // read device.isSupportFingerPrint()
                    deviceIsSupportFingerPrint = device.isSupportFingerPrint();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(deviceIsSupportFingerPrint) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read device.isSupportFingerPrint() ? View.VISIBLE : View.INVISIBLE
                deviceSupportFingerPrintViewVISIBLEViewINVISIBLE = ((deviceIsSupportFingerPrint) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // Mask 0xa is the fingerprint bit 0x2 plus the full-refresh bit 0x8; a null fingerPrint
        // leaves the text null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (fingerPrint != null) {
                    // read fingerPrint.getFingerprintNoText()
                    fingerPrintFingerprintNoText = fingerPrint.getFingerprintNoText();
                }
        }
        // Views are written only after all values are computed, and each group only when its own
        // mask matched, so a fingerprint-only change (flags 0x2) leaves the period text and
        // visibility untouched.
        if ((dirtyFlags & 0x9L) != 0) {

            this.clFr.setVisibility(deviceSupportFingerPrintViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPeriod, devicePeriodText);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvFr, fingerPrintFingerprintNoText);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): fingerPrint
        flag 3 (0x8L): null
        flag 4 (0x10L): device.isSupportFingerPrint() false
        flag 5 (0x20L): device.isSupportFingerPrint() true
    flag mapping end*/
}
