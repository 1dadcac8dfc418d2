/*
 * Lets Compose restart any of fifteen preview composables through one class. The kind picks the
 * function to call, and the stored change flags are passed back with the low bit set. Kinds 0 to
 * 13 map to named previews in several packages, and every other kind renders the completed
 * workflow state. The Integer argument that Compose supplies is unboxed but not used.
 */
package com.norvezo.syvivik.activity.hardware;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.norvezo.syvivik.composable.EncryptionKeyWarningHost;
import com.norvezo.syvivik.composable.MaxAttemptsSkipDialogHost;
import com.norvezo.syvivik.composable.ProgressTrackingScreenKt;
import com.norvezo.syvivik.composable.ReaderCodesComposables;
import com.norvezo.syvivik.composable.RegisterSectionHost;
import com.norvezo.syvivik.composable.SyviVikAssetSectionKt;
import com.norvezo.syvivik.composable.WirelessReadingButtonKt;
import com.norvezo.ui.alert.AlerterKt;
import com.norvezo.workflow.activity.CompletedStateContent;
import com.norvezo.workflow.activity.WorkflowActivityPreviews;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/* Restart lambdas of the preview composables, selected by kind. */
public final class PreviewLambda implements Function2 {
    /**
     * Values 0 to 13 pick a specific preview; anything else, for example 14 or -1, falls to
     * RenderCompletedState.
     */
    public final int kind;
    /**
     * The flags the preview received on its earlier run, kept so a restart can hand them back.
     */
    public final int changed;

    public PreviewLambda(int changed, int kind) {
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        switch (kind) {
            case 0:
                // changed | 1 sets the low bit, which forces the preview to run instead of
                // skipping; for example, stored flags 0 become 1. updateChangedFlags then adjusts
                // the remaining bits for the restarted call.
                MiuOperationFormPreviews.PreviewMiuOperationForm(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 1:
                EncryptionKeyWarningHost.PreviewEncryptionKeyWarning(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 2:
                MaxAttemptsSkipDialogHost.Preview_Max_Attempts_Dialog(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 3:
                ProgressTrackingScreenKt.PreviewProgressTrackingScreen(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 4:
                // Kinds 4 to 6 all call into ReaderCodesComposables, one preview each.
                ReaderCodesComposables.PreviewReaderCodeChipTrouble(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 5:
                ReaderCodesComposables.PreviewReaderCodeChipSkip(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 6:
                ReaderCodesComposables.PreviewTextFieldWithChips(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 7:
                SyviVikAssetSectionKt.PreviewAssetSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 8:
                RegisterSectionHost.PreviewRegisterSection(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 9:
                WirelessReadingButtonKt.PreviewWirelessReadingButton(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 10:
                AlerterKt.ShowAlertExample(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 11:
                // Kinds 11 to 13 call the landscape, tablet and phone previews of the workflow
                // activity content.
                WorkflowActivityPreviews.Preview_WorkflowActivityContent_Landscape(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 12:
                WorkflowActivityPreviews.Preview_WorkflowActivityContent_Tablet(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            case 13:
                WorkflowActivityPreviews.Preview_WorkflowActivityContent_Phone(composer,
                        RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                // Reached for every kind outside 0 to 13.
                CompletedStateContent.RenderCompletedState(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
