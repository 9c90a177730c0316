/*
 * Dismisses the camera screen's dialog on click; the field is read at click time, so whichever
 * dialog it then holds closes.
 */
package app.listener;

import android.view.View;

import com.dalterel.recognize.act.CameraAct;

// 点击关闭弹窗
public final class CameraDismissListener implements View.OnClickListener {
    public final CameraAct activity;

    public CameraDismissListener(CameraAct activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.dialog.dismiss();
    }
}
