/*
 * Renders the floating action button by calling MetersBarFABDriveBy on the captured scope with
 * zero flags. BottomSheetLambda creates it under key 1186871709, matching the trace id below.
 * Compose reaches it through the untyped invoke, which unboxes the flag word.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Floating action button of the drive-by scaffold.
 */
public final class FabLambda implements Function2 {
    /**
     * Supplied by BottomSheetLambda, which passes the same scope object to the top bar and the
     * filter sheet, so all three work on one instance.
     */
    public final FilteredMetersScaffoldScope $filterMenu;

    public FabLambda(FilteredMetersScaffoldScope filteredMetersScaffoldScope) {
        this.$filterMenu = filteredMetersScaffoldScope;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int i) {
        // Nothing changed: let the composer skip this group
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1186871709, i, -1, "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DriveByActivityScaffold.kt:49)");
        }
        this.$filterMenu.MetersBarFABDriveBy$TemetraReader_15_8_0_20251202_2716548_optRelease(composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
