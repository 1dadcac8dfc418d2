/*
 * Adds the meter list read-status icon key to a SemanticsScope, paired with the status value fixed
 * at construction, and returns the resulting Modifier.
 */
package com.norvezo.reader.bravarix.ui

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticListReadStatus
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal class MeterListReadStatusSemantics(
    private val iconStatus: SemanticListReadStatus,
) : Function1<SemanticsScope, Modifier> {
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKeyValue(SemanticsKeys.MeterListReadStatusIcon, iconStatus)
}
