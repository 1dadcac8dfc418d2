/*
 * Holds two shared composable lambda singletons for the drive-by scaffold and returns them through
 * getters typed as Function2 and Function3, so callers reuse one instance instead of building new
 * ones.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DrawableResources {
    public static final DrawableResources INSTANCE = new DrawableResources();

    /**
     * The key -1335619566 matches the key that DriveByActivityScaffoldLambda passes to its trace
     * events, and false marks the lambda as untracked.
     */
    public static final ComposableLambda scaffoldContentLambda = ComposableLambdaKt.composableLambdaInstance(-1335619566, false, DriveByActivityScaffoldLambda.instance);
    public static final ComposableLambda scaffoldSecondLambda = ComposableLambdaKt.composableLambdaInstance(-697478430, false, DriveByScaffoldLambda2.instance);

    public final Function2 getLambda$_1335619566$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return scaffoldContentLambda;
    }

    public final Function3 getLambda$_697478430$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return scaffoldSecondLambda;
    }
}
