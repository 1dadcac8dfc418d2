/*
 * Groups the boolean meter actions with an optional clock-drift action, which may be null.
 */
package com.norvezo.syvivik.domain.formdata

import com.norvezo.syvivik.state.MeterActionsState

data class MeterActionsData(
    val booleanActions: List<MeterActionsState.BooleanMeterAction>,
    val clockDriftAction: Triple<String, String, Boolean>?,
)
