/*
 * Links this app's data-binding layouts to their generated binding classes. A static table turns
 * each layout resource id into a local index from 1 to 10. getDataBinder switches on that index,
 * checks the root view's tag against the expected "layout/<name>_0" string and constructs the
 * matching binding. getLayoutId does the reverse lookup from tag to resource id, and
 * convertBrIdToString turns binding-variable ids into names. collectDependencies adds the mappers
 * of two library modules.
 */
package com.dalterel.recognize;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalterel.recognize.databinding.ActAboutBindingImpl;
import com.dalterel.recognize.databinding.ActCameraBindingImpl;
import com.dalterel.recognize.databinding.ActContactBindingImpl;
import com.dalterel.recognize.databinding.ActHistoryBindingImpl;
import com.dalterel.recognize.databinding.ActMainBindingImpl;
import com.dalterel.recognize.databinding.ActResultBindingImpl;
import com.dalterel.recognize.databinding.ActSplashBindingImpl;
import com.dalterel.recognize.databinding.ActWebLoadBindingImpl;
import com.dalterel.recognize.databinding.FrgHomeBindingImpl;
import com.dalterel.recognize.databinding.FrgMineBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
   * "not a layout of this app". The case numbers in getDataBinder must match these values exactly.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(10);

  static {
    layoutIds.put(R.layout.act_about, 1);
    layoutIds.put(R.layout.act_camera, 2);
    layoutIds.put(R.layout.act_contact, 3);
    layoutIds.put(R.layout.act_history, 4);
    layoutIds.put(R.layout.act_main, 5);
    layoutIds.put(R.layout.act_result, 6);
    layoutIds.put(R.layout.act_splash, 7);
    layoutIds.put(R.layout.act_web_load, 8);
    layoutIds.put(R.layout.frg_home, 9);
    layoutIds.put(R.layout.frg_mine, 10);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two library mappers added below, which cover layouts and ids
    // from the base adapters library and com.chad.library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
        int layoutId) {
    // For example, a layout id that is not in the table yields 0, the block is skipped and null is
    // returned.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root view has no tag fails with an exception here rather than
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // Only an exact match with the tag string for the same layout creates the binding. These
          // strings are also the keys in InnerLayoutIdLookup. Any other tag on a known layout
          // throws.
          if ("layout/act_about_0".equals(tag)) {
            return new ActAboutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_about is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/act_camera_0".equals(tag)) {
            return new ActCameraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_camera is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/act_contact_0".equals(tag)) {
            return new ActContactBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_contact is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/act_history_0".equals(tag)) {
            return new ActHistoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_history is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/act_main_0".equals(tag)) {
            return new ActMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_main is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/act_result_0".equals(tag)) {
            return new ActResultBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_result is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/act_splash_0".equals(tag)) {
            return new ActSplashBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_splash is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/act_web_load_0".equals(tag)) {
            return new ActWebLoadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for act_web_load is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/frg_home_0".equals(tag)) {
            return new FrgHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frg_home is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/frg_mine_0".equals(tag)) {
            return new FrgMineBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for frg_mine is invalid. Received: " + tag);
        }
      }
    }
    // This is reached only for layout ids that are not in layoutIds.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
        int layoutId) {
    // Multi-root variant: a null or empty array gives null. For a known layout, the only check is
    // that the first view has a tag. No case here builds a binding, so it returns null either way.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so 0 always means "not found" to the
    // caller.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id other than 0, because 0 is the only key in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Table of binding-variable names keyed by id. It holds a single entry: 0 maps to "_all".
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * The same ten tag strings that getDataBinder checks, each keyed to its layout resource id for
   * getLayoutId.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/act_about_0", R.layout.act_about);
      sKeys.put("layout/act_camera_0", R.layout.act_camera);
      sKeys.put("layout/act_contact_0", R.layout.act_contact);
      sKeys.put("layout/act_history_0", R.layout.act_history);
      sKeys.put("layout/act_main_0", R.layout.act_main);
      sKeys.put("layout/act_result_0", R.layout.act_result);
      sKeys.put("layout/act_splash_0", R.layout.act_splash);
      sKeys.put("layout/act_web_load_0", R.layout.act_web_load);
      sKeys.put("layout/frg_home_0", R.layout.frg_home);
      sKeys.put("layout/frg_mine_0", R.layout.frg_mine);
    }
  }
}
