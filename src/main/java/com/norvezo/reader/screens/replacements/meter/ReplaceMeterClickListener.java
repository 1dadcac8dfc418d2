/*
 * Routes clicks on the replace-meter screen to one of six static handlers on ReplaceMeterActivity,
 * chosen by the integer given at construction, so one listener class serves several views.
 */
package com.norvezo.reader.screens.replacements.meter;

import android.view.View;

public final class ReplaceMeterClickListener implements View.OnClickListener {
    public final int id;
    public final ReplaceMeterActivity activity;

    // Dispatches to the activity's click handler chosen by id.
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.id) {
            case 0:
                ReplaceMeterActivity.invokeReplaceClick(this.activity, view);
                return;
            case 1:
                ReplaceMeterActivity.invokeReplaceSecondClick(this.activity, view);
                return;
            case 2:
                ReplaceMeterActivity.invokeAddPhotoClick(this.activity, view);
                return;
            case 3:
                ReplaceMeterActivity.invokeSelectPhotoClick(this.activity, view);
                return;
            case 4:
                ReplaceMeterActivity.invokeAddedPhotoClick(this.activity, view);
                return;
            // Any id other than 0 to 4, negatives included, falls through to the scan-serial
            // handler.
            default:
                ReplaceMeterActivity.invokeScanSerialClick(this.activity, view);
                return;
        }
    }

    /**
     * Both fields are final, so the id fixes the handler for the listener's whole life.
     */
    public ReplaceMeterClickListener(ReplaceMeterActivity replaceMeterActivity, int i) {
        this.id = i;
        this.activity = replaceMeterActivity;
    }
}
