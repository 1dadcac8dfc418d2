/*
 * Shows a legend of collection-method icons: a fixed list pairs a text resource with a drawable
 * resource, and the screen lays those pairs out as cards in an adaptive grid under a header with a
 * back button. BravaRixCollectionMethodLegend builds the header and the grid and passes each list
 * entry to CollectionMethodLegendCard, which draws one icon beside its label. The back action
 * comes from the caller, and the screen holds no state of its own.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.norvezo.ui.theme.semantics.debugSemantics

import kotlin.collections.listOf

/**
 * Cards appear in the grid in this list's order, filling each row from the start. Adding a pair
 * here adds a card without any other change to the screen.
 */
internal val legendItems: List<CollectionMethodLegendItem> = listOf(
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_eyeball, com.norvezo.reader.R.drawable.drive_by_eyeball),
    CollectionMethodLegendItem(
        com.norvezo.reader.R.string.collection_method_legend_cyble_pulse, com.norvezo.reader.R.drawable.drive_by_cyble_pulse_rf,
    ),
    CollectionMethodLegendItem(
        com.norvezo.reader.R.string.collection_method_legend_enhanced, com.norvezo.reader.R.drawable.drive_by_cyble_pulse_enhanced,
    ),
    CollectionMethodLegendItem(
        com.norvezo.reader.R.string.collection_method_legend_rf_option_board, com.norvezo.reader.R.drawable.drive_by_rf_option_board,
    ),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_intelis, com.norvezo.reader.R.drawable.drive_by_intelis),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_cyble_5, com.norvezo.reader.R.drawable.drive_by_cyble_5),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_lpwan, com.norvezo.reader.R.drawable.drive_by_cyble_4iot),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_birdz_g3, com.norvezo.reader.R.drawable.drive_by_birdz_g3),
    CollectionMethodLegendItem(
        com.norvezo.reader.R.string.collection_method_legend_wireless_mbus, com.norvezo.reader.R.drawable.drive_by_wireless_mbus,
    ),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_fixed, com.norvezo.reader.R.drawable.drive_by_fixed),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_gsm_logger, com.norvezo.reader.R.drawable.drive_by_gms_logger),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_waveflow, com.norvezo.reader.R.drawable.drive_by_norrivia_waveflow),
    CollectionMethodLegendItem(
        com.norvezo.reader.R.string.collection_method_legend_norrivia_mbus, com.norvezo.reader.R.drawable.drive_by_norrivia_mbt1_blue,
    ),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_norvovia_rf, com.norvezo.reader.R.drawable.drive_by_norvovia_rf),
    CollectionMethodLegendItem(
        com.norvezo.reader.R.string.collection_method_legend_norvovia_scout, com.norvezo.reader.R.drawable.drive_by_norvovia_scout,
    ),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_bridetra, com.norvezo.reader.R.drawable.drive_by_bridetra),
    CollectionMethodLegendItem(com.norvezo.reader.R.string.collection_method_legend_unknown, com.norvezo.reader.R.drawable.drive_by_triangle),
)

/**
 * Back navigation is left to the caller. This composable only calls onBackToSettings when the
 * header's icon button is tapped.
 */
@Composable
fun BravaRixCollectionMethodLegend(onBackToSettings: () -> Unit) {
    // The header has a fixed height of 56dp and is followed by the divider. The grid fills
    // whatever height is left below them.
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A Box lets the button and the title overlap. The button is pinned to the start edge,
        // while the title is centred across the full width, so it stays centred on the screen
        // rather than in the space after the button.
        Box(
            modifier = Modifier.fillMaxWidth().height(56.dp),
            contentAlignment = Alignment.TopStart,
        ) {
            // The "Back" description is added through debugSemantics on the button itself, in
            // addition to the one the inner Icon carries.
            IconButton(
                onClick = onBackToSettings,
                modifier =
                    Modifier.align(Alignment.CenterStart).padding(start = 8.dp)
                        .debugSemantics(properties = { contentDescription = "Back" }),
            ) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
            }
            // Equal 64dp padding on both sides keeps the centred title off the button's area and
            // keeps it symmetric. A long title wraps inside the width that remains.
            Text(
                stringResource(com.norvezo.reader.R.string.collection_method_icon_legend),
                modifier = Modifier.align(Alignment.Center).padding(horizontal = 64.dp),
                style = MaterialTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
            )
        }
        // The divider takes its colour from the theme, so it follows light and dark schemes.
        HorizontalDivider(color = MaterialTheme.colorScheme.outlineVariant)
        // The number of columns is how many columns of at least 148dp fit. For example, a 360dp
        // width minus 32dp of content padding leaves 328dp. Two columns need 2×148+12 = 308dp, so
        // they fit, while three need 468dp, so the grid shows two columns.
        LazyVerticalGrid(
            columns = GridCells.Adaptive(minSize = 148.dp),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // No key is given, so cards are identified by their position in legendItems.
            items(legendItems) { legendItem -> CollectionMethodLegendCard(legendItem) }
        }
    }
}

/**
 * Draws one legend entry: a fixed-size icon followed by its label, on a rounded card.
 */
@Composable
internal fun CollectionMethodLegendCard(legendItem: CollectionMethodLegendItem) {
    // fillMaxWidth makes each card span its whole grid cell, so cards in a row have equal widths.
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = MaterialTheme.colorScheme.surfaceVariant,
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Color.Unspecified keeps the drawable's own colours instead of tinting it. The
            // description is null because the label beside it already names the entry.
            Icon(
                painterResource(legendItem.drawableRes),
                contentDescription = null,
                modifier = Modifier.size(36.dp),
                tint = Color.Unspecified,
            )
            Spacer(Modifier.width(12.dp))
            // weight(1f) gives the label all the width left after the 36dp icon and the 12dp
            // spacer, so long text wraps rather than overflowing the card.
            Text(
                stringResource(legendItem.labelRes),
                style = MaterialTheme.typography.labelLarge,
                modifier = Modifier.weight(1f),
            )
        }
    }
}
