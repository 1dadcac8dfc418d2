/*
 * Function object that, given a SemanticsScope, attaches the alarm reference's title under
 * SemanticsKeys.ResetAlarmLabel and returns the Modifier that call produces.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.domain.AlarmReference
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

private class AlarmDebugSemantics(alarmReference: AlarmReference) : Function1<SemanticsScope, Modifier> {

    /**
     * Captured once at construction and read on each invoke.
     */
    private val alarmReference = alarmReference

    override fun invoke(debugSemantics: SemanticsScope): Modifier =
        with(debugSemantics) {
            addSemanticsKeyValue(SemanticsKeys.ResetAlarmLabel, alarmReference.title)
        }
}
