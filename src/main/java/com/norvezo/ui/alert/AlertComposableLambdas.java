/*
 * Holds two composable lambdas, each created once at class initialization with a fixed key and
 * tracking disabled: one wraps a FilterComposableLambda built with 18, and the other wraps a
 * DropdownMenuItemLambdas built with 13. The getters hand out these shared instances, typed as a
 * three-argument and a two-argument function.
 */
package com.norvezo.ui.alert;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilterComposableLambda;
import com.norvezo.syvivik.activity.hardware.DropdownMenuItemLambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlertComposableLambdas {
    public static final AlertComposableLambdas INSTANCE = new AlertComposableLambdas();
    public static final ComposableLambda firstComposableLambda = ComposableLambdaKt.composableLambdaInstance(-176518909, false, new FilterComposableLambda(18));
    public static final ComposableLambda secondComposableLambda = ComposableLambdaKt.composableLambdaInstance(981813747, false, new DropdownMenuItemLambdas(13));

    public final Function3 getLambda$_176518909$s_ui_optRelease() {
        return firstComposableLambda;
    }

    public final Function2 getLambda$981813747$s_ui_optRelease() {
        return secondComposableLambda;
    }
}
