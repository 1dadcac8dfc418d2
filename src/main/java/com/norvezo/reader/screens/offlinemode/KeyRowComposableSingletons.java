/*
 * Holds five composable lambdas for the key row, created once in the static initializer and
 * exposed through getters. Every caller therefore receives the same instance rather than a freshly
 * built lambda on each composition. The remove icon wraps KeyRowRemoveIconContent. The other four
 * share KeyRowComposableLambda and differ only by the integer 0–3 passed to it.
 */
package com.norvezo.reader.screens.offlinemode;

/**
 * Singleton composable lambdas used by the key row.
 */
public final class KeyRowComposableSingletons {
    /**
     * Shared instance through which the getters are reached; the lambdas themselves are static and
     * exist before any getter call.
     */
    public static final KeyRowComposableSingletons INSTANCE = new KeyRowComposableSingletons();
    public static final androidx.compose.runtime.internal.ComposableLambda keyRowActionLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda keyRowSuffixLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda keyRowTextLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda keyRowTrailingLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda removeIconLambda;

    static {
        // The key -1430415392 matches the one KeyRowRemoveIconContent passes to traceEventStart.
        removeIconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1430415392, false, new KeyRowRemoveIconContent());
        // Indexes 0, 1, 2 and 3 go to the text, trailing, action and suffix fields in that order.
        // Each index is paired with its own key.
        keyRowTextLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-779871973, false, new KeyRowComposableLambda(0));
        keyRowTrailingLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1763157422, false, new KeyRowComposableLambda(1));
        keyRowActionLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-164008364, false, new KeyRowComposableLambda(2));
        keyRowSuffixLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(635566165, false, new KeyRowComposableLambda(3));
    }

    /**
     * Typed as Function2, taking a composer and flags, while the other four getters return
     * Function3.
     */
    public final kotlin.jvm.functions.Function2 getLambda$_1430415392$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return removeIconLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$_164008364$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return keyRowActionLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$_1763157422$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return keyRowTrailingLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$_779871973$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return keyRowTextLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$635566165$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return keyRowSuffixLambda;
    }
}
