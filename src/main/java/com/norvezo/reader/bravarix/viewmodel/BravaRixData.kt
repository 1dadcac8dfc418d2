/*
 * Carries the starting values for a screen in read-only properties: the selected id, the route's
 * MID order and meter total, a location flow, editing and reading flags, and the choice lists for
 * filters, protocols, route names and search terms.
 */
package com.norvezo.reader.bravarix.viewmodel

import com.norvezo.domain.IAndroidLocation
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.utils.data.IdNamePairDto
import kotlinx.collections.immutable.ImmutableList
import kotlinx.coroutines.flow.StateFlow

/**
 * This is a plain class, not a data class, so it has no generated equals or copy. The five Boolean
 * flags default to true, so callers pass only the ones they switch off.
 */
class BravaRixData(
    val selectedId: Int,
    val midsArray: ImmutableIntArray,
    val totalMetersInRoute: Int,
    val readerLocationFlow: StateFlow<IAndroidLocation?>,
    val specialInstructionEditable: Boolean = true,
    val safeguardNoticeEditable: Boolean = true,
    val canResequence: Boolean = true,
    val canCreateMeters: Boolean = true,
    val canAdhocRead: Boolean = true,
    val availableScheduledPurposeFilters: ImmutableList<IdNamePairDto>,
    val availableWirelessProtocols: ImmutableList<Pair<String, Int>>,
    val availableRouteNames: ImmutableList<String>,
    val availableSearchTerms: ImmutableList<String>,
    val filterDisplayOrder: Map<Int, String>,
)
