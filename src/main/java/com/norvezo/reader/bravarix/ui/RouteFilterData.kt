package com.norvezo.reader.bravarix.ui

/**
 * Data class, so two instances with identical selections compare equal field by field.
 */
data class RouteFilterData (
    val selectedFixedFilters: w9.g_2<*>,
    val selectedSrpids: w9.p_2<*>,
    val selectedWirelessProtocols: w9.p_2<*>,
    val selectedRouteNames: w9.p_2<*>,
    val selectedSearchTerms: w9.g_2<*>,
    val dueDate: Long?,
    val textSearchItem: TextSearchItem,
    val sortByItem: SortByItem,
    val hasGeoSequence: Boolean
)
