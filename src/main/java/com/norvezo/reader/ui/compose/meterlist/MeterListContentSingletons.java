/*
 * Holds one shared composable lambda built from ActivityTitleLambda.INSTANCE. Every caller of the
 * getter receives that same object, so the title content is not reallocated on each composition.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class MeterListContentSingletons {
    public static final MeterListContentSingletons INSTANCE = new MeterListContentSingletons();
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(976143133, false, ActivityTitleLambda.INSTANCE);

    public final Function2 getLambda$976143133$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return composableLambda;
    }
}
