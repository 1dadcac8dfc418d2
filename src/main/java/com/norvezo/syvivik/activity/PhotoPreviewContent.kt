/*
 * Shows the photo under review in a centred column that takes 80% of the available width and
 * height. The image source is the view model's photoUri. A relative URI is passed on as its path
 * string, and any other URI is passed on unchanged.
 */
package com.norvezo.syvivik.activity

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.norvezo.syvivik.viewmodel.ReviewAndSavePhotoViewModel
import com.norvezo.ui.primitives.images.Images

internal class PhotoPreviewContent(private val viewModel: ReviewAndSavePhotoViewModel) {
    @Composable
    operator fun invoke(splitScreenLayout: BoxScope) {
        Column(
            modifier = Modifier.fillMaxSize(0.8f).padding(top = 12.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val photoUri = viewModel.photoUri
            // Relative URIs are handed to the image loader by their path
            val localPhoto: Any = if (photoUri.isRelative) (photoUri.path ?: "") else photoUri
            Images.PreLoadedImage(1, localPhoto, false)
        }
    }
}
