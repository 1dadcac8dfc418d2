/*
 * Row-scoped slot content for a split button. It draws the given vector icon at a fixed 28 dp size
 * in the given tint, and passes null as its content description.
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

class SplitButtonIcon(
    val icon: ImageVector,
    val iconTint: Color,
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(scope: RowScope){
        Icon(
            icon,
            null,
            Modifier.size(28.dp),
            iconTint,
        )
    }

}
