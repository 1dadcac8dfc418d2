/*
 * Holds one body string and, when invoke runs inside a composition, draws it as a Text whose
 * modifier is built by debugSemantics from a lambda that adds a semantics key.
 */
package com.norvezo.syvivik.composable

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Renders dialogText as the body, tagged with syviVikSecureInfoDialogText through
 * debugSemantics.
 */
internal class SecureMeterInfoSecureInfoAlertDialog5(private val dialogText: String) {
	@Composable
	fun invoke() { Text(text = dialogText, modifier = Modifier.debugSemantics(function = { addSemanticsKey(SemanticsKeys.SyviVikSecureInfoDialogText) })) }
}
