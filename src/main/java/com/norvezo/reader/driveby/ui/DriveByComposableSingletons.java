/*
 * Holds six composable lambdas that capture no state. Each is built once, during class
 * initialisation, with composableLambdaInstance and is then shared by every caller. Each wraps a
 * stateless singleton block under a fixed key. The accessors return the title lambda as Function2
 * and the five menu and button lambdas as Function3, and each accessor's name carries the same key
 * as the lambda it returns.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Composable lambdas that capture nothing, created once and shared.
 */
public final class DriveByComposableSingletons {
    public static final DriveByComposableSingletons INSTANCE = new DriveByComposableSingletons();
    /**
     * The false argument marks the lambda as untracked, which suits a block that never changes.
     * -553244609 is also the trace id inside TitleTextLambda.
     */
    public static final ComposableLambda activityTitle = ComposableLambdaKt.composableLambdaInstance(-553244609, false, TitleTextLambda.INSTANCE);
    public static final ComposableLambda optionMenuItem = ComposableLambdaKt.composableLambdaInstance(850038408, false, OptionMenuItemLambda.INSTANCE);
    /**
     * Touching any static member initialises all six lambdas at once, in the order declared.
     */
    public static final ComposableLambda stringMenuItem = ComposableLambdaKt.composableLambdaInstance(1891083757, false, StringMenuItemLambda.INSTANCE);
    public static final ComposableLambda titleMenuItem = ComposableLambdaKt.composableLambdaInstance(747015524, false, TitleMenuItemLambda.INSTANCE);
    public static final ComposableLambda minusButton = ComposableLambdaKt.composableLambdaInstance(430893383, false, MinusButtonLambda.INSTANCE);
    public static final ComposableLambda plusButton = ComposableLambdaKt.composableLambdaInstance(86958064, false, PlusButtonLambda.INSTANCE);

    public final Function2 getLambda$_553244609$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return activityTitle;
    }

    public final Function3 getLambda$1891083757$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return stringMenuItem;
    }

    public final Function3 getLambda$430893383$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return minusButton;
    }

    public final Function3 getLambda$747015524$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return titleMenuItem;
    }

    public final Function3 getLambda$850038408$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return optionMenuItem;
    }

    public final Function3 getLambda$86958064$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return plusButton;
    }
}
