/*
 * Draws a drawable resource by id through Compose's Image or material3's Icon. The two Image-based
 * functions take an optional ColorFilter. The two Icon-based functions take a tint that defaults
 * to the current LocalContentColor. Vector variants load the id with ImageVector.vectorResource,
 * and Any variants with painterResource.
 */
package com.norvezo.ui.primitives.images

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.vectorResource

object CoreIcons {
    @Composable
    fun ImageVector(modifier: Modifier = Modifier, resId: Int, filter: ColorFilter? = null) {
        // Passes an empty content description, while the other three functions pass "Icon".
        Image(imageVector = ImageVector.vectorResource(resId), "", modifier, colorFilter = filter)
    }

    @Composable
    fun ImageAny(modifier: Modifier = Modifier, resId: Int, filter: ColorFilter? = null) {
        // painterResource takes either a vector or a raster drawable id.
        Image(painter = painterResource(resId), "Icon", modifier, colorFilter = filter)
    }

    @Composable
    fun IconVector(
        modifier: Modifier = Modifier,
        resId: Int,
        tint: Color = LocalContentColor.current
    ) {
        // Icon is given a painter, so the loaded vector is wrapped with rememberVectorPainter.
        Icon(
            painter = rememberVectorPainter(ImageVector.vectorResource(resId)),
            contentDescription = "Icon",
            modifier = modifier,
            tint = tint,
        )
    }

    @Composable
    fun IconAny(
        modifier: Modifier = Modifier,
        resId: Int,
        tint: Color = LocalContentColor.current,
    ) {
        // Unless a tint is passed, the drawable is drawn in the surrounding content color.
        Icon(
            painter = painterResource(resId),
            contentDescription = "Icon",
            modifier = modifier,
            tint = tint,
        )
    }
}
