/*
 * Shows a LoginObj's tenant name and mobile in two text views of fragment_me. setUser or
 * invalidateAll set a dirty bit and ask for a rebind. executeBindings then copies user.tenantName
 * and user.tenantMobile into mboundView1 and mboundView2. LoginObj is not observed, so a field
 * changed on the same object appears on screen only after setUser or invalidateAll runs again.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.model.LoginObj;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 hold the root and the two tenant text views, per the constructor's casts;
        // this table covers slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rlFeedback, 3);
        sViewsWithIds.put(R.id.rlAbout, 4);
        sViewsWithIds.put(R.id.citvAbout, 5);
        sViewsWithIds.put(R.id.logout, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView mboundView2;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: slot 0 is the root LinearLayout, slots 1 and 2 are the tenant text views,
        // and slots 3 to 6 hold the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.brirozo.custom.CenterIconTextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tags on the root and the two text views are cleared once the views are stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-invalidate flag; together with the user bit 0x1 it makes up
                // the mask 0x3 that executeBindings checks.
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
        // Only BR.user is accepted; other ids return false, and a value of another type fails at
        // the cast.
        if (BR.user == variableId) {
            setUser((LoginObj) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable LoginObj User) {
        this.mUser = User;
        synchronized(this) {
            // Bit 0x1 marks a new user object.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, because nothing is registered for observation; changes inside LoginObj never
        // trigger a rebind from here.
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
        java.lang.String userTenantMobile = null;
        java.lang.String userTenantName = null;
        com.ttlock.hotel.tenant.model.LoginObj user = mUser;

        // 0x3 covers both bits. Example: after setUser the flags are 0x1, so 0x1&0x3 is nonzero
        // and both texts are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null user both strings stay null, so the two text views are set from null
                // values.
                if (user != null) {
                    // read user.tenantMobile
                    userTenantMobile = user.tenantMobile;
                    // read user.tenantName
                    userTenantName = user.tenantName;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // mboundView1 receives the tenant name and mboundView2 receives the mobile, matching
            // the slot order given by mapBindings.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userTenantName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userTenantMobile);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
