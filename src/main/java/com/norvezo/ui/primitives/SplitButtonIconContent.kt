/*
 * Returns a RowScope content lambda that draws the icon in a fixed 28 dp square, tinted with the
 * given colour.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/**
 * A null contentDescription makes Compose treat the icon as decorative.
 */
fun SplitButtonIconContent(
    icon: ImageVector,
    tint: Color
): @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(28.dp),
            tint = tint
        )
}
