package com.norvezo.ui.containers

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import theme.NorvezoTypography

/**
 * The title line at the top of a dialog, above its scrolling content (see
 * [DialogContent.ActionDialogContent]); set like the title bar of [DialogContent.TitledLargeDialogContent].
 */
@Composable
fun TopStickyTitle(title: String) {
    Text(
        text = title,
        style = NorvezoTypography.titleLarge,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 10.dp)
    )
}
