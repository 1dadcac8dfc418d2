/*
 * Holds two composable lambdas, each built once when the class loads and tied to its own fixed
 * key: one wraps ReloadRouteContent and one wraps AlerterPreviewLambda. The getters hand back
 * these same instances, and the preview passes the first one as its alert action.
 */
package com.norvezo.ui.alert;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlertComposableSingletons {
    public static final AlertComposableSingletons INSTANCE = new AlertComposableSingletons();

    public static final ComposableLambda alertActionLambda = ComposableLambdaKt.composableLambdaInstance(-176518909, false, ReloadRouteContent.INSTANCE);

    public static final ComposableLambda alerterPreviewLambda = ComposableLambdaKt.composableLambdaInstance(981813747, false, AlerterPreviewLambda.INSTANCE);

    public final Function3 getLambda$_176518909$ui_optRelease() {
        return alertActionLambda;
    }

    public final Function2 getLambda$981813747$ui_optRelease() {
        return alerterPreviewLambda;
    }
}
