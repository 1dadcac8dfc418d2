/*
 * Holds six composable lambdas for the progress tracking screen, each built once at class load
 * from content supplied by ProgressTrackingSingletonContentKt. Each getter returns its lambda
 * unchanged, so repeated compositions reuse one instance. The field names do not all match their
 * content. contentLambda wraps the cancel label and navigationIconLambda wraps the close label.
 * actionsLambda and footerLambda both wrap the OK label, as two separate instances with different
 * keys.
 */
package com.norvezo.reader.screens.progresstracking;


public final class ProgressTrackingComposableSingletons {
    public static final ProgressTrackingComposableSingletons INSTANCE = new ProgressTrackingComposableSingletons();
    /**
     * Title content, read through a getter typed as Function2.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda titleLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-860609586, false, ProgressTrackingSingletonContentKt.getProgressTrackingTitleContent());
    /**
     * Wraps the close label content, despite its field name.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda navigationIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(94374733, false, ProgressTrackingSingletonContentKt.getProgressTrackingCloseLabel());
    /**
     * Shares its content with footerLambda, but has its own key 1752443589.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda actionsLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1752443589, false, ProgressTrackingSingletonContentKt.getProgressTrackingOkLabel());
    /**
     * Wraps the cancel label content, not a body.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda contentLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1212014083, false, ProgressTrackingSingletonContentKt.getProgressTrackingCancelLabel());
    /**
     * Body text content, read through a getter typed as Function2.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda bodyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-840967363, false, ProgressTrackingSingletonContentKt.getProgressTrackingBodyText());
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1719010649, false, ProgressTrackingSingletonContentKt.getProgressTrackingOkLabel());

    /**
     * Returns footerLambda as Function3, one argument wider than the body and title getters.
     */
    public final kotlin.jvm.functions.Function3 getLambda$_1719010649$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return footerLambda;
    }

    public final kotlin.jvm.functions.Function2 getLambda$_840967363$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return bodyLambda;
    }

    public final kotlin.jvm.functions.Function2 getLambda$_860609586$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return titleLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1212014083$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return contentLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$1752443589$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return actionsLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$94374733$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return navigationIconLambda;
    }
}
