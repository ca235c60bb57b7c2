/*
 * Declares the binding for the upgrade dialog layout R.layout.upgrade_dialog. It holds six views:
 * left and right button text views, the dialog container, and the content, title and version text
 * views. It has no bindable variables. The inflate overloads build the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing view. The shorter
 * overloads fill in DataBindingUtil's default component.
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
import com.ttlock.hotel.tenant.ui.RoundAngleFrameLayout;

public abstract class UpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  /**
   * The container view of the dialog layout, typed as the app's RoundAngleFrameLayout.
   */
  @NonNull
  public final RoundAngleFrameLayout dialogLayout;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * The views are passed in already cast, in parameter order, from the subclass's bindings array.
   */
  public UpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLeft, TextView btnRight, RoundAngleFrameLayout dialogLayout, TextView tvContent,
      TextView tvTitle, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.dialogLayout = dialogLayout;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the dialog view is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the upgrade_dialog layout and the given component.
    return (UpgradeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_dialog, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
    return (UpgradeDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.upgrade_dialog, null, false, component);
  }
  public static UpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static UpgradeDialogBinding bind(@NonNull View view, Object component) {
    // Wraps an already inflated view, which is expected to come from upgrade_dialog; the result is
    // cast to this type.
    return (UpgradeDialogBinding)ViewDataBinding.bind(component, view, R.layout.upgrade_dialog);
  }
}
