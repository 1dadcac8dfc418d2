/*
 * Draws a compact top app bar with no navigation icon. The title string is shown through a
 * remembered SmallTopScaffoldTitle lambda, and the captured content lambda goes into TopAppBar.
 * Colours are built the same way as for the default scaffold bar, from the current MaterialTheme
 * scheme.
 */
package com.norvezo.ui.containers;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TopAppBarColors;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SmallTopScaffoldContent implements Function2 {
    public final Function3 $content;
    public final String $title;

    /**
     * The constructor takes the title first even though content is the first field, so callers
     * must pass title and then content.
     */
    public SmallTopScaffoldContent(String title, Function3 content) {
        this.$content = content;
        this.$title = title;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        invoke((Composer) o, ((Number) o1).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skipping needs the low two bits to equal 2 and the composer to be skipping; changed 6
        // qualifies, 7 does not.
        if ((changed & 3) == 2) {
            if (composer.getSkipping()) {
                composer.skipToGroupEnd();
                return;
            }
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-1406818292, changed, -1, "com.norvezo.ui.containers.TopAppBars.SmallTopScaffold.<anonymous> (Scaffolds.kt:82)");
        }
        // Compact bar with a fixed height of 44dp
        Modifier modifier = SizeKt.height_3ABfNKs(Modifier.Companion, Dp.constructor_impl(44));
        TopAppBarDefaults defaults = TopAppBarDefaults.INSTANCE;
        MaterialTheme materialTheme = MaterialTheme.INSTANCE;
        int themeStable = MaterialTheme.$stable;
        // onPrimary is read once here and once inline, so the title and action colour slots both
        // get the same theme value.
        long onPrimary = materialTheme.getColorScheme(composer, themeStable).getOnPrimary_0d7_KjU();
        TopAppBarColors colors = defaults.topAppBarColors_zjMxDiM(materialTheme.getColorScheme(composer, themeStable).getPrimary_0d7_KjU(), 0L, 0L, materialTheme.getColorScheme(composer, themeStable).getOnPrimary_0d7_KjU(), onPrimary, composer, TopAppBarDefaults.$stable << 15, 6);
        // Unlike the default bar, this call passes the modifier and leaves the navigation icon
        // slot null, so only the title and the content appear at the fixed height.
        AppBarKt.TopAppBar_GHTll3U(ComposableLambdaKt.rememberComposableLambda(271996624, true, new SmallTopScaffoldTitle(this.$title), composer, 54), modifier, null, this.$content, 0.0f, null, colors, null, composer, 54, 180);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
