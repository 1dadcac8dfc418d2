package com.norvezo.ui.containers

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.ui.primitives.images.PhotoGridItem
import com.norvezo.ui.primitives.images.PhotoGridScreen

/**
 * Every photo of [photoList] in a full-window grid titled [titleRes]. Choosing a photo reports its
 * index in [photoList] to [onPhotoSelected] and leaves the dialog open; back or a tap outside goes
 * to [onDismiss].
 */
@Composable
fun AllPhotosDialog(
    photoList: List<IRemoteGlideModelLoader>,
    @StringRes titleRes: Int,
    onDismiss: () -> Unit,
    onPhotoSelected: (Int) -> Unit,
) {
    // Remote photos carry only their id: no category and no location.
    val photos = remember(photoList) { photoList.map { PhotoGridItem(it.imageId, null, false) } }
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        val loader = remember(photoList) { AllPhotosThumbnailLoader(photoList) }
        val onSelect = remember(onPhotoSelected, photoList) {
            { photo: PhotoGridItem -> onPhotoSelected(photoList.indexOfFirst { it.imageId == photo.photoId }) }
        }
        PhotoGridScreen(
            title = stringResource(titleRes),
            photos = photos,
            loadPhotoThumbnail = loader,
            onPhotoClick = onSelect,
            onNavigateBack = onDismiss,
            bottomPadding = 80.dp,
        )
    }
}
