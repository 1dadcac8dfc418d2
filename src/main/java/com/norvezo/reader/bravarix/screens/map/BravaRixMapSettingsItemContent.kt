/*
 * Renders one toggleable map-style thumbnail inside a lazy list item, with a 12 dp spacer on each
 * side, and picks one of two fixed entries by `variant`. The thumbnail does not keep its own
 * checked state. A tap calls `onToggle` with the negation of `enabled`, so the caller must store
 * the new value and recompose with it.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.unit.dp
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.reader.R

class BravaRixMapSettingsItemContent(
    val enabled: Boolean,
    val onToggle: (Boolean) -> Unit,
    val variant: Int,
) {
    @Composable
    fun LazyItemScope.invoke() {

        // Variant 0 shows the proximity spiral entry. Any other value, negative included, falls to
        // the collection-method icons entry.
        when (variant) {
            0 -> {
                Spacer(modifier = Modifier.requiredWidth(12.dp))
                mapStyleThumbnailItem(
                    modifier = Modifier.requiredWidth(100.dp),
                    label = stringResource(R.string.proximity_spiral),
                    iconRes = R.drawable.dark_pin_spider,
                    checked = enabled,
                    onToggle = { onToggle(!enabled) }
                )
                Spacer(modifier = Modifier.requiredWidth(12.dp))
            }

            else -> {
                Spacer(modifier = Modifier.requiredWidth(12.dp))
                // This branch also passes a `debugSemantics` modifier as the second positional
                // argument, which marks the node `selected` whenever `enabled` is true.
                mapStyleThumbnailItem(
                    modifier = Modifier.requiredWidth(100.dp),
                    Modifier.debugSemantics { selected = enabled },
                    label = stringResource(R.string.collection_method_icons),
                    iconRes = R.drawable.collection_method_icons,
                    checked = enabled,
                    onToggle = { onToggle(!enabled) }
                )
                Spacer(modifier = Modifier.requiredWidth(12.dp))
            }
        }
    }

}
