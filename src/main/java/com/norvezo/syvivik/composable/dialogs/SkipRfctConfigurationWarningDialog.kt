/*
 * Asks the user to confirm saving without configuration, with cancel routed to onDismissRequest
 * and continue routed to onContinueHardwareCancellationRequest.
 */
package com.norvezo.syvivik.composable.dialogs

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import androidx.compose.ui.window.Dialog
import com.norvezo.reader.resources.R
import com.norvezo.ui.containers.DialogContent
import theme.CoreUiSurface
import com.norvezo.ui.theme.semantics.SemanticsKeys

@Composable
fun SkipRfctConfigurationWarningDialog(
    onDismissRequest: () -> Unit,
    onContinueHardwareCancellationRequest: () -> Unit,
) {
    // Cancel, a back press and an outside tap all end in onDismissRequest, so the caller cannot
    // tell them apart; only continue leads anywhere else.
    Dialog(onDismissRequest = onDismissRequest) {
        val title = stringResource(R.string.save_without_configuration)

        DialogContent(MaterialTheme.colorScheme.primary, title) {
            TextButtonPrimaryInline(
                text = stringResource(R.string.cancel_action_title),
                onClick = { onDismissRequest() },
            )
            // Carries SemanticsKeys.DialogContinue rather than the cancel-hardware key used in the
            // cancellation dialog, so the two continue buttons can be told apart by key.
            TextButtonPrimaryInline(
                text = stringResource(R.string.continue_action_title),
                onClick = { onContinueHardwareCancellationRequest() },
                semantics = { addSemanticsKey(SemanticsKeys.DialogContinue) },
            )
        }
    }
}

@PreviewLightDark
@Composable
fun Preview_Skip_Configuration_Warning() {
    CoreUiSurface {
        SkipRfctConfigurationWarningDialog(
            onDismissRequest = { },
            onContinueHardwareCancellationRequest = { }
        )
    }
}
