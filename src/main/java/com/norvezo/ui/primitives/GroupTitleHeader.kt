/*
 * Renders a group's title as text, inset 14dp from the start and 8dp from the top.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import theme.LocalCoreUiTypography

// Group title header
object GroupTitleHeader{@Composable operator fun invoke(groupTitle: String) {
    // The style comes from LocalCoreUiTypography, so the title follows whichever typography the
    // surrounding theme provides for that local.
    Text(
        modifier = Modifier.padding(start = 14.dp, top = 8.dp),
        text = groupTitle,
        style = LocalCoreUiTypography.current.selectGroupTitleStyle
        )
    }
}
