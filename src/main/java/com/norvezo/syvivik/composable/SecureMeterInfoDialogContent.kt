/*
 * Renders a password prompt dialog body: a status message and a password field in a padded column,
 * then a right-aligned row with confirm and cancel buttons. The field is controlled: it shows the
 * password passed in and reports each edit through onPasswordChanged, so the caller must hold the
 * state and pass the new value back. Neither button reads the password, and onAccept and onCancel
 * take no arguments, so the caller acts on its own copy of the value.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.norvezo.ui.primitives.FormInput
import com.norvezo.ui.theme.semantics.SemanticsId
import com.norvezo.ui.theme.semantics.SemanticsKeys
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.CoreUiSurface
import resources.R

@Composable
fun SecureMeterInfoDialogContent(
    statusMessage: String,
    password: String,
    onPasswordChanged: (String) -> Unit,
    onAccept: () -> Unit,
    onCancel: () -> Unit,
) {
    CoreUiSurface(Modifier.Companion.wrapContentHeight()) {
        Column(Modifier.Companion) {
            Column(
                Modifier.Companion.padding(24.dp),
            ) {
                Text(statusMessage)

                // Attaches the SecureMeterInfo password semantics key with the id "password" to
                // the field, alongside the label from resources.
                FormInput.PasswordInput(
                    value = password,
                    modifier = Modifier.Companion,
                    label = stringResource(R.string.password),
                    semantics = {
                        addSemanticsKeyValue(
                            SemanticsKeys.SecureMeterInfo.password,
                            SemanticsId("password")
                        )
                    },
                    onValueChange = onPasswordChanged,
                )
            }

            Row(
                Modifier.Companion
                    .padding(8.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(
                    8.dp,
                    Alignment.End
                ),
                verticalAlignment = Alignment.Companion.Top
            ) {
                TextButton(
                    onClick = { onAccept() },
                ) {
                    Text(stringResource(R.string.confirm))
                }

                // Only the cancel button gets a semantics key here; the confirm button has none.
                TextButton(
                    modifier = Modifier.Companion.debugSemantics {
                        addSemanticsKeyValue(
                            SemanticsKeys.SecureMeterInfo.cancelButton,
                            SemanticsId("cancel")
                        )
                    },
                    onClick = { onCancel() },
                ) {
                    Text(stringResource(R.string.cancel))
                }
            }
        }
    }
}
