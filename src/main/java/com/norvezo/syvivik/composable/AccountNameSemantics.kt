/*
 * Returns the modifier that the semantics scope builds for the asset section's account name key,
 * used to tag that element.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AccountNameSemantics : Function1<SemanticsScope, Modifier> {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.AssetSection.AccountName)
    }
}
