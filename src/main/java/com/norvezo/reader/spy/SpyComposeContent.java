/*
 * Builds the Compose content tree for a SpyActivity, with kind choosing which layer this instance
 * draws. With a kind other than 0 or 1, it wraps everything in NorvezoReaderTheme, and the theme's
 * content is a new kind 0 instance. Kind 0 lays out a Scaffold whose body comes from a remembered
 * lambda over Q_2 and the activity. Kind 1 draws the activity's ExtraActionsTab. Every branch may
 * skip its work when the Composer reports nothing changed, and it brackets the work with trace
 * events only while a trace is running.
 */
package com.norvezo.reader.spy;

import androidx.compose.foundation.lazy.Q_2;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.theme.ThemeKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class SpyComposeContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 is the scaffold, 1 is the extra actions tab, and any other
     * value is the themed root.
     */
    public final int kind;
    public final SpyActivity activity;

    public SpyComposeContent(SpyActivity spyActivity, int i) {
        this.kind = i;
        this.activity = spyActivity;
    }

    @Override // functions.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        final SpyActivity spyActivity = this.activity;
        switch (this.kind) {
            case 0:
                int iIntValue = ((Integer) obj2).intValue();
                SpyActivity.SpyActivityCompanion spyActivityCompanion = SpyActivity.Companion;
                // The low two bits of the changed mask equal 2 when the inputs are known
                // unchanged, so false is passed and the Composer may skip. Any other pattern, such
                // as 0 or 1, passes true. When shouldExecute returns false, skipToGroupEnd keeps
                // the earlier output.
                if (((Composer) obj).shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1819982908, iIntValue, -1, "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous>.<anonymous> (SpyActivity.kt:115)");
                    }
                    // The content slot receives a lambda remembered under a fixed key, so the same
                    // Q_2 wrapper is reused across recompositions. The trailing integers are flag
                    // masks for the Scaffold parameters.
                    ScaffoldKt.Scaffold_27mzLpw(null, null, SpyComposableLambdas.INSTANCE.getLambda$_2092250111$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, 0L, 0L, ComposableLambdaKt.rememberComposableLambda(1977417466, true, new Q_2(spyActivity, 4), (Composer) obj, 54), (Composer) obj, 384, 12582912, 131067);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                int iIntValue2 = ((Integer) obj2).intValue();
                SpyActivity.SpyActivityCompanion spyActivityCompanion2 = SpyActivity.Companion;
                // Applies the same skip test as case 0, so the extra actions tab is redrawn only
                // when the Composer asks for it.
                if (((Composer) obj).shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1963534645, iIntValue2, -1, "com.norvezo.reader.spy.SpyActivity.SpyTabs.<anonymous> (SpyActivity.kt:251)");
                    }
                    spyActivity.ExtraActionsTab((Composer) obj, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                int iIntValue3 = ((Integer) obj2).intValue();
                SpyActivity.SpyActivityCompanion spyActivityCompanion3 = SpyActivity.Companion;
                if (((Composer) obj).shouldExecute((iIntValue3 & 3) != 2, iIntValue3 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1620137726, iIntValue3, -1, "com.norvezo.reader.spy.SpyActivity.onCreate.<anonymous> (SpyActivity.kt:114)");
                    }
                    // Nests a kind 0 instance inside the theme, under the same key that case 0
                    // reports in its trace event.
                    ThemeKt.NorvezoReaderTheme(false, ComposableLambdaKt.rememberComposableLambda(1819982908, true, new SpyComposeContent(spyActivity, 0), (Composer) obj, 54), (Composer) obj, 48, 1);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    ((Composer) obj).skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
