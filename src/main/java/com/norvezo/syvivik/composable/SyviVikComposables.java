/*
 * Singleton holder for four composable lambdas built once at class load and shared by every
 * caller. One wraps the value from getCancelButtonLabel, and the other three forward their row
 * scope, composer and flags to the invoke method of a label object. Each getter returns the same
 * static instance every time, so callers such as the dialog button receive a stable object across
 * compositions.
 */
package com.norvezo.syvivik.composable;

public final class SyviVikComposables {
    public static final SyviVikComposables INSTANCE = new SyviVikComposables();

    /**
     * composableLambdaInstance takes the group key, a tracking flag set to false here, and the
     * body to run.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$_412921288 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-412921288, false, com.norvezo.syvivik.composable.CancelButtonLabelKt.getCancelButtonLabel());
    /**
     * Forwards to SecureMeterInfoOkLabel unchanged and returns Unit, as the Function3 contract
     * requires.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1497679343 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1497679343, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { SecureMeterInfoOkLabel.INSTANCE.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; });
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1785415828 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1785415828, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { OkTextButton.INSTANCE.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; });
    /**
     * SecureInfoDialogButton uses this lambda as its button content, so changing it changes that
     * dialog's button label.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda$1095584338 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1095584338, false, (kotlin.jvm.functions.Function3<androidx.compose.foundation.layout.RowScope, androidx.compose.runtime.Composer, Integer, kotlin.Unit>) (scope, composer, changed) -> { SecureMeterInfoCancelLabel.INSTANCE.invoke(scope, composer, changed); return kotlin.Unit.INSTANCE; });

    /**
     * Returns the shared static instance, not a copy, so repeated calls give the same object.
     */
    public final kotlin.jvm.functions.Function3 getLambda$_412921288$syvivik_optRelease() {
        return lambda$_412921288;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1095584338$syvivik_optRelease() {
        return lambda$1095584338;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1497679343$syvivik_optRelease() {
        return lambda$1497679343;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1785415828$syvivik_optRelease() {
        return lambda$1785415828;
    }
}
