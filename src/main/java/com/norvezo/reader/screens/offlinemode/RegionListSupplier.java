/*
 * Wraps a region array and a view model as a Kotlin Function0. Each invoke returns
 * OfflineMapsViewModel$downloadedRegionList$1.selectedIndex for them, computed again on every
 * call.
 */
package com.norvezo.reader.screens.offlinemode;

import kotlin.jvm.functions.Function0;

public final class RegionListSupplier implements Function0<Object> {
    public final String[] regions;
    public final OfflineMapsViewModel viewModel;

    public RegionListSupplier(String[] regions, OfflineMapsViewModel viewModel) {
        this.regions = regions;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return OfflineMapsViewModel$downloadedRegionList$1.selectedIndex(this.regions, this.viewModel);
    }
}
