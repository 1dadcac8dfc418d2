/*
 * Holds the reader-code screen's three composable lambdas as static singletons: a scaffold content
 * body, a top bar and a row. Each is created once at class load and handed out through getters
 * whose names carry the wrapper's key.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class SelectReaderCodeComposables {
    public static final SelectReaderCodeComposables INSTANCE = new SelectReaderCodeComposables();
    /**
     * Despite its field name, this wraps ScaffoldContent.instance, not ReaderCodeTopBarLambda. It
     * is keyed 93188778 and handed out as a Function3, which ReaderCodeTopBarLambda passes to its
     * scaffold.
     */
    public static final ComposableLambda readerCodeTopBarLambda = ComposableLambdaKt.composableLambdaInstance(93188778, false, ScaffoldContent.instance);
    /**
     * This is the wrapper around ReaderCodeTopBarLambda, keyed 278196746 to match that body's
     * trace key.
     */
    public static final ComposableLambda readerCodeTopBarSampleLambda = ComposableLambdaKt.composableLambdaInstance(278196746, false, ReaderCodeTopBarLambda.INSTANCE);
    /**
     * Wraps the row body, which is built from fixed literal data, under key 678535203.
     */
    public static final ComposableLambda readerCodeRowPreviewLambda = ComposableLambdaKt.composableLambdaInstance(678535203, false, ReaderCodeRowPreviewLambda.INSTANCE);

    public final kotlin.jvm.functions.Function2 getLambda$278196746$syvivik_optRelease() {
        return readerCodeTopBarSampleLambda;
    }

    public final kotlin.jvm.functions.Function2 getLambda$678535203$syvivik_optRelease() {
        return readerCodeRowPreviewLambda;
    }

    public final kotlin.jvm.functions.Function3 getLambda$93188778$syvivik_optRelease() {
        return readerCodeTopBarLambda;
    }
}
