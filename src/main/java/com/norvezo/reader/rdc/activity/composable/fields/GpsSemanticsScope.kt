/*
 * Serves as the block given to debugSemantics. Called with the scope, it casts the scope to
 * SemanticsScope, adds one key paired with the field's id, and returns that call's result.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import com.norvezo.reader.rdc.viewmodel.FieldState
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Tags a GPS field's parts for debug semantics: a [kind] of 0 marks the value,
 * any other value the button.
 */
class GpsSemanticsScope(
    private val gpsState: FieldState.LocationState,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                val semanticsScope = scope as SemanticsScope
                return semanticsScope.addSemanticsKeyValue(
                    SemanticsKeys.RdcSurvey.gpsValue,
                    gpsState.id,
                )
            }
            else -> {
                // Every kind other than 0, not only 1, ends up here and is tagged with the button
                // key.
                val semanticsScope = scope as SemanticsScope
                return semanticsScope.addSemanticsKeyValue(
                    SemanticsKeys.RdcSurvey.gpsButton,
                    gpsState.id,
                )
            }
        }
    }
}
