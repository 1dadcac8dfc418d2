/*
 * Provides one shared function that asks a SemanticsScope for the Modifier it builds from the
 * TransponderListWirelessReadingDialog key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Being a singleton of the function type, it can be passed wherever a (SemanticsScope) -> Modifier
 * is expected.
 */
object TransponderListWirelessReadingSemantics : (SemanticsScope) -> Modifier {

    override fun invoke(it: SemanticsScope): Modifier =
        it.addSemanticsKey(SemanticsKeys.TransponderListWirelessReadingDialog)

}
