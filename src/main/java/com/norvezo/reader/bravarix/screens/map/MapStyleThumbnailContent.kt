/*
 * Draws a 62dp map-style thumbnail with a rounded border. It uses a bundled image when a resource
 * id is given. Otherwise Glide loads it from the URL, showing a loading image, tinted when a
 * colour is given, until the load completes.
 */
package com.norvezo.reader.bravarix.screens.map

import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.norvezo.reader.R

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
internal fun MapStyleThumbnailContent(
    borderWidth: Dp,
    borderColor: Color,
    thumbnailResId: Int?,
    tintColor: Int?,
    thumbnailUrl: String?,
) {
    // The border is drawn on the outer 62dp box. The padding then insets the content by 5dp per
    // side to 52dp, and the clip rounds that inner area with 7dp corners.
    val thumbnailModifier = Modifier
        .requiredSize(62.dp)
        .border(borderWidth, borderColor, RoundedCornerShape(8.dp))
        .padding(5.dp)
        .clip(RoundedCornerShape(7.dp))

    // A resource id takes precedence, and thumbnailUrl and tintColor are then ignored.
    if (thumbnailResId != null) {
        Image(
            painter = painterResource(id = thumbnailResId),
            contentDescription = null,
            modifier = thumbnailModifier,
            contentScale = ContentScale.Fit
        )
    } else {
        val context = LocalContext.current
        // Keyed only on tintColor, so the placeholder bitmap is rebuilt only when the tint
        // changes. The call throws if the drawable is missing.
        val loadingDrawable = remember(tintColor) {
            val drawable = ContextCompat.getDrawable(context, R.drawable.photo_loading)!!.toBitmap()
            val canvas = Canvas(drawable)
            val color = tintColor?.let { Color(it) }
            if (color != null) {
                // Compose colour channels are floats from 0 to 1, scaled here to 0–255. For
                // example, green 0.5 becomes 127. The whole bitmap is painted with alpha 180 of
                // 255 over its existing pixels.
                canvas.drawARGB(180, (color.red * 255).toInt(), (color.green * 255).toInt(), (color.blue * 255).toInt())
            }
            BitmapDrawable(context.resources, drawable)
        }

        GlideImage(
            model = thumbnailUrl ?: "",
            contentDescription = null,
            modifier = thumbnailModifier,
            contentScale = ContentScale.Crop,
            requestBuilderTransform = { it.placeholder(loadingDrawable) }
        )
    }
}
