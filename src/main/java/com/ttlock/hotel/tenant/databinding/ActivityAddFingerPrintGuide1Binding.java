/*
 * Typed holder for one inflated layout, keeping final references to a Lottie animation view, an
 * add button, a title bar and two text views. Each static factory ends in
 * ViewDataBinding.inflateInternal or the library's bind with one fixed id and hands back the
 * result as this type; the constructor is where a subclass supplies the views it found.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.ttlock.hotel.tenant.ui.TitlebarLayout;

public abstract class ActivityAddFingerPrintGuide1Binding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final TitlebarLayout titlebar;

  @NonNull
  public final TextView tvCnt;

  @NonNull
  public final TextView tvFrInfo;

  /**
   * Two TextView parameters sit together at the end, so passing tvCnt and tvFrInfo in swapped
   * order would compile but show text in the wrong view.
   */
  public ActivityAddFingerPrintGuide1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, LottieAnimationView animationView, Button btnAdd,
      TitlebarLayout titlebar, TextView tvCnt, TextView tvFrInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnAdd = btnAdd;
    this.titlebar = titlebar;
    this.tvCnt = tvCnt;
    this.tvFrInfo = tvFrInfo;
  }

  @NonNull
  public static ActivityAddFingerPrintGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fill in the component from DataBindingUtil and defer to the deprecated
    // forms below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFingerPrintGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAddFingerPrintGuide1Binding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Must equal the id used by the other deprecated inflate and bind forms so that every creation
    // path targets the same layout.
    return ViewDataBinding.<ActivityAddFingerPrintGuide1Binding>inflateInternal(inflater, 2131427357, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the root comes back detached for the caller to place.
    return ViewDataBinding.<ActivityAddFingerPrintGuide1Binding>inflateInternal(inflater, 2131427357, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAddFingerPrintGuide1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view tree that already exists rather than inflating; the library returns
    // ViewDataBinding, so the cast narrows it.
    return (ActivityAddFingerPrintGuide1Binding)bind(component, view, 2131427357);
  }
}
