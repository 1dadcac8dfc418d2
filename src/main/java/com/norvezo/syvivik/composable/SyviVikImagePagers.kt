/*
 * Shows a list of images as a horizontal pager with two thumbnails per page, and a row of page
 * dots below it when there is more than one page. FormRemoteImagePager loads each thumbnail
 * through its loader and remembers the tapped item's index in a state holder. While that index is
 * zero or more, it opens a near-full-window dialog that hosts PhotoDialogContent.
 * FormLocalImagePager shows models that are already available and passes each tap to the caller,
 * and SyviVikImagePager holds the same paging layout with each slot's content supplied by a
 * lambda.
 */
package com.norvezo.syvivik.composable

import com.norvezo.ui.scroll.consumeHorizontalScroll
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.reader.resources.R
import com.norvezo.ui.containers.CameraIconContent
import com.norvezo.ui.containers.Sections
import com.norvezo.ui.primitives.Labels
import com.norvezo.ui.primitives.images.Images
import theme.CoreUiSurface

/**
 * The title label and the pager column are emitted as siblings in whatever layout the caller
 * provides, so their stacking depends on that parent. A thumbnail tap stores its list index in
 * local state, and that state drives the photo dialog further down.
 */
@Composable
fun FormRemoteImagePager(
    images: List<IRemoteGlideModelLoader>,
) {
    // Returning before the remember call means an empty list keeps no dialog state, so when images
    // later appear the dialog starts closed.
    if (images.isEmpty()) return

    // Index of the photo shown in the dialog, -1 when no dialog is open
    val displayPhotoDialogIndexState = remember { mutableIntStateOf(-1) }

    Column(
        modifier = Modifier.padding(8.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {
        Labels.PrimaryLabel(stringResource(R.string.photos_on_web))
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Two images per page, rounded up
        val pageCount = images.count() / 2 + images.count() % 2
        // Worked example: 5 images give 5 / 2 + 5 % 2 = 2 + 1 = 3 pages. Page 0 holds indices 0
        // and 1, page 1 holds 2 and 3, and page 2 holds only 4.
        val pagerState = rememberPagerState { pageCount }

        HorizontalPager(
            modifier = with(Sections) { Modifier.consumeHorizontalScroll() },
            state = pagerState
        ){ page ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Page p shows list indices p * 2 and p * 2 + 1, so every image appears on exactly
                // one page.
                images.getOrNull(page * 2)?.let { image ->
                    Column(
                        modifier = Modifier.width(160.dp).height(160.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The click lambda writes the flat list index, not the page number, into
                        // the dialog state. Remembering it keyed on the state and that index lets
                        // each slot reuse the same lambda across recompositions.
                        Images.LoadedImage(
                            key = image.imageId,
                            modelLoader = { image.loadThumbnailModel() },
                            onClick = remember(displayPhotoDialogIndexState, page * 2) {
                                { displayPhotoDialogIndexState.intValue = page * 2 }
                            }
                        )
                    }
                }
                // On the last page of an odd-length list this index is past the end, getOrNull
                // returns null and the Row centres the single remaining thumbnail.
                images.getOrNull(page * 2 + 1)?.let { image ->
                    Column(
                        modifier = Modifier.width(160.dp).height(160.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Images.LoadedImage(
                            key = image.imageId,
                            modelLoader = { image.loadThumbnailModel() },
                            onClick = remember(displayPhotoDialogIndexState, page * 2 + 1) {
                                { displayPhotoDialogIndexState.intValue = page * 2 + 1 }
                            }
                        )
                    }
                }
            }
        }

        // A single page needs no indicator, so one or two images show no dots at all.
        if (pageCount > 1) {
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {

                // One dot per page. Reading currentPage makes this row recompose as the pager
                // moves, so only the dot matching the current page takes the primary colour and
                // the rest stay light gray.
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


    // Reading intValue here subscribes this composable to the state, so a thumbnail click
    // recomposes it and the dialog appears.
    val displayPhotoDialogIndex = displayPhotoDialogIndexState.intValue
    if (displayPhotoDialogIndex >= 0) {

        // The orientation is read at composition. Portrait gives a surface 96% wide and 80% tall,
        // and landscape swaps these to 80% wide and 96% tall.
        val isPortrait = LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT
        // Turning off the platform default width lets the fractional size on CoreUiSurface decide
        // the dialog's width instead.
        val properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false,
        )
        // A back press or an outside tap sets the index back to -1, so the next composition fails
        // the check above and removes the dialog.
        val onDismissRequest = remember(displayPhotoDialogIndexState) {
            { displayPhotoDialogIndexState.intValue = -1 }
        }

        Dialog(onDismissRequest = onDismissRequest, properties = properties) {
            val color = MaterialTheme.colorScheme.primary
            val title = stringResource(R.string.meter_photo)

            CoreUiSurface(
                modifier = Modifier
                    .fillMaxWidth(if (isPortrait) 0.96f else 0.8f)
                    .fillMaxHeight(if (isPortrait) 0.8f else 0.96f)
            ) {
                // Gets the whole loader list plus the tapped index as its starting point, and
                // receives the state holder itself as resetInt.
                PhotoDialogContent(
                    primary = color,
                    icon = { CameraIconContent() },
                    title = title,
                    loaders = images,
                    index = displayPhotoDialogIndex,
                    resetInt = displayPhotoDialogIndexState
                )
            }
        }
    }
}

/**
 * Uses the same two-per-page pager as FormRemoteImagePager but opens no dialog: each tap hands the
 * tapped ILocalImage itself to onClickImage. A null titleResource hides the heading, and the
 * default is the photos_on_device string. Nothing is emitted for an empty list.
 */
@Composable
fun FormLocalImagePager(
    images: List<ILocalImage>,
    imageClickEnabled: Boolean,
    @StringRes titleResource: Int? = R.string.photos_on_device,
    onClickImage: (ILocalImage) -> Unit,
) {
    if (images.isEmpty()) return

    // Only a non-null resource id produces the label column, so passing null leaves just the
    // pager.
    titleResource?.let {
        Column(
            modifier = Modifier.padding(8.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Labels.PrimaryLabel(stringResource(titleResource))
        }
    }

    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Two images per page, rounded up
        val pageCount = images.count() / 2 + images.count() % 2
        // Same rounding as above: for example 3 images give 3 / 2 + 3 % 2 = 2 pages, the second
        // holding only index 2.
        val pagerState = rememberPagerState { pageCount }

        HorizontalPager(
            modifier = with(Sections) { Modifier.consumeHorizontalScroll() },
            state = pagerState
        ){ page ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                images.getOrNull(page * 2)?.let { image ->
                    Column(
                        modifier = Modifier.width(160.dp).height(160.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The key is imageId converted to Int, or 0 when imageId is null. The
                        // thumbnail is clickable only when imageClickEnabled is true. The
                        // remembered click lambda is rebuilt when either the callback or the image
                        // changes, so it never calls a stale callback.
                        Images.PreLoadedImage(
                            key = image.imageId?.toInt() ?: 0,
                            model = image.toGlideModel(),
                            enabled = imageClickEnabled,
                            onClick = remember(onClickImage, image) { { onClickImage(image) } }
                        )
                    }
                }
                // Null on the last page of an odd-length list, leaving a single centred thumbnail.
                images.getOrNull(page * 2 + 1 )?.let { image ->
                    Column(
                        modifier = Modifier.width(160.dp).height(160.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        Images.PreLoadedImage(
                            key = image.imageId?.toInt() ?: 0,
                            model = image.toGlideModel(),
                            enabled = imageClickEnabled,
                            onClick = remember(onClickImage, image) { { onClickImage(image) } }
                        )
                    }
                }
            }
        }

        // The dots row appears only from three images up, since two or fewer fit on one page.
        if (pageCount > 1) {
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {

                // The dot for the current page is drawn in the theme's primary colour and the
                // others in light gray, so the indicator follows the pager as it moves.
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

/**
 * Builds the shared pager layout, asking loadedImage to draw each slot from its item and that
 * item's flat index. The lambda is crossinline because it runs inside the HorizontalPager content
 * lambda, where a non-local return from the caller is not allowed. With no early return, an empty
 * list yields 0 pages and no dots.
 */
@Composable
private inline fun <T> SyviVikImagePager(
    list: List<T>,
    crossinline loadedImage: @Composable (T, Int) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Two images per page, rounded up
        val pageCount = list.count() / 2 + list.count() % 2
        val pagerState = rememberPagerState { pageCount }

        HorizontalPager(
            modifier = with(Sections) { Modifier.consumeHorizontalScroll() },
            state = pagerState
        ){ page ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(200.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                list.getOrNull(page * 2)?.let { image ->
                    Column(
                        modifier = Modifier.width(160.dp).height(160.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The index passed is the item's position in the list, for example 4 for
                        // the first slot on page 2.
                        loadedImage(image, page * 2)
                    }
                }
                list.getOrNull(page * 2 + 1)?.let { image ->
                    Column(
                        modifier = Modifier.width(160.dp).height(160.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // Null items, such as the missing second slot on an odd list's last page,
                        // never reach loadedImage because getOrNull filters them out first.
                        loadedImage(image, page * 2 + 1)
                    }
                }
            }
        }

        // The same indicator rule applies here: dots appear only when the list fills more than one
        // page.
        if (pageCount > 1) {
            FlowRow(
                modifier = Modifier
                    .wrapContentHeight()
                    .fillMaxWidth()
                    .padding(vertical = 12.dp),
                horizontalArrangement = Arrangement.Center,
                verticalArrangement = Arrangement.Top,
                maxItemsInEachRow = Int.MAX_VALUE,
            ) {

                // Iterates over the pager state's own page count, and the dot whose index equals
                // currentPage is highlighted.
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
