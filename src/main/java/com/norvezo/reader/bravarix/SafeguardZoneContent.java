/*
 * Carries an activity, a SafeguardZone and a callback, so that a composable body can be passed as
 * a Function2 of Composer and change flags. Kind 0 composes one dialog step for the zone, and any
 * other kind composes the zone content. Both go through static BravaRixActivity methods given the
 * same three captured values.
 */
package com.norvezo.reader.bravarix;

import androidx.compose.runtime.Composer;

import com.norvezo.domain.SafeguardZone;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SafeguardZoneContent implements Function2 {

    public final int kind;
    public final BravaRixActivity activity;
    public final SafeguardZone zone;
    public final Function0 callback;

    public SafeguardZoneContent(BravaRixActivity activity, SafeguardZone safeguardZone, Function0 callback, int kind) {
        this.kind=kind;
        this.activity = activity;
        this.zone = safeguardZone;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object changed) {
        switch (kind) {
            case (0): {
                Composer composer = (Composer) obj;
                int intValue = (Integer) changed;
                return BravaRixActivity.composeSafeguardZoneDialogStep(this.activity, this.zone, this.callback, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) changed;
                return BravaRixActivity.composeSafeguardZoneContent(this.activity, this.zone, this.callback, composer, intValue);
            }
        }

    }

}
