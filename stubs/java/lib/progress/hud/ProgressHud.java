// Stand-in for the KProgressHUD-style progress dialog (not served): a dialog holding a spinner.
package lib.progress.hud;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class ProgressHud {
    public enum Style { SPIN_INDETERMINATE }

    public final Dialog dialog;
    public int animateSpeed = 1;
    public float dimAmount;
    private final ProgressBar progressBar;

    public ProgressHud(Context context) {
        dialog = new Dialog(context);
        progressBar = new ProgressBar(context);
        dialog.setContentView(progressBar);
    }

    public ProgressHud setStyle(Style style) {
        progressBar.setIndeterminate(style == Style.SPIN_INDETERMINATE);
        return this;
    }
}
