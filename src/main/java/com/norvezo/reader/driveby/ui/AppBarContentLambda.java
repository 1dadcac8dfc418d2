/*
 * Renders the scaffold's top bar by handing a navigation-icon lambda and two trailing-button
 * lambdas to AppBar on a FilteredMetersScaffoldScope. BottomSheetLambda builds it under key
 * 1865011679, the same number this class uses for its trace event. Compose calls the untyped
 * Function2 entry, which unboxes the flag word and delegates to the typed overload.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Top bar of the drive-by scaffold.
 */
public final class AppBarContentLambda implements Function2 {
    public final FilteredMetersScaffoldScope $filterMenu;
    /**
     * Filled from BottomSheetLambda's content lambda, so whatever the scaffold's caller passes as
     * content ends up in the navigation-icon slot of the bar.
     */
    public final Function2 $navIcon;
    public final Function3 $topBarTrailingBtn1;
    public final Function3 $topBarTrailingBtn2;

    public AppBarContentLambda(FilteredMetersScaffoldScope filteredMetersScaffoldScope, Function2 navIcon, Function3 topBarTrailingBtn1, Function3 topBarTrailingBtn2) {
        this.$filterMenu = filteredMetersScaffoldScope;
        this.$navIcon = navIcon;
        this.$topBarTrailingBtn1 = topBarTrailingBtn1;
        this.$topBarTrailingBtn2 = topBarTrailingBtn2;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // The second argument must be a Number; its int value is the flag word the skip check
        // below reads.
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
            ComposerKt.traceEventStart(1865011679, i, -1, "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DriveByActivityScaffold.kt:41)");
        }
        // Zero is passed for both trailing ints, and the scope instance decides how the bar is
        // laid out.
        this.$filterMenu.AppBar$TemetraReader_15_8_0_20251202_2716548_optRelease(this.$navIcon, this.$topBarTrailingBtn1, this.$topBarTrailingBtn2, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
