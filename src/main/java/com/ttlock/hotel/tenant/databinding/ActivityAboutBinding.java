package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.ui.TitlebarLayout;

public abstract class ActivityAboutBinding extends ViewDataBinding {
  @NonNull
  public final TextView copyRight;

  @NonNull
  public final TitlebarLayout titlebar;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView version;

  /**
   * Views arrive already found in the tree and are stored once; three parameters are TextViews, so
   * swapping their order would still compile but wire the wrong views.
   */
  public ActivityAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView copyRight, TitlebarLayout titlebar, TextView tvPrivacyPolicy, TextView version) {
    super(_bindingComponent, _root, _localFieldCount);
    this.copyRight = copyRight;
    this.titlebar = titlebar;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.version = version;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fill in the component from DataBindingUtil and defer to the deprecated
    // forms below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This id must match the one in the other inflate and bind forms, or they would build bindings
    // for different layouts.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, 2131427356, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root that the caller must add to a
    // hierarchy itself.
    return ViewDataBinding.<ActivityAboutBinding>inflateInternal(inflater, 2131427356, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityAboutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated instead of creating one; the library call returns
    // ViewDataBinding, hence the cast.
    return (ActivityAboutBinding)bind(component, view, 2131427356);
  }
}
