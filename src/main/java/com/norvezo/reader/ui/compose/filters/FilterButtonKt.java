/*
 * Draws the app-bar filter button. It reads the filtered-meter state from the composition, loads
 * the filter icon and tags the button for UI tests. It then passes AppBarButton a click action
 * built from that state. The action is cached with remember, so a new one is built only when the
 * state instance changes. When nothing changed and the composer may skip, the earlier output is
 * kept. A restart lambda is still registered so this composable can be recomposed on its own.
 */
package com.norvezo.reader.ui.compose.filters;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.norvezo.reader.screens.meterlist.FilteredMetersState;
import com.norvezo.reader.screens.meterlist.MeterListStateKt;
import com.norvezo.reader.ui.compose.AppBarButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class FilterButtonKt {
    public static final void FilterButton(Composer $composer, int $changed) {
        Composer $composer2 = $composer.startRestartGroup(-1858123633);
        // The body runs when any parameter flag is set or when skipping is not allowed. Otherwise
        // skipToGroupEnd keeps the previous UI.
        if ($changed != 0 || !$composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1858123633, $changed, -1, "com.norvezo.reader.ui.compose.filters.FilterButton (FilterButton.kt:12)");
            }
            final FilteredMetersState filteredMetersState = (FilteredMetersState) $composer2.consume(MeterListStateKt.getLocalFilteredMetersState());
            // The "FILTER-BTN" tag lets UI tests find this button.
            Modifier modifierTestTag = TestTagKt.testTag(Modifier.Companion, "FILTER-BTN");
            Painter painterPainterResource = PainterResources_androidKt.painterResource(R.drawable.list_icon_filter, $composer2, 6);
            $composer2.startReplaceGroup(5004770);
            boolean invalid$iv = $composer2.changedInstance(filteredMetersState);
            Object it$iv = $composer2.rememberedValue();
            // Click handler is recreated only when the filter state instance changes
            if (invalid$iv || it$iv == Composer.Companion.getEmpty()) {
                it$iv = new FilterStateAction(filteredMetersState, 2);
                $composer2.updateRememberedValue(it$iv);
            }
            $composer2.endReplaceGroup();
            AppBarButtonKt.AppBarButton(painterPainterResource, false, modifierTestTag, (Function0) it$iv, $composer2, 432, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer2.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = $composer2.endRestartGroup();
        // endRestartGroup may return null, and only then is no restart lambda registered. The
        // lambda re-invokes FilterButton with 1 ORed into the original flags.
        if (endRestartGroup != null) {
            endRestartGroup.updateScope((composer, force) -> {
                FilterButton(composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1));
                return Unit.INSTANCE;
            });
        }
    }
}
