/*
 * Restarts one of four composables with a captured text, modifier and change flags, so Compose can
 * call it again later with only a composer. The captured kind picks the composable, and every
 * branch ends by returning Unit.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.norvezo.reader.screens.settings.SettingsContentKt;
import com.norvezo.ui.primitives.images.PhotoDetailContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StatusContentLambda implements Function2 {
    public final String $content$inlined;
    public final int $$changed$inlined;
    public final int $kind$inlined;
    public final Modifier $modifier$inlined;

    /**
     * The arguments come in a different order from the fields: i is the change flags and i2 is the
     * kind.
     */
    public StatusContentLambda(String str, Modifier modifier, int i, int i2) {
        this.$kind$inlined = i2;
        this.$content$inlined = str;
        this.$modifier$inlined = modifier;
        this.$$changed$inlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int $composer;
        Composer composer = (Composer) obj;
        // Kind 0 draws HeaderText, 1 draws RowText, 2 draws SettingsTextRow, and any other value,
        // negative ones included, draws PhotoDetailRow.
        switch (this.$kind$inlined) {
            case 0:
                ((Integer) obj2).intValue();
                // Bit 0 is set on the captured flags before updateChangedFlags adjusts them for
                // the call, and each branch repeats this step.
                $composer = RecomposeScopeImplKt.updateChangedFlags($$changed$inlined | 1);
                TorteTixStatusActivityKt.HeaderText($content$inlined, $modifier$inlined, composer, $composer);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).intValue();
                $composer = RecomposeScopeImplKt.updateChangedFlags($$changed$inlined | 1);
                TorteTixStatusActivityKt.RowText($content$inlined, $modifier$inlined, composer, $composer);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                $composer = RecomposeScopeImplKt.updateChangedFlags($$changed$inlined | 1);
                SettingsContentKt.SettingsTextRow($content$inlined, $modifier$inlined, composer, $composer);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                $composer = RecomposeScopeImplKt.updateChangedFlags($$changed$inlined | 1);
                PhotoDetailContentKt.PhotoDetailRow($content$inlined, $modifier$inlined, composer, $composer);
                return Unit.INSTANCE;
        }
    }
}
