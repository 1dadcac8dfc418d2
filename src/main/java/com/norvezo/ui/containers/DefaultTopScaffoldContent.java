/*
 * Draws the default top app bar. The title string goes through a remembered TopAppBarTitleContent
 * lambda, while the captured navigation icon and content lambdas are passed straight to TopAppBar.
 * Colours come from the current MaterialTheme colour scheme, so the bar follows whatever theme
 * encloses it.
 */
package com.norvezo.ui.containers;

import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class DefaultTopScaffoldContent implements Function2 {
    public final Function2 $navigationIcon;
    public final Function3 $content;
    public final String $title;

    public DefaultTopScaffoldContent(Function2 navigationIcon, Function3 content, String title) {
        this.$navigationIcon = navigationIcon;
        this.$content = content;
        this.$title = title;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Returns early only when the low two bits of changed equal 2 and the composer is
        // skipping; the bar then stays as composed last time.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(733811397, changed, -1, "com.norvezo.ui.containers.TopAppBars.DefaultTopScaffold.<anonymous> (Scaffolds.kt:67)");
        }
        TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int themeStable = MaterialTheme.$stable;
        // onPrimary is read here and read again inside the colours call below, so both on-primary
        // slots get the same value from the one theme.
        long onPrimary = materialTheme.getColorScheme(composer, themeStable).getOnPrimary_0d7_KjU();
        // Primary container with on-primary title and action colours
        TopAppBarColors colors = defaults.topAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer, themeStable).getPrimary_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer, themeStable).getOnPrimary_0d7_KjU(), onPrimary, composer, TopAppBarDefaults.$stable << 15, 6);
        // The remember key matches the trace key used inside TopAppBarTitleContent, and $content
        // fills the bar's actions slot after the navigation icon.
        AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(-1477405047, true, new TopAppBarTitleContent(this.$title), composer, 54), null, this.$navigationIcon, this.$content, 0.0f, null, colors, null, composer, 6, 178);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
