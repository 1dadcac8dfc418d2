package com.norvezo.ui.containers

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
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ILocalImage
import com.norvezo.ui.scroll.consumeHorizontalScroll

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
