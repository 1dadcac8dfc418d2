package com.norvezo.reader.screens.meterlist

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.staticCompositionLocalOf
import com.norvezo.common.utils.LoggerWithIndent

val filteredMetersLog = LoggerWithIndent(FilteredMetersState::class.java)

/**
 * The default instance uses readerConfigName "NONE" and registers its observer when it is created.
 */
val sharedFilteredMetersState = mutableStateOf(FilteredMetersState())

/**
 * The composition local supplies the MutableState holder, and readers get the current instance
 * through its value.
 */
val LocalFilteredMetersState = staticCompositionLocalOf { sharedFilteredMetersState }
