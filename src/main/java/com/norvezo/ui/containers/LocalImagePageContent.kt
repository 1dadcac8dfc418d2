package com.norvezo.ui.containers

import androidx.compose.runtime.Composable
import com.norvezo.domain.ILocalImage
import com.norvezo.ui.primitives.images.Images

class LocalImagePageContent(
    private val enabled: Boolean,
    private val onImageSelected: (ILocalImage) -> Unit
) {
    // The pager also passes the page index, which the image does not need.
    @Composable
    operator fun invoke(localGlideModel: ILocalImage, page: Int) {
        // A missing imageId becomes 0, and a tap reports the whole model rather than its id.
        Images.PreLoadedImage(
            localGlideModel.imageId ?: 0,
            localGlideModel.toGlideModel(),
            enabled
        ) { onImageSelected(localGlideModel) }
    }
}
