package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.ImmutableIntArray

/**
 * State of the walk-by list: the route's meter IDs, permissions and available filters.
 */
class BravaRixListState(val midsArray: ImmutableIntArray,
                      val totalMetersInRoute: Int,
                      val canResequence: Boolean = true,
                      val canCreateMeters: Boolean = true,
                      val canAdhocRead: Boolean = true,
                      val availableScheduledPurposeFilters: A8.e<String>,
                      val availableWirelessProtocols: A8.e<String>,
                      val availableRouteNames: A8.e<String>,
                      val filterDisplayOrder: Map<Int,String>,
                      val availableSearchTerms: A8.e<String>)
