package com.dalterel.recognize.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the splash screen, with no child views and no variables.
 */
public abstract class ActSplashBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Only the component, the root and a local field count of 0 are passed on.
   */
  public ActSplashBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
