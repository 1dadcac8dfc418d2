package dialogs;

import android.content.DialogInterface;

/**
 * Close-only dialog button shared by the screens (OK, Cancel, No, Abort, Keep). The mode names the
 * dialog it was created for; every mode just closes the dialog and leaves the screen as it was.
 */
public final class ButtonClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public ButtonClickListener(int mode) {
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
