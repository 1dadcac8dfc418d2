/*
 * Combines three callbacks in one type, chosen by an integer kind: two add semantics to a
 * SemanticsScope, and the third passes a String to a handler.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.semantics.SemanticsPropertyKey
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

// kind selects which callback this is and how target is interpreted
class SemanticsCallback(private val target: Any?, private val kind: Int) : (Any?) -> Any? {
    /**
     * Target and input are cast on each call, so a kind paired with the wrong target or input
     * fails only when invoked.
     */
    override operator fun invoke(input: Any?): Any {
        return when (kind) {
            // Kind 0: target must be an RdcItemStatus, and its surveyType becomes the value of the
            // OpenSurveyButton key.
            0 -> {
                val debugSemantics = input as SemanticsScope
                debugSemantics.addSemanticsKeyValue(SemanticsKeys.OpenSurveyButton, (target as RdcItemStatus).surveyType)
            }
            // Kind 1: target must be a semantics property key, which is added to the scope without
            // a value.
            1 -> {
                val debugSemantics = input as SemanticsScope
                debugSemantics.addSemanticsKey(target as SemanticsPropertyKey<*>)
            }
            else -> {
                // Any other kind: input must be a String, and target is called as a (String) ->
                // Unit; its Unit result is returned.
                @Suppress("UNCHECKED_CAST")
                val newValue = input as String
                (target as (String) -> Unit)(newValue)
            }
        }
    }
}
