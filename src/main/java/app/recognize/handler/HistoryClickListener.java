/*
 * Reports a tap on a history item as a non-long selection of its id, dropping taps that follow
 * another too closely.
 */
package app.recognize.handler;

import android.view.View;

import com.dalterel.recognize.adapter.HistoryAdapter;
import com.dalterel.recognize.bean.ImgBean;

public final class HistoryClickListener implements View.OnClickListener {
    public final HistoryAdapter adapter;

    public final ImgBean item;

    public HistoryClickListener(HistoryAdapter adapter, ImgBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long range = 500L;
        boolean expr = currentTime - HistoryAdapter.lastClickTime < range;
        // Dropped taps also reset the shared time: taps at 1000, 1400 and 1800 ms keep only the
        // first.
        HistoryAdapter.lastClickTime = currentTime;
        if (!expr) {
            adapter.listener.onItemSelect(item.getId(), false);
        }
    }
}
