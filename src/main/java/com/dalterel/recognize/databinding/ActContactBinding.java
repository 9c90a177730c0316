/*
 * Declares the contact screen binding. A subclass passes the views it finds to this constructor,
 * which forwards the component, root and field count to ViewDataBinding and keeps only avatarView
 * as a public field.
 */
package com.dalterel.recognize.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActContactBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView avatarView;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, RelativeLayout headerLayout, AppCompatTextView nameText,
      AppCompatTextView phoneText, TextView emailText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
  }
}
