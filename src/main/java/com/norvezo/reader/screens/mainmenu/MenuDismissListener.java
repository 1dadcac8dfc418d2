/*
 * Clears state when a dialog is dismissed. Kind 0 resets the MainMenu survey-error flag, and any
 * other kind drops a TransponderListFragment's stored dialog reference so that the fragment no
 * longer holds the closed dialog.
 */
package com.norvezo.reader.screens.mainmenu;

import android.content.DialogInterface;

import com.norvezo.reader.screens.transponders.TransponderListFragment;

public final class MenuDismissListener implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public MenuDismissListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                ((MainMenu) this.target).surveyErrorOccurred = false;
                return;
            default:
                ((TransponderListFragment) this.target).dialog = null;
                return;
        }
    }
}
