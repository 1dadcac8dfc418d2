/*
 * Returns a new MutableIntState holding 0 on each call, so every caller gets its own counter.
 */
package com.norvezo.reader.bravarix.screens.tutorial;

import androidx.compose.runtime.SnapshotIntStateKt;
import kotlin.jvm.functions.Function0;

public final class MutableIntStateInitializer implements Function0 {
    @Override
    public final Object invoke() {
        return SnapshotIntStateKt.mutableIntStateOf(0);
    }
}
