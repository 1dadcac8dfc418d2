package com.norvezo.ui.primitives.images

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.domain.GeotaggedPhoto
import com.norvezo.ui.R
import com.norvezo.ui.containers.DialogContent
import com.norvezo.ui.containers.TopScaffolds
import com.norvezo.ui.primitives.Buttons
import com.norvezo.ui.primitives.FormInput

/**
 * Full screen details of one location photo: the photo beside (or above) its details, a button
 * that opens the photo in a zoomable dialog, and the photo's notes. Each edit of the notes goes
 * to [onSaveNotes].
 */
@Composable
fun LocationPhotoDetailScreen(
    photo: GeotaggedPhoto,
    loadPhotoModel: suspend (photoId: Int) -> Any?,
    onSaveNotes: (String) -> Unit,
    onNavigateBack: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Plain remember, so the zoom dialog is closed again when the screen is recreated.
    val showFullSize = remember { mutableStateOf(false) }

    if (showFullSize.value) {
        val isWide = LocalConfiguration.current.orientation == Configuration.ORIENTATION_LANDSCAPE
        Dialog(
            onDismissRequest = { showFullSize.value = false },
            properties = DialogProperties(usePlatformDefaultWidth = false)
        ) {
            DialogContent.TitledLargeDialogContent(
                fullSize = isWide,
                roundEdge = MaterialTheme.colorScheme.primary,
                title = stringResource(R.string.pinch_to_zoom),
            ) {
                Images.ZoomableGlideImage(
                    { loadPhotoModel(photo.photoId) },
                    photo.photoId,
                    { showFullSize.value = false }
                )
            }
        }
    }

    TopScaffolds.DefaultTopScaffold(
        mainTitle = stringResource(R.string.photo_details),
        content = { paddingValues ->
            PhotoDetailContent(
                photo = photo,
                loadPhotoModel = loadPhotoModel,
                modifier = modifier.padding(paddingValues),
                photoWidthFraction = 0.5f,
                showLocation = false,
            ) {
                Buttons.OutlinedButtonPrimary(
                    text = stringResource(R.string.expand_photo),
                    horizontalPadding = 120.dp,
                    verticalPadding = 180.dp,
                    onClick = { showFullSize.value = true }
                )
                // Starts from the photo's comment and is kept per photo.
                val notes = remember(photo.photoId) { mutableStateOf(photo.photoComment.orEmpty()) }
                FormInput.PhotoCommentInput(
                    value = notes.value,
                    label = stringResource(R.string.notes),
                    onValueChange = {
                        notes.value = it
                        onSaveNotes(it)
                    }
                )
            }
        },
        actions = {
            IconButton(onClick = onNavigateBack) {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        }
    )
}
