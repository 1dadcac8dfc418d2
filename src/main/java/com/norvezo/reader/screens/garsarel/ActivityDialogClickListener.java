/*
 * Turns a button press in a changes dialog into one of three GarsaRelActivity handlers. The
 * integer code passed at construction picks the handler. Code 0 navigates up to the meter list.
 * Code 1 and every other code both end in the superclass back handling.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GarsaRelActivity activity;

    public ActivityDialogClickListener(GarsaRelActivity garsaRelActivity, int action) {
        this.action = action;
        this.activity = garsaRelActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The dialog and the pressed button are passed through unchanged. Only the stored code
        // decides the target.
        switch (this.action) {
            case 0:
                GarsaRelActivity.callNavigateUpToMeterList(this.activity, dialogInterface, which);
                break;
            case 1:
                GarsaRelActivity.callSuperBackPressed(this.activity, dialogInterface, which);
                break;
            default:
                GarsaRelActivity.callSuperSupportNavigateUp(this.activity, dialogInterface, which);
                break;
        }
    }
}
