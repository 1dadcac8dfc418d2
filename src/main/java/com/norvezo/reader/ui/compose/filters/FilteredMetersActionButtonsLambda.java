/*
 * Content lambdas for the action-button row. Kind 0 renders $action directly with
 * FilteredMetersScaffoldScope.INSTANCE as its receiver, and any other kind passes $action to
 * ThreeDotMenu. Unlike the restart blocks in this package, it reads the changed word Compose
 * passes in and may skip when nothing forces it to run.
 */
package com.norvezo.reader.ui.compose.filters;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilteredMetersActionButtonsLambda implements Function2 {
    public final Function3 $action;
    public final int kind;

    public FilteredMetersActionButtonsLambda(Function3 composableFunction3, int i) {
        this.kind = i;
        this.$action = composableFunction3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Low two bits equal to 2 mean the composer saw no change. For intValue 2, (2 & 3)
                // != 2 is false and bit 0 is clear, so the composer may skip. Values such as 0 or
                // 3 make the body run.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1646449867, intValue, -1, "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope._FilteredMetersActionButtons.<anonymous> (FilteredMeterScaffoldScope.kt:283)");
                    }
                    // 6 is passed as the changed word for $action, and the receiver is always the
                    // shared INSTANCE, not a new scope.
                    this.$action.invoke(FilteredMetersScaffoldScope.INSTANCE, composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping keeps the output from the previous composition of this group.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(2050363951, intValue2, -1, "com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope._FilteredMetersActionButtons.<anonymous> (FilteredMeterScaffoldScope.kt:284)");
                    }
                    // $action is handed to ThreeDotMenu rather than invoked here, so the menu call
                    // decides when that content is composed.
                    FilteredMetersScaffoldScope.INSTANCE.ThreeDotMenu(this.$action, composer2, 48, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
