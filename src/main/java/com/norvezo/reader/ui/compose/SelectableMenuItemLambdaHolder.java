/*
 * Creates one untracked composable lambda around SelectableMenuItemLambda.INSTANCE when the class
 * loads, using the same number its trace call uses as the key. The getter returns that same object
 * every time.
 */
package com.norvezo.reader.ui.compose;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.functions.Function2;

public final class SelectableMenuItemLambdaHolder {
    public static final SelectableMenuItemLambdaHolder INSTANCE = new SelectableMenuItemLambdaHolder();

    public static final ComposableLambda lambda$849125100 = ComposableLambdaKt.composableLambdaInstance(849125100, false, SelectableMenuItemLambda.INSTANCE);

    public final Function2 getLambda$849125100$TemetraReader_15_8_0_20251202_2716548_optRelease() {
        return lambda$849125100;
    }
}
