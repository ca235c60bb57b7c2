/*
 * Holds the views of item_key_list: a FontTextView for the status, name and time texts, and an
 * unlock text. The layout declares no bindable variables, so callers fill these views in
 * themselves. The static factories inflate the layout or attach to an existing view. The overloads
 * without a component argument pass DataBindingUtil's default component to the deprecated ones,
 * which call the ViewDataBinding helpers with R.layout.item_key_list and cast the result to this
 * type.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.ui.FontTextView;

public abstract class ItemKeyListBinding extends ViewDataBinding {
  @NonNull
  public final FontTextView ftvStatus;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView unlock;

  /**
   * Subclasses pass the views they located in the inflated layout; _localFieldCount counts the
   * observable fields that the subclass tracks.
   */
  public ItemKeyListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontTextView ftvStatus, TextView tvName, TextView tvTime, TextView unlock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ftvStatus = ftvStatus;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.unlock = unlock;
  }

  @NonNull
  public static ItemKeyListBinding bind(@NonNull View view) {
    // Goes through the deprecated overload, so every bind path uses the same layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters, which suits a list item whose
    // adapter adds it to the list itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemKeyListBinding bind(@NonNull View view, Object component) {
    // The cast assumes that the view was inflated from item_key_list.
    return (ItemKeyListBinding)bind(component, view, R.layout.item_key_list);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemKeyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemKeyListBinding)inflateInternal(inflater, R.layout.item_key_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemKeyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument overload below, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   * @Deprecated Use DataBindingUtil.getDefaultComponent().
   */
  @Deprecated
  @NonNull
  public static ItemKeyListBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // A null parent with attachToRoot false returns a detached root view with no layout parameters
    // taken from a parent.
    return (ItemKeyListBinding)inflateInternal(inflater, R.layout.item_key_list, null, false, component);
  }
}
