/*
 * Builds a developer options screen: a grid of cards, each with a title, an icon and a click
 * action, plus a dialog for adding a photo entry by id. DevOptionsScreen assembles a list of
 * DevOptionGridItem values, and LazyVerticalGrid draws each one with DevOptionCard. Most clicks
 * call straight into DevOptionsViewModel, and some report back through a Toast. The Add Old Photo
 * card only raises a flag that shows AddOldPhotoDialog. Confirming that dialog disables its
 * buttons until the view model's callback runs, then closes it.
 */
package com.norvezo.reader.screens.devoptions

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import com.norvezo.ui.theme.semantics.debugSemantics
import theme.LocalCoreUiTypography

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DevOptionsScreen(
    viewModel: DevOptionsViewModel,
    onBack: () -> Unit
) {
    val context = LocalContext.current
    // Kept with rememberSaveable, so an open dialog stays open after a configuration change such
    // as rotation.
    var showAddOldPhoto by rememberSaveable { mutableStateOf(false) }
    // Passed to the dialog; turned off while a photo entry is being added
    var addOldPhotoEnabled by rememberSaveable { mutableStateOf(true) }
    // Resolved here because stringResource is composable and cannot be called inside the
    // non-composable onClick lambda below.
    val routeReloadedText = stringResource(R.string.dev_options_route_reloaded)

    val reloadGridOption = DevOptionGridItem(
        title = stringResource(R.string.dev_options_reload_grids),
        iconRes = R.drawable.ic_file_open_24dp,
        onClick = {
            viewModel.reloadGrids(context)
            Toast.makeText(context, routeReloadedText, Toast.LENGTH_SHORT).show()
        }
    )

    val readGridOption = DevOptionGridItem(
        title = stringResource(R.string.dev_options_read_grid),
        iconRes = R.drawable.ic_file_export_24dp,
        onClick = { context.startActivity(GridActivity.getStartIntent(context)) }
    )

    val reloadRouteNotificationOption = DevOptionGridItem(
        title = "Reload Route Notification Test",
        iconRes = R.drawable.ic_file_open_24dp,
        onClick = {
            viewModel.requestRouteReloadTest(context, showFinalNotification = true)
        }
    )

    val clearReadsOption = DevOptionGridItem(
        title = "Clear Reads",
        iconRes = R.drawable.ic_file_remove_24dp,
        onClick = {
            viewModel.clearReads(context) {
                // Whatever value clearReads passes to this callback is formatted straight into the
                // message.
                Toast.makeText(context, "$it reads cleared", Toast.LENGTH_SHORT).show()
            }
        }
    )

    // Asks for ten ids beyond NdccConstants.MAX_NUMBER_OF_PHOTOS, so the generated info file
    // always exceeds that limit by ten.
    val overflowPhotosOption = DevOptionGridItem(
        title = "Overflow Photo Ids",
        iconRes = R.drawable.ic_file_open_24dp,
        onClick = {
            viewModel.createFakeInfoFileForIds(context, NdccConstants.MAX_NUMBER_OF_PHOTOS + 10)
        }
    )

    val addOldPhotoOption = DevOptionGridItem(
        title = "Add Old Photo",
        iconRes = R.drawable.ic_file_export_24dp,
        modifier = Modifier.debugSemantics { },
        onClick = { showAddOldPhoto = true }
    )

    // The order of this list is the order of the cards in the grid, filled row by row.
    val items = listOf(
        reloadGridOption,
        readGridOption,
        reloadRouteNotificationOption,
        clearReadsOption,
        overflowPhotosOption,
        addOldPhotoOption
    )

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.dev_options_title)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = materialSymbol(R.drawable.baseline_arrow_back_fill0_wght400_grad0_opsz48),
                            contentDescription = "Navigate up"
                        )
                    }
                }
            )
        }
    ) { padding ->
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 160.dp),
            contentPadding = padding,
            modifier = Modifier.fillMaxSize()
        ) {
            // Uses the grid DSL's items extension on the local list above, producing one cell per
            // DevOptionGridItem.
            items(items) { option ->
                DevOptionCard(option = option)
            }
        }
    }

    if (showAddOldPhoto) {
        // While a request is in flight, addOldPhotoEnabled is false, and both the dismiss path and
        // the dialog buttons are blocked.
        AddOldPhotoDialog(
            isEnabled = addOldPhotoEnabled,
            onDismissRequest = {
                if (addOldPhotoEnabled) {
                    showAddOldPhoto = false
                }
            },
            onConfirm = { photoId, optionChecked ->
                addOldPhotoEnabled = false
                viewModel.addPhotoEntryForPhotoId(
                    context,
                    photoId,
                    optionChecked
                ) {
                    // The only place that re-enables and hides the dialog after a confirm; until
                    // this callback runs, the dialog stays open with its buttons disabled.
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                    addOldPhotoEnabled = true
                    showAddOldPhoto = false
                }
            }
        )
    }
}

@Composable
private fun AddOldPhotoDialog(
    isEnabled: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (Int, Boolean) -> Unit
) {
    // Both fields are local to the dialog, so they reset whenever showAddOldPhoto removes it from
    // composition.
    var optionChecked by rememberSaveable { mutableStateOf(false) }
    var photoIdText by rememberSaveable { mutableStateOf("") }
    // "12" gives 12; "-3" fails takeIf and gives null; "", "abc" and numbers outside the Int range
    // fail toIntOrNull and give null. Any null keeps the confirm button disabled.
    val parsedPhotoId = photoIdText.toIntOrNull()?.takeIf { it >= 0 }

    AlertDialog(
        onDismissRequest = onDismissRequest,
        modifier = Modifier.debugSemantics { },
        title = { Text(stringResource(R.string.dev_options_add_old_photo_title)) },
        text = {
            Column {
                OutlinedTextField(
                    value = photoIdText,
                    onValueChange = { photoIdText = it },
                    label = { Text(stringResource(R.string.dev_options_add_old_photo_hint)) },
                    singleLine = true,
                    modifier = Modifier.fillMaxWidth()
                )
                // The checkbox has no label of its own; its value reaches onConfirm as the second
                // argument.
                Checkbox(
                    checked = optionChecked,
                    onCheckedChange = { optionChecked = it }
                )
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    parsedPhotoId?.let { photoId ->
                        onConfirm(photoId, optionChecked)
                    }
                },
                enabled = isEnabled && parsedPhotoId != null
            ) { Text(stringResource(R.string.dev_options_add_old_photo_confirm)) }
        },
        dismissButton = {
            TextButton(onClick = onDismissRequest, enabled = isEnabled) {
                // Disabled together with confirm while isEnabled is false, matching the ignored
                // dismiss request in the caller.
                Text(stringResource(R.string.dev_options_add_old_photo_cancel))
            }
        }
    )
}

@Composable
fun DevOptionCard(
    option: DevOptionGridItem
) {
    // option.modifier comes first, so the per-item modifier (debugSemantics on Add Old Photo)
    // wraps the whole card. Padding is applied after clickable, so the padded area also responds
    // to touches.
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
        // Decorative image with no content description; the title Text below is what labels the
        // card.
        Image(
            painter = painterResource(option.iconRes),
            contentDescription = null,
            modifier = Modifier.size(48.dp)
        )
        // Centred text under the 48dp icon, taking its style from the theme's
        // LocalCoreUiTypography.
        Text(
            text = option.title,
            style = LocalCoreUiTypography.current.formSectionTitleTextStyle,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(top = 12.dp)
        )
    }
}
