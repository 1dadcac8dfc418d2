/*
 * Stateless singleton returning the Modifier that scope.addSemanticsKey produces for the
 * ReadHistoryItemReaderName semantics key, called once per use.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object ReaderNameSemantics : (SemanticsScope) -> Modifier {

    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.ReadHistoryItemReaderName)
    }
}
