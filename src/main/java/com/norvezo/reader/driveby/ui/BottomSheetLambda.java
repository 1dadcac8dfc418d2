/*
 * Lays out the screen as a Material bottom-sheet scaffold. The map-settings sheet, top bar,
 * floating action button and filter sheet body are each wrapped in a remembered composable lambda
 * and handed to BottomSheetScaffold together with the shared scaffold state. The captured
 * callbacks are routed onward: the content lambda and the first two actions go to the top bar, and
 * the third action goes to the filter sheet. ThemedContentLambda creates this object under key
 * -2116728669, the number also used for its trace event.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Bottom sheet scaffold holding the map settings sheet, top bar, FAB and filtered content.
 */
public final class BottomSheetLambda implements Function2 {
    public final Function3 $actionA;
    public final Function3 $actionB;
    public final Function3 $actionC;
    public final Function2 $content;
    public final FilteredMetersScaffoldScope $filterMenu;
    public final MapSettingsParameters $mapSettings;
    public final BottomSheetScaffoldState $scaffoldState;

    public BottomSheetLambda(BottomSheetScaffoldState scaffoldState, MapSettingsParameters mapSettingsParameters, FilteredMetersScaffoldScope filteredMetersScaffoldScope, Function2 content, Function3 actionA, Function3 actionB, Function3 actionC) {
        this.$scaffoldState = scaffoldState;
        this.$mapSettings = mapSettingsParameters;
        this.$filterMenu = filteredMetersScaffoldScope;
        this.$content = content;
        this.$actionA = actionA;
        this.$actionB = actionB;
        this.$actionC = actionC;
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
            ComposerKt.traceEventStart(-2116728669, i, -1, "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous>.<anonymous>.<anonymous> (DriveByActivityScaffold.kt:39)");
        }
        // Both values come from D0.j_2.constructor_impl with inputs 0 and 8. The 8 goes in the
        // tenth scaffold argument and the 0 in the thirteenth.
        float peekHeight = D0.j_2.constructor_impl(0);
        float sheetPeekHeight = D0.j_2.constructor_impl(8);
        // Each key equals the trace id of the class it wraps, for example 1865011679 for
        // AppBarContentLambda. The wrapper objects are rebuilt on every run, but
        // rememberComposableLambda keeps one lambda instance per key.
        ComposableLambda sheetContent = ComposableLambdaKt.rememberComposableLambda(-1889262414, true, new GisSettingsSheetContent(this.$mapSettings), composer, 54);
        ComposableLambda topBar = ComposableLambdaKt.rememberComposableLambda(1865011679, true, new AppBarContentLambda(this.$filterMenu, this.$content, this.$actionA, this.$actionB), composer, 54);
        ComposableLambda floatingActionButton = ComposableLambdaKt.rememberComposableLambda(1186871709, true, new FabLambda(this.$filterMenu), composer, 54);
        ComposableLambda sheetContent2 = ComposableLambdaKt.rememberComposableLambda(-204523735, true, new FilterSheetContent(this.$actionC, this.$filterMenu), composer, 54);
        // sheetContent fills the first slot and sheetContent2 the sixteenth. The nulls and 0L
        // values leave the remaining slots unset.
        BottomSheetScaffoldKt.BottomSheetScaffold_HnlDQGw(sheetContent, null, this.$scaffoldState, topBar, null, floatingActionButton, 0, false, null, sheetPeekHeight, 0L, 0L, peekHeight, 0L, 0L, sheetContent2, composer, 818088966, 196992, 27986);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
