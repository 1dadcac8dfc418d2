/*
 * Renders one pager page as a fixed-height centered row of up to two 160dp thumbnails taken from
 * consecutive list positions. Each thumbnail remembers its loader and an index-writing click
 * handler, then passes them to Images.FilledLoadedImage keyed by image id. This code only writes
 * selectedIndex and never reads it.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.ui.primitives.images.Images

// Each page shows up to two thumbnails side by side; tapping one selects its index.
@Composable
fun PagerScope.SyviVikImagePagerContent(page: Int, itemHeight: Dp, images: List<IRemoteGlideModelLoader>, selectedIndex: MutableIntState) {
    val imageSize = 160.dp
    val imageInset = 4.dp
    Row(modifier = Modifier.fillMaxWidth().height(itemHeight), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // Two images per page, so page 3 covers indices 6 and 7.
        val imageIndex = page * 2
        // getOrNull returns null past the end, so a missing slot draws nothing and Center
        // arrangement centers the remaining thumbnail.
        images.getOrNull(imageIndex)?.let { firstImage ->
            Column(modifier = Modifier.width(imageSize).height(imageSize), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val imageId = firstImage.imageId
                // Remembered per image so the loader reference stays stable across recompositions.
                val loadThumbnailModel = remember(firstImage) { firstImage::loadThumbnailModel }
                // Keyed only on the index, so the cached lambda keeps writing to the selectedIndex
                // it captured.
                val onOpenFullScreen = remember(imageIndex) { { selectedIndex.intValue = imageIndex } }
                Images.FilledLoadedImage(key = imageId, modelLoader = loadThumbnailModel, padding = PaddingValues(imageInset), onClick = onOpenFullScreen)
            }
        }
        // On a five-image list, page 2 shows only image 4 here.
        images.getOrNull(imageIndex + 1)?.let { secondImage ->
            Column(modifier = Modifier.width(imageSize).height(imageSize), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                val secondImageIndex = imageIndex + 1
                val imageId = secondImage.imageId
                val loadThumbnailModel = remember(secondImage) { secondImage::loadThumbnailModel }
                val onOpenFullScreen = remember(secondImageIndex) { { selectedIndex.intValue = secondImageIndex } }
                Images.FilledLoadedImage(key = imageId, modelLoader = loadThumbnailModel, padding = PaddingValues(imageInset), onClick = onOpenFullScreen)
            }
        }
    }
}
