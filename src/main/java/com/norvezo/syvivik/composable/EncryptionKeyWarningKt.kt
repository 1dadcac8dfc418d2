/*
 * Shows a warning banner about a missing encryption key while a caller-owned boolean State is
 * true, plus a dialog that explains the warning. The banner keeps its own remembered flag, which
 * is set by tapping the info icon. It combines that flag with the caller's flag through a derived
 * state and hands the result to the dialog composable, which draws only while that value is true.
 * Dismissing the dialog clears the local flag through the callback. A preview composable renders
 * the banner with the caller's flag fixed to true.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Icon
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
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.CoreText
import androidx.compose.material.icons.outlined.Info
import app.ids.StringIds
import theme.CoreUiSurface
import theme.LocalCoreUiColors
import theme.LocalCoreUiTypography

/**
 * Takes the State object rather than a plain Boolean so that the derived state below can read it
 * and track its changes.
 */
@Composable
internal fun EncryptionKeyWarning(
    displayEncryptionKeyWarning: State<Boolean>
) {
    // When the flag is false nothing is emitted, and the remembered dialog flag leaves
    // composition. The next time the banner appears, that flag starts again at false, so the
    // dialog never reopens on its own.
    if (displayEncryptionKeyWarning.value) {

        val backgroundColor = LocalCoreUiColors.current.topBannerEncryptionWarningBackground
        // Local dialog flag: the info-icon tap sets it to true and the dialog's dismiss callback
        // sets it back to false.
        val showEncryptionDialog = remember { mutableStateOf(false) }

        // The dialog is only shown while the warning is displayed and the info icon was tapped
        val showDialog = remember {
            // With derivedStateOf, readers recompose only when the combined result flips. For
            // example, warning true and flag true gives true, and the dialog shows; the dismiss
            // callback then sets the flag to false, giving false, and the dialog goes away.
            derivedStateOf {
                displayEncryptionKeyWarning.value && showEncryptionDialog.value
            }
        }

        // The dialog is emitted on every composition and decides by itself whether to draw.
        // Because it opens its own window, placing it before the Column has no effect on the
        // banner's layout.
        EncryptionKeyWarningDialog(
            showDialog = showDialog,
            color = backgroundColor,
            onDismissRequest = { showEncryptionDialog.value = false }
        )

        // Stacks three parts: the coloured title strip, the icon and message row, and a bottom
        // underline in the same warning colour.
        Column(modifier = Modifier
            .padding(bottom = 12.dp)
            .fillMaxWidth()) {

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(backgroundColor)
            ) {
                // The title is drawn on the warning background, so it uses the theme's onPrimary
                // colour rather than the default text colour.
                Text(
                    text = stringResource(id = StringIds.missing_encryption_key),
                    style = LocalCoreUiTypography.current.topBannerTitleTextStyle,
                    color = MaterialTheme.colorScheme.onPrimary,
                    modifier = Modifier.padding(horizontal = 6.0.dp, vertical = 3.0.dp)
                )
            }

            // The weights 1:8:1 share the width left after the two 12dp gaps. On a 344dp row, 344
            // - 24 = 320dp remain, so each icon cell gets 32dp and the message gets 256dp. The
            // minimum height of 38dp holds even when the message is short.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 38.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Default.Lock,
                        tint = backgroundColor,
                        contentDescription = "Lock Icon",
                    )
                }
                Row(
                    modifier = Modifier.weight(8f),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    CoreText.BodyText(
                        text = stringResource(id = StringIds.encryption_key_dialog_title),
                        style = LocalCoreUiTypography.current.topBannerMessageTextStyle,
                        modifier = Modifier.padding(horizontal = 6.0.dp, vertical = 4.0.dp)
                    )
                }
                // The click handler sits on the whole weighted cell rather than on the icon alone,
                // so the tap target is the full 1/10 share of the width. The tap only sets the
                // local flag; the derived state then becomes true and the dialog is composed.
                Row(
                    modifier = Modifier
                        .weight(1F)
                        .clickable {
                            showEncryptionDialog.value = true
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Icon(
                        imageVector = Icons.Outlined.Info,
                        tint = backgroundColor,
                        contentDescription = "",
                    )
                }
            }

            // A 1dp line in the warning colour closes off the banner from the content below it.
            Space.UnderlinedDelineationSpace(height = 1.dp, color = backgroundColor)
        }
    }
}

/**
 * Does not change showDialog itself, so the caller must clear its state inside onDismissRequest;
 * otherwise the dialog stays open.
 */
@Composable
fun EncryptionKeyWarningDialog(
    showDialog: State<Boolean>,
    color: Color,
    onDismissRequest: () -> Unit,
) {
    if (showDialog.value) {
        // Dialog calls this lambda when the user presses back or taps outside the window, and that
        // is the only route by which the dialog closes.
        Dialog(onDismissRequest = { onDismissRequest() }) {
            val title = stringResource(id = StringIds.encryption_key_dialog_title)
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                Column(
                    modifier = Modifier
                        .wrapContentHeight()
                        .padding(top = 18.dp)
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Header row with a fixed 40dp height: the lock icon tinted with the caller's
                    // colour, followed by the dialog title.
                    Row(
                        modifier = Modifier
                            .wrapContentWidth()
                            .height(40.dp)
                            .padding(horizontal = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(
                            12.dp,
                            Alignment.Start
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            imageVector = Icons.Default.Lock,
                            tint = color,
                            contentDescription = "",
                        )

                        Text(
                            text = title,
                            style = LocalCoreUiTypography.current.defaultDialogTitle,
                        )
                    }

                    // The underline is inset 12dp at the start and 50dp at the end, so it stops
                    // short of the right edge beneath the header.
                    Space.UnderlinedDelineationSpace(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 12.dp, end = 50.dp),
                        height = 1.dp,
                        color = color
                    )
                }

                // Body section: the title again in the titleSmall style, then the explanatory
                // message, spaced 12dp apart.
                Row(
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(12.0.dp)
                ) {
                    Column(
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.spacedBy(12.dp),
                        horizontalAlignment = Alignment.Start
                    ) {

                        CoreText.BodyText(
                            text = stringResource(id = StringIds.encryption_key_dialog_title),
                            style = MaterialTheme.typography.titleSmall
                        )

                        CoreText.BodyText(text = stringResource(id = StringIds.encryption_key_dialog_message))
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Button row; this dialog has no action buttons
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 26.dp),
                        horizontalArrangement = Arrangement.spacedBy(32.dp, Alignment.End),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                    }
                    // This 12dp spacer forms the dialog's bottom margin below the empty button
                    // row.
                    Space.ColumnSpace(12.dp)
                }
            }
        }
    }
}

/**
 * Fixes the warning flag to true, so the banner always shows; the dialog stays hidden until the
 * info icon is tapped.
 */
@Composable
internal fun PreviewEncryptionKeyWarning() {
    CoreUiSurface {
        EncryptionKeyWarning(remember { mutableStateOf(true) })
    }
}
