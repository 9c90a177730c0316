/*
 * Closes the dialog given at construction on click; the review dialog's cancel text uses it.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

// 点击取消弹窗
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
