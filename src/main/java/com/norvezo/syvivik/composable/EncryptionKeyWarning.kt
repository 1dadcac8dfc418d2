/*
 * Shows an encryption-key warning banner only while the passed flag is true: a colored title
 * strip, then a row with a lock icon, a message and an info icon, closed by a thin colored line.
 * Tapping the info icon sets a local flag, and the dialog appears only while both that flag and
 * the outer flag are true. Dismissing the dialog clears the local flag. A preview stacks the
 * banner above TopStatusIndicators with both flags fixed on.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ids.StringIds
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.CoreText
import theme.CoreUiSurface
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

@Composable
fun EncryptionKeyWarning(displayEncryptionKeyWarning: State<Boolean>) {
    if (displayEncryptionKeyWarning.value) {
        val topBannerEncryptionWarningBackground = LocalCoreUiColors.current.topBannerEncryptionWarningBackground
        // This flag is remembered inside the if branch, so when the outer flag turns false the
        // branch leaves composition and the flag is dropped; the dialog starts closed again when
        // the banner returns.
        val showDialog = remember { mutableStateOf(false) }
        // derivedStateOf reads both states, so the dialog hides as soon as either one turns false.
        // For example, outer true plus a tap gives true, and a dismiss then gives false.
        val dialogVisible = remember { derivedStateOf { displayEncryptionKeyWarning.value && showDialog.value } }

        // Dialog opens in its own window, so placing it before the Column leaves the banner layout
        // unchanged.
        EncryptionKeyWarningDialog(
            dialogVisible,
            topBannerEncryptionWarningBackground
        ) { showDialog.value = false }

        val missingEncryptionKey = stringResource(id = StringIds.missing_encryption_key)
        val encryptionKeyDialogTitle = stringResource(id = StringIds.encryption_key_dialog_title)

        Column(
            modifier = Modifier
                .padding(bottom = 12.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        topBannerEncryptionWarningBackground
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    modifier = Modifier
                        .padding(horizontal = 6.dp, vertical = 3.dp),
                    text = missingEncryptionKey,
                    style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                    color = MaterialTheme.colorScheme.onPrimary
                )
            }
            // Weights 1:8:1 split the width left after the two 12dp gaps. On a 360dp screen, 336dp
            // remains, so each icon cell gets 33.6dp and the message gets 268.8dp.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 38.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    LockIcon(topBannerEncryptionWarningBackground)
                }
                Row(
                    modifier = Modifier
                        .weight(8f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    CoreText.BodyText(
                        text = encryptionKeyDialogTitle,
                        modifier = Modifier
                            .padding(horizontal = 6.dp, vertical = 4.dp),
                        style = LocalCoreUiTypography.current.topBannerMessageTextStyle
                    )
                }
                // Only this cell is clickable, so taps on the lock or the message never open the
                // dialog.
                Row(
                    modifier = Modifier
                        .weight(1f)
                        .clickable {
                            showDialog.value = true
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    InfoIcon(topBannerEncryptionWarningBackground)
                }
            }
            // The 1dp line in the warning color marks the bottom edge of the banner, above the
            // 12dp bottom padding.
            SpaceComposables.UnderlinedDelineationSpace(height = 1.dp, color = topBannerEncryptionWarningBackground)
        }
    }
}

@Composable
fun EncryptionKeyWarningDialog(showDialog: State<Boolean>, color: Color, onDismissRequest: () -> Unit) {
    if (showDialog.value) {
        Dialog(
            onDismissRequest = { onDismissRequest() }
        ) {
            EncryptionKeyWarningDialogContent(color)
        }
    }
}

@Composable
fun PreviewEncryptionKeyWarning() {
    CoreUiSurface {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // A remembered state fixed at true makes the banner always visible in the preview.
            EncryptionKeyWarning(remember { mutableStateOf(true) })
            // This state is separate from the banner's own, so the two components are shown
            // independently.
            TopStatusIndicators(
                "Project Name",
                null,
                onProjectIconClicked = {},
                displayEncryptionKeyWarning = remember { mutableStateOf(true) }) { }
        }
    }
}
