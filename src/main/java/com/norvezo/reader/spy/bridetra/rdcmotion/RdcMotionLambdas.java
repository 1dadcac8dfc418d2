/*
 * Holds five composable lambdas created once at class initialisation, each wrapping a stateless
 * singleton block under a fixed key. TopBarLambda reads textLambda through getTextLambda to title
 * its app bar. TextLambda and TopBarLambda open their trace events with the same keys used here.
 */
package com.norvezo.reader.spy.bridetra.rdcmotion;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Singleton composable lambdas used by RdcMotionSpyControls.
 */
public final class RdcMotionLambdas {
    public static final RdcMotionLambdas INSTANCE = new RdcMotionLambdas();

    /**
     * The second argument, false, creates the lambda untracked; thirdLambda wraps
     * ButtonTextLambda3, while fourthLambda and fifthLambda wrap ButtonTextLambda1 and
     * ButtonTextLambda2.
     */
    public static final ComposableLambda thirdLambda = ComposableLambdaKt.composableLambdaInstance(
            1821327951, false, ButtonTextLambda3.INSTANCE);

    public static final ComposableLambda fourthLambda = ComposableLambdaKt.composableLambdaInstance(
            1344450683, false, ButtonTextLambda1.INSTANCE);

    public static final ComposableLambda fifthLambda = ComposableLambdaKt.composableLambdaInstance(
            1576119194, false, ButtonTextLambda2.INSTANCE);

    public static final ComposableLambda topBarLambda = ComposableLambdaKt.composableLambdaInstance(
            375578994, false, TopBarLambda.INSTANCE);

    public static final ComposableLambda textLambda = ComposableLambdaKt.composableLambdaInstance(
            591096366, false, TextLambda.INSTANCE);

    /**
     * Each getter returns the stored ComposableLambda typed as Function3 or Function2, matching
     * how callers invoke it.
     */
    public final Function3 getThirdLambda() {
        return thirdLambda;
    }

    public final Function3 getFourthLambda() {
        return fourthLambda;
    }

    public final Function3 getFifthLambda() {
        return fifthLambda;
    }

    public final Function2 getTopBarLambda() {
        return topBarLambda;
    }

    public final Function2 getTextLambda() {
        return textLambda;
    }
}
