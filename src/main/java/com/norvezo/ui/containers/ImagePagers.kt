package com.norvezo.ui.containers

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.ui.primitives.images.PhotoGridItem
import com.norvezo.ui.primitives.images.PhotoGridScreen
import com.norvezo.ui.scroll.consumeHorizontalScroll
import theme.LocalCoreUiColors

/**
 * Local images two per page (items 2n and 2n + 1 on page n), with one dot per page under the pager
 * when there is more than one page. Each image is drawn by imageContent; by default a tap on an
 * enabled image reports it to onImageClick.
 */
@Composable
fun FormLocalImagePager(
    images: List<ILocalImage>,
    enabled: Boolean,
    imagesHeight: Dp = 200.dp,
    showIndicator: Boolean = true,
    initialPage: Int? = null,
    onImageClick: (ILocalImage) -> Unit,
    imageContent: @Composable (ILocalImage, Int) -> Unit = { image, index ->
        LocalImagePageContent(enabled, onImageClick)(image, index)
    },
) {
    // Two images per page, rounded up
    val pageCount = images.count() / 2 + images.count() % 2
    val pagerState = rememberPagerState(initialPage ?: 0) { pageCount }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            modifier = Modifier.consumeHorizontalScroll(),
            state = pagerState
        ) { page ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(imagesHeight),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // getOrNull leaves the second cell out on an odd-sized list's last page.
                for (index in page * 2..page * 2 + 1) {
                    images.getOrNull(index)?.let { image ->
                        Column(
                            modifier = Modifier.width(160.dp).height(imagesHeight),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            imageContent(image, index)
                        }
                    }
                }
            }
        }

        if (showIndicator && pageCount > 1) {
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
            ) {
                // Only the current page's dot takes the theme primary colour.
                repeat(pagerState.pageCount) { index ->
                    val color = if (pagerState.currentPage == index) MaterialTheme.colorScheme.primary
                    else LocalCoreUiColors.current.pagerIndicatorInactive
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp, vertical = 4.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(16.dp)
                    )
                }
            }
        }
    }
}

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

/**
 * Local images two per page with page dots. A null [onImageClicked] leaves the images
 * unclickable; an editable pager puts a delete button on each image.
 */
@Composable
fun FormLocalImagePager(
    images: List<ILocalImage>,
    isEditable: Boolean,
    maxImageHeight: Dp = 160.dp,
    onImageClicked: ((ILocalImage) -> Unit)?,
    onDeleteClicked: (ILocalImage) -> Unit,
    overlay: @Composable BoxScope.(ILocalImage) -> Unit = {},
) {
    // Nothing is drawn for an empty list, so the pager is never built with zero pages.
    if (images.isEmpty()) return

    val pageContent = remember(onImageClicked) {
        LocalImagePageContent(onImageClicked != null) { image -> onImageClicked?.invoke(image) }
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Two images per page, rounded up
        val pageCount = images.count() / 2 + images.count() % 2
        val pagerState = rememberPagerState { pageCount }

        HorizontalPager(
            modifier = Modifier.consumeHorizontalScroll(),
            state = pagerState
        ) { page ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(maxImageHeight + 40.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                for (index in listOf(page * 2, page * 2 + 1)) {
                    images.getOrNull(index)?.let { image ->
                        Box(modifier = Modifier.width(160.dp).height(maxImageHeight)) {
                            pageContent(image, index)
                            if (isEditable) {
                                IconButton(
                                    onClick = { onDeleteClicked(image) },
                                    modifier = Modifier.align(Alignment.TopEnd),
                                ) {
                                    Icon(imageVector = Icons.Filled.Delete, contentDescription = "Delete")
                                }
                            }
                            overlay(image)
                        }
                    }
                }
            }
        }

        if (pageCount > 1) {
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Top,
            ) {
                for (iteration in 0 until pagerState.pageCount) {
                    val color = if (pagerState.currentPage == iteration) MaterialTheme.colorScheme.primary else Color.LightGray
                    Box(
                        modifier = Modifier
                            .padding(horizontal = 2.dp, vertical = 4.dp)
                            .clip(CircleShape)
                            .background(color)
                            .size(16.dp)
                    )
                }
            }
        }
    }
}
