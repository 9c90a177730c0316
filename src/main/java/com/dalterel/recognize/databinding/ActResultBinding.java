/*
 * Declares the result screen binding. A subclass passes four views to this constructor, which
 * forwards the component, root and field count to ViewDataBinding and stores each view as a public
 * field: the result image, the back image, a TestView chart and a ViewPager2.
 */
package com.dalterel.recognize.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.recognize.view.TestView;

public abstract class ActResultBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TestView resultChart;

  @NonNull
  public final ViewPager2 resultPager;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * Takes the two images first, then the chart and the pager. The subclass casts its slots 1 to 4
   * in this same order.
   */
  public ActResultBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView resultImage, ImageView backImage, TestView resultChart, ViewPager2 resultPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.resultImage = resultImage;
    this.backImage = backImage;
    this.resultChart = resultChart;
    this.resultPager = resultPager;
  }
}
