/*
 * Renders one local image as a pager page, usable wherever a composable (ILocalImage, Int)
 * function is expected. It converts the image with toGlideModel and passes it to
 * Images.PreLoadedImage along with a preview callback bound to that image.
 */
package com.norvezo.ui.containers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.norvezo.domain.ILocalImage
import com.norvezo.ui.primitives.images.Images

internal class LocalImagePagerItem(
      private val enabled: Boolean,
      private val onPreview: (ILocalImage) -> Unit,
  ) : @Composable (ILocalImage, Int) -> Unit {

      @Composable
      override operator fun invoke(localGlideModel: ILocalImage, index: Int) {
          val glideModel = localGlideModel.toGlideModel()

          val imageId = localGlideModel.imageId
          // A null imageId is passed on as 0L.
          val safeImageId = imageId ?: 0L

          // The callback is rebuilt only when the preview lambda or the image changes, which keeps
          // it stable across recompositions.
          val localCallback = remember(onPreview, localGlideModel) {
              { onPreview(localGlideModel) }
          }

          Images.PreLoadedImage(
              photoId = safeImageId,
              href = glideModel,
              enabled = enabled,
              onPreview = localCallback,
          )
      }
  }
