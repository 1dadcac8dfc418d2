/*
 * Replays one of thirty no-argument composables as a Function2 that Compose calls with a Composer
 * and a flags integer. Most of the targets are previews for the leak monitor, filtered meter, spy,
 * survey and code-selection screens. The constructor stores a changed-flags value and a kind, and
 * invoke switches on kind to choose the target. Every branch except kind 23 forwards the stored
 * flags with the force bit set; kind 23 instead draws a text entry itself.
 */
package com.norvezo.reader.screens.leakmonitor;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.screens.meterlist.FilteredMetersKt;
import com.norvezo.reader.screens.settings.TurnByTurnNavigationSettingsKt;
import com.norvezo.reader.spy.SpyScreenComponents;
import com.norvezo.reader.ui.compose.filters.DropDownPanelKt;
import com.norvezo.reader.ui.compose.filters.FilterButtonKt;
import com.norvezo.reader.ui.compose.filters.FilteredMeterScaffoldScopeKt;
import com.norvezo.reader.ui.surveys.SurveysKt;
import com.norvezo.reader.bravarix.NetworkMessageButtons;
import com.norvezo.reader.bravarix.ui.BravaRixFiltersKt;
import com.norvezo.syvivik.activity.ChildCodeSelectionKt;
import com.norvezo.syvivik.activity.GroupSkipControlsKt;
import com.norvezo.syvivik.activity.ReaderCodeRowKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class LeakMonitorPreviewLambda implements Function2 {
    /**
     * Recomposition flags for most kinds; for kind 23 it is passed instead as the first argument
     * of the stringResource call.
     */
    public final int $$changed;
    // selects which composable is recomposed
    public final int kind;

    /**
     * The argument order is flags first and kind second, the reverse of the field order; swapping
     * them would quietly select a different composable.
     */
    public LeakMonitorPreviewLambda(int i, int i2) {
        this.kind = i2;
        this.$$changed = i;
    }

    /**
     * Compose passes the Composer first and a boxed int second; every branch returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Kinds 0 to 28 each map to one target; any other value, negatives included, falls through
        // to the default branch.
        switch (this.kind) {
            // Kinds 0 through 9 call composables of the leak monitor screen, mostly previews of
            // the metrics panel and the bottom banner in different states; kind 4 draws the table
            // header instead.
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing in 1 sets the force bit, so the target recomposes even when its inputs
                // look unchanged; updateChangedFlags then adapts the flags for the callee.
                LeakMonitorComposablesKt.PreviewFlowMetricsPanelWithStatus_but_too_short(composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewLeakLines(composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewLeakLineEntry1(composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewFlowMetricsPanelWithStatus_with_leak(composer4, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.LeakTableHeader(composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewFlowMetricsPanelWithStatus_but_too_little_success(composer6, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewFlowMetricsPanelWithStatus_before_first_read(composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewBottomBannerDuringRun(composer8, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewBottomBannerBeforeStart(composer9, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                LeakMonitorComposablesKt.PreviewFlowMetricsPanelWithStatus(composer10, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 10 to 14 cover the filtered meter list previews in plain, search,
            // search-with-text, filter and expanded-filter modes.
            case 10:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilteredMetersKt.FilteredMeters_search_mode_with_text_preview(composer11, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilteredMetersKt.FilteredMeters_preview(composer12, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilteredMetersKt.FilteredMeters_search_mode_preview(composer13, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilteredMetersKt.FilteredMeters_filter_mode_preview(composer14, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilteredMetersKt.FilteredMeters_with_filter_expanded_preview(composer15, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kinds 15 to 22 reach settings, spy screen, drop-down panel, filter button and
            // scaffold composables in other packages, all using the same forwarding pattern.
            case 15:
                Composer composer16 = (Composer) obj;
                ((Integer) obj2).intValue();
                TurnByTurnNavigationSettingsKt.TurnByTurnNavigationSettingsRenderer(composer16, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 16:
                Composer composer17 = (Composer) obj;
                ((Integer) obj2).intValue();
                SpyScreenComponents.PreviewSpyLineEntries(composer17, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 17:
                Composer composer18 = (Composer) obj;
                ((Integer) obj2).intValue();
                SpyScreenComponents.PreviewMessageSpyLines(composer18, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 18:
                Composer composer19 = (Composer) obj;
                ((Integer) obj2).intValue();
                DropDownPanelKt.DropDownContent(composer19, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 19:
                Composer composer20 = (Composer) obj;
                ((Integer) obj2).intValue();
                DropDownPanelKt.DropDownItems(composer20, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 20:
                Composer composer21 = (Composer) obj;
                ((Integer) obj2).intValue();
                DropDownPanelKt.DropDownPanel(composer21, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 21:
                Composer composer22 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilterButtonKt.FilterButton(composer22, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 22:
                Composer composer23 = (Composer) obj;
                ((Integer) obj2).intValue();
                FilteredMeterScaffoldScopeKt.FilteredMeterScaffoldContent(composer23, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Kind 23 is a full composable body rather than a forwarding call: it reads the live
            // flags from the second argument and may skip its work.
            case 23:
                Composer composer24 = (Composer) obj;
                // Unlike the other branches, the value is kept here because the skip check needs
                // its bits.
                int intValue = (Integer) obj2;
                // The two low bits decide whether the body runs. For intValue 2, 2 & 3 is 2, so
                // the first argument is false and the composer may skip. For intValue 3, 3 & 3 is
                // 3, so the body runs.
                if (composer24.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Trace start and trace end sit behind the same check, so the events stay
                    // paired while tracing is on.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-375455335, intValue, -1, "com.norvezo.reader.ui.compose.meterlist.DropDownItemEntry.<anonymous> (MeterListElipsisMenu.kt:247)");
                    }
                    // The stored integer goes to the stringResource call together with this
                    // composer, and its result is the text that is displayed.
                    TextKt.Text_Nvy7gAk(U0.f_2.stringResource(this.$$changed, composer24, 0), null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 262142);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When the body does not run, the whole group is skipped, so the text emitted
                    // earlier stays in place.
                    composer24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Kinds 24 to 28 forward to survey, network message button, filter, no-search-results
            // and group-skip previews in other packages.
            case 24:
                Composer composer25 = (Composer) obj;
                ((Integer) obj2).intValue();
                SurveysKt.Preview(composer25, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 25:
                Composer composer26 = (Composer) obj;
                ((Integer) obj2).intValue();
                NetworkMessageButtons.PreviewExpandingContainer(composer26, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 26:
                Composer composer27 = (Composer) obj;
                ((Integer) obj2).intValue();
                BravaRixFiltersKt.PreviewFilters(composer27, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 27:
                Composer composer28 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChildCodeSelectionKt.ReaderCodeNoSearchResults(composer28, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 28:
                Composer composer29 = (Composer) obj;
                ((Integer) obj2).intValue();
                GroupSkipControlsKt.PreviewGroupSkipControls(composer29, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            // Handles kind 29 and every out-of-range kind the same way.
            default:
                Composer composer30 = (Composer) obj;
                ((Integer) obj2).intValue();
                ReaderCodeRowKt.PreviewReaderCodeRow(composer30, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
