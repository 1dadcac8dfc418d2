/*
 * Function object that tags an element with the asset-section phone-number semantics key and
 * returns the modifier the scope builds.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

internal object AssetPhoneSemantics : (SemanticsScope) -> Modifier {
    override fun invoke(scope: SemanticsScope): Modifier {
        return scope.addSemanticsKey(SemanticsKeys.AssetSection.PhoneNumber)
    }
}
