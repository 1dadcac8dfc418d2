/*
 * Releases the group-skip map view when its dialog is dismissed by calling cleanup on it. The call
 * is skipped when the view is null, as it is when the dialog showed a text message instead.
 */
package com.norvezo.reader.screens.garsarel;

import android.content.DialogInterface;

import com.norvezo.reader.ui.views.SkipGroupMapView;

import org.slf4j.Logger;

public final class GroupSkipDismissListener implements DialogInterface.OnDismissListener {
    public final SkipGroupMapView dialogView;

    public GroupSkipDismissListener(SkipGroupMapView skipGroupMapView) {
        this.dialogView = skipGroupMapView;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        Logger logger = GarsaRelFragment.log;
        SkipGroupMapView skipGroupMapView = this.dialogView;
        if (skipGroupMapView != null) {
            skipGroupMapView.cleanup();
        }
    }
}
