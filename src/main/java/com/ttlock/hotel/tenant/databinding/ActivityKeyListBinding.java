/*
 * Holds the bottom navigation bar, frame container and title bar of one layout, and offers static
 * ways to inflate that layout or bind an existing view to it. Every inflate overload ends in
 * inflateInternal with the same layout id, and the overloads that take no component fill in
 * DataBindingUtil's default component. bind wraps a view that was already inflated from that
 * layout.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ttlock.hotel.tenant.ui.TitlebarLayout;

public abstract class ActivityKeyListBinding extends ViewDataBinding {
  /**
   * These final references are filled once by the subclass constructor from its mapped view array
   * and never change afterwards.
   */
  public final BottomNavigationView bvBottomNavigation;

  public final FrameLayout llFrameLayout;

  public final TitlebarLayout titlebar;

  public ActivityKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bvBottomNavigation, FrameLayout llFrameLayout,
      TitlebarLayout titlebar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bvBottomNavigation = bvBottomNavigation;
    this.llFrameLayout = llFrameLayout;
    this.titlebar = titlebar;
  }

  /**
   * Inflates without a parent, so the root stays detached until the caller adds it somewhere.
   */
  public static ActivityKeyListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the result is added to root; with false, root only supplies layout
   * parameters.
   */
  public static ActivityKeyListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyListBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityKeyListBinding>inflateInternal(inflater, 2131427361, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityKeyListBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivityKeyListBinding>inflateInternal(inflater, 2131427361, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from this layout, for example through setContentView; uses the
   * default component.
   */
  public static ActivityKeyListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityKeyListBinding bind(View view,
      Object bindingComponent) {
    return (ActivityKeyListBinding)bind(bindingComponent, view, 2131427361);
  }
}
