/*
 * Supplies the body of a composable scaffold: when Compose calls it, it either skips or renders
 * DriveByScaffoldContent2 inside NorvezoReaderTheme3. The constructor captures the scroll
 * connection, sheet state, map settings, the content and slot lambdas, the snackbarHostState
 * value, the panel-change callback and the modifier. invoke hands all of them, plus the shared
 * FilteredMetersScaffoldScope singleton, to that inner content unchanged.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.material3.B0_2;
import androidx.compose.material3.eg;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import app.theme.ThemeKt;

public final class DriveByScaffoldLambda implements functions.SuspendFunction2 {
    public final DriveByActivityScaffoldKt$DriveByActivityScaffold$slowOutQuickInScrollConnection$1$1 scrollConnection;
    public final B0_2 sheetState;
    public final MapSettingsParameters mapSettings;
    public final functions.SuspendFunction2 content;
    public final functions.ComposableFunction3 topBar;
    public final functions.ComposableFunction3 bottomBar;
    public final eg snackbarHostState;
    public final functions.ComposableFunction3 floatingAction;
    public final functions.SemanticsBlock onPanelChange;
    public final androidx.compose.ui.h_2 modifier;

    public DriveByScaffoldLambda(DriveByActivityScaffoldKt$DriveByActivityScaffold$slowOutQuickInScrollConnection$1$1 scrollConnection, B0_2 sheetState, MapSettingsParameters mapSettings, functions.SuspendFunction2 content, functions.ComposableFunction3 topBar, functions.ComposableFunction3 bottomBar, eg snackbarHostState, functions.ComposableFunction3 floatingAction, functions.SemanticsBlock onPanelChange, androidx.compose.ui.h_2 modifier) {
        this.scrollConnection = scrollConnection;
        this.sheetState = sheetState;
        this.mapSettings = mapSettings;
        this.content = content;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.snackbarHostState = snackbarHostState;
        this.floatingAction = floatingAction;
        this.onPanelChange = onPanelChange;
        this.modifier = modifier;
    }

    /**
     * Untyped entry point that Compose calls; it unboxes the change flags and delegates, so
     * arguments that are not a Composer and an Integer fail with ClassCastException.
     */
    @Override
    public final Object invoke(Object o_1, Object o22) {
        return invoke((Composer) o_1, ((Integer) o22).intValue());
    }

    private Object invoke(Composer $composer, int $changed) {
        // By the Compose convention, low two bits equal to 2 mean the caller reports no changed
        // inputs, so the composer may skip this group and the body does not run.
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
            return kotlin.Unit.INSTANCE;
        }
        // Trace start and end are both gated on the same check, so they stay paired whenever
        // tracing is active.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart((int) -490661543, $changed, (int) -1, "com.norvezo.reader.driveby.ui.DriveByActivityScaffold.<anonymous> (DriveByActivityScaffold.kt:94)");
        }
        // The same singleton scope is passed on every composition rather than a new object.
        FilteredMetersScaffoldScope scope = FilteredMetersScaffoldScope.INSTANCE;
        // rememberComposableLambda keys the inner content by its fixed key, so recompositions
        // reuse one lambda instance instead of building a new content object each time.
        ThemeKt.NorvezoReaderTheme3(false, ComposableLambdaKt.rememberComposableLambda(935671351, true, new DriveByScaffoldContent2(this.scrollConnection, this.sheetState, this.mapSettings, scope, this.content, this.topBar, this.bottomBar, this.snackbarHostState, this.floatingAction, this.onPanelChange, this.modifier), $composer, 54), $composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
