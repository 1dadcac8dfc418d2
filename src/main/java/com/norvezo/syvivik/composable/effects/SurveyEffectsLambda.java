/*
 * Re-invokes one of two survey effect composables with a form key, a survey effects object and the
 * controller: SurveyWarningEffects for mode 0 and TakeConditionalSurveyEffects for any other mode.
 * The Integer parameter of invoke is ignored. The captured changed flags, with bit 0 set and
 * passed through updateChangedFlags, are supplied instead.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.SyviVikEffects;
import com.norvezo.syvivik.viewmodel.SyviVikController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyEffectsLambda
implements Function2<Composer, Integer, Unit> {

    public final int mode;
    public final int formKey;
    /**
     * Named surveyState but typed SyviVikEffects, and both target composables receive this same
     * object.
     */
    public final SyviVikEffects surveyState;
    public final SyviVikController viewModel;
    public final int changedFlags;

    public SurveyEffectsLambda(
        int formKey,
        SyviVikEffects surveyState,
        SyviVikController viewModel,
        int changedFlags,
        int mode
    ) {
        this.mode = mode;
        this.formKey = formKey;
        this.surveyState = surveyState;
        this.viewModel = viewModel;
        this.changedFlags = changedFlags;
    }

    @Override
    public Unit invoke(Composer composer, Integer integer) {
        switch (mode) {
            case 0: {
                // Both branches run the same flag computation, so changing mode only changes which
                // composable is called.
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                SurveyWarningEffectsKt.SurveyWarningEffects(
                    formKey,
                    surveyState,
                    viewModel,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
            default: {
                int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                TakeConditionalSurveyEffectsKt.TakeConditionalSurveyEffects(
                    formKey,
                    surveyState,
                    viewModel,
                    composer,
                    updatedChangedFlags
                );
                return Unit.INSTANCE;
            }
        }
    }
}
