/*
 * Holds one label and value pair, with an optional semantics key.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.ui.semantics.SemanticsPropertyKey

data class PhotoInfoEntry(
    val label: String,
    val value: String,
    val semanticKey: SemanticsPropertyKey<Unit>? = null
)
