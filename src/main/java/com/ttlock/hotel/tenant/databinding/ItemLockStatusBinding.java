/*
 * Declares the binding for the lock-status item: three views taken from R.layout.item_lock_status
 * plus a bindable number string whose setter a subclass provides. The inflate overloads create the
 * layout through ViewDataBinding.inflateInternal. The bind overloads wrap a view that has already
 * been inflated. The shorter overloads of both fill in DataBindingUtil's default component.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.ui.FontTextView;

public abstract class ItemLockStatusBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvRefresh;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvStatus;

  /**
   * Backing value for the layout's number variable; getNumber reads it, and only the subclass
   * setter writes it.
   */
  @Bindable
  public String mNumber;

  /**
   * _localFieldCount is the number of observable fields the subclass listens to; the views arrive
   * already cast from the subclass's bindings array.
   */
  public ItemLockStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvRefresh, TextView tvName, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvRefresh = ftvRefresh;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  public abstract void setNumber(@Nullable String number);

  @Nullable
  public String getNumber() {
    return mNumber;
  }

  @NonNull
  public static ItemLockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root; root is still used for layout
    // parameters when it is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  public static ItemLockStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static ItemLockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemLockStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lock_status, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ItemLockStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return (ItemLockStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_lock_status, null, false, component);
  }
  public static ItemLockStatusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static ItemLockStatusBinding bind(@NonNull View view, Object component) {
    // Expects a view inflated from item_lock_status; the result is cast to this type.
    return (ItemLockStatusBinding)ViewDataBinding.bind(component, view, R.layout.item_lock_status);
  }
}
