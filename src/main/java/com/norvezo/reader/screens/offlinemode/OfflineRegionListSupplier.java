/*
 * Deferred action that, when invoked, calls
 * OfflineMapsViewModel$downloadedRegionList$1.regionListAction with the stored region names and
 * view model, returning its result unchanged.
 */
package com.norvezo.reader.screens.offlinemode;

import functions.ClickAction;

public final class OfflineRegionListSupplier implements ClickAction {
    public final String[] regionNames;
    public final OfflineMapsViewModel viewModel;

    public OfflineRegionListSupplier(String[] strArr, OfflineMapsViewModel offlineMapsViewModel) {
        this.regionNames = strArr;
        this.viewModel = offlineMapsViewModel;
    }

    @Override // functions.ClickAction
    public final Object invoke() {
        return OfflineMapsViewModel$downloadedRegionList$1.regionListAction(this.regionNames, this.viewModel);
    }
}
