/*
 * Holds a FontTextView, a TextView and the RoundAngleFrameLayout at the root of one dialog layout,
 * and offers static ways to inflate that layout or bind an existing view to it. Every inflate
 * overload reaches inflateInternal with one layout id, and it uses DataBindingUtil's default
 * component when none is given.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.ui.FontTextView;
import com.ttlock.hotel.tenant.ui.RoundAngleFrameLayout;

public abstract class DialogIconFontAlertLayoutBinding extends ViewDataBinding {
  public final FontTextView ftvIcon;

  /**
   * This is the same object as the binding's root view, because the subclass fills it from slot 0.
   */
  public final RoundAngleFrameLayout rootView;

  public final TextView tvText;

  public DialogIconFontAlertLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontTextView ftvIcon, RoundAngleFrameLayout rootView, TextView tvText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvIcon = ftvIcon;
    this.rootView = rootView;
    this.tvText = tvText;
  }

  /**
   * Inflates with no parent, so the dialog content stays detached until it is attached somewhere.
   */
  public static DialogIconFontAlertLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static DialogIconFontAlertLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIconFontAlertLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<DialogIconFontAlertLayoutBinding>inflateInternal(inflater, 2131427380, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static DialogIconFontAlertLayoutBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<DialogIconFontAlertLayoutBinding>inflateInternal(inflater, 2131427380, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static DialogIconFontAlertLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogIconFontAlertLayoutBinding bind(View view,
      Object bindingComponent) {
    return (DialogIconFontAlertLayoutBinding)bind(bindingComponent, view, 2131427380);
  }
}
