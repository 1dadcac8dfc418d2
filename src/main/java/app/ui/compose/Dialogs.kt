/*
 * Shows a modal map theme picker while isDialogOpen holds true. It has rows of non-hybrid styles,
 * hybrid styles, and the temporary theme style that can be received over Bluetooth. One snapshot
 * list of theme and download-info pairs is handed to every row, and the Bluetooth picker's
 * progress callback keeps it current. A row tap, or a finished transfer with a uri, reports a
 * theme through onThemeSelected, and dismissal goes through onDismissRequest.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.map.MapStyleItem

@Composable
fun MapThemePickerDialog(
    isDialogOpen: State<Boolean>,
    availableStyles: List<MapStyleItem>,
    onThemeSelected: (MapThemeType) -> Unit,
    context : Context,
    onError: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // Held outside the isDialogOpen check, so progress entries outlive closing and reopening the
    // dialog while this composable stays in composition. Being a snapshot list, it makes every row
    // that reads it recompose when an entry is replaced.
    val downloadDownloadInfo = remember { mutableStateListOf<Pair<MapThemeType,DownloadInfo>>() }
    if (isDialogOpen.value) {
        Dialog(onDismissRequest = { onDismissRequest() }) {
            Surface(
                shape = MaterialTheme.shapes.medium,
                color = Color.White,
                shadowElevation = 8.dp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp)
            ) {
                Column(modifier = Modifier.padding(16.dp)) {

                    // Title
                    Text("Select Map Theme", style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center, modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp))

                    // Non-hybrid styles
                    MapSettingItemRow(
                        items = availableStyles.filter { !it.isHyBrid },
                        selectedItems = downloadDownloadInfo,
                        onError = onError,
                        onItemSelected = { theme -> onThemeSelected(theme) })

                    // Hybrid styles
                    MapSettingItemRow(
                        items = availableStyles.filter { it.isHyBrid },
                        selectedItems = downloadDownloadInfo,
                        onError = onError,
                        onItemSelected = { theme -> onThemeSelected(theme) })

                    // Divider
                    HorizontalDivider(modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth(),)

                    // Obtain theme via Bluetooth
                    var showFilePicker by remember(context) {
                        mutableStateOf(false)
                    }
                    CenteredButton(text = "Obtain Theme via Bluetooth") {
                        showFilePicker = true
                    }
                    // MapTheme picker
                    if(showFilePicker) {
                        // Each progress report drops any entry for the same uri before appending a
                        // fresh one, so a uri never has more than one entry. Reports of 30 and
                        // then 60 for one uri leave a single entry holding 60.
                        PeerPackagePicker(context = context,
                            extFilter = ".zip", progressClosure = { uri, progressValue ->
                                downloadDownloadInfo.removeIf {it.second.uri == uri}
                                val downloadInfo = DownloadInfo(SUSB_TEMP_THEME_STYLE_URI, uri, progressValue, null)
                                downloadDownloadInfo.add(Pair(SUSB_TEMP_THEME_STYLE, downloadInfo))
                            }) { uri ->
                            showFilePicker = false
                            // The picker closes on every result, but only a non-null uri selects
                            // the temporary theme style.
                            if(uri != null)
                                onThemeSelected(SUSB_TEMP_THEME_STYLE)
                        }
                    }
                    // The === operator compares by reference, so this row lists only styles whose
                    // id is the very SUSB_TEMP_THEME_STYLE instance. It is empty when no such
                    // style is available.
                    MapSettingItemRow(
                        items = availableStyles.filter { mapSetting -> mapSetting.id === SUSB_TEMP_THEME_STYLE},
                        selectedItems = downloadDownloadInfo,
                        onError = onError,
                        onItemSelected = { theme -> onThemeSelected(theme) })

                    // Divider
                    HorizontalDivider(modifier = Modifier
                        .padding(vertical = 8.dp)
                        .fillMaxWidth())

                }
            }
        }
    }
}

/**
 * Centers an outlined button across the full width, leaving 8 dp beneath it.
 */
@Composable
fun CenteredButton(
    text: String,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        OutlinedButton(
            onClick = onClick
        ) {
            Text(text)
        }
    }
}

@Composable
fun MapSettingItemRow(
    items: List<MapStyleItem>,
    selectedItems: List<Pair<MapThemeType,DownloadInfo>>,
    onItemSelected : ((MapThemeType) -> Unit),
    onError : ((String) -> Unit),
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top
    ) {
        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top
        ) {
            // Items are addressed by index, and with makes the style the receiver, so this hands
            // it to MapThemeInstallItem together with the shared list and callbacks.
            items(items.size) { index ->
                with(items[index]) {
                    MapThemeInstallItem(this, selectedItems, onItemSelected, onError)
                }
            }
        }
    }
}
