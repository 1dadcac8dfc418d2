/*
 * Renders one tappable photo thumbnail for a multi-photo step, sized from the pane's maximum
 * height, which asks the dispatcher to view that photo when tapped.
 */
package com.norvezo.workflow.activity

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ILocalImage
import com.norvezo.ui.containers.CollapsingVerticalTwoPaneLayoutScope
import com.norvezo.ui.primitives.images.Images
import com.norvezo.workflow.viewmodel.StepState.MultiPhotoState
import com.norvezo.workflow.viewmodel.WorkflowIntentDispatcher

/**
 * Takes the layout scope, step state and dispatcher once, so each call only passes the image to
 * draw.
 */
class ThumbnailItem(
    private val constraints: CollapsingVerticalTwoPaneLayoutScope,
    private val item: MultiPhotoState,
    private val viewModel: WorkflowIntentDispatcher
) {
    @Composable
    fun invoke(
        localImage: ILocalImage,
        index: Int
    ) {
        // A 700.dp pane gives 120.dp thumbnails; exactly 600.dp or less gives 80.dp.
        val imageSize = if (constraints.maxHeight > 600.dp) 120.dp else 80.dp
        // The click sends a ViewPhoto input holding this thumbnail's image.
        Images.ImageThumbnail(
            modifier = imageSize,
            uri = localImage.fileUri,
            imageId = item.id,
            ring = Color.Transparent,
            onClick = {
                viewModel.dispatch(
                    FlowInput.ViewPhoto(localImage)
                )
            }
        )

    }
}
