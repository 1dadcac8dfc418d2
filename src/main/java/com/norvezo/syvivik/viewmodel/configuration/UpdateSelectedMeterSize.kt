/*
 * Represents an Itron configuration event that carries the chosen meter size, which is nullable,
 * so no size may be selected.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.MeterPropOptions

data class UpdateSelectedMeterSize(val meterSizeDto: MeterPropOptions.MeterSizeDto?)
    : ItronConfigEvent
