/*
 * Stateless singleton returning the Modifier that scope.addSemanticsKey produces for the
 * ReadHistoryItemIndex semantics key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReadIndexSemantics : (SemanticsScope) -> Modifier {

    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.ReadHistoryItemIndex)
    }
}
