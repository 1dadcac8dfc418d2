/*
 * Renders one of two composable bodies, chosen by kind: kind 0 draws a close icon labelled with
 * the clear string, and any other kind draws a CoreUiSurface around the encryption key warning
 * dialog content. Both branches take the composer and change flags that Compose passes to a
 * two-argument composable lambda. They share the same skip check and optional tracing, and return
 * Unit.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import com.norvezo.syvivik.composable.EncryptionKeyWarningHost;

import coreui.CoreUiSurfaceKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ids.StringIds;

public final class ComposableContentLambda implements Function2 {
    /**
     * 0 selects the clear icon; every other value selects the dialog surface.
     */
    public final int kind;
    /**
     * Packed Compose color, used as the icon tint and passed twice into the dialog content.
     */
    public final long tint;

    public ComposableContentLambda(long tint, int kind) {
        this.kind = kind;
        this.tint = tint;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    // Clear icon of the search top bar
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    // The body runs when the low two flag bits differ from 2. For example, changed
                    // = 0 gives (true, 0) and composes. Changed = 2 gives (false, 0), so the
                    // composer may skip to skipToGroupEnd.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // Trace start and end are both gated on the same check, so they stay
                        // paired.
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(-1663054029, changed, -1, "com.norvezo.syvivik.activity.SearchTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:235)");
                        }
                        // The trailing 4 marks the third argument, the null modifier, as
                        // defaulted.
                        IconKt.Icon_ww6aTOc(CloseKt.getClose(Icons.INSTANCE.getDefault()),
                                StringResources_androidKt.stringResource(StringIds.clear, composer, 0), null, tint, composer, 0, 4);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        // Keeps the previously composed output of this group when nothing needs to
                        // be redrawn.
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Surface of the encryption key warning dialog
                    Composer composer = (Composer) o;
                    int changed = (Integer) o1;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventStart(1991598038, changed, -1,
                                    "com.norvezo.syvivik.composable.EncryptionKeyWarningDialog.<anonymous> (EncryptionKeyWarning.kt:91)");
                        }
                        // Resolved through the composer from the current resources before the
                        // surface is built.
                        String message = StringResources_androidKt.stringResource(StringIds.missing_encryption_key, composer, 0);
                        // rememberComposableLambda keeps one content lambda for this key across
                        // recompositions and refreshes its captured tint and message, so the
                        // surface does not get a new lambda on every pass.
                        CoreUiSurfaceKt.CoreUiSurface(Modifier.Companion,
                                ComposableLambdaKt.rememberComposableLambda(-2071965194, true,
                                        new EncryptionKeyWarningHost.DialogContent(tint, message, tint), composer, 54),
                                composer, 54, 0);
                        if (ComposerKt.isTraceInProgress()) {
                            ComposerKt.traceEventEnd();
                        }
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
