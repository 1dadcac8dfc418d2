/*
 * Builds the composable that draws one photo of a multi-photo step as a thumbnail. Its size
 * depends on the pane height, and clicking its badge asks the view model to delete that photo. The
 * list index argument is ignored.
 */
package com.norvezo.workflow.activity

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.norvezo.domain.ILocalImage
import com.norvezo.ui.containers.CollapsingPaneLayoutScope
import com.norvezo.ui.primitives.images.Images
import com.norvezo.workflow.viewmodel.StepState
import com.norvezo.workflow.viewmodel.WorkflowViewModel2

fun photoThumbnailRenderer(
    boxScope: CollapsingPaneLayoutScope,
    step: StepState.MultiPhotoState,
    viewModel: WorkflowViewModel2,
): @Composable (ILocalImage, Int) -> Unit = { item: ILocalImage, _: Int ->
    val backgroundColor: Color = Color.Transparent

    // Larger thumbnails when the pane is taller than 600dp.
    val imageSize: Dp = if (boxScope.maxHeight > 600.dp) 120.dp else 80.dp

    Images.ImageThumbnail(
        imageSize = imageSize,
        uri = item.fileUri,
        contentDescription = step.id,
        backgroundColor = backgroundColor,
        onClickActionBadge = remember(viewModel, item) {
            {
                // remember, keyed on viewModel and item, keeps the same click lambda across
                // recompositions until either key changes. The content description is the step id,
                // so every thumbnail of one step shares it.
                viewModel.dispatch(PhotoDispatchAction.MENU_DELETE_ITEM(item))
            }
        },
    )
}
