/*
 * Forwards a region dialog click to OfflineMapsViewModel$downloadedRegionList$1.selectStyle,
 * passing the stored view model and region array together with the dialog and the clicked index.
 */
package com.norvezo.reader.screens.offlinemode;

import android.content.DialogInterface;

public final class RegionDialogClickListener implements DialogInterface.OnClickListener {
    public final OfflineMapsViewModel viewModel;
    public final String[] regions;

    public RegionDialogClickListener(String[] regions, OfflineMapsViewModel viewModel) {
        this.viewModel = viewModel;
        this.regions = regions;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        OfflineMapsViewModel$downloadedRegionList$1.selectStyle(this.viewModel, this.regions, dialogInterface, which);
    }
}
