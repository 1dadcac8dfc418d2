/*
 * Captures three navigation callbacks and re-runs one of three warning dialogs when Compose
 * invokes it with a Composer; the second argument is ignored and each branch returns Unit.
 */
package syvivik.dialogs;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
public final class SurveyWarningLambda implements Function2 {
    // Selects which composable this lambda invokes
    public final int variant;
    public final Function0 $onNextReading;
    public final Function0 $onQuit;
    public final Function0 $onStay;
    public final int $$dirty;

    /**
     * The change flags come fourth and the variant last; variant 0 picks
     * RequiredSurveysWarningDialog, 1 picks TakeConditionalSurveyDialog and any other value picks
     * UnsavedWorkWarningDialog.
     */
    public SurveyWarningLambda(Function0 onNextReading, Function0 onQuit, Function0 onStay, int i, int i2) {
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
                // All three dialogs receive the callbacks in the same order, onNextReading, onQuit
                // and onStay, plus the flags with the lowest bit forced on.
                RequiredSurveysWarningDialogKt.RequiredSurveysWarningDialog(this.$onNextReading, this.$onQuit, this.$onStay, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            case 1:
                TakeConditionalSurveyDialogKt.TakeConditionalSurveyDialog(this.$onNextReading, this.$onQuit, this.$onStay, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
            default:
                UnsavedWorkWarningDialogKt.UnsavedWorkWarningDialog(this.$onNextReading, this.$onQuit, this.$onStay, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$dirty | 1));
                return Unit.INSTANCE;
        }
    }
}
