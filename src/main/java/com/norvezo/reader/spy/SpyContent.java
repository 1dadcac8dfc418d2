/*
 * Supplies the composable content of SpyActivity, one class serving three blocks chosen by kind.
 * Any kind other than 0 or 1 builds the outermost block: it applies NorvezoReaderTheme and nests a
 * kind 0 instance as the theme content. Kind 0 lays out a Scaffold using a shared lambda from
 * SpyComposableLambdas and a remembered body lambda built around the activity. Kind 1 renders the
 * activity's extra actions tab. Every branch casts the Composer and change flags, skips when
 * nothing changed, and emits trace events only while a trace is running.
 */
package com.norvezo.reader.spy;

import androidx.compose.foundation.lazy.Q_2;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.NorvezoReaderThemeKt;

public final class SpyContent implements Function2 {
    /**
     * Picks the branch of invoke; only 0 and 1 are matched, and every other value takes the themed
     * root branch.
     */
    public final int kind;
    public final SpyActivity activity;

    public SpyContent(SpyActivity spyActivity, int i) {
        this.kind = i;
        this.activity = spyActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SpyActivity spyActivity = this.activity;
        boolean z = false;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                SpyActivity.SpyActivityCompanion spyActivityCompanion = SpyActivity.Companion;
                // The low two bits of the change flags decide whether to run: 2 there means no
                // input changed, so flags 2 give (2 & 3) != 2 as false and the block may skip,
                // while flags 3 give true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1819982908, intValue, -1, "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous>.<anonymous> (SpyActivity.kt:116)");
                    }
                    // The shared SpyComposableLambdas entry goes in as the top bar, and the body
                    // lambda, remembered under its own key, goes in as the content; the trailing
                    // ints are Compose's change and default bitmasks.
                    ScaffoldKt.Scaffold_TvnljyQ(null, SpyComposableLambdas.INSTANCE.getLambda$1039136000$s_TemetraReader_16_8_0_20261102_3196247_originalOptRelease(), null, null, null, 0, 0L, 0L, null, ComposableLambdaKt.rememberComposableLambda(1219229387, true, new Q_2(spyActivity, 3), composer, 54), composer, 805306416, 509);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // When execution is skipped, skipToGroupEnd tells the composer to keep what
                    // this group emitted on the previous pass.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                SpyActivity.SpyActivityCompanion spyActivityCompanion2 = SpyActivity.Companion;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1963534645, intValue2, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous> (SpyActivity.kt:257)");
                    }
                    // The 0 is the change-flags value handed to ExtraActionsTab.
                    spyActivity.ExtraActionsTab(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                SpyActivity.SpyActivityCompanion spyActivityCompanion3 = SpyActivity.Companion;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1620137726, intValue3, -1, "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous> (SpyActivity.kt:115)");
                    }
                    // z is still false here and becomes the theme's first argument; the nested
                    // kind 0 content is remembered under key 1819982908, the same key its own
                    // trace uses, so it is not rebuilt on each recomposition.
                    NorvezoReaderThemeKt.NorvezoReaderTheme(z, ComposableLambdaKt.rememberComposableLambda(1819982908, true, new SpyContent(spyActivity, 0), composer3, 54), composer3, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
