/*
 * Typed holder for a small layout with two views, a submit text view and a title bar, kept as
 * final fields. Every static factory reaches ViewDataBinding.inflateInternal or the library's bind
 * using one fixed id and returns the result as this type.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.ui.TitlebarLayout;

public abstract class ActivityAddFingerPrintSuccessBinding extends ViewDataBinding {
  @NonNull
  public final TextView submit;

  @NonNull
  public final TitlebarLayout titlebar;

  /**
   * Stores the views once; being final, they cannot be replaced after construction.
   */
  public ActivityAddFingerPrintSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView submit, TitlebarLayout titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.submit = submit;
    this.titlebar = titlebar;
  }

  @NonNull
  public static ActivityAddFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fill in the component from DataBindingUtil and defer to the deprecated
    // forms below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFingerPrintSuccessBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Keep this id equal to the one in the other deprecated forms so every path targets the same
    // layout.
    return ViewDataBinding.<ActivityAddFingerPrintSuccessBinding>inflateInternal(inflater, 2131427358, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned root is detached and has no parent layout params
    // applied.
    return ViewDataBinding.<ActivityAddFingerPrintSuccessBinding>inflateInternal(inflater, 2131427358, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Attaches to views already inflated; the cast narrows the library's ViewDataBinding result.
    return (ActivityAddFingerPrintSuccessBinding)bind(component, view, 2131427358);
  }
}
