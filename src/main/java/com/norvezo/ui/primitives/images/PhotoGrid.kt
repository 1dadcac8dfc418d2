/*
 * Shows photos as an adaptive staggered grid of thumbnails, optionally inside a screen with a top
 * app bar and back button. PhotoGridScreen passes the Scaffold's inner padding to PhotoGrid as its
 * modifier, so the grid starts below the bar. PhotoGrid shows either a message for an empty list
 * or one cell per photo, keyed by photoId. Each cell passes its photo's id to the caller-supplied
 * suspend loader through Images.FilledLoadedImage. Clicks go back to the caller as the whole
 * PhotoGridItem.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.ui.R
import com.norvezo.ui.theme.semantics.debugSemantics

/**
 * Screen with a top bar showing [title] and a back action, and the photo grid as content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PhotoGridScreen(
    title: String,
    photos: List<PhotoGridItem>,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    onPhotoClick: (PhotoGridItem) -> Unit,
    onNavigateBack: () -> Unit,
    topBar: @Composable RowScope.() -> Unit = {},
    bottomPadding: Dp = 8.dp
) {
    // The caller's topBar lambda fills only the app bar's actions slot, after the title; the
    // default empty lambda adds no actions.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                actions = topBar
            )
        }
    ) { innerPadding ->
        PhotoGrid(
            photos = photos,
            loadPhotoThumbnail = loadPhotoThumbnail,
            onPhotoClick = onPhotoClick,
            modifier = Modifier.padding(innerPadding),
            bottomPadding = bottomPadding
        )
    }
}

/**
 * Staggered grid of photo thumbnails, or a centred message when there are no photos.
 */
@Composable
fun PhotoGrid(
    photos: List<PhotoGridItem>,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    onPhotoClick: (PhotoGridItem) -> Unit,
    modifier: Modifier = Modifier,
    bottomPadding: Dp = 8.dp
) {
    val surfaceColor = MaterialTheme.colorScheme.surface
    // With no photos, a centred message fills the bounds from the given modifier, and the early
    // return stops the grid from being composed, so no surface background or test tag is applied.
    if (photos.isEmpty()) {
        Box(
            modifier = modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text  = stringResource(R.string.no_location_photos),
                style = MaterialTheme.typography.bodyLarge
            )
        }
        return
    }

    // Adaptive fits as many columns of at least 160 dp as the width allows. For example, 360 dp
    // less 16 dp of side padding leaves 344 dp, which gives two columns of 168 dp with the 8 dp
    // gap. Only the bottom content padding comes from bottomPadding, so callers can leave room
    // below the last row.
    LazyVerticalStaggeredGrid(
        columns = StaggeredGridCells.Adaptive(minSize = 160.dp),
        modifier = modifier
            .fillMaxSize()
            .background(surfaceColor)
            .debugSemantics(properties = { testTag = "Screen:PhotoGrid" }),
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp,
            end = 8.dp,
            bottom = bottomPadding
        ),
        verticalItemSpacing   = 8.dp,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Keying by photoId keeps each cell's state with its photo when the list changes. Lazy
        // layouts require unique keys, so the list must not repeat a photoId.
        itemsIndexed(
            items = photos,
            key = { _, photo -> photo.photoId }
        ) { index, photo ->
            PhotoGridCell(
                photo = photo,
                index = index,
                loadPhotoThumbnail = loadPhotoThumbnail,
                onClick = { onPhotoClick(photo) }
            )
        }
    }
}

/**
 * Single grid cell that loads and shows the thumbnail of [photo] through [Images.FilledLoadedImage].
 */
@Composable
private fun PhotoGridCell(
    photo: PhotoGridItem,
    index: Int,
    loadPhotoThumbnail: suspend (Int) -> Any?,
    onClick: () -> Unit
) {
    // Every cell is 220 dp tall, so rows line up even though the grid is staggered. The same
    // photoId identifies the image and is passed to the loader, while index is used only in the
    // test tag.
    Images.FilledLoadedImage(
        photo.photoId,
        Modifier
            .fillMaxWidth()
            .height(220.dp)
            .debugSemantics(properties = { testTag = "PhotoGridCell:$index" }),
        { loadPhotoThumbnail(photo.photoId) },
        onClick = onClick
    )
}
