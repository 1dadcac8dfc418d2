/*
 * Holds one composable lambda, built once when the class loads from a ComposeLambda with argument
 * 20, so every caller of the getter shares the same instance.
 */
package com.norvezo.reader.ui.compose.meterlist;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.screens.progresstracking.ComposeLambda;

import kotlin.jvm.functions.Function2;

public final class MeterListComposableSingletons {
    public static final MeterListComposableSingletons INSTANCE = new MeterListComposableSingletons();

    /**
     * The false argument is the tracked flag; the key must stay the same for Compose to match this
     * lambda across recompositions.
     */
    public static final ComposableLambda lambda$976143133 = ComposableLambdaKt.composableLambdaInstance(976143133, false, new ComposeLambda(20));

    public final Function2 getLambda$976143133$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$976143133;
    }
}
