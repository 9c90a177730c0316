/*
 * Makes a view inside the pager act like the system back button by forwarding its click to
 * onBackPressed of the adapter's activity.
 */
package app.recognize.handler;

import android.view.View;

import com.dalterel.recognize.adapter.ViewPagerAdapter;

// 设置返回按钮
public final class BackPressClickListener implements View.OnClickListener {
    public final ViewPagerAdapter adapter;

    public BackPressClickListener(ViewPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        adapter.activity.onBackPressed();
    }
}
