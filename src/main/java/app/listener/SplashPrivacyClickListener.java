package app.listener;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.dalterel.recognize.act.SplashAct;
import com.tencent.mmkv.MMKV;

// 同意隐私条款，关闭弹窗
public final class SplashPrivacyClickListener implements View.OnClickListener {
    public final Dialog dialog;

    public final SplashAct splashAct;

    public SplashPrivacyClickListener(Dialog dialog, SplashAct splashAct) {
        this.dialog = dialog;
        this.splashAct = splashAct;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        SplashAct splashAct = this.splashAct;
        dialog.dismiss();
        MMKV mmkv = MMKV.mmkvWithID("user");
        if (mmkv != null) {
            // This path stores "first" as false, while the other splash button stores true.
            mmkv.encode("first", false);
        }

        // 延迟300毫秒
        Handler handler = new Handler(Looper.getMainLooper());
        long delay = 300L;

        // Runs on the main looper, so the switch to the main screen happens 300 ms after the
        // dismiss.
        handler.postDelayed(new SplashToMainDelayedTask(splashAct), delay);
    }
}
