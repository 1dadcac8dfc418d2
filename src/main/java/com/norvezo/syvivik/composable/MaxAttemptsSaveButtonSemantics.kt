/*
 * Semantics modifier factory that adds the MaxAttemptsSaveButton key to a node. As an object, one
 * shared instance serves every use.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object MaxAttemptsSaveButtonSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.MaxAttemptsSaveButton)
}
