/*
 * Routes a dialog button click to one of three static handlers on NorvezoActivity, chosen by the
 * mode given at construction, passing the activity, the dialog and the button index.
 */
package com.norvezo.reader.viewmodel;

import android.content.DialogInterface;

public final class NorvezoActivityDialogListener implements DialogInterface.OnClickListener {

    public NorvezoActivityDialogListener(NorvezoActivity norvezoActivity, int i) {
        this.mode = i;
        this.activity = norvezoActivity;
    }

    public final int mode;

    public final NorvezoActivity activity;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Mode 0 goes to the positive handler, 1 to the negative and any other value to the
        // neutral one, whatever the clicked index i is.
        switch (mode) {
            case 0:
                NorvezoActivity.onPositiveButton(activity, dialogInterface, i);
                break;
            case 1:
                NorvezoActivity.onNegativeButton(activity, dialogInterface, i);
                break;
            default:
                NorvezoActivity.onNeutralButton(activity, dialogInterface, i);
                break;
        }
    }
}
