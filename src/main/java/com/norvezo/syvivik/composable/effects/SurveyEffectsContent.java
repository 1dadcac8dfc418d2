/*
 * Composable content that forwards a stored id, effects state, view model and change flags to
 * SurveyWarningEffects for kind 0, or to TakeConditionalSurveyEffects for any other kind. The kind
 * is the constructor's last argument and the flags are its fourth.
 */
package com.norvezo.syvivik.composable.effects;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.state.SyviVikEffects2;
import com.norvezo.syvivik.viewmodel.SyviVikViewModelContract;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SurveyEffectsContent implements Function2 {
    public final int classId;
    public final int changed;
    public final int sessionId;
    public final SyviVikEffects2 surveyState;
    public final SyviVikViewModelContract viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.classId) {
            case 0:
                // Both branches OR 1 into the stored flags before updateChangedFlags adjusts them,
                // and pass the same three stored values in the same order.
                SurveyWarningEffectsKt.SurveyWarningEffects(this.sessionId, this.surveyState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                TakeConditionalSurveyEffectsKt.TakeConditionalSurveyEffects(this.sessionId, this.surveyState, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }

    public SurveyEffectsContent(int i, SyviVikEffects2 syviVikEffects2, SyviVikViewModelContract syviVikViewModelContract, int i2, int i3) {
        this.classId = i3;
        this.sessionId = i;
        this.surveyState = syviVikEffects2;
        this.viewModel = syviVikViewModelContract;
        this.changed = i2;
    }
}
