/*
 * Factories for the map-settings callbacks, each a lambda whose trailing Unit makes it a (T) ->
 * Unit function.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.MutableState
import com.norvezo.common.config.ReaderConfig
import com.norvezo.reader.driveby.mvvm.MapStyleHolder
import mapstyle.AlterStyleEvent
import mapstyle.MapStyleItem
import org.slf4j.Logger

/**
 * Wraps the picked style in a StyleRequestEvent for the holder.
 */
fun onStyleChangeCallback(mapStyleHolder: MapStyleHolder) = { mapStyleItem: MapStyleItem ->
    mapStyleHolder.onGisSettingsChange(AlterStyleEvent.StyleRequestEvent(mapStyleItem))
    Unit
}

/**
 * Logs the failure and carries on.
 */
fun onErrorCallback(logger: Logger) = { error: Throwable ->
    logger.error("Error when interacting with map settings: ", error)
    Unit
}

/**
 * Saves the choice in ReaderConfig and mirrors it into the Compose state.
 */
fun onForceOnlineCallback(state: MutableState<Boolean>) = {checked: Boolean ->
    ReaderConfig.getInstance().drivebyForceOnlineMaps = checked
    state.value = checked
    Unit
}
