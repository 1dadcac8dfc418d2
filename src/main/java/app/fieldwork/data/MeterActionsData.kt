/*
 * Bundles the boolean actions with an optional Triple clock drift action.
 */
package app.fieldwork.data

import com.norvezo.syvivik.state.MeterActionsState.BooleanAction

data class MeterActionsData(
    val booleanActions: List<BooleanAction>,
    val clockDriftAction: Triple<String, String, Boolean>?,
)
