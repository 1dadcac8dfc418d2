/*
 * Lays out a photo dialog body from top to bottom: a header row with the caller's icon and title,
 * an underline, then a zoomable image for the loader at index. The outer column stacks its content
 * from the top and centres it horizontally. The reset state reaches the image only through a
 * remembered action built around it.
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
import com.norvezo.ui.containers.SpaceComposables
import com.norvezo.ui.primitives.images.Images
import theme.LocalCoreUiTypography

@Composable
fun PhotoDialogContent(
    primary: Color,
    icon: @Composable () -> Unit,
    title: String,
    loaders: List<IRemoteGlideModelLoader>,
    index: Int,
    resetInt: MutableIntState
) = Column(
    modifier = Modifier,
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally
) {
    // weight(10f, false) lets this column take a share of the remaining height without being
    // forced to fill it, so it can stay at its content size.
    Column(
        modifier = Modifier
            .wrapContentHeight()
            .padding(top = 18.dp)
            .fillMaxWidth()
            .weight(10f, false),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed 40 dp height, with vertical centring, keeps icon and title on one line, 12 dp
        // apart and 12 dp in from the start.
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
                text = title,
                style = LocalCoreUiTypography.current.defaultDialogTitle
            )
        }

        // The 12 dp start inset lines the underline up with the header row, while the 50 dp end
        // inset stops it short of the right edge.
        SpaceComposables.UnderlinedDelineationSpace(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 12.dp, end = 50.dp),
            2.dp,
            primary
        )

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // index must lie within the bounds of loaders or the lookup throws; with 3 loaders,
            // for example, only 0, 1 and 2 are valid.
            val loader = loaders[index]
            // The model reference is remembered with loader as its key, so it is rebuilt only when
            // the selected loader changes. The reset action has no key, so it keeps the first
            // resetInt it was built with.
            Images.ZoomableGlideImage(
                remember(loader) { FullSizeModelReference(loader) },
                loaders[index].imageId,
                remember { SyviVikResetIntAction(resetInt) }
            )
        }
    }
}
