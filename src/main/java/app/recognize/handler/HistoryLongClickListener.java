/*
 * Reports a long press on a history item as a selection with the long flag set to true.
 */
package app.recognize.handler;

import android.view.View;

import com.dalterel.recognize.adapter.HistoryAdapter;
import com.dalterel.recognize.bean.ImgBean;

public final class HistoryLongClickListener implements View.OnLongClickListener {
    public final HistoryAdapter adapter;

    public final ImgBean item;

    public HistoryLongClickListener(HistoryAdapter adapter, ImgBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final boolean onLongClick(View v) {
        adapter.listener.onItemSelect(item.getId(), true);
        // Returning true consumes the long press, so no ordinary click follows.
        return true;
    }
}
