/*
 * Holds the views of the dialog_lock_status layout so that code can reach them without looking
 * them up by id. The layout declares no bindable variables, so callers only read the six final
 * view fields. Its static factories either inflate the layout or attach to a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil's default component to
 * the deprecated overloads, and those call the ViewDataBinding helpers with
 * R.layout.dialog_lock_status.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ttlock.hotel.tenant.R;

public abstract class DialogLockStatusBinding extends ViewDataBinding {
  @NonNull
  public final View dividerLine;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The root ConstraintLayout of the layout; DialogLockStatusBindingImpl fills it from slot 0 of
   * its bindings array.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvStatus;

  /**
   * Subclasses pass the views they found in the inflated layout. _localFieldCount is the number of
   * observable fields the subclass tracks, and DialogLockStatusBindingImpl passes 0.
   */
  public DialogLockStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View dividerLine, ImageView ivCancel, RecyclerView recyclerView, ConstraintLayout rootView,
      TextView tvLock, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividerLine = dividerLine;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvLock = tvLock;
    this.tvStatus = tvStatus;
  }

  @NonNull
  public static DialogLockStatusBinding bind(@NonNull View view) {
    // Delegates to the deprecated overload, so both bind paths resolve the same layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogLockStatusBinding bind(@NonNull View view, Object component) {
    // The cast assumes that the view was inflated from dialog_lock_status.
    return (DialogLockStatusBinding)bind(component, view, R.layout.dialog_lock_status);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogLockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogLockStatusBinding)inflateInternal(inflater, R.layout.dialog_lock_status, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static DialogLockStatusBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent with attachToRoot false, so the returned root view is detached and no
    // parent supplies its layout parameters.
    return (DialogLockStatusBinding)inflateInternal(inflater, R.layout.dialog_lock_status, null, false, component);
  }
}
