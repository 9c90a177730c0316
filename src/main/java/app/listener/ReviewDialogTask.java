/*
 * Shows a non-cancelable review dialog unless the stored isReview flag is true; its button is
 * wired to DialogMarketClickListener and its cancel text just closes it.
 */
package app.listener;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.dalterel.recognize.R;
import com.dalterel.recognize.act.MainAct;
import com.tencent.mmkv.MMKV;

// 评分弹窗
public final class ReviewDialogTask implements Runnable {
    public final MainAct activity;

    public ReviewDialogTask(MainAct activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MMKV mmkv = MMKV.mmkvWithID("user");
        Boolean isReview = mmkv != null ? mmkv.getBoolean("isReview", false) : null;
        // A missing MMKV instance yields null here, which does not equal FALSE, so no dialog
        // appears; a missing key defaults to false and does show it.
        boolean value = Boolean.FALSE.equals(isReview);

        // 如果未点击过评论，则弹出窗口
        if (value) {
            Dialog dialog = new Dialog(activity, R.style.Dialog);
            dialog.setContentView(R.layout.dialog_review);
            dialog.setCancelable(false);

            Button button = dialog.findViewById(R.id.btn_review);
            button.setOnClickListener(new DialogMarketClickListener(activity, dialog));

            TextView textView = dialog.findViewById(R.id.tv_cancel_review);
            textView.setOnClickListener(new DialogDismissListener(dialog));
            dialog.show();
        }
    }
}
