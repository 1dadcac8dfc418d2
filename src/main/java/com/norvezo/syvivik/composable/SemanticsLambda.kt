/*
 * A single function object whose behaviour, and the required types of target and argument, are
 * chosen by kind. Kinds 0, 1 and every value other than 2 add a semantics key to the
 * SemanticsScope argument. Kind 2 passes the string argument to a string callback held in target.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.semantics.SemanticsPropertyKey
import com.norvezo.syvivik.state.RegisterStateItem
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal class SemanticsLambda(val target: Any, val kind: Int) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> (p1 as SemanticsScope).addSemanticsKeyValue(
            key = SemanticsKeys.OpenSurveyButton,
            value = (target as RegisterStateItem).surveyType
        )

        1 -> (p1 as SemanticsScope).addSemanticsKey(
            key = target as SemanticsPropertyKey<*>
        )

        2 -> { (target as Function1<String, Unit>).invoke(p1 as String); Unit }
        else -> (p1 as SemanticsScope).addSemanticsKeyValue(
            key = SemanticsKeys.WirelessReadingBackgroundStatus,
            value = (target as TorteTixIndicatorStatus).name
        )
    }
}
