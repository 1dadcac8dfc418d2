/*
 * Forwards a click on a downloaded-regions list dialog, with the view model, the region names and
 * the clicked index, to OfflineMapsViewModel$downloadedRegionList$1.onRegionListItemClick.
 */
package com.norvezo.reader.screens.offlinemode;

import android.content.DialogInterface;

public final class OfflineRegionListClickListener implements DialogInterface.OnClickListener {
    public final OfflineMapsViewModel viewModel;
    public final String[] regionNames;

    /**
     * The names array comes first and the view model second.
     */
    public OfflineRegionListClickListener(String[] strArr, OfflineMapsViewModel offlineMapsViewModel) {
        this.viewModel = offlineMapsViewModel;
        this.regionNames = strArr;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        OfflineMapsViewModel$downloadedRegionList$1.onRegionListItemClick(this.viewModel, this.regionNames, dialogInterface, i);
    }
}
