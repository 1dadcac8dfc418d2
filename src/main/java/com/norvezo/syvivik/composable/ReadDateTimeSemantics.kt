/*
 * Stateless singleton returning the Modifier that scope.addSemanticsKey produces for the
 * ReadHistoryItemReadDateAndTime semantics key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReadDateTimeSemantics : (SemanticsScope) -> Modifier {

    override fun invoke(scope: SemanticsScope): Modifier =
        scope.addSemanticsKey(SemanticsKeys.ReadHistoryItemReadDateAndTime)
}
