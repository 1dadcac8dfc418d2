/*
 * Renders the body of an error dialog, with the branch chosen by caseIndex. Case 0 wraps
 * CoreUiTheme around a remembered lambda that is a new instance of this same class with case 1,
 * sharing the same state and error holder. That nested instance reaches the default branch, reads
 * the theme's primary colour and a warning string, and passes them with the state and holder into
 * a CoreUiSurface whose content is an ErrorMessageContentLambda. Both branches skip their work
 * when the composer allows it.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import coreui.CoreUiThemeKt;
import kotlin.Unit;

public final class ErrorMessageDialogContent implements kotlin.jvm.functions.Function2 {
    public final int caseIndex;
    public final ErrorStateHolder errorHolder;
    public final State state;

    public ErrorMessageDialogContent(State state, ErrorStateHolder errorStateHolder, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.errorHolder = errorStateHolder;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int index = this.caseIndex;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        switch (index) {
            case 0:
                // The first argument is false only when the low two bits of the changed mask equal
                // 2, as with changed 6, since 6 & 3 = 2; if the composer then declines to execute,
                // skipToGroupEnd keeps the group's previous output.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1848745130, intValue, -1, "com.norvezo.syvivik.activity.hardware.ErrorMessageDialog.<anonymous> (ErrorMessageDialog.kt:28)");
                    }
                    // The remembered lambda uses the same key number that the default branch later
                    // passes to traceEventStart.
                    CoreUiThemeKt.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(-1695284821, true, new ErrorMessageDialogContent(state, errorHolder, 1), composer, 54), composer, 6);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1695284821, intValue, -1, "com.norvezo.syvivik.activity.hardware.ErrorMessageDialog.<anonymous>.<anonymous> (ErrorMessageDialog.kt:29)");
                    }
                    // The colour and the string are read here, inside the theme that case 0 sets
                    // up, before the content lambda captures them.
                    long primaryColor = MaterialTheme.INSTANCE.getColorScheme(composer, 6).getPrimary_0d7_KjU();
                    String warningText = U0.f_2.stringResource(resources.MiuStringKeys.warning, composer, 0);
                    CoreUiThemeKt.CoreUiSurface(Modifier.Companion, ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ErrorMessageContentLambda(primaryColor, warningText, state, errorHolder), composer, 54), composer, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
