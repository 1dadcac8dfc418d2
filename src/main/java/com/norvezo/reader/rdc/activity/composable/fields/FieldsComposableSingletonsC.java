/*
 * Holds four Compose lambdas built once at class load, each returned unchanged by its getter. They
 * come from three dispatcher types and are exposed with different arities: one four-argument, one
 * three-argument and two two-argument functions. Callers must invoke each with the matching number
 * of arguments.
 */
package com.norvezo.reader.rdc.activity.composable.fields;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;
import com.norvezo.reader.rdc.activity.ComposableLambdas;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import widgets.WidgetContentDispatcher;

public final class FieldsComposableSingletonsC {

    public static final FieldsComposableSingletonsC INSTANCE = new FieldsComposableSingletonsC();
    /**
     * All four keys here are negative; each name writes the minus sign as an underscore, so
     * -1995250319 becomes _1995250319.
     */
    public static final ComposableLambda lambda_1995250319 = ComposableLambdaKt.composableLambdaInstance(-1995250319, false, new WidgetContentDispatcher(7));
    public static final ComposableLambda lambda_1979309549 = ComposableLambdaKt.composableLambdaInstance(-1979309549, false, new ComposableLambdas(2));
    /**
     * Two lambdas share the ComposableLambdaDispatcher type; only the arguments 15 and 16 tell
     * their bodies apart.
     */
    public static final ComposableLambda lambda_1147885441 = ComposableLambdaKt.composableLambdaInstance(-1147885441, false, new ComposableLambdaDispatcher(15));
    public static final ComposableLambda lambda_2130878818 = ComposableLambdaKt.composableLambdaInstance(-2130878818, false, new ComposableLambdaDispatcher(16));

    public final Function4 getLambda$_1995250319$s_component_rdc_optRelease() {
        return lambda_1995250319;
    }

    public final Function3 getLambda$_1979309549$s_component_rdc_optRelease() {
        return lambda_1979309549;
    }

    /**
     * The getters are not declared in field order. Each still returns the field whose number its
     * name carries.
     */
    public final Function2 getLambda$_2130878818$s_component_rdc_optRelease() {
        return lambda_2130878818;
    }

    public final Function2 getLambda$_1147885441$s_component_rdc_optRelease() {
        return lambda_1147885441;
    }
}
