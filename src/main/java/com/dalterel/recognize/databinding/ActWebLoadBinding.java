/*
 * Declares the binding for the web page screen. The constructor stores three public fields: the
 * back image, the title text and the WebView, which is passed in as webView and kept as webMain.
 * The static inflate builds act_web_load through DataBindingUtil and returns the concrete binding.
 */
package com.dalterel.recognize.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.R;

public abstract class ActWebLoadBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final WebView webMain;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The subclass must pass the views in the order back image, title, WebView, matching these
   * parameters.
   */
  public ActWebLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, AppCompatTextView titleText, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.titleText = titleText;
    this.webMain = webView;
  }

  @NonNull
  public static ActWebLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root must be placed by the caller.
    return DataBindingUtil.inflate(inflater, R.layout.act_web_load, null, false);
  }
}
