/*
 * Single shared holder of six composable lambdas, each created once at class load around a
 * ComposeLambda of a distinct kind from 14 to 19, with tracking off. Each getter returns its field
 * typed as Function2, so callers receive the same instance on every call. This lets Compose treat
 * the lambda as unchanged across recompositions.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.screens.progresstracking.ComposeLambda;

import kotlin.jvm.functions.Function2;

public final class ProgressTrackingLambdas {
    public static final ProgressTrackingLambdas INSTANCE = new ProgressTrackingLambdas();

    /**
     * Field names follow the group keys, with a leading underscore standing for a negative key.
     * The wrapped ComposeLambda kinds do not follow field order: for example, lambda$_1828312077
     * holds kind 19 and lambda$314510133 holds kind 14.
     */
    public static final ComposableLambda lambda$_1828312077 = ComposableLambdaKt.composableLambdaInstance(-1828312077, false, new ComposeLambda(19));

    public static final ComposableLambda lambda$_2028704291 = ComposableLambdaKt.composableLambdaInstance(-2028704291, false, new ComposeLambda(16));

    public static final ComposableLambda lambda$_282183087 = ComposableLambdaKt.composableLambdaInstance(-282183087, false, new ComposeLambda(17));

    public static final ComposableLambda lambda$_564074671 = ComposableLambdaKt.composableLambdaInstance(-564074671, false, new ComposeLambda(15));

    public static final ComposableLambda lambda$314510133 = ComposableLambdaKt.composableLambdaInstance(314510133, false, new ComposeLambda(14));

    public static final ComposableLambda lambda$543912003 = ComposableLambdaKt.composableLambdaInstance(543912003, false, new ComposeLambda(18));

    /**
     * Getters pair with the fields by name. Pointing a getter at a different field would hand its
     * callers a different ComposeLambda kind.
     */
    public final Function2 getLambda$_1828312077$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$_1828312077;
    }

    public final Function2 getLambda$_2028704291$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$_2028704291;
    }

    public final Function2 getLambda$_282183087$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$_282183087;
    }

    public final Function2 getLambda$_564074671$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$_564074671;
    }

    public final Function2 getLambda$314510133$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$314510133;
    }

    public final Function2 getLambda$543912003$s_TemetraReader_16_7_0_20260928_3142800_optRelease() {
        return lambda$543912003;
    }
}
