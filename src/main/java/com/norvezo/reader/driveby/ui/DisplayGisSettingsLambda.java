/*
 * Compose content function that renders GIS settings UI for a parameters object. lambdaId picks
 * the composable to call, and the stored changed flags are passed on with bit 0 set.
 */
package com.norvezo.reader.driveby.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DisplayGisSettingsLambda implements Function2 {
    public final int $$changed;
    public final MapSettingsParameters $parameters;
    public final int lambdaId;

    public DisplayGisSettingsLambda(MapSettingsParameters mapSettingsParameters, int i, int i2) {
        this.lambdaId = i2;
        this.$parameters = mapSettingsParameters;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Case 0 calls GisSettingsRenderer and every other id calls DisplayGisSettings, both with
        // the same parameters.
        switch (this.lambdaId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Setting bit 0 of the changed flags marks this call as forced in Compose's
                // changed-flag scheme before updateChangedFlags adjusts them.
                GisSettingsRendererKt.GisSettingsRenderer(this.$parameters, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                GisSettingsSheetComposeKt.DisplayGisSettings(this.$parameters, composer2, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
        }
    }
}
