/*
 * Represents an Itron configuration event whose nullable toIntOrNull field holds the new location.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateMeterLocation(val toIntOrNull: Int?)
    : ItronConfigEvent
