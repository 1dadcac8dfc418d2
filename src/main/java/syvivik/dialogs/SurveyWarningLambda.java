package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.E1_2;

import kotlin.Unit;

import t9.a_2;
import t9.p_2;

/**
 * Variant 0 shows RequiredSurveysWarningDialog, 1 shows TakeConditionalSurveyDialog, and any other
 * value shows UnsavedWorkWarningDialog. All three get the callbacks in the same order: next
 * reading, quit, stay.
 */
public final class SurveyWarningLambda implements p_2 {
    // Selects which composable this lambda invokes
    public final int variant;
    public final a_2 $onNextReading;
    public final a_2 $onQuit;
    public final a_2 $onStay;
    public final int $$dirty;

    /**
     * The dirty flags come before the variant. The low bit is set on them at every call.
     */
    public SurveyWarningLambda(a_2 onNextReading, a_2 onQuit, a_2 onStay, int i, int i2) {
        this.variant = i2;
        this.$onNextReading = onNextReading;
        this.$onQuit = onQuit;
        this.$onStay = onStay;
        this.$$dirty = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        switch (this.variant) {
            case 0:
                RequiredSurveysWarningDialogKt.RequiredSurveysWarningDialog(this.$onNextReading, this.$onQuit, this.$onStay, composer, E1_2.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 1:
                TakeConditionalSurveyDialogKt.TakeConditionalSurveyDialog(this.$onNextReading, this.$onQuit, this.$onStay, composer, E1_2.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                UnsavedWorkWarningDialogKt.UnsavedWorkWarningDialog(this.$onNextReading, this.$onQuit, this.$onStay, composer, E1_2.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
