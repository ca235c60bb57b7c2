/*
 * Holds references to a login layout's views, including two EditTexts, a FontTextView and several
 * TextViews, plus one Boolean variable, check. It offers static ways to inflate that layout or
 * bind an existing view to it. setCheck is implemented by the subclass, which stores the value in
 * mCheck and schedules a rebind, and getCheck returns mCheck unchanged. All inflate overloads
 * reach inflateInternal with one layout id, and they use DataBindingUtil's default component when
 * none is given.
 */
package com.ttlock.hotel.tenant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ttlock.hotel.tenant.ui.FontTextView;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * These final references are filled once by the subclass constructor from its mapped view array.
   */
  public final EditText etAccount;

  public final EditText etCode;

  public final FontTextView ftvCheck;

  public final LinearLayout llXieyi;

  public final TextView login;

  public final ConstraintLayout rlCode;

  public final TextView tvGetCode;

  public final TextView tvTitleCode;

  public final TextView xieyi;

  /**
   * Null until setCheck runs; the subclass reads null as false when it picks the check view's text
   * and color.
   */
  public Boolean mCheck;

  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAccount, EditText etCode, FontTextView ftvCheck, LinearLayout llXieyi,
      TextView login, ConstraintLayout rlCode, TextView tvGetCode, TextView tvTitleCode,
      TextView xieyi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ftvCheck = ftvCheck;
    this.llXieyi = llXieyi;
    this.login = login;
    this.rlCode = rlCode;
    this.tvGetCode = tvGetCode;
    this.tvTitleCode = tvTitleCode;
    this.xieyi = xieyi;
  }

  /**
   * The subclass records the value and marks the check view's text and color for the next pass.
   */
  public abstract void setCheck(Boolean check);

  /**
   * Returns the stored object as is, null included.
   */
  public Boolean getCheck() {
    return mCheck;
  }

  /**
   * Inflates with no parent and the default component.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot false, root only supplies layout parameters.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, 2131427362, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityLoginBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, 2131427362, null, false, bindingComponent);
  }

  /**
   * Wraps a view that was already inflated from this layout.
   */
  public static ActivityLoginBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(View view, Object bindingComponent) {
    return (ActivityLoginBinding)bind(bindingComponent, view, 2131427362);
  }
}
