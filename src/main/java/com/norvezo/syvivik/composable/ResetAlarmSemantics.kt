/*
 * Turns an AlarmReference into a modifier by adding its title to the scope as the reset alarm
 * semantics label.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.domain.AlarmReference
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class ResetAlarmSemantics(private val alarmReference: AlarmReference) : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKeyValue(SemanticsKeys.ResetAlarmLabel, alarmReference.title)
}
