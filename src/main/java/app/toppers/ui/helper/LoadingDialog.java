package app.toppers.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * A progress dialog that the caller shows while a request runs and dismisses when it is done.
 */
public class LoadingDialog {
    public Dialog dialog;

    public LoadingDialog(Activity activity) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
    }

    public void startLoadingDialog() {
        dialog.show();
    }
}
