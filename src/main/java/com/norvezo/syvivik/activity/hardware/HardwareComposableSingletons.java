/*
 * Holds two composable lambdas, each built once when the class loads and then handed out by a
 * getter, so every caller receives the same instance rather than a new lambda. Each getter's name
 * carries the same numeric key that was passed to composableLambdaInstance for its lambda.
 */
package com.norvezo.syvivik.activity.hardware;

public final class HardwareComposableSingletons {
    public static final HardwareComposableSingletons INSTANCE = new HardwareComposableSingletons();

    public static final androidx.compose.runtime.internal.ComposableLambda barcodeIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1145708815, false, BarcodeIconContent.instance);
    public static final androidx.compose.runtime.internal.ComposableLambda miuOperationFormLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(224310924, false, MiuOperationFormComposables.INSTANCE);

    public final functions.ComposeFunction3 getLambda$_1145708815$syvivik_optRelease() {
        return barcodeIconLambda;
    }

    public final functions.ComposeContentFunction getLambda$224310924$syvivik_optRelease() {
        return miuOperationFormLambda;
    }
}
