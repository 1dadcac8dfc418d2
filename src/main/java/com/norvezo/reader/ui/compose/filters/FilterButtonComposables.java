/*
 * Draws the filter button in the app bar. It reads the FilteredMetersState from its composition
 * local, loads the filter icon, and passes both with a click lambda to AppBarTab.AppBarButton. The
 * click lambda is a FilterStateLambda of kind 2 over that state. It is kept in the composer's
 * remembered slot, so it is rebuilt only when a different state instance arrives. The button
 * carries the test tag FILTER-BTN for UI tests.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import app.ui.compose.AppBarTab;

import com.norvezo.reader.R;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPreviewLambda;
import com.norvezo.reader.screens.meterlist.FilteredMetersGlobals;
import com.norvezo.reader.screens.meterlist.FilteredMetersState;

import kotlin.jvm.functions.Function0;

public abstract class FilterButtonComposables {
    public static final void FilterButton(Composer composer, int i) {
        Composer composer2;
        Composer $composer = composer.startRestartGroup(-1858123633);
        int $dirty = i;
        // The body runs whenever $dirty is nonzero. When it is 0, the composer may skip to the
        // group end and keep the output of the previous composition.
        if ($composer.shouldExecute($dirty != 0, $dirty & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1858123633, $dirty, -1, "com.norvezo.reader.ui.compose.filters.FilterButton (FilterButton.kt:12)");
            }
            FilteredMetersState filtersState = (FilteredMetersState) $composer.consume(FilteredMetersGlobals.getLocalFilteredMetersState());
            Modifier modifier = TestTagKt.testTag(Modifier.Companion, "FILTER-BTN");
            Painter painter = PainterResources_androidKt.painterResource(R.drawable.ic_filter, $composer, 6);
            boolean invalid$iv = $composer.changedInstance(filtersState);
            Object value$iv = $composer.rememberedValue();
            // Rebuilding when the state instance changes keeps the click handler from acting on an
            // old state. Reusing the remembered lambda otherwise gives AppBarButton the same
            // object across recompositions.
            if (invalid$iv || value$iv == Composer.Companion.getEmpty()) {
                value$iv = new FilterStateLambda(filtersState, 2);
                $composer.updateRememberedValue(value$iv);
            }
            // The second argument is fixed to false, and the remembered click lambda is cast to
            // Function0 as the button's action.
            AppBarTab.AppBarButton(painter, false, modifier, (Function0) value$iv, $composer, Painter.$stable | 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            composer2 = $composer;
        } else {
            composer2 = $composer;
            composer2.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can trigger a
        // recomposition. Otherwise the scope gets a restart block built from the same $dirty, so a
        // later recomposition re-enters with the same flags.
        ScopeUpdateScope endRestartGroup = composer2.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda($dirty, 18));
        }
    }
}
