package com.norvezo.ui.primitives.images

import androidx.compose.ui.semantics.SemanticsPropertyKey

/**
 * One label/value row of [PhotoInfoSection]; semanticKey, when set, marks the row's value for tests.
 */
internal data class PhotoInfoCodeSnippet(
    val label: String,
    val value: String,
    val semanticKey: SemanticsPropertyKey<Unit>? = null,
)
