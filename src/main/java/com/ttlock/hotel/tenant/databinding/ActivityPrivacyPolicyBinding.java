/*
 * Holds a title bar and a WebView for one layout, and offers static ways to inflate that layout or
 * bind an existing view to it. All inflate paths end in inflateInternal with the same layout id.
 * The shorter overloads pass DataBindingUtil's default component, and the ones that take no parent
 * inflate the view detached.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.ui.TitlebarLayout;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  /**
   * These references are set once by the subclass constructor from its mapped view array.
   */
  public final TitlebarLayout titlebar;

  public final WebView webView;

  public ActivityPrivacyPolicyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitlebarLayout titlebar, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titlebar = titlebar;
    this.webView = webView;
  }

  /**
   * No parent is given, so the returned root stays detached until the caller attaches it.
   */
  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root still supplies layout parameters.
   */
  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, 2131427363, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivityPrivacyPolicyBinding>inflateInternal(inflater, 2131427363, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout; uses the default component.
   */
  public static ActivityPrivacyPolicyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPrivacyPolicyBinding bind(View view,
      Object bindingComponent) {
    return (ActivityPrivacyPolicyBinding)bind(bindingComponent, view, 2131427363);
  }
}
