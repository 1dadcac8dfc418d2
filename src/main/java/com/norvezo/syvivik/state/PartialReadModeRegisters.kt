package com.norvezo.syvivik.state

/**
 * The partial-read mode of an open form: the registerId-to-index values a background partial read
 * wrote into the form (the other mode is [SyviVikEmptyState]).
 */
data class PartialReadModeRegisters(val registerIndexes: Map<Int, String>) : SyviVikMarker
