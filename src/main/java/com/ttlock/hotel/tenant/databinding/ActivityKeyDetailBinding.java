/*
 * Typed holder for a layout with twelve views and three bindable values: a DeviceObj, a
 * FingerPrintObj and a KeyDetailViewModel. Getters return the stored m-fields directly, while the
 * setters are abstract, leaving storage and any view refresh to the concrete subclass. The static
 * factories all end in ViewDataBinding.inflateInternal or the library's bind with one fixed id and
 * return the result as this type.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.model.DeviceObj;
import com.ttlock.hotel.tenant.model.FingerPrintObj;
import com.ttlock.hotel.tenant.ui.FontTextView;
import com.ttlock.hotel.tenant.ui.TitlebarLayout;
import com.ttlock.hotel.tenant.vm.KeyDetailViewModel;

public abstract class ActivityKeyDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clFr;

  @NonNull
  public final FontTextView ftvAdd;

  @NonNull
  public final FontTextView ftvDelete;

  @NonNull
  public final FontTextView ftvUpdate;

  @NonNull
  public final TextView getLockStatus;

  @NonNull
  public final TextView remoteLock;

  @NonNull
  public final TextView remoteUnlock;

  @NonNull
  public final TitlebarLayout titlebar;

  @NonNull
  public final TextView tvFr;

  @NonNull
  public final TextView tvFrTitle;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final TextView tvPeriodTitle;

  /**
   * Null until assigned; getDevice returns whatever this field holds.
   */
  public DeviceObj mDevice;

  /**
   * Read back unchanged by getFingerPrint; null when nothing has been assigned.
   */
  public FingerPrintObj mFingerPrint;

  /**
   * Public and writable, so code outside the setters can change it without going through
   * setViewModel.
   */
  public KeyDetailViewModel mViewModel;

  /**
   * Seven TextView parameters and three FontTextViews share one list, so an argument out of order
   * would compile yet wire the wrong view.
   */
  public ActivityKeyDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clFr, FontTextView ftvAdd, FontTextView ftvDelete, FontTextView ftvUpdate,
      TextView getLockStatus, TextView remoteLock, TextView remoteUnlock, TitlebarLayout titlebar,
      TextView tvFr, TextView tvFrTitle, TextView tvPeriod, TextView tvPeriodTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clFr = clFr;
    this.ftvAdd = ftvAdd;
    this.ftvDelete = ftvDelete;
    this.ftvUpdate = ftvUpdate;
    this.getLockStatus = getLockStatus;
    this.remoteLock = remoteLock;
    this.remoteUnlock = remoteUnlock;
    this.titlebar = titlebar;
    this.tvFr = tvFr;
    this.tvFrTitle = tvFrTitle;
    this.tvPeriod = tvPeriod;
    this.tvPeriodTitle = tvPeriodTitle;
  }

  @NonNull
  public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fill in the component from DataBindingUtil and defer to the deprecated
    // forms below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityKeyDetailBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Must stay equal to the id in the other two deprecated forms so every path agrees on the
    // layout.
    return ViewDataBinding.<ActivityKeyDetailBinding>inflateInternal(inflater, 2131427360, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKeyDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false give a detached root for the caller to place.
    return ViewDataBinding.<ActivityKeyDetailBinding>inflateInternal(inflater, 2131427360, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityKeyDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated view; the cast narrows the library's ViewDataBinding result.
    return (ActivityKeyDetailBinding)bind(component, view, 2131427360);
  }

  @Nullable
  public DeviceObj getDevice() {
    return mDevice;
  }

  /**
   * Abstract: the subclass decides how the device is stored and what it updates; null is accepted.
   */
  public abstract void setDevice(@Nullable DeviceObj device);

  @Nullable
  public FingerPrintObj getFingerPrint() {
    return mFingerPrint;
  }

  /**
   * Same contract as setDevice, for the fingerprint value.
   */
  public abstract void setFingerPrint(@Nullable FingerPrintObj fingerPrint);

  @Nullable
  public KeyDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same contract for the view model; getViewModel returns the field, not a fresh instance.
   */
  public abstract void setViewModel(@Nullable KeyDetailViewModel viewModel);
}
