/*
 * Routes a dialog button click by the kind fixed at construction: kind 0 goes to the
 * download-region dialog's cancelDialog, kind 1 to the downloaded-list dialog's doNothing, and any
 * other value simply dismisses the dialog.
 */
package com.norvezo.reader.screens.offlinemode;

/**
 * Click listener for dialog buttons of [OfflineMapsViewModel].
 */
public final class DialogClickListener implements android.content.DialogInterface.OnClickListener {
    /**
     * Selects the handler in onClick; it is not checked, so an unexpected value falls into the
     * dismiss branch.
     */
    public final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(android.content.DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                OfflineMapsViewModel$downloadRegionDialog$1.cancelDialog(dialog, which);
                return;
            case 1:
                OfflineMapsViewModel$downloadedRegionList$1.doNothing(dialog, which);
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
