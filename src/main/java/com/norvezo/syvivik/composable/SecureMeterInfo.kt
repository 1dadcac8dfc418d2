/*
 * Shows a tappable padlock row when the secure-info state holds non-blank text, and runs a
 * password-gated chain of dialogs from flags in SecureInfoState. SecureMeterInfo reads the state
 * through secureInfoAsState, draws the row, then shows at most one dialog by testing the
 * enter-password, incorrect-password and secure-info flags in that order. The dialogs only pass
 * user actions to IFormActionDispatch. Which dialog appears depends only on those flags, so moving
 * from one dialog to the next is up to whatever updates the state after a dispatched action.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norvezo.syvivik.state.SecureInfoState
import com.norvezo.syvivik.state.SyviVikState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch
import com.norvezo.ui.theme.semantics.debugSemantics
import resources.R.string
import theme.LocalCoreUiTypography

/**
 * Groups the secure-info composables; SecureMeterInfo is the entry point and the rest are the
 * dialogs it picks between.
 */
object SecureMeterInfo {
    @Composable
    fun SecureMeterInfo(
        syviVikContent: SyviVikState,
        formActionDispatch: IFormActionDispatch
    ) {
        // Reading .value of this State during composition subscribes this composable, so a new
        // SecureInfoState (new flags, text or password) triggers recomposition.
        val passwordDialogState = syviVikContent.secureInfoAsState()


        // A null or blank secureInfo renders nothing at all, including no dialog, even if one of
        // the show flags is true.
        passwordDialogState.value.secureInfo?.let { secureInfo ->
            if (secureInfo.isNotBlank()) {

                // The whole full-width row is the tap target, not just the icon, and a tap only
                // reports secureInfoPadlockClicked; opening the password dialog depends on the
                // state that call produces.
                Row(
                    horizontalArrangement = Arrangement.spacedBy((8).dp),
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 4.dp, bottom = 4.dp)
                        .clickable(
                            onClick = formActionDispatch::secureInfoPadlockClicked
                        )
                ) {
                    // Uses a platform drawable tinted red at a fixed 36dp width, so the padlock
                    // looks the same regardless of theme.
                    Image(
                        painter = painterResource(id = android.R.drawable.ic_lock_idle_lock),
                        contentDescription = "Secure Info Padlock",
                        modifier = Modifier
                            .width((36).dp),
                        colorFilter = ColorFilter.tint(Color.Red)
                    )

                    Text(
                        text = stringResource(id = string.secure_info),
                        modifier = Modifier
                            .debugSemantics(properties = { "SecureInfoTxt" })
                            .padding(vertical = (8).dp),
                        style = LocalCoreUiTypography.current.meterInfoText,
                    )
                }

                when {
                    // Branch order sets priority: if several flags are true together, only the
                    // first match is shown (enter-password, then incorrect-password, then
                    // secure-info), and none shows when all are false.
                    passwordDialogState.value.showEnterPasswordDialog.value -> {
                        showEnterPasswordDialog(formActionDispatch, passwordDialogState.value)
                    }

                    passwordDialogState.value.showIncorrectPasswordDialog.value -> {
                        showIncorrectPasswordDialog(formActionDispatch)
                    }

                    passwordDialogState.value.showSecureInfoDialog.value -> {
                        showSecureInfoDialog(formActionDispatch, passwordDialogState.value)
                    }

                    else -> {}
                }
            }
        }

    }

    /**
     * Wires the shared text-field dialog to the password actions; its value comes straight from
     * state, so nothing typed is kept in this composable.
     */
    @Composable
    fun showEnterPasswordDialog(
        formActionDispatch: IFormActionDispatch,
        secureInfoState: SecureInfoState
    ) {
        // The field is controlled: it shows inputtedPassword, and each keystroke only reaches
        // onEnterPasswordValueChanged, so text appears only if that handler writes it back into
        // inputtedPassword.
        AlertDialogWithTextField(
            dialogTitle = stringResource(id = string.enter_password),
            textFieldValue = secureInfoState.inputtedPassword.value,
            onTextFieldValueChange = formActionDispatch::onEnterPasswordValueChanged,
            onConfirmation = formActionDispatch::enterPasswordConfirmClicked,
            onDismissRequest = formActionDispatch::cancelPasswordDialogs,
        )
    }

    /**
     * Reports an authentication failure with resource strings only; OK and Cancel go to different
     * dispatch actions, while tapping outside counts as Cancel.
     */
    @Composable
    fun showIncorrectPasswordDialog(formActionDispatch: IFormActionDispatch) {
        // Cancel and outside dismissal both call cancelPasswordDialogs, the same exit used by the
        // other two dialogs.
        SecureInfoAlertDialog(
            dialogTitle = stringResource(id = string.error_authenticating),
            dialogText = stringResource(id = string.incorrect_password),
            onConfirmation = formActionDispatch::incorrectPasswordConfirmClicked,
            onDismissRequest = formActionDispatch::cancelPasswordDialogs
            )
    }

    /**
     * Shows the stored secure text itself; reached from SecureMeterInfo only when secureInfo is
     * non-blank and the secure-info flag is the first true flag.
     */
    @Composable
    fun showSecureInfoDialog(
        formActionDispatch: IFormActionDispatch,
        secureInfoState: SecureInfoState
    ) {
        // The !! depends on the caller's null check; SecureMeterInfo only calls this inside the
        // non-null branch, but calling it directly with a null secureInfo throws
        // NullPointerException.
        SecureInfoAlertDialog(
            dialogTitle = stringResource(id = string.info),
            dialogText = secureInfoState.secureInfo!!,
            onConfirmation = formActionDispatch::secureInfoConfirmClicked,
            onDismissRequest = formActionDispatch::cancelPasswordDialogs
        )
    }

    /**
     * Builds the password prompt on a bare Dialog, laid out by Normal_StickyHeaderPanel with
     * header, content and button slots, because it needs an input field; the title is a parameter
     * but the prompt line under it is fixed text.
     */
    @Composable
    fun AlertDialogWithTextField(
        dialogTitle: String,
        textFieldValue: String,
        onTextFieldValueChange: (String) -> Unit,
        onConfirmation: () -> Unit,
        onDismissRequest: () -> Unit
    )
    {
        // A back press or a tap outside calls onDismissRequest, the same callback as the Cancel
        // button, so every way out runs the same action.
        Dialog(onDismissRequest = onDismissRequest) {
            Normal_StickyHeaderPanel(
                header = {
                    Text(
                        text = dialogTitle,
                        modifier = Modifier
                            .padding(bottom = (4).dp)
                            .debugSemantics(properties = { "AlertDialogWithTextFieldTitle" }),
                        style = LocalCoreUiTypography.current.alertTitleStyle
                    )
                },
                content = {
                    Text(
                        text = "Enter your password",
                        modifier = Modifier
                            .padding(top = (4).dp)
                            .debugSemantics(properties = { "AlertDialogWithTextFieldTxt" }),
                        style = LocalCoreUiTypography.current.alertTextStyle
                    )

                    TextField(
                        value = textFieldValue,
                        onValueChange = onTextFieldValueChange,
                        singleLine = true,
                        visualTransformation = PasswordVisualTransformation(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password),
                        modifier = Modifier
                            .padding(vertical = (4).dp)
                            .debugSemantics(properties = { "AlertDialogWithTextFieldInput" })
                    )
                },
                buttonContent = {
                    TextButton(
                        onClick = onConfirmation,
                        modifier = Modifier
                            .debugSemantics(properties = { "AlertDialogWithTextFieldOkBtn" }),
                        content = {
                            Text(
                                text = stringResource(id = string.ok),
                            )
                        }
                    )

                    TextButton(
                        onClick = onDismissRequest,
                        modifier = Modifier
                            .debugSemantics(properties = { "AlertDialogWithTextFieldCancelBtn" }),
                        content = {
                            Text(
                                text = stringResource(id = string.cancel),
                            )
                        }
                    )
                }
            )
        }
    }

    /**
     * Plain text dialog with OK and Cancel, used for both the incorrect-password error and the
     * revealed secure text.
     */
    @Composable
    fun SecureInfoAlertDialog(
        dialogTitle: String,
        dialogText: String,
        onConfirmation: () -> Unit,
        onDismissRequest: () -> Unit
    ) {
        // Material AlertDialog sends outside taps and back presses to onDismissRequest, just like
        // the Cancel button, so the only separate path is OK through onConfirmation.
        AlertDialog(
            onDismissRequest = { onDismissRequest() },
            confirmButton = {
                TextButton(
                    onClick = onConfirmation,
                    modifier = Modifier
                        .debugSemantics(properties = { "SecureInfoAlertOkBtn" }),
                    content = {
                        Text(
                            text = stringResource(id = string.ok),
                        )
                    }
                )
            },
            dismissButton = {
                TextButton(
                    onClick = onDismissRequest,
                    modifier = Modifier
                        .debugSemantics(properties = { "SecureInfoAlertCancelBtn" }),
                    content = {
                        Text(
                            text = stringResource(id = string.cancel),
                        )
                    }
                )
            },
            title = {
                Text(
                    text = dialogTitle,
                    modifier = Modifier
                        .debugSemantics(properties = { "SecureInfoAlertTitle" }),
                    style = LocalCoreUiTypography.current.alertTitleStyle
                )
            },
            text = {
                Text(
                    text = dialogText,
                    modifier = Modifier
                        .debugSemantics(properties = { "SecureInfoAlertTxt" })
                        .fillMaxWidth()
                        .padding(8.dp),
                    style = LocalCoreUiTypography.current.alertTextStyle
                )
            }
        )
    }
}
