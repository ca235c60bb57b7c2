/*
 * Holds the views of fragment_home_page: two LinearLayouts, a PagingRv list, a SwipeRefreshLayout
 * and a divider view. It also carries a bindable KeyListViewModel that the concrete subclass reads
 * when it rebinds. The static factories inflate the layout or bind an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which call the ViewDataBinding helpers with R.layout.fragment_home_page.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.brirozo.rvmvvmlib.PagingRv;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.vm.KeyListViewModel;

public abstract class FragmentHomePageBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLift;

  @NonNull
  public final LinearLayout llPowerSaver;

  @NonNull
  public final PagingRv rvContent;

  @NonNull
  public final SwipeRefreshLayout srFresh;

  @NonNull
  public final View verticalDividerLine;

  /**
   * Set it through setViewModel rather than directly: only the setter marks the dirty bit and
   * requests a rebind, so a direct write leaves the views stale.
   */
  @Bindable
  public KeyListViewModel mViewModel;

  /**
   * FragmentHomePageBindingImpl passes 2 for _localFieldCount, one slot for each observed
   * view-model field.
   */
  public FragmentHomePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llLift, LinearLayout llPowerSaver, PagingRv rvContent,
      SwipeRefreshLayout srFresh, View verticalDividerLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLift = llLift;
    this.llPowerSaver = llPowerSaver;
    this.rvContent = rvContent;
    this.srFresh = srFresh;
    this.verticalDividerLine = verticalDividerLine;
  }

  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the model, sets its dirty bit, notifies BR.viewModel and requests a
   * rebind.
   */
  public abstract void setViewModel(KeyListViewModel viewModel);

  public KeyListViewModel getViewModel() {
    // Returns null until a model has been set.
    return mViewModel;
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentHomePageBinding bind(@NonNull View view, Object component) {
    // The cast assumes that the view was inflated from fragment_home_page.
    return (FragmentHomePageBinding)bind(component, view, R.layout.fragment_home_page);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller attaches the
    // returned root later.
    return (FragmentHomePageBinding)inflateInternal(inflater, R.layout.fragment_home_page, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return (FragmentHomePageBinding)inflateInternal(inflater, R.layout.fragment_home_page, null, false, component);
  }
}
