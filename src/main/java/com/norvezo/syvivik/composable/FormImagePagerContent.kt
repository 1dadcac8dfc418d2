/*
 * Renders one pager page as a centred row holding up to two images, taking two loaders from the
 * list per page. Clicking an image writes that image's list index into the shared MutableIntState.
 * Each image also gets a suspend callback that fetches its full-size model through its own loader.
 * The instance is called as a composable with the pager scope and page number, and the scope
 * argument is not read.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import kotlin.collections.getOrNull

/**
 * Holds the row height, the ordered loader list that is split into pairs, and the shared index
 * state that click actions write to.
 */
class FormImagePagerContent(
    private val height: Dp,
    private val loaders: List<IRemoteGlideModelLoader>,
    private val state: MutableIntState,
) {
    // Each pager page shows two images side by side.
    @Composable
    operator fun invoke(
        pagerScope: PagerScope, page: Int
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().height(height),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Page p covers list indices 2p and 2p+1, so page 3 shows loaders 6 and 7.
            val firstIndex = 2 * page
            // getOrNull leaves the slot empty instead of throwing past the end of the list.
            val firstLoader = loaders.getOrNull(firstIndex)
            if (firstLoader != null) {
                Column(
                    modifier = Modifier.width(160.dp).height(160.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Keyed on the loader, so the callback is rebuilt only when a different loader
                    // lands in this slot.
                    val callback = remember(firstLoader) { FullSizeModelReference(firstLoader) }
                    val onClick = remember(firstIndex) { SetIntValueAction(state, firstIndex) }
                    Images.LoadedImage(
                        imageId = firstLoader.getImageId(),
                        onClick = onClick,
                        fullSizeModel = callback
                    )
                }
            }
            val secondIndex = firstIndex + 1
            val secondLoader = loaders.getOrNull(secondIndex)
            // With an odd loader count, such as five, page 2 has only index 4, so that image is
            // shown alone in the centre.
            if (secondLoader != null) {
                Column(
                    modifier = Modifier.width(160.dp).height(160.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    val callback = remember(secondLoader) { FullSizeModelReference(secondLoader) }
                    val onClick = remember(secondIndex) { SetNextIntValueAction(state, secondIndex) }
                    Images.LoadedImage(
                        imageId = secondLoader.getImageId(),
                        onClick = onClick,
                        fullSizeModel = callback
                    )
                }
            }
        }
    }
}
