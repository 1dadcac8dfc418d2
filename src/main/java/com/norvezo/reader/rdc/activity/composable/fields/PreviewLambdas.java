/*
 * Holds two shared composable lambdas created once at class load: one wraps SavedCheckIconContent
 * and one wraps DeleteIconLambda. Each is returned by a getter named after its key.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PreviewLambdas {
    public static final PreviewLambdas INSTANCE = new PreviewLambdas();
    /**
     * Wraps SavedCheckIconContent.instance under key 1169228463.
     */
    public static final ComposableLambda signatureLambda = ComposableLambdaKt.composableLambdaInstance(1169228463, false, SavedCheckIconContent.instance);
    public static final ComposableLambda signatureClearLambda = ComposableLambdaKt.composableLambdaInstance(693368730, false, DeleteIconLambda.INSTANCE);

    /**
     * Exposed as Function3, while the other getter returns Function2.
     */
    public final Function3 getLambda$1169228463$RDC_optRelease() {
        return signatureLambda;
    }

    /**
     * Returns the lambda with key 693368730, which wraps DeleteIconLambda.
     */
    public final Function2 getLambda$693368730$RDC_optRelease() {
        return signatureClearLambda;
    }

}
