/*
 * Connects a ListViewModel to a paging list inside a swipe-refresh layout. setViewModel stores the
 * model and marks bit 0x4. executeBindings then registers listeners on the model's dataLoading
 * ObservableBoolean (local field 0) and items ObservableList (local field 1). Later changes to
 * either arrive in onFieldChange, which marks bit 0x1 or 0x2 and returns true so the base class
 * schedules another pass. Each pass hands the items to PagingHelper.notifyDataFetched for
 * rvContent and sets srFresh's spinner from dataLoading.
 */
package com.ttlock.hotel.tenant.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.BR;

public class PagingRvWithRefreshBindingImpl extends PagingRvWithRefreshBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final FrameLayout mboundView0;

    public PagingRvWithRefreshBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found by binding tag: 0 is the root FrameLayout, 1 is srFresh and 2 is
        // rvContent.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PagingRvWithRefreshBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: index 0 for dataLoading and index 1 for items, matching the
        // updateRegistration calls and the onFieldChange cases.
        super(bindingComponent, root, 2
            , (com.brirozo.rvmvvmlib.PagingRv) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvContent.setTag(null);
        this.srFresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is part of both masks 0xd and 0xe, so a full invalidate refreshes both the
                // spinner and the list.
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
        if (BR.viewModel == variableId) {
            setViewModel((app.list.ListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.list.ListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is also in both 0xd and 0xe, so a new model makes the next pass re-read and
            // re-register both of its observables.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The local field ids here must match those used in updateRegistration; an unknown
                // id reports no change.
                return onChangeViewModelDataLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelItems((androidx.databinding.ObservableList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDataLoading(androidx.databinding.ObservableBoolean ViewModelDataLoading, int fieldId) {
        // Only BR._all is acted on; this binding treats the observable as changed as a whole.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableList ViewModelItems, int fieldId) {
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
        app.list.ListViewModel viewModel = mViewModel;
        boolean viewModelDataLoadingGet = false;
        androidx.databinding.ObservableList viewModelItems = null;

        // 0xf covers all four flags, so any pending change enters this block.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 combined. For example, a dataLoading toggle yields flags
            // 0x1: 0x1 & 0xd is nonzero, but 0x1 & 0xe is 0, so the items are left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                    androidx.databinding.ObservableBoolean viewModelDataLoading = null;
                    if (viewModel != null) {
                        // read ViewModel.dataLoading
                        viewModelDataLoading = viewModel.dataLoading;
                    }
                    // Moves the slot-0 listener to the current field, detaching it from whatever
                    // field was registered before; a null field leaves the slot with nothing
                    // registered.
                    updateRegistration(0, viewModelDataLoading);

                    // A missing model or field keeps the value false, so the spinner is turned
                    // off.
                    if (viewModelDataLoading != null) {
                        // read ViewModel.dataLoading.get()
                        viewModelDataLoadingGet = viewModelDataLoading.get();
                    }
            }
            // 0xe is 0x8, 0x4 and 0x2 combined: a full rebind, a new model, or a change to the
            // items list.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.items
                        viewModelItems = viewModel.items;
                    }
                    // Same as slot 0, but for the items list; a changed list instance moves the
                    // listener to the new instance.
                    updateRegistration(1, viewModelItems);
            }
        }
        // A loading toggle alone (0x1) skips this, so the list is not re-notified.
        if ((dirtyFlags & 0xeL) != 0) {

            // viewModelItems is null here when viewModel or its items field is null.
            app.list.PagingHelper.notifyDataFetched(this.rvContent, viewModelItems);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Runs for 0xd changes only; the value is false whenever no model or no dataLoading
            // field was found.
            this.srFresh.setRefreshing(viewModelDataLoadingGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ViewModel.dataLoading
        flag 1 (0x2L): ViewModel.items
        flag 2 (0x4L): ViewModel
        flag 3 (0x8L): null
        flag mapping end*/
}
