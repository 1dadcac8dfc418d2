/*
 * Function object that branches on mode and casts both the stored target and the call argument to
 * the types that branch expects, so a mismatched pairing throws ClassCastException.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.semantics.SemanticsPropertyKey
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// mode picks the behaviour: survey button semantics, a plain semantics key, or forwarding a new value
class DebugSemanticsAction(
    val target: Any,
    val mode: Int,
) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        when (mode) {
            // Here target must be an RdcItemStatus, and its surveyType becomes the value under the
            // open-survey-button key.
            0 -> {
                val semanticsScope = scope as SemanticsScope
                return semanticsScope.addSemanticsKeyValue(
                    SemanticsKeys.OpenSurveyButton,
                    (target as RdcItemStatus).surveyType,
                )
            }
            1 -> {
                val semanticsScope = scope as SemanticsScope
                return semanticsScope.addSemanticsKey(target as SemanticsPropertyKey<*>)
            }
            else -> {
                val newValue = scope as String
                (target as (String) -> Any?).invoke(newValue)
                return Unit
            }
        }
    }
}
