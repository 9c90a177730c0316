/*
 * Declares a binding for act_splash that exposes no views of its own. Callers reach the layout
 * through getRoot(), and the static inflate creates the concrete binding.
 */
package com.dalterel.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;

public abstract class ActSplashBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  public ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must set getRoot() as content
   * itself.
   */
  @NonNull
  public static ActSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.act_splash, null, false);
  }
}
