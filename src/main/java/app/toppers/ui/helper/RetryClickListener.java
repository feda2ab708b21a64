package app.toppers.ui.helper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.calsanix.abhishekco858.TOPPERS.Main2Activity;

/**
 * The Retry button of the offline dialog: closes the dialog and runs the screen that shows it
 * again, so its connectivity check and requests rerun.
 */
public class RetryClickListener implements View.OnClickListener {
    public Dialog dialog;

    public RetryClickListener(Main2Activity.RetryHandler handler, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        // The dialog's context wraps the activity that it was built on.
        Context context = dialog.getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        ((Activity) context).recreate();
    }
}
