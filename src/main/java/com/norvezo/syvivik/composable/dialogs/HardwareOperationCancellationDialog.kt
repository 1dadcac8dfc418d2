/*
 * Shows a confirmation dialog before cancelling an operation of a given GarraLinType, with a title
 * picked per type and two buttons that hand control back to the caller through callbacks. The
 * dialog stays on screen only while the caller keeps it in composition, so the caller must stop
 * showing it after either callback.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.window.Dialog
import com.norvezo.reader.resources.R
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.ui.containers.DialogContent
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.SemanticsKeys

@Composable
fun HardwareOperationCancellationDialog(
    garraLinType: GarraLinType,
    onDismissRequest: () -> Unit,
    onContinueHardwareCancellationRequest: () -> Unit,
) {
    // Dialog calls onDismissRequest on a back press or an outside tap, and the cancel button below
    // calls the same callback, so the caller sees both ways out as the same event.
    Dialog(onDismissRequest = onDismissRequest) {
        // This when has no else branch, so a new GarraLinType value will not compile
        // until it gets a title here. NewMeter and ReplaceMeter share one title.
        val screenTitle = when (garraLinType) {
            GarraLinType.NewMeter -> stringResource(R.string.cancel_meter_replacement)
            GarraLinType.ReplaceMeter -> stringResource(R.string.cancel_meter_replacement)
            GarraLinType.ReplaceMiu -> stringResource(R.string.cancel_miu_replacement)
            GarraLinType.Adhoc -> ""
        }

        DialogContent(MaterialTheme.colorScheme.primary, screenTitle) {
            TextButtonPrimaryInline(
                text = stringResource(R.string.cancel_action_title),
                onClick = { onDismissRequest() },
            )
            // Only this continue button carries a semantics key, and it comes second, after
            // cancel.
            TextButtonPrimaryInline(
                text = stringResource(R.string.continue_action_title),
                onClick = { onContinueHardwareCancellationRequest() },
                semantics = { addSemanticsKey(SemanticsKeys.DialogContinueCancelHardwareOp) },
            )
        }
    }
}

/**
 * Renders in both light and dark themes, using ReplaceMeter and callbacks that do nothing.
 */
@PreviewLightDark
@Composable
fun Preview_Cancel_Hardware_Operation_Dialog() {
    CoreUiSurface {
        HardwareOperationCancellationDialog(
            garraLinType = GarraLinType.ReplaceMeter,
            onDismissRequest = { },
            onContinueHardwareCancellationRequest = { }
        )
    }
}
