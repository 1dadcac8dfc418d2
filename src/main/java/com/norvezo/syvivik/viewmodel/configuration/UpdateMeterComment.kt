/*
 * Represents an Itron configuration event that carries the new comment text for the meter.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateMeterComment(val updatedMeterComment: String) : ItronConfigEvent
