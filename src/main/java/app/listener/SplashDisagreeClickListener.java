/*
 * Closes the privacy dialog when the user declines the terms, stores true under "first" in the
 * "user" MMKV store, then finishes SplashAct.
 */
package app.listener;

import android.app.Dialog;
import android.view.View;

import com.dalterel.recognize.act.SplashAct;
import com.tencent.mmkv.MMKV;

// 不同意隐私条款，关闭弹窗
public final class SplashDisagreeClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final SplashAct splashAct;

    public SplashDisagreeClickListener(Dialog dialog, SplashAct splashAct) {
        this.dialog = dialog;
        this.splashAct = splashAct;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        // The null check lets the dialog close and the screen finish even when no store comes
        // back.
        MMKV mmkv = MMKV.mmkvWithID("user");
        if (mmkv != null) {
            mmkv.encode("first", true);
        }

        splashAct.finish();
    }
}
