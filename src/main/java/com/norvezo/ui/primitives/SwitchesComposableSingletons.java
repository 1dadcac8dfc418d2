/*
 * Creates two shared composable lambdas at class load, one from EditIconContent and one from
 * SignatureEventsPreview, each returned by its own getter so callers reuse a single instance.
 */
package com.norvezo.ui.primitives;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SwitchesComposableSingletons {
    public static final SwitchesComposableSingletons INSTANCE = new SwitchesComposableSingletons();

    /**
     * Built untracked (false) because the wrapped singletons capture no state that could change
     * between runs.
     */
    public static final ComposableLambda editIconLambda = ComposableLambdaKt.composableLambdaInstance(-1977658784, false, EditIconContent.INSTANCE);

    public static final ComposableLambda signatureEventsPreviewLambda = ComposableLambdaKt.composableLambdaInstance(618835462, false, SignatureEventsPreview.INSTANCE);

    public final Function2 getLambda$_1977658784$ui_optRelease() {
        return editIconLambda;
    }

    public final Function2 getLambda$618835462$ui_optRelease() {
        return signatureEventsPreviewLambda;
    }
}
