/*
 * Renders the title of a ready survey as plain text with default styling. The state is captured
 * when the object is built, so the title shown is whatever getSurveyTitle returns from that
 * captured state at each recomposition.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.norvezo.reader.rdc.viewmodel.RdcState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyTitleText implements Function2 {
    /**
     * The survey whose title is shown; it is supplied when the object is built.
     */
    public final RdcState.ReadyState surveyState;

    public SurveyTitleText(RdcState.ReadyState surveyState) {
        this.surveyState = surveyState;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        // When $changed reports no change and the composer may skip, the text is not recomposed at
        // all.
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1625419051, $changed, -1, "com.norvezo.reader.rdc.activity.RdcActivity.setSurveyContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RdcActivity.kt:222)");
            }

            // Only the text is set, so colour, size and font come from the surrounding theme.
            TextKt.Text__4IGK_g(this.surveyState.getSurveyTitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
