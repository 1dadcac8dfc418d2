/*
 * Provides the composable pieces of the progress tracking screen from one class, with an index
 * picking which piece to draw. Index 2 draws the top app bar and builds new instances with indexes
 * 0 and 1 for the bar's title and navigation slots. Any other index draws the meter map through
 * the activity. All four branches read the shared activity field, and each branch starts with the
 * same composer check.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.ColorResources_androidKt;
import androidx.compose.ui.unit.TextUnitKt;

/**
 * Composable lambdas for the progress tracking screen: the top app bar, its title,
 * its navigation button and the meter map.
 */
public final class ProgressTrackingContent implements kotlin.jvm.functions.Function2 {
    /**
     * Chooses the branch in invoke: 0 is the title, 1 the navigation button and 2 the app bar. Any
     * other value falls to the meter map.
     */
    public final int index;
    public final ProgressTrackingActivity activity;

    public ProgressTrackingContent(ProgressTrackingActivity progressTrackingActivity, int i) {
        this.index = i;
        this.activity = progressTrackingActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Captured once, so every branch and the nested instances built in case 2 refer to the
        // same activity.
        ProgressTrackingActivity progressTrackingActivity = this.activity;
        switch (this.index) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int flags = (Integer) obj2;
                ProgressTrackingActivity.ActivityCompanion activityCompanion = ProgressTrackingActivity.Companion;
                // If the composer reports the inputs unchanged, the body is skipped with
                // skipToGroupEnd, and the previous output stays on screen.
                if (!composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-924397107, flags, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:78)");
                    }
                    // Reads the activity's current title at composition time and shows it in white
                    // at 18sp. A title change appears only when this lambda recomposes.
                    TextKt.Text_Nvy7gAk(progressTrackingActivity.getTitle().toString(), null, Color.Companion.getWhite_0d7_KjU(), null, TextUnitKt.getSp(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 24960, 0, 262122);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                break;
            // Navigation slot of the app bar, reached through the rememberComposableLambda call
            // with key -571740593 in case 2.
            case 1:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                int flags2 = (Integer) obj2;
                ProgressTrackingActivity.ActivityCompanion activityCompanion2 = ProgressTrackingActivity.Companion;
                if (!composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    composer2.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-571740593, flags2, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:85)");
                    }
                    // A new click handler is built only when the activity instance differs from
                    // the last composition, or when nothing has been stored yet. Otherwise the
                    // remembered one is reused, which avoids a new lambda on every recomposition.
                    boolean changedInstance = composer2.changedInstance(progressTrackingActivity);
                    Object rememberedValue = composer2.rememberedValue();
                    if (changedInstance || rememberedValue == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        // Index 1 is passed to ActivityActionHandler together with the activity.
                        // The stored handler is then reused until the activity changes.
                        rememberedValue = new ActivityActionHandler(progressTrackingActivity, 1);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    // The icon inside the button comes from the shared TopBarComposableSingletons
                    // lambda, not from a new one.
                    IconButtonKt.IconButton((kotlin.jvm.functions.Function0) rememberedValue, null, false, null, null, null, TopBarComposableSingletons.INSTANCE.getLambda$1456261741$s_TemetraReader_16_7_0_20260928_3142800_optRelease(), composer2, 1572864, 62);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                break;
            // Top app bar branch, which composes cases 0 and 1 as its title and navigation slots.
            case 2:
                androidx.compose.runtime.Composer composer3 = (androidx.compose.runtime.Composer) obj;
                int flags3 = (Integer) obj2;
                ProgressTrackingActivity.ActivityCompanion activityCompanion3 = ProgressTrackingActivity.Companion;
                if (!composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    composer3.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1481621239, flags3, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:76)");
                    }
                    // The container colour comes from a colour resource, while the other four
                    // colour arguments are passed as 0L.
                    TopAppBarColors colors = TopAppBarDefaults.INSTANCE.mediumTopAppBarColors_zjMxDiM(ColorResources_androidKt.colorResource(2131099683, composer3, 6), 0L, 0L, 0L, 0L, composer3, 196608, 30);
                    // Passes the status bar insets as the bar's window insets.
                    WindowInsets statusBars = WindowInsets_androidKt.getStatusBars(WindowInsets.Companion, composer3, 6);
                    // The remembered lambdas use keys -924397107 and -571740593, the same keys
                    // traced by cases 0 and 1. They wrap fresh ProgressTrackingContent instances
                    // for the same activity.
                    AppBarKt.TopAppBar_GHTll3U(androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-924397107, true, new ProgressTrackingContent(progressTrackingActivity, 0), composer3, 54), null, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-571740593, true, new ProgressTrackingContent(progressTrackingActivity, 1), composer3, 54), null, 0.0f, statusBars, colors, null, composer3, 390, 154);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                break;
            // Reached for index 3 and for any other value outside 0–2.
            default:
                androidx.compose.runtime.Composer composer4 = (androidx.compose.runtime.Composer) obj;
                int flags4 = (Integer) obj2;
                ProgressTrackingActivity.ActivityCompanion activityCompanion4 = ProgressTrackingActivity.Companion;
                if (!composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    composer4.skipToGroupEnd();
                    break;
                } else {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(51750733, flags4, -1, "com.norvezo.reader.screens.progresstracking.ProgressTrackingActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ProgressTrackingActivity.kt:118)");
                    }
                    // Delegates the meter map entirely to the activity's own composable, passing
                    // the composer with flags 0.
                    progressTrackingActivity.MeterMapFragment(composer4, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        // Every branch, skipped or not, ends here and returns Unit.
        return kotlin.Unit.INSTANCE;
    }
}
