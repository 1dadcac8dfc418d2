/*
 * Shows a group field's current text in the app theme's blue. The text is read from a Compose
 * State object that the caller supplies. Reading the State inside the body means Compose
 * recomposes this text when that value changes.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.theme.AppColors;

public final class GroupFieldText implements Function2 {
    /**
     * Supplies the displayed text; its value may be null.
     */
    public final State valueState;

    public GroupFieldText(State valueState) {
        this.valueState = valueState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {

                ComposerKt.traceEventStart(823133506, $changed, -1, "com.norvezo.reader.rdc.activity.RenderGroupField.<anonymous> (RdcActivity.kt:384)");
            }

            // The value is cast to String; a null value is shown as an empty string instead of
            // being passed to Text.
            final String txt = (String) valueState.getValue();
            // Only the text and the colour are set; the other arguments are left at their
            // defaults.
            TextKt.Text__4IGK_g(txt != null ? txt : "", null, AppColors.getAppThemeBlue(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 384, 0, 131066);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }


}
