package com.norvezo.reader.bravarix.api

import app.model.MeterMapItemData
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.OngoingProximitySort
import com.norvezo.reader.bravarix.ui.RouteFilterData
import com.norvezo.reader.bravarix.viewmodel.BravaRixData

/**
 * Suspend members must be called from a coroutine. initialiseBravaRixData and getRouteFilterData are
 * plain calls.
 */
interface IBravaRixRepo {
    fun initialiseBravaRixData(): BravaRixData
    suspend fun refreshBravaRixData(): BravaRixData
    fun getRouteFilterData(): RouteFilterData?
    suspend fun filterRouteItems(routeFilterData: RouteFilterData): RouteFilterResult
    fun getOngoingProximitySort(): OngoingProximitySort
    suspend fun getMeterListItemDataForMid(mid: Int): MeterListItemData?
    suspend fun getMeterListItemDataUnordered(mids: ImmutableIntArray): List<MeterListItemData>
    /**
     * A Set, so items equal in every field collapse into one entry.
     */
    suspend fun loadAllMeterMapItemData(): Set<MeterMapItemData>
    suspend fun loadMapItemDataForMeter(mid: Int): MeterMapItemData
    fun getBarcodeScanLauncher(): IBarcodeScanningLauncher
}
