/*
 * Hosts the developer tools screen. The activity sets up the theme and an injected view model, and
 * DevOptionsScreen builds a list of card descriptions whose click lambdas call the view model,
 * start another activity or raise a flag. Two remembered booleans decide whether the
 * partial-read-timeout dialog or the old-photo dialog is shown, and each dialog clears its flag
 * through onDismiss. The dialogs keep their own text state and call the view model only once the
 * typed input parses. DevOptionCard turns one description into a clickable icon-and-title column.
 */
package com.norvezo.reader.screens.devoptions

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.norvezo.reader.R
import com.norvezo.reader.screens.database.DbViewActivity
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.primitives.images.OnPrimaryBackArrowIcon
import theme.CoreUiTheme
import theme.LocalCoreUiTypography
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevOptionsActivity : Hilt_DevOptionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CoreUiTheme {
                // hiltViewModel returns the instance scoped to this activity, so the same view
                // model outlives recomposition and configuration changes, while the screen's
                // remembered state does not.
                val viewModel = hiltViewModel<DevOptionsViewModel>()

                DevOptionsScreen(
                    viewModel = viewModel,
                    onBack = { finish() }
                )
            }
        }
    }
}

/**
 * The developer tools as a grid of cards under a top bar whose back button calls [onBack]. Each
 * card runs one view-model test and says so in a toast; two cards open a dialog.
 */
@Composable
fun DevOptionsScreen(viewModel: DevOptionsViewModel, onBack: () -> Unit) {
    val context = LocalContext.current
    // These use plain remember, not rememberSaveable, so the dialog flags survive recomposition
    // but reset to false when the activity is recreated, which closes any open dialog.
    var showPartialReadTimeout by remember { mutableStateOf(false) }
    var showAddOldPhoto by remember { mutableStateOf(false) }

    // The list is rebuilt on each recomposition, and every lambda captures the current context and
    // view model. The Database card opens a screen and the last two cards only flip a dialog flag;
    // the others show their toast right after the view-model call returns.
    val options = listOf(
        DevOptionGridItem("Database", R.drawable.ic_file_open_24dp) {
            context.startActivity(Intent(context, DbViewActivity::class.java))
        },
        DevOptionGridItem("Clear reads", R.drawable.ic_file_remove_24dp) {
            viewModel.clearReads()
            Toast.makeText(context, "Clearing reads", Toast.LENGTH_SHORT).show()
        },
        DevOptionGridItem("Overflow photo ids", R.drawable.ic_file_export_24dp) {
            viewModel.overflowPhotoIds()
            Toast.makeText(context, "Next photo gets Int.MAX, the one after it overflows", Toast.LENGTH_LONG).show()
        },
        DevOptionGridItem("Reload route notification", R.drawable.ic_file_open_24dp) {
            viewModel.triggerReloadRouteNotificationTest()
            // The 10 seconds in the toast match the delay in the view model's coroutine, which
            // keeps running if the tester leaves this screen.
            Toast.makeText(context, "Reload route notification will trigger in 10 seconds", Toast.LENGTH_SHORT).show()
        },
        DevOptionGridItem("Autologout", R.drawable.ic_file_open_24dp) {
            viewModel.triggerAutologoutTest()
            Toast.makeText(context, "Autologout will trigger in 10 seconds", Toast.LENGTH_SHORT).show()
        },
        DevOptionGridItem("Reset background reading tutorial", R.drawable.ic_file_remove_24dp) {
            viewModel.resetTorteTixTutorialAutoShow()
            Toast.makeText(context, "Background reading tutorial auto-launch reset", Toast.LENGTH_SHORT).show()
        },
        DevOptionGridItem("Partial read timeout", R.drawable.ic_file_open_24dp) { showPartialReadTimeout = true },
        DevOptionGridItem("Add old photo", R.drawable.ic_file_export_24dp) { showAddOldPhoto = true },
    )

    TopScaffolds.DefaultTopScaffold(
        mainTitle = stringResource(R.string.dev_options),
        content = { padding -> DevOptionsScreenContent(padding, options) },
        actions = {
            IconButton(onClick = onBack) { OnPrimaryBackArrowIcon() }
        }
    )

    // Each dialog is in composition only while its flag is true, so its text fields start empty
    // every time it opens.
    if (showPartialReadTimeout) {
        PartialReadTimeoutDialog(viewModel) { showPartialReadTimeout = false }
    }
    if (showAddOldPhoto) {
        AddOldPhotoDialog(viewModel) { showAddOldPhoto = false }
    }
}

/**
 * Sets the partial read timeout override to the typed number of seconds, or clears it.
 */
@Composable
internal fun PartialReadTimeoutDialog(viewModel: DevOptionsViewModel, onDismiss: () -> Unit) {
    // toLongOrNull runs again on every recomposition: "30" gives 30, while "", "3.5" or "30s" give
    // null. A leading sign is accepted, so "-5" gives -5 and enables Set.
    val secondsText = remember { mutableStateOf("") }
    // Set stays disabled until the text is a whole number.
    val timeout = secondsText.value.toLongOrNull()
    // Set passes the parsed number and Clear passes null to the same setter, and both then close
    // the dialog. Cancel and a tap outside close it without touching the override.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Partial read timeout") },
        text = {
            OutlinedTextField(
                value = secondsText.value,
                onValueChange = { secondsText.value = it },
                label = { Text("Seconds") },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                singleLine = true
            )
        },
        confirmButton = {
            TextButton(onClick = { viewModel.setPartialReadTimeoutOverride(timeout); onDismiss() }, enabled = timeout != null) {
                Text("Set")
            }
        },
        dismissButton = {
            Row {
                TextButton(onClick = { viewModel.setPartialReadTimeoutOverride(null); onDismiss() }) { Text("Clear") }
                TextButton(onClick = onDismiss) { Text("Cancel") }
            }
        }
    )
}

/**
 * Adds a photo record for a meter serial, back-dated by the typed minutes. Both buttons are
 * disabled while the record is being added; the result is shown as a toast.
 */
@Composable
private fun AddOldPhotoDialog(viewModel: DevOptionsViewModel, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val serial = remember { mutableStateOf("") }
    val minutesText = remember { mutableStateOf("") }
    val adding = remember { mutableStateOf(false) }
    // Parsed like the timeout field: "90" gives 90 and "" or "1.5" gives null. "-5" gives -5,
    // which enables Add photo, but addOldPhoto then reports false at once.
    val minutes = minutesText.value.toIntOrNull()
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Add old photo") },
        text = {
            Column {
                OutlinedTextField(
                    value = serial.value,
                    onValueChange = { serial.value = it },
                    label = { Text("Meter serial") },
                    singleLine = true
                )
                OutlinedTextField(
                    value = minutesText.value,
                    onValueChange = { minutesText.value = it },
                    label = { Text("Minutes ago") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    singleLine = true
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    if (minutes != null) {
                        // The null check only lets minutes pass as Int; the enabled rule already
                        // keeps the button off while it is null. adding is set before the call
                        // because the callback may run later.
                        adding.value = true
                        // The serial is trimmed here, so " A123 " is looked up as "A123". The
                        // dialog stays open afterwards, and each enabled tap makes one more
                        // attempt.
                        viewModel.addOldPhoto(serial.value.trim(), minutes) { result ->
                            adding.value = false
                            // The toast shows the raw Boolean as "true" or "false". false covers a
                            // blank serial, negative minutes, an unknown serial, a failed insert
                            // and any error.
                            Toast.makeText(context, result.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                enabled = !(serial.value.isBlank() || minutes == null || adding.value)
            ) { Text("Add photo") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !adding.value) { Text("Cancel") }
        }
    )
}

@Composable
fun DevOptionCard(
    option: DevOptionGridItem
) {
    // Modifier order matters here. option.modifier comes first, and clickable comes before
    // padding, so the 16 dp padding lies inside the touch area and the whole card responds to
    // taps.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
        modifier = option.modifier
            .fillMaxWidth()
            .clickable(
                enabled = true,
                role = null,
                onClick = option.onClick
            )
            .padding(16.dp)
    ) {
        // The icon has no content description; the title text below is what accessibility services
        // read for the card.
        Image(
            painter = painterResource(option.iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        Text(
            text = option.title,
            style = LocalCoreUiTypography.current.formSectionTitleTextStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}
