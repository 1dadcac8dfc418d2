/*
 * Builds the body of a titled dialog: a header row with an icon and a title, a coloured underline
 * under it, and below them a zoomable image picked from a list of loaders by index. The class is
 * itself a composable lambda. Its constructor captures everything the layout needs, and invoke
 * renders it. The shared selectedIndex state is not read here; it is passed on to
 * CloseImageAction, which the image receives as its completion callback.
 */
package com.norvezo.syvivik.composable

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
import com.norvezo.ui.containers.Space
import com.norvezo.ui.primitives.images.Images
import theme.LocalCoreUiTypography

internal class TitledDialogContent(
    private val dialogTitleColour: Color,
    private val cameraIcon: @Composable () -> Unit,
    private val dialogTitle: String,
    private val imageLoaderSource: List<IRemoteGlideModelLoader>,
    private val currentIndex: Int,
    private val selectedIndex: MutableIntState,
) : @Composable () -> Unit {
    @Composable
    override fun invoke(): Unit = Column(
        modifier = Modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // weight(10f, fill = false) lets this column take up to its weighted share of the outer
        // column's height without being forced to fill that share.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .padding(top = 18.dp)
                .fillMaxWidth()
                .weight(10f, fill = false),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center
        ) {
            // The fixed 40dp height and vertical centring keep the icon and title on one line, and
            // spacedBy places 12dp between them.
            Row(
                modifier = Modifier
                    .wrapContentWidth()
                    .height(40.dp)
                    .padding(start = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
                verticalAlignment = Alignment.CenterVertically
            ) {
                cameraIcon()
                Text(
                    text = dialogTitle,
                    style = LocalCoreUiTypography.current.defaultDialogTitle
                )
            }
            // The underline takes the title colour. Its 50dp end padding, against 12dp at the
            // start, makes it end short of the right edge.
            Space.UnderlinedDelineationSpace(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 12.dp, end = 50.dp),
                height = 2.dp,
                strokeColour = dialogTitleColour
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // currentIndex must lie in 0 until imageLoaderSource.size, or this lookup throws
                // IndexOutOfBoundsException.
                val loader = imageLoaderSource[currentIndex]
                // Keyed on loader, so a new LoaderCallback is built only when a different loader
                // is selected, not on every recomposition.
                val noPhotoPlaceholderDrawable =
                    remember(loader) { LoaderCallback(loader) }
                // The close action is remembered without keys, so it keeps the selectedIndex state
                // from the first composition at this call site.
                Images.ZoomableGlideImage(
                    model = noPhotoPlaceholderDrawable,
                    contentDescription = imageLoaderSource[currentIndex].imageId,
                    onCompleteAction = remember { CloseImageAction(selectedIndex) }
                )
            }
        }
    }
}
