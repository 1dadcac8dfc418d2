/*
 * Represents an Itron configuration event that carries the chosen meter model, which is nullable,
 * so no model may be selected.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.MeterPropOptions

data class UpdateSelectedMeterModel(val meterModelDto: MeterPropOptions.MeterModelDto?)
    : ItronConfigEvent
