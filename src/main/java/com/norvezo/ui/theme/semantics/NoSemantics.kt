package com.norvezo.ui.theme.semantics

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

/** No-op semantics block: adds no semantics properties. */
val noSemanticsFunction: SemanticsPropertyReceiver.() -> Unit = {}

/**
 * Debug-only semantics given as a semantics block: like the overloads in SemanticsUtils.kt the
 * block is not applied (com.norvezo.ui.BuildConfig.DEBUG is false).
 */
fun androidx.compose.ui.Modifier.debugSemantics(properties: SemanticsPropertyReceiver.() -> Unit): androidx.compose.ui.Modifier = this
