/*
 * Starts the main screen and then finishes the splash screen so back navigation skips it; the
 * agree click listener posts it 300 ms after dismissing.
 */
package app.listener;

import android.content.Intent;

import com.dalterel.recognize.act.MainAct;
import com.dalterel.recognize.act.SplashAct;

// 延迟进入主页
public final class SplashToMainDelayedTask implements Runnable {
    public final SplashAct splashAct;

    public SplashToMainDelayedTask(SplashAct splashAct) {
        this.splashAct = splashAct;
    }

    @Override
    public final void run() {
        splashAct.startActivity(new Intent(splashAct, MainAct.class));
        splashAct.finish();
    }
}
