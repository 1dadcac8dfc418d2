/*
 * Composable content that renders the dialog's message as Text in the error colour of the current
 * MaterialTheme colour scheme, resolving a resource string in place of a null message.
 */
package com.norvezo.reader.screens.progresstracking;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvezo.reader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ErrorDialogText implements Function2 {
    /**
     * Captured at construction and never modified; null is allowed.
     */
    public final String message;

    public ErrorDialogText(String str) {
        this.message = str;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        invoke((Composer) obj, ((Number) obj2).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer parameter, int i) {
        if ((i & 3) == 2 && parameter.getSkipping()) {
            parameter.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1636886319, i, -1, "com.norvezo.reader.screens.progresstracking.ErrorDialog.<anonymous> (ProgressTracking.kt:413)");
        }
        String str = this.message;
        // The replace group wraps the conditional stringResource call, so the composer's slot
        // positions stay consistent whether or not that call runs.
        parameter.startReplaceGroup(1089723401);
        // Fall back to a generic message when none was given
        if (str == null) {
            str = StringResources_androidKt.stringResource(R.string.unknown_error, parameter, 6);
        }
        parameter.endReplaceGroup();
        // The colour is read from the theme on every composition, so the text follows theme
        // changes.
        TextKt.Text__4IGK_g(str, null, MaterialTheme.INSTANCE.getColorScheme(parameter, MaterialTheme.$stable).getError_0d7_KjU(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, parameter, 0, 0, 131066);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }
}
