/*
 * Top of the filtered meter scaffold tree: applies the reader theme and, inside it, creates the
 * scaffold content with the FilteredMetersScaffoldScope singleton plus the four captured slots.
 * Control then flows from the theme to the scaffold content, and from there to the app bar, FAB
 * and body lambdas.
 */
package com.norvezo.reader.screens.meterlist;

import app.theme.ReaderThemeKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.ui.compose.filters.FilteredMetersScaffoldScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FilteredMetersThemeContent implements Function2 {
    /**
     * These slots are held only to be forwarded; this class never calls them itself.
     */
    public final Function3 $actionsSlot;
    public final Function3 $titleSlot;
    public final Function2 $topBar;
    public final Function3 $contentSlot;

    public FilteredMetersThemeContent(Function2 topBar, Function3 titleSlot, Function3 actionsSlot, Function3 contentSlot) {
        this.$topBar = topBar;
        this.$titleSlot = titleSlot;
        this.$actionsSlot = actionsSlot;
        this.$contentSlot = contentSlot;
    }

    public final void invoke(Composer composer, int changed) {
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1505193838, changed, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold.<anonymous> (MeterListActivityScaffold.kt:26)");
        }
        // Key 2034548309 matches the trace key used by FilteredMetersScaffoldContent, pairing the
        // remembered lambda with that group. The scope comes from INSTANCE rather than a captured
        // field.
        ReaderThemeKt.NorvezoReaderTheme(false, ComposableLambdaKt.rememberComposableLambda(2034548309, true, new FilteredMetersScaffoldContent(FilteredMetersScaffoldScope.INSTANCE, this.$topBar, this.$titleSlot, this.$actionsSlot, this.$contentSlot), composer, 54), composer, 48, 1);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }
}
