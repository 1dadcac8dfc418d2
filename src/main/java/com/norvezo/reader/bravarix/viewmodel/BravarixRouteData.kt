/*
 * Immutable bundle of a route's mids, its meter total, capability flags and the option lists used
 * for filtering.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.ImmutableIntArray
import options.OptionList

/**
 * Only the three capability flags have defaults, and each defaults to true.
 */
class BravarixRouteData(
    val midsArray: ImmutableIntArray,
    val totalMetersInRoute: Int,
    val canResequence: Boolean = true,
    val canCreateMeters: Boolean = true,
    val canAdhocRead: Boolean = true,
    val availableScheduledPurposeFilters: OptionList,
    val availableWirelessProtocols: OptionList,
    val availableRouteNames: OptionList,
    val filterDisplayOrder: Map<Int, String>,
    val availableSearchTerms: OptionList,
)
