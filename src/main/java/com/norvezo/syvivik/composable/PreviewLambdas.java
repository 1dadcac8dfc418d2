/*
 * Holds three untracked composable lambdas built from ComposableLambdaDispatcher2 with arguments
 * 4, 5 and 6, each keyed by the number in its field name. The static fields are created at class
 * initialisation, so each lambda exists once per process.
 */
package com.norvezo.syvivik.composable;

public final class PreviewLambdas {

    public static final PreviewLambdas INSTANCE = new PreviewLambdas();

    /**
     * The first composableLambdaInstance argument is the group key, and it is kept equal to the
     * number in the field name.
     */
    public static final androidx.compose.runtime.internal.ComposableLambda lambda1209059670 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1209059670, false, new ComposableLambdaDispatcher2(4));

    public static final androidx.compose.runtime.internal.ComposableLambda lambda179918346 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-179918346, false, new ComposableLambdaDispatcher2(5));

    public static final androidx.compose.runtime.internal.ComposableLambda lambda982257501 = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-982257501, false, new ComposableLambdaDispatcher2(6));

    /**
     * Getter names replace a negative key's minus sign with an underscore, so this one returns the
     * lambda keyed -179918346.
     */
    public final kotlin.jvm.functions.Function2 getLambda$_179918346$s_component_syvivik_optRelease() {
        return lambda179918346;
    }

    public final kotlin.jvm.functions.Function2 getLambda$_982257501$s_component_syvivik_optRelease() {
        return lambda982257501;
    }

    public final kotlin.jvm.functions.Function2 getLambda$1209059670$s_component_syvivik_optRelease() {
        return lambda1209059670;
    }
}
