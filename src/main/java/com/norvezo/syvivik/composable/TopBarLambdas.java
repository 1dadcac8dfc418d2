/*
 * Wraps the TitleText, BackNavIcon and MoreMenuIcon singletons in composable lambdas once, at
 * class load. Each lambda uses the key that its wrapped body passes to traceEventStart. The
 * getters return the same instances on each call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

/** Top app bar slot lambdas for the SyviVikActivity toolbar. */
public final class TopBarLambdas {

    public static final TopBarLambdas INSTANCE = new TopBarLambdas();

    public static final ComposableLambda titleLambda = ComposableLambdaKt.composableLambdaInstance(
        1209059670, false, TitleText.INSTANCE
    );

    public final Function2 getLambda$1209059670$syvivik_optRelease() {
        return titleLambda;
    }

    /**
     * All three fields share one lifetime: they are created together when the class loads and are
     * never replaced, because they are static and final.
     */
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(
        -1343499531, false, BackNavIcon.INSTANCE
    );

    public final Function2 getLambda$_1343499531$syvivik_optRelease() {
        return backIconLambda;
    }

    public static final ComposableLambda menuIconLambda = ComposableLambdaKt.composableLambdaInstance(
        54752900, false, MoreMenuIcon.INSTANCE
    );

    public final Function2 getLambda$54752900$syvivik_optRelease() {
        return menuIconLambda;
    }
}
