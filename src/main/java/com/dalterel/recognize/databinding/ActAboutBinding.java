/*
 * Declares the binding for the about screen. A concrete subclass finds the views in the inflated
 * layout and passes them, in a fixed parameter order, to this constructor. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and keeps logoView
 * as a public field.
 */
package com.dalterel.recognize.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActAboutBinding extends ViewDataBinding {

  /**
   * Zero means the binding tracks no observable fields, and the subclass passes the same 0 to the
   * constructor.
   */
  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView logoView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView backButton, ImageView logoView, RelativeLayout headerLayout,
      AppCompatTextView titleText, TextView versionText, AppCompatTextView linkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoView = logoView;
  }
}
