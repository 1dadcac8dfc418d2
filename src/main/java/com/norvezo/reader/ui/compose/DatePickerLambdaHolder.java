/*
 * Wraps DatePickerIconLambda.INSTANCE once in an untracked composable lambda, under the same key
 * its trace event uses, and returns that single object from the getter.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class DatePickerLambdaHolder {
    public static final DatePickerLambdaHolder INSTANCE = new DatePickerLambdaHolder();

    public static final ComposableLambda lambda$1087178460 = ComposableLambdaKt.composableLambdaInstance(1087178460, false, DatePickerIconLambda.INSTANCE);

    public final Function2 getLambda$1087178460$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return lambda$1087178460;
    }
}
