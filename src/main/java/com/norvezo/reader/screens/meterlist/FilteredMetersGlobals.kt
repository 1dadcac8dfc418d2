/*
 * Holds the meter list's process-wide objects: a logger tagged with FilteredMetersState, one
 * shared FilteredMetersState held in Compose state, and a composition local that defaults to that
 * state.
 */
@file:JvmName("FilteredMetersGlobals")

package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.norvezo.common.utils.LoggerWithIndent

val filteredMetersLog = LoggerWithIndent(FilteredMetersState::class.java)

val sharedFilteredMetersState = mutableStateOf(FilteredMetersState())

val LocalFilteredMetersState = staticCompositionLocalOf { sharedFilteredMetersState.value }
