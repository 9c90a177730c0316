/*
 * Declares the history screen binding. The constructor receives the views a subclass casts from
 * its slot array, forwards the component, root and field count to ViewDataBinding, and stores
 * every view as a public field: the back and photo images, the top and bottom bars, the chart, the
 * empty-state text and the ViewPager2.
 */
package com.dalterel.recognize.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.dalterel.recognize.view.TestView;

public abstract class ActHistoryBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final LinearLayoutCompat topBar;

  @NonNull
  public final LinearLayoutCompat bottomBar;

  /**
   * A TestView, the project's own view type, as laid out in the history screen.
   */
  @NonNull
  public final TestView chartView;

  @NonNull
  public final TextView emptyText;

  /**
   * A ViewPager2, which pages through its content using a RecyclerView adapter rather than
   * FragmentPagerAdapter.
   */
  @NonNull
  public final ViewPager2 pager;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The views come in this order: back, photo, the two bars, chart, empty text and pager. The
   * caller's casts must follow the same order.
   */
  public ActHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, ImageView photoImage, LinearLayoutCompat topBar,
      LinearLayoutCompat bottomBar, TestView chartView, TextView emptyText, ViewPager2 pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.photoImage = photoImage;
    this.topBar = topBar;
    this.bottomBar = bottomBar;
    this.chartView = chartView;
    this.emptyText = emptyText;
    this.pager = pager;
  }
}
