/*
 * Supplies two small composable slots under one ComposableFunction2, both parameterised only by a
 * Compose color packed in a long. Index 0 draws a close icon tinted with that color, whose content
 * description is the clear string. Any other index renders a surface that holds
 * EncryptionDialogContent, titled with the missing-encryption-key string. Each branch first
 * decides from the changed flags whether to run or skip to the group end, and when tracing is
 * active it wraps the body in paired trace start and end calls.
 */
package com.norvezo.syvivik.activity;

import androidx.compose.material3.IconKt;

import com.norvezo.syvivik.composable.EncryptionDialogContent;

import coreui.CoreUiComposables;

import filledicons.CloseIcon;

import functions.ComposableFunction2;

import icons.IconCatalog;

import app.ids.StringIds;

import kotlin.Unit;

import res.StringResources;

public final class ComposeSlotLambda implements ComposableFunction2 {
    public final int switching_field;
    public final long color;

    public ComposeSlotLambda(long color, int i) {
        this.switching_field = i;
        this.color = color;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changed;
        switch (this.switching_field) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p0;
                changed = ((Integer) p1).intValue();
                long tint = this.color;
                // The low two bits drive the skip test: with changed 2, 2 & 3 equals 2, so the
                // first argument is false and the composer may skip; with 0 or 3 it is true and
                // the icon is drawn.
                if ($composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(-1663054029, changed, -1, "com.norvezo.syvivik.activity.SearchTopBar.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SelectReaderCodeActivity.kt:235)");
                    }
                    IconKt.Icon_ww6aTOc(CloseIcon.getClose(IconCatalog.INSTANCE.getDefault()), StringResources.stringResource(StringIds.clear, $composer, 0), null, tint, $composer, 0, 4);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) p0;
                changed = ((Integer) p1).intValue();
                // Same test as the icon branch; the end trace call must stay paired with the start
                // call whenever tracing is in progress.
                if ($composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventStart(1991598038, changed, -1, "com.norvezo.syvivik.composable.EncryptionKeyWarningDialog.<anonymous> (EncryptionKeyWarning.kt:91)");
                    }
                    String titleText = StringResources.stringResource(StringIds.missing_encryption_key, $composer2, 0);
                    long contentColor = this.color;
                    // The one color is passed as both the first and the third argument of
                    // EncryptionDialogContent, and the content lambda is remembered under a fixed
                    // key across recompositions.
                    CoreUiComposables.CoreUiSurface(androidx.compose.ui.Modifier.Companion, androidx.compose.runtime.internal.ComposableLambdaKt.rememberComposableLambda(-2071965194, true, new EncryptionDialogContent(contentColor, titleText, contentColor), $composer2, 54), $composer2, 54, 0);
                    if (androidx.compose.runtime.ComposerKt.isTraceInProgress()) {
                        androidx.compose.runtime.ComposerKt.traceEventEnd();
                    }
                } else {
                    $composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
