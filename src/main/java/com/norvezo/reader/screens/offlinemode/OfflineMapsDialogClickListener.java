/*
 * Dispatches dialog clicks by type: 0 and 1 pass the dialog and clicked index to the
 * download-region and region-list handlers in the OfflineMapsViewModel helper classes, and any
 * other type only dismisses the dialog.
 */
package com.norvezo.reader.screens.offlinemode;

import android.content.DialogInterface;

public final class OfflineMapsDialogClickListener implements DialogInterface.OnClickListener {
    public final int type;

    public OfflineMapsDialogClickListener(int i) {
        this.type = i;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.type) {
            case 0:
                OfflineMapsViewModel$downloadRegionDialog$1.onDownloadDialogClick(dialogInterface, i);
                return;
            case 1:
                OfflineMapsViewModel$downloadedRegionList$1.onRegionListDialogClick(dialogInterface, i);
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
