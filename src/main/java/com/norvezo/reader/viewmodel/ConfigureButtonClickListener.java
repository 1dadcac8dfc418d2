/*
 * Adapts a dialog button click into a call to the static onDialogClick handler, passing the dialog
 * and the clicked button index through unchanged.
 */
package com.norvezo.reader.viewmodel;

import android.content.DialogInterface;

public final class ConfigureButtonClickListener implements DialogInterface.OnClickListener {
    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        BirdzG3ConfigureViewModel$configureButtonClickedCommand$1.onDialogClick(dialogInterface, i);
    }
}
