/*
 * Builds, through the given SemanticsScope, a Modifier that tags a reset-alarm label with the
 * ResetAlarmLabel key and the alarm's title as its value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.domain.AlarmReference
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class ResetAlarmLabelSemantics(val alarmReference: AlarmReference) : (SemanticsScope) -> Modifier {
    override fun invoke(semantics: SemanticsScope) = semantics.addSemanticsKeyValue(
        SemanticsKeys.ResetAlarmLabel,
        alarmReference.title,
    )
}
