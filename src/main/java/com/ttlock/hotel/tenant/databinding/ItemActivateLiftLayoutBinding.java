/*
 * Holds the views of item_activate_lift_layout, namely a floor name, a lift name and a submit
 * text, plus a bindable DeviceObj named lift. The static factories inflate the layout or bind an
 * existing view. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated ones, which use R.layout.item_activate_lift_layout. The concrete
 * subclass fills the two name views from lift whenever it rebinds.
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

public abstract class ItemActivateLiftLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvFloorName;

  @NonNull
  public final TextView tvLiftName;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Set it through setLift, which marks the binding dirty; a direct write is not shown until some
   * later rebind.
   */
  @Bindable
  public DeviceObj mLift;

  /**
   * ItemActivateLiftLayoutBindingImpl passes 0 for _localFieldCount because DeviceObj is read
   * through getters and is not observed.
   */
  public ItemActivateLiftLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvFloorName, TextView tvLiftName, TextView tvSubmit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvFloorName = tvFloorName;
    this.tvLiftName = tvLiftName;
    this.tvSubmit = tvSubmit;
  }

  @NonNull
  public static ItemActivateLiftLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivateLiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemActivateLiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass stores the device, sets dirty bit 0x1, notifies BR.lift and requests a rebind.
   */
  public abstract void setLift(DeviceObj lift);

  public DeviceObj getLift() {
    // Returns null until setLift has been called.
    return mLift;
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemActivateLiftLayoutBinding bind(@NonNull View view, Object component) {
    // The cast assumes that the view was inflated from item_activate_lift_layout.
    return (ItemActivateLiftLayoutBinding)bind(component, view, R.layout.item_activate_lift_layout);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemActivateLiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (ItemActivateLiftLayoutBinding)inflateInternal(inflater, R.layout.item_activate_lift_layout, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemActivateLiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return (ItemActivateLiftLayoutBinding)inflateInternal(inflater, R.layout.item_activate_lift_layout, null, false, component);
  }
}
