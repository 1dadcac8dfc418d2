/*
 * Puts a photo dialog inside a themed surface, sized by the large flag, and fills it with
 * PhotoDialogContent. It passes along the theme primary colour, a camera icon, the localized
 * meter-photo title and the loader list, index and reset state it was given.
 */
package com.norvezo.syvivik.composable

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.domain.IRemoteGlideModelLoader
import app.ids.StringIds
import com.norvezo.ui.containers.CameraIconContent
import theme.CoreUiSurface

@Composable
fun FormRemoteImagePagerContent(
    large: Boolean,
    loaders: List<IRemoteGlideModelLoader>,
    index: Int,
    resetInt: MutableIntState
) {
    // Read here in composable scope and handed down, so the header divider uses the same primary
    // colour as the theme.
    val primary = MaterialTheme.colorScheme.primary
    val title = stringResource(StringIds.meter_photo)

    // Width and height fractions swap with large: true gives 96% width by 80% height, false gives
    // 80% width by 96% height.
    CoreUiSurface(modifier = Modifier
        .fillMaxWidth(if (large) .96f else .80f)
        .fillMaxHeight(if (!large) .96f else .80f)) {
        PhotoDialogContent(
            primary = primary,
            icon = { CameraIconContent() },
            title = title,
            loaders = loaders,
            index = index,
            resetInt = resetInt
        )
    }
}
