/*
 * Draws an icon-only app bar button that shows a rounded tap-effect background while selected and
 * keeps a 4 dp padding in either state.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R

/**
 * A null onClick becomes an empty lambda, so the button still renders and takes taps but does
 * nothing.
 */
@Composable
fun AppBarButton(
    icon: Painter,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null
) = IconButton(
    onClick = onClick ?: {},
    modifier = modifier
        .padding(4.dp)
        .then(
            if (selected) {
                Modifier.background(
                    color = colorResource(id = R.color.effect_tap),
                    shape = RoundedCornerShape(16.dp)
                )
            } else {
                // The bare Modifier adds nothing, so an unselected button keeps only the padding.
                Modifier
            }
        )
) {
    // With a null contentDescription, the icon carries no accessibility label of its own.
    Icon(painter = icon, contentDescription = null)
}
