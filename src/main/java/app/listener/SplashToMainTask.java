/*
 * Starts the main screen and then finishes the splash screen, so pressing back from the main
 * screen does not return to the splash.
 */
package app.listener;

import android.content.Intent;

import com.dalterel.recognize.act.MainAct;
import com.dalterel.recognize.act.SplashAct;

// 跳转主页
public final class SplashToMainTask implements Runnable {
    public final SplashAct splashAct;

    public SplashToMainTask(SplashAct splashAct) {
        this.splashAct = splashAct;
    }

    @Override
    public final void run() {
        splashAct.startActivity(new Intent(splashAct, MainAct.class));
        splashAct.finish();
    }
}
