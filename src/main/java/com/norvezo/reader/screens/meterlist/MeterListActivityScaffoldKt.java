/*
 * Lays out the filtered meter list screen in Jetpack Compose. FilteredMetersScaffold fills in
 * defaults for its state and four composable slots, picks the floating action button side from
 * ReaderConfig, and passes the state to the scaffold content through a composition local. The two
 * ints after the Composer carry Compose's per-parameter change bits (i) and default bits (i2), and
 * the state and slots are checked only when those bits leave their status unknown. Each preview
 * calls the scaffold with only a body lambda, so the previews differ only in that lambda.
 */
package com.norvezo.reader.screens.meterlist;

import androidx.compose.material.FabPosition;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.common.config.ReaderConfig;
import com.norvezo.reader.screens.leakmonitor.LeakMonitorPreviewLambda;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import lambdas.FilteredMetersScaffoldContent;
import lambdas.RestartGroupLambda;

public abstract class MeterListActivityScaffoldKt {
    /**
     * i holds a force bit at bit 0 and then three bits per parameter: state at 1-3, content at
     * 4-6, the fab slot at 7-9, the next slot at 10-12 and body at 13-15. i2 sets bit n when
     * parameter n was omitted. i3 collects the resolved status: an omitted slot gets all its bits
     * set (48 for content), otherwise changedInstance sets the high bit for different or the low
     * bit for same.
     */
    public static final void FilteredMetersScaffold(FilteredMetersState filteredMetersState, Function2 composableFunction2, Function3 composableFunction3, Function3 composableFunction32, Function3 composableFunction33, Composer composer, int i, int i2) {
        FilteredMetersState filteredMetersState2 = filteredMetersState;
        Composer startRestartGroup = composer.startRestartGroup(956763474);
        int i3;
        if ((i & 6) == 0) {
            // The state's bits are filled in only when the caller left them at 0. A defaulted
            // state (i2 bit 0) counts as same (2). Otherwise bit 3 of i picks changedInstance or
            // changed, which gives 4 for different and 2 for same.
            i3 = i | (((i2 & 1) == 0 && ((i & 8) == 0 ? startRestartGroup.changed(filteredMetersState) : startRestartGroup.changedInstance(filteredMetersState))) ? 4 : 2);
        } else {
            i3 = i;
        }
        int contentDefault = i2 & 2;
        Function2 composableFunction22;
        if (contentDefault != 0) {
            i3 |= 48;
            composableFunction22 = composableFunction2;
        } else if ((i & 48) == 0) {
            composableFunction22 = composableFunction2;
            i3 |= startRestartGroup.changedInstance(composableFunction2) ? 32 : 16;
        } else {
            composableFunction22 = composableFunction2;
        }
        int fabDefault = i2 & 4;
        Function3 composableFunction34;
        if (fabDefault != 0) {
            i3 |= 384;
            composableFunction34 = composableFunction3;
        } else if ((i & 384) == 0) {
            composableFunction34 = composableFunction3;
            i3 |= startRestartGroup.changedInstance(composableFunction3) ? 256 : 128;
        } else {
            composableFunction34 = composableFunction3;
        }
        int secondDefault = i2 & 8;
        Function3 composableFunction35;
        if (secondDefault != 0) {
            i3 |= 3072;
            composableFunction35 = composableFunction32;
        } else if ((i & 3072) == 0) {
            composableFunction35 = composableFunction32;
            i3 |= startRestartGroup.changedInstance(composableFunction32) ? 2048 : 1024;
        } else {
            composableFunction35 = composableFunction32;
        }
        int bodyDefault = i2 & 16;
        Function3 composableFunction36;
        if (bodyDefault != 0) {
            i3 |= 24576;
            composableFunction36 = composableFunction33;
        } else if ((i & 24576) == 0) {
            composableFunction36 = composableFunction33;
            i3 |= startRestartGroup.changedInstance(composableFunction33) ? 16384 : 8192;
        } else {
            composableFunction36 = composableFunction33;
        }
        // 9363 selects bit 0 and the low bit of each of the five fields, and 9362 is that pattern
        // with bit 0 clear. So the body can be skipped only when all five parameters report same,
        // nothing forces a run, and the composer agrees.
        if (startRestartGroup.shouldExecute((i3 & 9363) != 9362, i3 & 1)) {
            startRestartGroup.startDefaults();
            // On a recomposition (bit 0 of i) where the defaults are still valid, the defaults
            // group is skipped and the values from the last run stand. Adding -15 clears the
            // state's three change bits, because the caller knows nothing about a state that was
            // defaulted here.
            if ((i & 1) != 0 && !startRestartGroup.getDefaultsInvalid()) {
                startRestartGroup.skipToGroupEnd();
                if ((i2 & 1) != 0) {
                    i3 &= -15;
                }
            } else {
                if ((i2 & 1) != 0) {
                    // The default state is remembered, so one FilteredMetersState instance stays
                    // in place across recompositions of this call site and is not rebuilt each
                    // time.
                    Object rememberedValue = startRestartGroup.rememberedValue();
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new FilteredMetersState(null, null, 3, null);
                        startRestartGroup.updateRememberedValue(rememberedValue);
                    }
                    filteredMetersState2 = (FilteredMetersState) rememberedValue;
                    i3 &= -15;
                }
                if (contentDefault != 0) {
                    // An omitted content slot or body falls back to a fixed lambda from
                    // MeterListActivityScaffoldLambdas. An omitted fab slot or next slot becomes
                    // null, and the content lambda receives it as null.
                    composableFunction22 = MeterListActivityScaffoldLambdas.INSTANCE.getLambda$1487071686$s_TemetraReader_16_7_0_20260928_3142800_optRelease();
                }
                if (fabDefault != 0) {
                    composableFunction34 = null;
                }
                if (secondDefault != 0) {
                    composableFunction35 = null;
                }
                if (bodyDefault != 0) {
                    composableFunction36 = MeterListActivityScaffoldLambdas.INSTANCE.getLambda$_426970890$s_TemetraReader_16_7_0_20260928_3142800_optRelease();
                }
            }
            startRestartGroup.endDefaults();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(956763474, i3, -1, "com.norvezo.reader.screens.meterlist.FilteredMetersScaffold (MeterListActivityScaffold.kt:25)");
            }
            // The floating action button side follows the reader configuration.
            int fabPosition = ReaderConfig.INSTANCE.isFloatingActionButtonOnStartSide() ? FabPosition.Companion.getStart_5ygKITE() : FabPosition.Companion.getEnd_5ygKITE();
            // Everything inside the remembered content lambda can read filteredMetersState2 from
            // LocalFilteredMetersState. FilteredMetersScaffoldContent takes the slot passed fourth
            // here before the fab slot, the reverse of this method's parameter order.
            CompositionLocalKt.CompositionLocalProvider(FilteredMetersGlobals.getLocalFilteredMetersState().provides(filteredMetersState2), ComposableLambdaKt.rememberComposableLambda(-1505193838, true, new FilteredMetersScaffoldContent(fabPosition, composableFunction22, composableFunction35, composableFunction34, composableFunction36), startRestartGroup, 54), startRestartGroup, ProvidedValue.$stable | FilteredMetersState.$stable | 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart scope lets Compose re-run just this group with the resolved arguments
            // and the caller's original i and i2.
            endRestartGroup.updateScope(new RestartGroupLambda(filteredMetersState2, composableFunction22, composableFunction34, composableFunction35, composableFunction36, i, i2, 4));
        }
    }

    /**
     * i2 of 15 marks state, content, fab slot and next slot as defaulted. i of 24576 sets the
     * body's field to all ones, so the scaffold treats the body as static and never checks it for
     * changes.
     */
    public static final void FilteredMeters_filter_mode_preview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-496979893);
        // A nonzero i makes the preview run; with i of 0 the composer may skip it.
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-496979893, i, -1, "com.norvezo.reader.screens.meterlist.FilteredMeters_filter_mode_preview (MeterListActivityScaffold.kt:97)");
            }
            FilteredMetersScaffold(null, null, null, null, MeterListActivityScaffoldLambdas.INSTANCE.getLambda$_232039966$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), startRestartGroup, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart lambda receives i, so a recomposition replays this preview with the same
            // change bits.
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda(i, 10));
        }
    }

    /**
     * Same call shape as the filter mode preview; only the body lambda differs.
     */
    public static final void FilteredMeters_preview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(38563766);
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(38563766, i, -1, "com.norvezo.reader.screens.meterlist.FilteredMeters_preview (MeterListActivityScaffold.kt:77)");
            }
            FilteredMetersScaffold(null, null, null, null, MeterListActivityScaffoldLambdas.INSTANCE.getLambda$1414497229$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), startRestartGroup, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda(i, 8));
        }
    }

    /**
     * Same call shape as the other previews; only the body lambda differs.
     */
    public static final void FilteredMeters_search_mode_preview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-2073766277);
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2073766277, i, -1, "com.norvezo.reader.screens.meterlist.FilteredMeters_search_mode_preview (MeterListActivityScaffold.kt:56)");
            }
            FilteredMetersScaffold(null, null, null, null, MeterListActivityScaffoldLambdas.INSTANCE.getLambda$_1808826350$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), startRestartGroup, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda(i, 9));
        }
    }

    /**
     * Same call shape as the other previews; only the body lambda differs.
     */
    public static final void FilteredMeters_search_mode_with_text_preview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(1070683476);
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1070683476, i, -1, "com.norvezo.reader.screens.meterlist.FilteredMeters_search_mode_with_text_preview (MeterListActivityScaffold.kt:66)");
            }
            FilteredMetersScaffold(null, null, null, null, MeterListActivityScaffoldLambdas.INSTANCE.getLambda$1744973355$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), startRestartGroup, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda(i, 7));
        }
    }

    /**
     * Same call shape as the other previews; only the body lambda differs.
     */
    public static final void FilteredMeters_with_filter_expanded_preview(Composer composer, int i) {
        Composer startRestartGroup = composer.startRestartGroup(-222621522);
        if (startRestartGroup.shouldExecute(i != 0, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-222621522, i, -1, "com.norvezo.reader.screens.meterlist.FilteredMeters_with_filter_expanded_preview (MeterListActivityScaffold.kt:85)");
            }
            FilteredMetersScaffold(null, null, null, null, MeterListActivityScaffoldLambdas.INSTANCE.getLambda$_1724890889$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), startRestartGroup, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            startRestartGroup.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new LeakMonitorPreviewLambda(i, 11));
        }
    }
}
