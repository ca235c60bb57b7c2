/*
 * Holds the views of fragment_me, namely the feedback and about rows, the about icon text and the
 * logout text, together with a bindable LoginObj named user. The static factories inflate the
 * layout or bind an existing view. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones, which use R.layout.fragment_me. The
 * two text views that show the user are not exposed here; FragmentMeBindingImpl keeps them.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirozo.custom.CenterIconTextView;
import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.model.LoginObj;

public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final CenterIconTextView citvAbout;

  @NonNull
  public final TextView logout;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlFeedback;

  /**
   * Assign it through setUser: the subclass's setter marks it dirty and requests a rebind, while a
   * direct write does not.
   */
  @Bindable
  public LoginObj mUser;

  /**
   * FragmentMeBindingImpl passes 0 for _localFieldCount because LoginObj is read as plain fields
   * and is not observed.
   */
  public FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CenterIconTextView citvAbout, TextView logout, RelativeLayout rlAbout,
      RelativeLayout rlFeedback) {
    super(_bindingComponent, _root, _localFieldCount);
    this.citvAbout = citvAbout;
    this.logout = logout;
    this.rlAbout = rlAbout;
    this.rlFeedback = rlFeedback;
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The subclass implements this by storing the user, setting dirty bit 0x1 and requesting a
   * rebind.
   */
  public abstract void setUser(LoginObj user);

  public LoginObj getUser() {
    // Returns null until setUser has been called.
    return mUser;
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding bind(@NonNull View view, Object component) {
    // The cast assumes that the view was inflated from fragment_me.
    return (FragmentMeBinding)bind(component, view, R.layout.fragment_me);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return (FragmentMeBinding)inflateInternal(inflater, R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached root view.
    return (FragmentMeBinding)inflateInternal(inflater, R.layout.fragment_me, null, false, component);
  }
}
