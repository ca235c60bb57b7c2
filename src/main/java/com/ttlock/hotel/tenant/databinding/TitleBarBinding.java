/*
 * Declares the binding for the title bar layout R.layout.title_bar. It holds nine views: a back
 * button, two right-side image buttons, an action text view, the title, a refresh icon, a progress
 * bar, a divider and the root FrameLayout. It has no bindable variables. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap an
 * existing view. The shorter overloads fill in DataBindingUtil's default component.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.R;
import com.ttlock.hotel.tenant.ui.FontTextView;

public abstract class TitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final View dividerLine;

  @NonNull
  public final FontTextView ftvRefreshLockStatus;

  @NonNull
  public final ImageButton ivBtnRight;

  @NonNull
  public final ImageButton ivBtnSecondRight;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The subclass fills this from slot 0 of its bindings array, which is the layout root, so it is
   * the same view as getRoot, typed as FrameLayout.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive in parameter order, already cast by the subclass from its 9-slot bindings
   * array.
   */
  public TitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton btnBack, View dividerLine, FontTextView ftvRefreshLockStatus,
      ImageButton ivBtnRight, ImageButton ivBtnSecondRight, ProgressBar progressBar,
      FrameLayout rootView, TextView tvAction, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.dividerLine = dividerLine;
    this.ftvRefreshLockStatus = ftvRefreshLockStatus;
    this.ivBtnRight = ivBtnRight;
    this.ivBtnSecondRight = ivBtnSecondRight;
    this.progressBar = progressBar;
    this.rootView = rootView;
    this.tvAction = tvAction;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters; with true, the title bar is
    // also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());

  }
  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths end here with the title_bar layout and the given component.
    return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar, root, attachToRoot, component);
  }
  @NonNull
  @Deprecated
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no parent layout parameters are applied.
    return (TitleBarBinding)ViewDataBinding.inflateInternal(inflater, R.layout.title_bar, null, false, component);
  }
  public static TitleBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());

  }
  @Deprecated
  public static TitleBarBinding bind(@NonNull View view, Object component) {
    // Wraps an already inflated view, which is expected to come from title_bar; the result is cast
    // to this type.
    return (TitleBarBinding)ViewDataBinding.bind(component, view, R.layout.title_bar);
  }
}
