/*
 * Creates one ComposableLambda when the class initializes. It wraps
 * EncryptionKeyWarningPreview.INSTANCE under a fixed key with its tracked flag false.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE = new ComposableSingletons();
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(996028550, false, EncryptionKeyWarningPreview.INSTANCE);

    /**
     * Every call hands back this same instance rather than building a new one.
     */
    public final Function2 getLambda$996028550$syvivik_optRelease() {
        return composableLambda;
    }
}
