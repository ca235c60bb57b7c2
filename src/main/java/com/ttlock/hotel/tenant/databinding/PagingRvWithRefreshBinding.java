/*
 * Declares the binding for a paging list inside a swipe-refresh container, inflated from
 * R.layout.paging_rv_with_refresh. It exposes the PagingRv and the SwipeRefreshLayout, plus a
 * bindable ListViewModel whose setter a subclass provides. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The
 * shorter overloads fill in DataBindingUtil's default component.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.list.ListViewModel;

import com.brirozo.rvmvvmlib.PagingRv;
import com.ttlock.hotel.tenant.R;

public abstract class PagingRvWithRefreshBinding extends ViewDataBinding {
  @NonNull
  public final PagingRv rvContent;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  /**
   * The model whose dataLoading flag and items list the subclass observes and pushes into srFresh
   * and rvContent.
   */
  @Bindable
  public ListViewModel mViewModel;

  /**
   * The subclass passes 2 local fields, one for each observable it listens to on the model.
   */
  public PagingRvWithRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PagingRv rvContent, SwipeRefreshLayout srFresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvContent = rvContent;
    this.srFresh = srFresh;
  }

  public abstract void setViewModel(@Nullable ListViewModel viewModel);

  @Nullable
  public ListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static PagingRvWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the inflated FrameLayout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  public static PagingRvWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static PagingRvWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the paging_rv_with_refresh layout and the given component.
    return (PagingRvWithRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.paging_rv_with_refresh, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static PagingRvWithRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PagingRvWithRefreshBinding)ViewDataBinding.inflateInternal(inflater, R.layout.paging_rv_with_refresh, null, false, component);
  }
  public static PagingRvWithRefreshBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static PagingRvWithRefreshBinding bind(@NonNull View view, Object component) {
    // Wraps an already inflated view, which is expected to come from paging_rv_with_refresh; the
    // result is cast to this type.
    return (PagingRvWithRefreshBinding)ViewDataBinding.bind(component, view, R.layout.paging_rv_with_refresh);
  }
}
