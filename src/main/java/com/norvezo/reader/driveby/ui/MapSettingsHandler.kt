/*
 * Serves as a one-argument map settings callback: kind 0 stores the online-maps flag, kind 1
 * unpacks an Int and forwards it, and other kinds log the given Throwable.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.runtime.MutableState

import com.norvezo.common.config.ReaderConfig

import org.slf4j.Logger

import packing.PackedIntPair

class MapSettingsHandler(private val target: Any, private val kind: Int) : (Any?) -> Any? {
    override operator fun invoke(value: Any?): Any? = when (kind) {
        0 -> {
            val boolValue = value as Boolean
            // The global config flag and the observable state both receive the same value.
            ReaderConfig.isDrivebyForceOnlineMaps = boolValue
            (target as MutableState<Boolean>).value = boolValue
            Unit
        }
        1 -> {
            // Passes the low 32 bits of the packed value on as an Int
            val intValue = ((value as PackedIntPair).packedValue and 0xffffffffL).toInt()
            (target as (Any?) -> Any?)(intValue)
            Unit
        }
        else -> {
            val tr = value as Throwable
            (target as Logger).error("Error when interacting with map settings: ", tr)
            Unit
        }
    }
}
