/*
 * Restart block for the Alerter composable. It holds the arguments of one Alerter call, and when
 * the Compose runtime invokes it with a Composer, it repeats that call through
 * AlerterKt.Alerter_ZwODRsg with the same values.
 */
package com.norvezo.ui.alert;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AlerterContentLambda implements Function2 {
    public final String $message;
    public final ImageVector $messageModifier;
    public final long $messageSizePx;
    public final long $padding;
    public final long $padding2;
    public final Function3 $slot;
    /**
     * Change flags of the captured call. The lowest bit (value 1) is ORed in on replay, and
     * Compose reads that bit as a forced run, so the call is not skipped.
     */
    public final int $$changed;
    public final int $$default;
    public final String $title;

    public AlerterContentLambda(String title, String message, long messageSizePx, long padding, ImageVector messageModifier, long padding2, Function3 slot, int changed, int defaults) {
        this.$title = title;
        this.$message = message;
        this.$messageSizePx = messageSizePx;
        this.$padding = padding;
        this.$messageModifier = messageModifier;
        this.$padding2 = padding2;
        this.$slot = slot;
        this.$$changed = changed;
        this.$$default = defaults;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        ((Integer) changedObject).intValue();
        // The arguments keep their constructor order. The changed flags pass through
        // updateChangedFlags after the OR, while $$default is passed exactly as captured.
        AlerterKt.Alerter_ZwODRsg(this.$title, this.$message, this.$messageSizePx, this.$padding, this.$messageModifier, this.$padding2, this.$slot, (Composer) composerObject, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
