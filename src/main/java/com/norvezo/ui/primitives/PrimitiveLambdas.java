/*
 * Holds two shared composable lambdas, each built once when the class loads. Each is returned by a
 * getter whose name carries the same key number.
 */
package com.norvezo.ui.primitives;

public final class PrimitiveLambdas {
    public static final PrimitiveLambdas INSTANCE = new PrimitiveLambdas();
    /**
     * The false argument to composableLambdaInstance marks the lambda untracked. Its block is
     * SwitchCircleShapeLambda.INSTANCE.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda firstLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-362159689, false,
            SwitchCircleShapeLambda.INSTANCE
    );
    public static final androidx.compose.runtime.internal.ComposableLambda secondLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1390958229, false,
            SwitchPreviewContent.INSTANCE
    );

    /**
     * Returns the one static instance on every call and never builds a new lambda.
     */
    public final kotlin.jvm.functions.Function2 getLambda$_362159689$ui_optRelease() {
        return firstLambda;
    }

    public final kotlin.jvm.functions.Function2 getLambda$1390958229$ui_optRelease() {
        return secondLambda;
    }
}
