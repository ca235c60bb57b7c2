/*
 * Declares the binding for the power-saver item: one text view from R.layout.item_power_saver and
 * a bindable DeviceObj whose setter a subclass provides. The inflate overloads build the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The
 * shorter overloads fill in DataBindingUtil's default component.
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
import com.ttlock.hotel.tenant.model.DeviceObj;

public abstract class ItemPowerSaverBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLiftName;

  /**
   * The device whose lock alias the subclass writes into tvLiftName; getPower returns it
   * unchanged.
   */
  @Bindable
  public DeviceObj mPower;

  /**
   * The subclass passes the text view it took from slot 1 of its bindings array.
   */
  public ItemPowerSaverBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLiftName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLiftName = tvLiftName;
  }

  public abstract void setPower(@Nullable DeviceObj power);

  @Nullable
  public DeviceObj getPower() {
    return mPower;
  }

  @NonNull
  public static ItemPowerSaverBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  public static ItemPowerSaverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static ItemPowerSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the item_power_saver layout and the given component.
    return (ItemPowerSaverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_power_saver, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static ItemPowerSaverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ItemPowerSaverBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_power_saver, null, false, component);
  }
  public static ItemPowerSaverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static ItemPowerSaverBinding bind(@NonNull View view, Object component) {
    // Wraps an already inflated view, which is expected to come from item_power_saver; the result
    // is cast to this type.
    return (ItemPowerSaverBinding)ViewDataBinding.bind(component, view, R.layout.item_power_saver);
  }
}
