/*
 * Builds a Modifier by tagging the given semantics scope with the stored read status under the
 * meter-list read-status icon key, returning whatever addSemanticsKeyValue yields.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticListReadStatus
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

class ReadStatusSemanticsLambda(
    val status: SemanticListReadStatus,
) : (SemanticsScope) -> Modifier {
    override fun invoke(debugSemantics: SemanticsScope): Modifier =
        debugSemantics.addSemanticsKeyValue(SemanticsKeys.MeterListReadStatusIcon, this.status)
}
