/*
 * Lays out a dialog body: a row with the icon and title, a divider under it, then a zoomable
 * full-size image of the entry at index in images. The full-size model is not fetched here; the
 * image receives a FullSizeModelReference, which calls the entry's loader only when invoked, plus
 * the entry's imageId. The selection lives in selectedIndex, which the caller owns, and the
 * callback handed to the image writes -1 into it.
 */
package com.norvezo.ui.containers

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.ui.primitives.images.Images
import theme.LocalCoreUiTypography

/**
 * index must be a valid position in images, since the body reads images[index] and throws
 * otherwise.
 */
class TitledDialogContent(
    private val dividerColor: Color,
    private val icon: @Composable () -> Unit,
    private val title: String,
    private val images: List<IRemoteGlideModelLoader>,
    private val index: Int,
    private val selectedIndex: MutableIntState
) {
    @Composable
    operator fun invoke() {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // weight with fill = false lets this column take up to the remaining height of the
            // outer column without being stretched to fill it.
            Column(
                modifier = Modifier
                    .wrapContentHeight()
                    .padding(top = 18.dp)
                    .fillMaxWidth()
                    .weight(10f, fill = false),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .wrapContentWidth()
                        .height(40.dp)
                        .padding(start = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    icon()
                    Text(
                        title,
                        style = LocalCoreUiTypography.current.defaultDialogTitle
                    )
                }
                // The divider is inset 12 dp at the start to line up with the title row's padding,
                // and 50 dp at the end.
                Space.UnderlinedDelineationSpace(
                    Modifier
                        .fillMaxWidth()
                        .padding(start = 12.dp, end = 50.dp),
                    2.dp,
                    dividerColor
                )
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    val loader = images[index]
                    // Keyed on loader so the wrapper is rebuilt only when the selected entry
                    // changes, giving the image the same function object across recompositions.
                    val fullSizeImageLoader = remember(loader) { FullSizeModelReference(loader) }
                    Images.ZoomableGlideImage(
                        fullSizeImageLoader,
                        images[index].imageId,
                        // clears the current selection
                        remember { { selectedIndex.intValue = -1 } }
                    )
                }
            }
        }
    }
}
