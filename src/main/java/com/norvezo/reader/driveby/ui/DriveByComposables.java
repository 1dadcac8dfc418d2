/*
 * Holds six Compose composable lambdas created once when the class loads, so every caller shares
 * the same instances. Each is built from a fixed key, tracking off and a dispatcher chosen by
 * index. Getters expose four as two-argument and two as three-argument functions. Each getter
 * returns the lambda whose key appears in its name, where a leading underscore stands for the
 * minus sign.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.tortetix.status.ComposableLambdaDispatcher;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.LambdaDispatcher;

public final class DriveByComposables {
    public static final DriveByComposables INSTANCE = new DriveByComposables();
    /**
     * The dispatcher index selects which body each lambda runs, so changing an index changes what
     * that lambda renders.
     */
    public static final ComposableLambda panelLambda1 = ComposableLambdaKt.composableLambdaInstance(-553244609, false, new ComposableLambdaDispatcher(8));
    public static final ComposableLambda panelLambda2 = ComposableLambdaKt.composableLambdaInstance(-200087781, false, new ComposableLambdaDispatcher(9));
    public static final ComposableLambda panelLambda3 = ComposableLambdaKt.composableLambdaInstance(-991491520, false, new ComposableLambdaDispatcher(10));
    public static final ComposableLambda panelLambda4 = ComposableLambdaKt.composableLambdaInstance(846080247, false, new ComposableLambdaDispatcher(11));
    /**
     * These two wrap LambdaDispatcher and their getters return them as Function3. The four above
     * wrap ComposableLambdaDispatcher and are returned as Function2.
     */
    public static final ComposableLambda panelLambda5 = ComposableLambdaKt.composableLambdaInstance(430893383, false, new LambdaDispatcher(25));
    public static final ComposableLambda panelLambda6 = ComposableLambdaKt.composableLambdaInstance(86958064, false, new LambdaDispatcher(26));

    public final Function2 getLambda$_200087781$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return panelLambda2;
    }

    public final Function2 getLambda$_553244609$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return panelLambda1;
    }

    public final Function2 getLambda$_991491520$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return panelLambda3;
    }

    public final Function3 getLambda$430893383$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return panelLambda5;
    }

    public final Function2 getLambda$846080247$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return panelLambda4;
    }

    public final Function3 getLambda$86958064$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease() {
        return panelLambda6;
    }
}
