/*
 * Supplies a two-page pager whose fragments are built once, when the adapter is created: position
 * 0 holds a HomeFrg and position 1 a MineFrg.
 */
package com.dalterel.recognize.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.dalterel.recognize.frg.BaseFragment;
import com.dalterel.recognize.frg.HomeFrg;
import com.dalterel.recognize.frg.MineFrg;

import java.util.ArrayList;
import java.util.List;

public class MainAdapter extends FragmentPagerAdapter {

    /**
     * The page order follows the insertion order. getCount and getItem read this list directly, so
     * a change to it must be followed by notifyDataSetChanged.
     */
    public List<BaseFragment> fragments;

    public MainAdapter(@NonNull FragmentManager fm) {
        super(fm);
        fragments = new ArrayList<>();
        fragments.add(new HomeFrg());
        fragments.add(new MineFrg());
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance on every call. A position outside 0 to size-1 throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }
}
