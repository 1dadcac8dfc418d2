/*
 * Immutable meter row: mid, raw and display MIU, serial, and key flag.
 */
package com.norvezo.reader.screens.offlinemode

data class MeterKeyItem(val mid: Int, val miu: String, val displayMiu: String, val serial: String, val hasKey: Boolean)
