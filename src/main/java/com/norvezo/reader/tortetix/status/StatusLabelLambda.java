/*
 * Restarts a search-field composable with a captured label, callback and change flags. The
 * captured kind picks between the status screen's field and the settings field.
 */
package com.norvezo.reader.tortetix.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.reader.screens.settings.SettingsContentKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StatusLabelLambda implements Function2 {
    public final Function1 $errorsCount$inlined;
    public final int $kind$inlined;
    public final String $label$inlined;
    public final int $$changed$inlined;

    /**
     * The arguments come in a different order from the fields: i is the change flags and i2 is the
     * kind.
     */
    public StatusLabelLambda(String str, int i, int i2, Function1 function1) {
        this.$kind$inlined = i2;
        this.$label$inlined = str;
        this.$errorsCount$inlined = function1;
        this.$$changed$inlined = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int updateChangedFlags;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only kind 0 draws FailureSearchField, and every other value draws SettingsSearchField.
        switch (this.$kind$inlined) {
            case 0:
                // Bit 0 is set on the captured flags before updateChangedFlags adjusts them for
                // the call.
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                TorteTixStatusActivityKt.FailureSearchField(this.$label$inlined, this.$errorsCount$inlined, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed$inlined | 1);
                SettingsContentKt.SettingsSearchField(this.$label$inlined, this.$errorsCount$inlined, composer, updateChangedFlags);
                return Unit.INSTANCE;
        }
    }
}
