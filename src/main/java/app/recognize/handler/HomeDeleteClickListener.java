/*
 * Removes a history entry from the stored history list on click, then posts REFRESH_HOME for the
 * home list and closes the dialog.
 */
package app.recognize.handler;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;

import app.data.HistoryListType;

import com.google.gson.Gson;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.dalterel.recognize.adapter.HomeAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public final class HomeDeleteClickListener implements View.OnClickListener {
    public final HomeAdapter adapter;

    public final long itemId;

    public final Dialog dialog;

    public HomeDeleteClickListener(HomeAdapter adapter, long itemId, Dialog dialog) {
        this.adapter = adapter;
        this.itemId = itemId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        for (int index = 0; index < adapter.historyList.size(); ++index) {
            // Only the first entry with a matching id counts; its position in the adapter list is
            // the one removed from the stored list, so both lists must keep the same order.
            if (itemId == adapter.historyList.get(index).getId()) {

                String historyJson = null;
                MMKV userMmkv = MMKV.mmkvWithID("user");

                if (userMmkv != null) {
                    historyJson = userMmkv.getString("historyBean", "");
                }

                // When MMKV is unavailable or the stored string is empty, an empty list is used
                // instead of parsing.
                List historyList = !TextUtils.isEmpty(historyJson) ? (List) (new Gson()).fromJson(historyJson, (new HistoryListType()).getType()) : new ArrayList();

                historyList.remove(index);

                MMKV mmkv = MMKV.mmkvWithID("user");
                if (mmkv != null) {
                    mmkv.encode("historyBean", (new Gson()).toJson(historyList));
                }

                break;
            }
        }
        // Runs whether or not an id matched, so an unknown id still refreshes and closes the
        // dialog.
        LiveEventBus.get("REFRESH_HOME", boolean.class).post(true);
        dialog.dismiss();
    }
}
