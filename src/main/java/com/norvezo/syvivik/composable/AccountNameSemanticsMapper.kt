/*
 * Singleton function object that turns a SemanticsScope into the Modifier tagged with the asset
 * section's AccountName key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

object AccountNameSemanticsMapper : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.AssetSection.AccountName)
    }
}
