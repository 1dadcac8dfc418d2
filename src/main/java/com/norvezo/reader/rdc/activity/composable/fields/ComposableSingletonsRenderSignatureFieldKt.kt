/*
 * Wraps SignatureSavedCheck and SignatureDeleteIcon in composableLambdaInstance with fixed keys,
 * so each is one shared, untracked lambda instance.
 */
package com.norvezo.reader.rdc.activity.composable.fields

import androidx.compose.runtime.internal.composableLambdaInstance

@Suppress("ktlint")
internal object `ComposableSingletons$RenderSignatureFieldKt` {
    val `lambda$1169228463` = composableLambdaInstance(1169228463, false, SignatureSavedCheck)

    val `lambda$693368730` = composableLambdaInstance(693368730, false, SignatureDeleteIcon)
}
