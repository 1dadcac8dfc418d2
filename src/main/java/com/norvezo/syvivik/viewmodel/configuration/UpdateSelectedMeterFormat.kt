/*
 * Represents an Itron configuration event that carries the chosen meter format, which is nullable,
 * so no format may be selected.
 */
package com.norvezo.syvivik.viewmodel.configuration

import com.norvezo.domain.MeterPropOptions

data class UpdateSelectedMeterFormat(val updatedFormat: MeterPropOptions.MeterFormatDto?)
    : ItronConfigEvent
