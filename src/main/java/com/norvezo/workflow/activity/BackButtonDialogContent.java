/*
 * Composable content for a back-button dialog, in two nested levels chosen by mode. Mode 0 wraps
 * the content in CoreUiTheme. It passes a remembered lambda, which is a new instance with mode 1
 * that shares dismissState and onConfirm. Any other mode reads the theme's primary color and the
 * warning string. It hands them, with the state and callback, to ActionDialogContent inside a
 * CoreUiSurface. Each level is skipped when Compose reports unchanged inputs.
 */
package com.norvezo.workflow.activity;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import coreui.CoreUi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.ids.StringIds;

public final class BackButtonDialogContent implements Function2 {
    /**
     * 0 selects the outer theme level; any other value selects the inner surface level.
     */
    public final int mode;
    public final MutableState dismissState;
    public final Function0 onConfirm;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = (Integer) obj2;
                // (changed & 3) == 2 tells the composer that no input changed, so it may skip the
                // body; skipToGroupEnd then keeps the group structure intact.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(923314337, changed, -1, "com.norvezo.workflow.activity.BackButtonDialog.<anonymous> (BackButtonDialog.kt:33)");
                    }
                    // Key 2102840044 matches the traceEventStart key of the default branch, tying
                    // this remembered lambda to that inner group.
                    CoreUi.CoreUiTheme(ComposableLambdaKt.rememberComposableLambda(2102840044, true, new BackButtonDialogContent(dismissState, onConfirm, 1), composer, 54), composer, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                    // Returning here ends the same way as falling through to the final Unit
                    // return.
                    return Unit.INSTANCE;
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                int changed2 = (Integer) obj2;
                if (composer2.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2102840044, changed2, -1, "com.norvezo.workflow.activity.BackButtonDialog.<anonymous>.<anonymous> (BackButtonDialog.kt:34)");
                    }
                    // Read inside the theme set up by the outer level, so the color comes from
                    // CoreUiTheme.
                    long primaryColor = MaterialTheme.INSTANCE.getColorScheme(composer2, 6).getPrimary_0d7_KjU();
                    String string = StringResources_androidKt.stringResource(StringIds.warning, composer2, 0);
                    CoreUi.CoreUiSurface(Modifier.Companion, ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new ActionDialogContent(primaryColor, string, dismissState, onConfirm), composer2, 54), composer2, 54, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
        }
        return Unit.INSTANCE;
    }

    public BackButtonDialogContent(MutableState mutableStateHolder, Function0 actionCallback, int mode) {
        this.mode = mode;
        this.dismissState = mutableStateHolder;
        this.onConfirm = actionCallback;
    }
}
