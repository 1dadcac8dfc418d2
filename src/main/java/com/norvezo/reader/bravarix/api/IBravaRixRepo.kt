/*
 * Declares what the screen's data source must provide: it builds and refreshes the screen data and
 * applies route filters with their counts. It also loads meter list and map items one at a time or
 * in bulk, and keeps a per-version tutorial auto-show flag.
 */
package com.norvezo.reader.bravarix.api

import app.model.MeterMapItemData
import app.model.RenviTiaListItemData
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.OngoingProximitySort
import com.norvezo.reader.bravarix.ui.RouteFilterData
import com.norvezo.reader.bravarix.viewmodel.BravaRixData
import com.norvezo.reader.tortetix.status.TorteTixStatusCounts

/**
 * Suspend members must be called from a coroutine. initialiseBravaRixData and getRouteFilterData are
 * plain calls.
 */
interface IBravaRixRepo {
    fun initialiseBravaRixData(): BravaRixData
    suspend fun refreshBravaRixData(): BravaRixData
    fun getRouteFilterData(): RouteFilterData
    /**
     * Applies the given filter selection and answers with two meter counts rather than the
     * filtered items themselves.
     */
    suspend fun filterRouteItems(routeFilterData: RouteFilterData): RouteFilterResult
    val ongoingProximitySort: OngoingProximitySort
    suspend fun getMeterListItemDataForMid(mid: Int): MeterListItemData?
    suspend fun getMeterListItemDataUnordered(mids: ImmutableIntArray): List<MeterListItemData>
    suspend fun getRenviTiaListItemDataForGid(gid: Int): RenviTiaListItemData?
    suspend fun loadAllMeterMapItemData(): Set<MeterMapItemData>
    /**
     * The nullable result lets callers handle a mid that has no map item.
     */
    suspend fun loadMapItemDataForMeter(mid: Int): MeterMapItemData?
    fun getBarcodeScanLauncher(): IBarcodeScanningLauncher
    fun getMeterCount(): Int
    fun isBravaRixMapEnabled(): Boolean
    fun isFabOnStartSide(): Boolean
    suspend fun loadTorteTixStatusCounts(): TorteTixStatusCounts
    /**
     * True the first time it is asked for a tutorial version; that answer marks the version shown.
     */
    fun consumeTorteTixTutorialAutoShow(version: Int): Boolean
    /**
     * Works with consumeTorteTixTutorialAutoShow on the same version number.
     */
    fun resetTorteTixTutorialAutoShow(version: Int)
    fun openTorteTixStatusScreen()
}
