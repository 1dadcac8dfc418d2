/*
 * Module-level filtered-meters state: a logger, a mutable holder of one FilteredMetersState, and a
 * composition local defaulting to that holder's value.
 */
package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.norvezo.common.utils.LoggerWithIndent

val filteredMetersLog = LoggerWithIndent(FilteredMetersState::class.java)

val sharedFilteredMetersState = mutableStateOf(FilteredMetersState())

val LocalFilteredMetersState = staticCompositionLocalOf { sharedFilteredMetersState.value }
