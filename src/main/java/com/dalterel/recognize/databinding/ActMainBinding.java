/*
 * Declares the main screen binding. A subclass passes the three views it finds, and this
 * constructor stores them as public fields: the custom BottomNavigationViewEx bar, a round
 * CircleImageView avatar and the CostomViewPager that holds the pages.
 */
package com.dalterel.recognize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.view.BottomNavigationViewEx;
import com.dalterel.recognize.view.CostomViewPager;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ActMainBinding extends ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT;

  @NonNull
  public final BottomNavigationViewEx bottomNav;

  @NonNull
  public final CircleImageView avatarImage;

  @NonNull
  public final CostomViewPager contentPager;

  static {
    LOCAL_FIELD_COUNT = 0;
  }

  /**
   * The parameters run bottom bar, avatar, pager. The subclass casts its slots in this order,
   * which is the reverse of their slot numbers.
   */
  public ActMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bottomNav, CircleImageView avatarImage,
      CostomViewPager contentPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.avatarImage = avatarImage;
    this.contentPager = contentPager;
  }
}
