/*
 * Holds four composable lambdas that are created once, when the class loads, and shared by every
 * caller. Each lambda wraps one stateless body object: a go-back label, the check icon, a
 * text-button label and a leave label. Each getter returns one of these. Because the lambdas are
 * built in the static initializer, they exist before any getter can run.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableSingletons {
    public static final ComposableSingletons INSTANCE;
    public static final ComposableLambda rdcHeaderLambda;
    public static final ComposableLambda checkIconLambda;
    public static final ComposableLambda fieldTypeLambda;
    public static final ComposableLambda surveyLambda;

    public final Function3 getLambda$1926826010$RDC_optRelease() {
        // Returns the lambda wrapping GoBackButtonLabel; the number in the getter name is its
        // registration key.
        return rdcHeaderLambda;
    }

    public final Function2 getLambda$_1936334596$RDC_optRelease() {
        return checkIconLambda;
    }

    public final Function3 getLambda$600251754$RDC_optRelease() {
        return fieldTypeLambda;
    }

    public final Function3 getLambda$1780695457$RDC_optRelease() {
        return surveyLambda;
    }

    static {
        ComposableSingletons instance = new ComposableSingletons();
        INSTANCE = instance;
        // Each key passed here equals the number in the matching getter name. The tracked flag is
        // false because the wrapped bodies hold no state of their own.
        rdcHeaderLambda = ComposableLambdaKt.composableLambdaInstance(1926826010, false, GoBackButtonLabel.INSTANCE);
        // CheckIconContent reports this same key in its trace events.
        checkIconLambda = ComposableLambdaKt.composableLambdaInstance(-1936334596, false, CheckIconContent.instance);
        fieldTypeLambda = ComposableLambdaKt.composableLambdaInstance(600251754, false, TextButtonLabel.INSTANCE);
        surveyLambda = ComposableLambdaKt.composableLambdaInstance(1780695457, false, LeaveButtonLabel.INSTANCE);
    }
}
