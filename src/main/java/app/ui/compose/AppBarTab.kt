/*
 * Draws an app bar icon button that puts a rounded, tinted backdrop behind its icon when selected
 * and passes taps to an optional callback.
 */
package app.ui.compose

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

@Composable
fun AppBarButton(icon: Painter, selected: Boolean, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    IconButton(
        onClick = { onClick?.invoke() },
        modifier = modifier
            .padding(4.dp)
            .let { if(selected) it.background(
                color = colorResource(id = R.color.material_on_surface_disabled),
                shape = RoundedCornerShape(16.dp),
            ) else it }
    ) {
        Icon(
            painter = icon,
            contentDescription = null,
        )
    }
}
