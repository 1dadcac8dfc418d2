/*
 * Wraps a HardwareChangeResult so it can be sent as an ItronConfigEvent.
 */
package com.norvezo.syvivik.viewmodel.configuration

data class UpdateCreateNewMeterResult(val result: HardwareChangeResult) : ItronConfigEvent
