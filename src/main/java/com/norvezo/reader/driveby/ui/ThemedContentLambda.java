/*
 * Opens the nesting of the scaffold lambdas. It wraps a BottomSheetLambda in the theme from
 * ReaderThemeKt, and that lambda in turn builds AppBarContentLambda, FabLambda and the two
 * sheet-content lambdas. It forwards the captured scaffold state, map settings, content and three
 * actions, and adds FilteredMetersScaffoldScope.INSTANCE as the filter scope.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.material.BottomSheetScaffoldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import app.theme.ReaderThemeKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Wraps the drive-by bottom sheet scaffold in the reader theme.
 */
public final class ThemedContentLambda implements Function2 {
    public final BottomSheetScaffoldState $scaffoldState;
    public final MapSettingsParameters $mapSettings;
    public final Function2 $content;
    public final Function3 $actionA;
    public final Function3 $actionB;
    public final Function3 $actionC;

    public ThemedContentLambda(BottomSheetScaffoldState scaffoldState, MapSettingsParameters mapSettingsParameters, Function2 content, Function3 actionA, Function3 actionB, Function3 actionC) {
        this.$scaffoldState = scaffoldState;
        this.$mapSettings = mapSettingsParameters;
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
            ComposerKt.traceEventStart(-651453498, i, -1, "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous> (DriveByActivityScaffold.kt:37)");
        }
        final BottomSheetScaffoldState scaffoldState = this.$scaffoldState;
        final MapSettingsParameters mapSettingsParameters = this.$mapSettings;
        // The scope is not captured but taken from the shared singleton, so the top bar, FAB and
        // filter sheet below all act on that one object.
        final FilteredMetersScaffoldScope filterMenu = FilteredMetersScaffoldScope.INSTANCE;
        final Function2 content = this.$content;
        final Function3 actionA = this.$actionA;
        final Function3 actionB = this.$actionB;
        final Function3 actionC = this.$actionC;
        // The inner lambda is remembered under key -2116728669, which matches the trace id in
        // BottomSheetLambda. false is the theme's first argument, and 48 and 1 are the flag words
        // for this call.
        ReaderThemeKt.NorvezoReaderTheme(false, ComposableLambdaKt.rememberComposableLambda(-2116728669, true, new BottomSheetLambda(scaffoldState, mapSettingsParameters, filterMenu, content, actionA, actionB, actionC), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
