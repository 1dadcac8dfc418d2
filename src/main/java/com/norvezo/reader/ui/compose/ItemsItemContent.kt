/*
 * Adds one lazy-list row per map style, styles each row by whether that style is in the selected
 * list, and passes clicks and errors back to the caller.
 */
package com.norvezo.reader.ui.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.norvezo.reader.driveby.ui.MapSettingItem
import mapstyles.MapStyleItem

/**
 * One map setting item per style; selected styles get a thicker border in the primary colour.
 */
internal fun LazyListScope.mapSettingItems(
    items: List<MapStyleItem>,
    selectedStyles: List<MapStyleItem>,
    onItemClick: (MapStyleItem) -> Unit,
    onError: (Throwable) -> Unit
) {
    items(items) { item ->
        val contains = selectedStyles.contains(item)
        val clickable = Modifier.clickable { onItemClick(item) }
        // A selected style gets a 2 dp border and the primary colour for both colour arguments; an
        // unselected one gets 1 dp, transparent first and black second.
        val borderWidth = (if (contains) 2 else 1).dp
        val colors = if (contains) MaterialTheme.colors.primary else Color.Transparent
        val colors2 = if (contains) MaterialTheme.colors.primary else Color.Black
        val imageUrl = item.imageUrl
        val accentColour = item.accentColour
        val title = item.title
        MapSettingItem(
            clickable,
            borderWidth,
            colors,
            colors2,
            imageUrl,
            accentColour,
            title,
            { onItemClick(item) },
            { onError(it) }
        )
    }
}
