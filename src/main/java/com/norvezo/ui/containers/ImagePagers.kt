package com.norvezo.ui.containers

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ILocalImage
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
