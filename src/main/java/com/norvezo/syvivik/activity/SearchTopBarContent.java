/*
 * Composes a Material 3 top app bar and fills two of its slots with remembered composable lambdas.
 * The first lambda captures the title, back handler, container color, focus manager and query
 * callback. The second captures only the action callback. The bar colors are taken from the
 * current MaterialTheme color scheme. Tracing calls wrap the body only while a trace is in
 * progress.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Invoked for [SearchTopBar]. */
public final class SearchTopBarContent implements Function2 {

    @Override
    public final Object invoke(Object o, Object i) {
        Composer $composer = (Composer) o;
        int $changed = (Integer) i;
        // Runs the body unless ($changed & 3) equals 2, with bit 0 passed as the force flag; when
        // the body is skipped, skipToGroupEnd keeps the previous output in place.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            // traceEventStart and traceEventEnd are each guarded by the same check, so they stay
            // paired within one execution.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-334320076, $changed, -1, "com.norvezo.syvivik.activity.SearchTopBar.<anonymous> (SelectReaderCodeActivity.kt:189)");
            }
            TopAppBarColors topAppBarColors;
            {
                final TopAppBarDefaults companion = TopAppBarDefaults.INSTANCE;
                final MaterialTheme theme = MaterialTheme.INSTANCE;
                // Primary and onPrimary come from the theme color scheme, which is read twice
                // under the same composer; the zero arguments are the colors not set here.
                topAppBarColors = companion.topAppBarColors_5tl4gsc(theme.getColorScheme($composer, 6).getPrimary_0d7_KjU(), 0L, theme.getColorScheme($composer, 6).getOnPrimary_0d7_KjU(), 0L, 0L, 0L, $composer, 1572864, 58);
            }

            // rememberComposableLambda keys each slot lambda, so the same instance survives
            // recompositions while its captured values are updated; the action lambda is built
            // with index 1.
            AppBarKt.TopAppBar_GHTll3U(
                ComposableLambdaKt.rememberComposableLambda(7068912, true, new SearchTopBarLambda(this.title, this.onBack, this.containerColor, this.focusRequester, this.onQueryChange), $composer, 54), null,
                ComposableLambdaKt.rememberComposableLambda(-466166738, true, new TopBarContentLambda(this.onActionClick, 1), $composer, 54), null, 0.0f, null, topAppBarColors, null, $composer, 390, 186);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final String title;

    public final Function0 onBack;

    /**
     * Color packed into a long, passed through to the title-slot lambda.
     */
    public final long containerColor;

    /**
     * Holds a FocusManager, which is only handed on to the title-slot lambda.
     */
    public final androidx.compose.ui.focus.FocusManager focusRequester;

    public final Function1 onQueryChange;

    public final Function0 onActionClick;

    public SearchTopBarContent(final String title, final Function0 onBack, final long containerColor, final androidx.compose.ui.focus.FocusManager focusRequester, final Function1 onQueryChange, final Function0 onActionClick) {
        this.title = title;
        this.onBack = onBack;
        this.containerColor = containerColor;
        this.focusRequester = focusRequester;
        this.onQueryChange = onQueryChange;
        this.onActionClick = onActionClick;
    }
}
