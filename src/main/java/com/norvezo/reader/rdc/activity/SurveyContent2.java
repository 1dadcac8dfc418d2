/*
 * Wraps the ready-survey screen in the activity theme. It captures the survey state, the activity,
 * the view model and the field-mutation handler, and passes all four to SurveyContentLambda. That
 * inner lambda is built inside the theme so the survey UI sees the theme's values. The class adds
 * only the theme layer, skipping and tracing.
 */
package com.norvezo.reader.rdc.activity;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import com.norvezo.reader.rdc.viewmodel.RdcState;
import com.norvezo.reader.rdc.viewmodel.RdcViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import theme.RdcActivityThemeKt;

public final class SurveyContent2 implements Function2 {
    /**
     * The loaded survey state that the screen renders.
     */
    public final RdcState.ReadyState surveyState;
    public final RdcActivity activity;
    public final RdcViewModel viewModel;
    /**
     * Receives field changes made in the survey UI; this class only forwards it.
     */
    public final FieldMutationSender handler;

    public SurveyContent2(RdcState.ReadyState surveyState, RdcActivity activity, RdcViewModel viewModel, FieldMutationSender handler) {
        this.surveyState = surveyState;
        this.activity = activity;
        this.viewModel = viewModel;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer $composer, int $changed) {
        if ((($changed & 3) != 2) || !$composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1079510584, $changed, -1, "com.norvezo.reader.rdc.activity.RdcActivity.setSurveyContent.<anonymous> (RdcActivity.kt:196)");
            }

            // The remembered lambda keeps its identity across recompositions, while each run
            // builds its block from the current captures.
            RdcActivityThemeKt.RdcActivityTheme(false, ComposableLambdaKt.rememberComposableLambda(-1176398895, true, new SurveyContentLambda(surveyState, activity, viewModel, handler), $composer, 54), $composer, 48, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }

    }
}
