/*
 * Wraps the generic photo grid screen for location photos and adds two top-bar actions: an info
 * button that opens a dialog, and a map button that calls onNavigateToMap. Dialog visibility lives
 * in one remembered Boolean state. The info button sets it true, while both the dialog's dismiss
 * request and the OK button in ActionDialogContent set it false. Photo clicks are reduced to the
 * item's photoId before they reach the caller.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Map
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.ui.R
import theme.CoreUiSurface

@Composable
fun LocationPhotoGridScreen(
    photos: List<PhotoGridItem>,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    onPhotoClick: (photoId: Int) -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToMap: () -> Unit
) {
    // The same state object is handed to ActionDialogContent, so its OK button can hide the
    // dialog.
    val showActionDialog = remember { mutableStateOf(false) }

    if (showActionDialog.value) {
        val dividerColor = MaterialTheme.colorScheme.primary
        val title = stringResource(R.string.info)
        val configuration = LocalConfiguration.current
        // The dialog takes a smaller share of the width in landscape
        val isLandscape = configuration.screenWidthDp > configuration.screenHeightDp
        // usePlatformDefaultWidth = false removes the platform's default dialog width, so the
        // surface's width fraction decides the size. On an 800×400 dp landscape screen, that gives
        // 0.85 × 800 = 680 dp.
        Dialog(
            onDismissRequest = { showActionDialog.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            CoreUiSurface(
                if (isLandscape) Modifier.fillMaxWidth(0.85f) else Modifier.fillMaxWidth(0.92f)
            ) {
                ActionDialogContent(dividerColor, title, showActionDialog)
            }
        }
    }

    PhotoGridScreen(
        title = stringResource(id = R.string.location_photos),
        photos = photos,
        loadPhotoThumbnail = loadPhotoThumbnail,
        onPhotoClick = { onPhotoClick(it.photoId) },
        onNavigateBack = onNavigateBack,
        topBar = {
            IconButton(onClick = { showActionDialog.value = true }) {
                Icon(imageVector = Icons.Outlined.Info, contentDescription = null)
            }
            IconButton(onClick = onNavigateToMap) {
                Icon(imageVector = Icons.Outlined.Map, contentDescription = null)
            }
        }
    )
}
