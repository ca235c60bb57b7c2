/*
 * Turns the Boolean check variable into the text and text color of one FontTextView, and leaves
 * the other views of the login layout unbound. setCheck, or setVariable with BR.check, stores the
 * value, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2 for a full
 * refresh. executeBindings takes the bits under lock. When either bit is set, it unboxes check,
 * reading null as false, and picks one of two strings and one of two colors from resources.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;
import com.ttlock.hotel.tenant.ui.FontTextView;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 9 come from view ids; slot 0 is the root and slot 1 is the bound
        // FontTextView.
        sViewsWithIds.put(2131230802, 2);
        sViewsWithIds.put(2131230899, 3);
        sViewsWithIds.put(2131230998, 4);
        sViewsWithIds.put(2131230803, 5);
        sViewsWithIds.put(2131230984, 6);
        sViewsWithIds.put(2131230856, 7);
        sViewsWithIds.put(2131230855, 8);
        sViewsWithIds.put(2131231013, 9);
    }
    // views
    public final ScrollView mboundView0;

    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 through 9; the count must exceed the highest slot used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (EditText) bindings[5]
            , (FontTextView) bindings[1]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[9]
            );
        // Clears the lookup tags of the two tagged views, the check view and the root.
        this.ftvCheck.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs last, so the first pass sets the check view's text and color even if setCheck is
        // never called. With mCheck null, that gives the unchecked pair.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Full-refresh bit 0x2; mask 0x3 covers it together with the check bit 0x1.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false; a non-Boolean value fails in the cast.
        if (BR.check == variableId) {
            setCheck((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCheck(java.lang.Boolean Check) {
        this.mCheck = Check;
        synchronized(this) {
            // True and false set the same bit, so the next pass reapplies both the text and the
            // color.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.check);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // check is a plain Boolean, not an observable, so there are no field changes to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags in one locked step, so a setCheck that runs during the pass
        // causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.Boolean check = mCheck;
        int androidGetColorCheckFtvCheckAndroidColorWhiteFtvCheckAndroidColorTextBlack = 0;
        java.lang.String checkFtvCheckAndroidStringLoginAgreenAndFtvCheckAndroidStringLoginNoAgreen = null;
        boolean androidSafeUnboxCheck = false;

        if ((dirtyFlags & 0x3L) != 0) {


                // safeUnbox maps null to false, so a null check shows the second string and the
                // second color.
                androidSafeUnboxCheck = androidx.databinding.ViewDataBinding.safeUnbox(check);
            if((dirtyFlags & 0x3L) != 0) {
                if(androidSafeUnboxCheck) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // text and color follow the check state
                checkFtvCheckAndroidStringLoginAgreenAndFtvCheckAndroidStringLoginNoAgreen = ((androidSafeUnboxCheck) ? (ftvCheck.getResources().getString(2131624021)) : (ftvCheck.getResources().getString(2131624031)));
                // Both lookups use the check view's resources: true picks the first string and
                // color, false the second.
                androidGetColorCheckFtvCheckAndroidColorWhiteFtvCheckAndroidColorTextBlack = ((androidSafeUnboxCheck) ? (getColorFromResource(ftvCheck, 2131034181)) : (getColorFromResource(ftvCheck, 2131034246)));
        }
        // Text and color are written together from the values just computed, and only when bit 0x1
        // or 0x2 was pending.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ftvCheck, checkFtvCheckAndroidStringLoginAgreenAndFtvCheckAndroidStringLoginNoAgreen);
            this.ftvCheck.setTextColor(androidGetColorCheckFtvCheckAndroidColorWhiteFtvCheckAndroidColorTextBlack);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): check
        flag 1 (0x2L): null
        flag 2 (0x4L): check false
        flag 3 (0x8L): check true
        flag 4 (0x10L): check false
        flag 5 (0x20L): check true
    flag mapping end*/
}
