/*
 * Holds one composable lambda, created once with tracking turned off when the class loads, and
 * hands that same instance to every caller of its getter.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.opticalscanner.activity.ComposableSingletonLambda;

import kotlin.jvm.functions.Function2;

public final class TorteTixStatusComposables {
    public static final TorteTixStatusComposables INSTANCE = new TorteTixStatusComposables();
    public static final ComposableLambda lambda$994127198 = ComposableLambdaKt.composableLambdaInstance(994127198, false, new ComposableSingletonLambda(6));

    /**
     * Returns the shared instance; no new lambda is created per call.
     */
    public final Function2 getLambda$994127198$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$994127198;
    }
}
