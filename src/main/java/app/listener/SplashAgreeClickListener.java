package app.listener;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dalterel.recognize.act.SplashAct;
import com.tencent.mmkv.MMKV;

// 同意隐私条款，关闭弹窗
public final class SplashAgreeClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final SplashAct splashAct;

    public SplashAgreeClickListener(Dialog dialog, SplashAct splashAct) {
        this.dialog = dialog;
        this.splashAct = splashAct;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        MMKV mmkv = MMKV.mmkvWithID("user");
        if (mmkv != null) {
            // This path stores "first" as false, while the other splash button stores true.
            mmkv.encode("first", false);
        }

        // 延迟300毫秒
        // Runs on the main looper, so the switch to the main screen happens 300 ms after the
        // dismiss.
        new Handler(Looper.getMainLooper()).postDelayed(new SplashToMainDelayedTask(splashAct), 300L);
    }
}
