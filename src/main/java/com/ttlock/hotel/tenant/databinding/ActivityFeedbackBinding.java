/*
 * Typed holder for one inflated layout with final references to etContent, an EditText, plus
 * submit, titlebar and tvCnt. Every static factory ends in ViewDataBinding.inflateInternal or the
 * library's bind with one fixed id and returns the result as this type.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.ui.TitlebarLayout;

public abstract class ActivityFeedbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TitlebarLayout titlebar;

  @NonNull
  public final TextView tvCnt;

  /**
   * submit and tvCnt are both TextViews, so passing them in each other's place would compile but
   * bind the wrong views.
   */
  public ActivityFeedbackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView submit, TitlebarLayout titlebar, TextView tvCnt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.submit = submit;
    this.titlebar = titlebar;
    this.tvCnt = tvCnt;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // These overloads fill in the component from DataBindingUtil and defer to the deprecated
    // forms below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The id here, in the other inflate and in bind must stay identical so all creation paths
    // agree on the layout.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, 2131427359, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false leave the root detached for the caller to attach.
    return ViewDataBinding.<ActivityFeedbackBinding>inflateInternal(inflater, 2131427359, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View view, @Nullable Object component) {
    // For a tree already inflated elsewhere; casts the library's ViewDataBinding result to this
    // type.
    return (ActivityFeedbackBinding)bind(component, view, 2131427359);
  }
}
