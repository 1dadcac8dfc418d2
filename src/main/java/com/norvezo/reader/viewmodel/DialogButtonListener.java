/*
 * Routes a dialog button click to one of three static NorvezoActivity handlers, chosen by kind: 0
 * for positive, 1 for negative and any other value for neutral. Each handler gets the activity,
 * the dialog and the button int unchanged.
 */
package com.norvezo.reader.viewmodel;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NorvezoActivity activity;

    public DialogButtonListener(NorvezoActivity norvezoActivity, int kind) {
        this.kind = kind;
        this.activity = norvezoActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case (0):
                NorvezoActivity.onPositiveClick(activity, dialogInterface, i);
                return;
            case (1):
                NorvezoActivity.onNegativeClick(activity, dialogInterface, i);
                return;
            default:
                NorvezoActivity.onNeutralClick(activity, dialogInterface, i);
        }
    }
}
