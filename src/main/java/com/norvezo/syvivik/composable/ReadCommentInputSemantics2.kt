/*
 * Supplies a semantics modifier that marks an element as the read-comment input field.
 */
package com.norvezo.syvivik.composable

import androidx.compose.ui.Modifier
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.SemanticsScope

val ReadCommentInputSemantics: SemanticsScope.() -> Modifier =
    { addSemanticsKey(SemanticsKeys.ReadCommentInput) }
