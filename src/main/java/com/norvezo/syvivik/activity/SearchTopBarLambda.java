/*
 * Draws the search form of a top app bar in the primary colour. Its title slot holds a
 * SearchBarContent built from the captured title, close callback, tint, focus manager and
 * value-change callback. Its navigation slot holds TopBarContent variant 1 with the back callback.
 * All six values are set at construction and passed through as they are on each composition.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchTopBarLambda implements Function2 {
    public final String title;
    public final Function0 onSearchClose;
    public final long tint;
    public final FocusManager focusRequester;
    public final Function1 onValueChange;
    public final Function0 onNavigateBack;

    public SearchTopBarLambda(String title, Function0 onSearchClose, long tint, FocusManager focusRequester, Function1 onValueChange, Function0 onNavigateBack) {
        this.title = title;
        this.onSearchClose = onSearchClose;
        this.tint = tint;
        this.focusRequester = focusRequester;
        this.onValueChange = onValueChange;
        this.onNavigateBack = onNavigateBack;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // Skipped only when the low two changed bits are 2 and the composer allows it; otherwise
        // the whole bar is rebuilt.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-334320076, intValue, -1, "com.norvezo.syvivik.activity.SearchTopBar.<anonymous> (SelectReaderCodeActivity.kt:189)");
            }
            TopAppBarDefaults topAppBarDefaults = TopAppBarDefaults.INSTANCE;
            MaterialTheme materialTheme = MaterialTheme.INSTANCE;
            // Only the container and navigation icon colours are set. Mask 58 marks the title
            // colour as defaulted, unlike ParentCodeTopBar, which sets it to onPrimary.
            TopAppBarColors colors = topAppBarDefaults.topAppBarColors_5tl4gsc(materialTheme.getColorScheme(composer, 6).getPrimary_0d7_KjU(), 0L, materialTheme.getColorScheme(composer, 6).getOnPrimary_0d7_KjU(), 0L, 0L, 0L, composer, 1572864, 58);
            // Remembered under a constant key, so the title lambda keeps its identity across
            // recompositions and only its captured values are refreshed.
            ComposableLambda titleLambda = ComposableLambdaKt.rememberComposableLambda(7068912, true, new SearchBarContent(this.title, this.onSearchClose, this.tint, this.focusRequester, this.onValueChange), composer, 54);
            AppBarKt.TopAppBar_GHTll3U(titleLambda, null, ComposableLambdaKt.rememberComposableLambda(-466166738, true, new TopBarContent(this.onNavigateBack, 1), composer, 54), null, 0.0f, null, colors, null, composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
