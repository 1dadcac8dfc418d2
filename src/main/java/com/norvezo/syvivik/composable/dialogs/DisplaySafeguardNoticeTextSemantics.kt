package com.norvezo.syvivik.composable.dialogs

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

/**
 * Tags the element with SemanticsKeys.SafeguardNoticeText and returns the Modifier from
 * addSemanticsKey.
 */
internal object DisplaySafeguardNoticeTextSemantics : Function1<SemanticsScope, Modifier> {
	override fun invoke(scope: SemanticsScope): Modifier = scope.addSemanticsKey(SemanticsKeys.SafeguardNoticeText)
}
