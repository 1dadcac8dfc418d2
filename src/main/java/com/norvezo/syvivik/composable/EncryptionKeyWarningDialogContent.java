/*
 * Replays EncryptionKeyWarningDialog_iJQMabo with the captured dialog state, tint and dismiss
 * callback when Compose invokes it with a composer. This lets that dialog restart with the
 * arguments of its last call.
 */
package com.norvezo.syvivik.composable;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class EncryptionKeyWarningDialogContent implements Function2 {
    public final androidx.compose.runtime.B1_2 dialogState;
    public final long tint;
    public final Function0 onDismiss;
    public final int changedFlags;

    public EncryptionKeyWarningDialogContent(androidx.compose.runtime.B1_2 dialogState, long tint, Function0 onDismiss, int changedFlags) {
        this.dialogState = dialogState;
        this.tint = tint;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // The lowest bit forces the replayed dialog call to run rather than skip on the captured
        // flags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        EncryptionKeyWarningKt.EncryptionKeyWarningDialog_iJQMabo(dialogState, tint, onDismiss, composer, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
