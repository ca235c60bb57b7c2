/*
 * Feeds a KeyListViewModel into the home page views: its dataLoading flag drives the swipe-refresh
 * spinner, and its items list goes to PagingHelper.notifyDataFetched together with the PagingRv. A
 * change can arrive through setViewModel, invalidateAll or onFieldChange, and each of these only
 * sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags
 * and re-reads only the parts whose bits are set. It re-registers the observables in local slots 0
 * and 1 and updates the views.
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
import com.ttlock.hotel.tenant.vm.KeyListViewModel;

public class FragmentHomePageBindingImpl extends FragmentHomePageBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 2 hold the root, srFresh and rvContent, as the constructor's casts show, so
        // this table only lists the views that sit in slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llLift, 3);
        sViewsWithIds.put(R.id.verticalDividerLine, 4);
        sViewsWithIds.put(R.id.llPowerSaver, 5);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout mboundView0;

    public FragmentHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public FragmentHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots: slot 0 for viewModel.dataLoading and slot 1 for
        // viewModel.items.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.brirozo.rvmvvmlib.PagingRv) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags on the root and on the two bound views are cleared once the views are stored in
        // fields.
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        this.srFresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 means that everything is dirty; both masks that executeBindings uses
                // (0xd and 0xe) contain it, so the spinner and the list both refresh.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewModel is accepted, and any other id returns false. A value of the wrong type
        // fails at the cast with a ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((KeyListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable KeyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 marks a new model and sits in both masks, so both fields are re-read and
            // re-registered, which moves the observers from the old model's fields to the new
            // ones.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: slot 0 is
        // dataLoading and slot 1 is items.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList<com.ttlock.hotel.tenant.model.DeviceObj>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.databinding.ObservableBoolean ViewModelDataLoading, int fieldId) {
        // Only a whole-object change (BR._all) marks the spinner dirty; returning true tells the
        // base class to schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList<com.ttlock.hotel.tenant.model.DeviceObj> ViewModelItems, int fieldId) {
        // Same rule for the list: a whole-object change sets bit 0x2, and other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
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
        androidx.databinding.ObservableBoolean viewModelDataLoading = null;
        boolean viewModelDataLoadingGet = false;
        androidx.databinding.ObservableList<com.ttlock.hotel.tenant.model.DeviceObj> viewModelItems = null;
        com.ttlock.hotel.tenant.vm.KeyListViewModel viewModel = mViewModel;

        // 0xf covers every bit, so this block is skipped only when nothing changed.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: dataLoading fired, a new model was set, or a full invalidate.
            // Example: after setViewModel alone the flags are 0x4, and since 0x4&0xd and 0x4&0xe
            // are both nonzero, both branches run.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.dataLoading
                        viewModelDataLoading = viewModel.dataLoading;
                    }
                    // Runs even with a null value, so when the model or field is gone the old
                    // registration in slot 0 is dropped rather than left observing.
                    updateRegistration(0, viewModelDataLoading);


                    // With no model or no field, viewModelDataLoadingGet stays false, and the
                    // spinner is turned off below.
                    if (viewModelDataLoading != null) {
                        // read viewModel.dataLoading.get()
                        viewModelDataLoadingGet = viewModelDataLoading.get();
                    }
            }
            // 0xe is 0x2|0x4|0x8, so a dataLoading change alone (flags 0x1) leaves the list
            // untouched.
            if ((dirtyFlags & 0xeL) != 0) {


                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // As with slot 0, a null value removes the previous listener on the items list.
                updateRegistration(1, viewModelItems);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelItems is null here when there is no model, and it is passed on as is.
            app.list.PagingHelper.notifyDataFetched(this.rvContent, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Uses the same mask as the read above, so the spinner is set only when its value was
            // recomputed.
            this.srFresh.setRefreshing(viewModelDataLoadingGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
