/*
 * Builds the map settings sheet: a navigation host with a bounded height, whose graph builder
 * comes from MapNavGraphBuilder, plus a settings screen and the tile used for every entry on it.
 * BravaRixMapSettings reads the MapSettings it is given and looks up the active style. It always
 * renders the style tiles, and adds the layer tiles, toggle tiles and legend row only when a style
 * is active. Nothing here keeps selection state: each tile click goes to a callback supplied by
 * the caller with the requested new value, and the new selection shows only when fresh settings or
 * flags are passed back in. MapStyleThumbnailItem turns a tile's selected flag into its border and
 * text colours.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.norvezo.domain.MapSettings
import com.norvezo.ui.theme.semantics.debugSemantics
import com.norvezo.reader.bravarix.screens.map.MapStyleThumbnailContent
import kotlin.Unit
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info

/**
 * Hosts the settings in a NavHost whose start route is "settings". The sheet stays between 320dp
 * and 520dp tall whatever the height of its content.
 */
@Composable
fun BravaRixMapSettingsSheet(
    mapSettings: MapSettings,
    showTooltips: Boolean,
    showCollectionMethodIcons: Boolean,
    onStyleSelected: (String) -> Unit,
    onLayerToggled: (String, Boolean) -> Unit,
    onSpiderifyDuplicateMetersChanged: (Boolean) -> Unit,
    onCollectionMethodIconsChanged: (Boolean) -> Unit,
) {
    val navController = rememberNavController()
    NavHost(
        navController = navController,
        startDestination = "settings",
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = 320.dp, max = 520.dp),
        builder = remember(
            mapSettings, showTooltips, showCollectionMethodIcons,
            onStyleSelected, onLayerToggled, onSpiderifyDuplicateMetersChanged,
            onCollectionMethodIconsChanged, navController,
        ) {
            // The builder is remembered on every input, including each callback and the
            // controller. Any changed value or new lambda instance produces a new graph builder,
            // while unchanged inputs hand back the same builder across recompositions.
            MapNavGraphBuilder(
                settings = mapSettings,
                showTooltips = showTooltips,
                showCollectionMethodIcons = showCollectionMethodIcons,
                onStyleSelected = onStyleSelected,
                onLayerToggled = onLayerToggled,
                onSpiderifyDuplicateMetersChanged = onSpiderifyDuplicateMetersChanged,
                onCollectionMethodIconsChanged = onCollectionMethodIconsChanged,
                navController = navController,
            )
        },
    )
}

/**
 * Draws one selectable tile: a clickable thumbnail above a centred title. Selection changes only
 * the appearance; onClick is called the same way in both states.
 */
@Composable
fun MapStyleThumbnailItem(
    modifier: Modifier,
    thumbnailModifier: Modifier = Modifier,
    title: String,
    thumbnailUrl: String? = null,
    thumbnailWidth: Int? = null,
    thumbnailHeight: Int? = null,
    isSelected: Boolean,
    thumbnailResId: Int? = null,
    onClick: () -> Unit
) {
    // Selected tiles get the primary colour for the border; unselected ones pass Color.Unspecified
    // to MapStyleThumbnailContent.
    val borderColor = if (isSelected) {
        MaterialTheme.colorScheme.primary
    } else {
        Color.Unspecified
    }
    // The border is 2dp when selected and 1dp otherwise.
    val borderWidth = if (isSelected) 2.dp else 1.dp
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // thumbnailModifier is applied first, then a fixed 68dp height, 6dp bottom padding and the
        // column's full width, so a caller can add semantics without changing the size.
        IconButton(
            onClick = onClick,
            modifier = thumbnailModifier
                .requiredHeight(68.dp)
                .padding(bottom = 6.dp)
                .fillMaxWidth(),
        ) {
            // Each caller in this file sets one image source. Style and layer tiles pass a URL,
            // and the two toggle tiles pass a drawable id; the tint is always null.
            MapStyleThumbnailContent(
                borderWidth = borderWidth,
                borderColor = borderColor,
                thumbnailResId = thumbnailResId,
                tintColor = null,
                thumbnailUrl = thumbnailUrl
            )
        }
        // The title follows the same rule as the border: primary when selected, onSurface
        // otherwise.
        val textColor = if (isSelected) {
            MaterialTheme.colorScheme.primary
        } else {
            MaterialTheme.colorScheme.onSurface
        }
        // Long titles wrap to at most three lines, then end with an ellipsis.
        Text(
            text = title,
            color = textColor,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3
        )
    }
}

/**
 * Lays out the scrollable settings screen. The legend callback can be reached only while a style
 * is active, because its row sits inside that branch.
 */
@Composable
fun BravaRixMapSettings(
    settings: MapSettings,
    showTooltips: Boolean,
    showCollectionMethodIcons: Boolean,
    onStyleSelected: (String) -> Unit,
    onLayerToggled: (String, Boolean) -> Unit,
    onSpiderifyDuplicateMetersChanged: (Boolean) -> Unit,
    onCollectionMethodIconsChanged: (Boolean) -> Unit,
    onLegendClick: () -> Unit,
) {
    // This is the first style with isActive set, or null when none is. For styles [A inactive, B
    // active, C active] it is B, and B's layers fill the details row.
    val currentStyle = settings.availableStyles.find { it.isActive }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(com.norvezo.reader.R.string.map_type),
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 12.dp),
            )
        }
        // Shows one tile per available style, in list order; a tile shows as selected when that
        // style's isActive is true.
        LazyRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceAround,
            verticalAlignment = Alignment.Top,
            content = {
                val styles = settings.availableStyles
                items(styles.size) { index ->
                    val style = styles[index]
                    // Inside each item, a 12dp spacer sits on each side of the tile.
                    Spacer(modifier = Modifier.requiredWidth(12.dp))
                    MapStyleThumbnailItem(
                        modifier = Modifier.requiredWidth(100.dp),
                        title = style.title,
                        thumbnailUrl = style.imageUrl,
                        isSelected = style.isActive,
                        onClick = remember(onStyleSelected, style) { { onStyleSelected(style.styleUri) } },
                    )
                    Spacer(modifier = Modifier.requiredWidth(12.dp))
                }
            },
        )
        // Without an active style, the divider, the details heading, the details row and the
        // legend row are all left out.
        if (currentStyle != null) {
            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                color = Color.LightGray,
            )
            Spacer(modifier = Modifier.requiredHeight(1.dp))
            Text(
                text = stringResource(com.norvezo.reader.R.string.map_details),
                modifier = Modifier.padding(start = 20.dp, top = 14.dp, bottom = 12.dp),
            )
            // The content lambda is remembered on the active style and on every toggle input, so
            // the row's item list is rebuilt only when one of these changes.
            LazyRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 8.dp),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top,
                content = remember(currentStyle, onLayerToggled, showTooltips, onSpiderifyDuplicateMetersChanged, showCollectionMethodIcons, onCollectionMethodIconsChanged) {
                    {
                        // One tile per layer of the active style, selected while the layer is
                        // visible; a click asks for the opposite visibility.
                        val layers = currentStyle.layers
                        items(layers.size) { index ->
                            val layer = layers[index]
                            Spacer(modifier = Modifier.requiredWidth(12.dp))
                            MapStyleThumbnailItem(
                                modifier = Modifier.requiredWidth(100.dp),
                                title = layer.title,
                                thumbnailUrl = layer.imageUrl,
                                isSelected = layer.visible,
                                onClick = remember(onLayerToggled, layer) { { onLayerToggled(layer.id, !layer.visible) } },
                            )
                            Spacer(modifier = Modifier.requiredWidth(12.dp))
                        }
                        // Then the two toggles; each reports the new value, not the old one.
                        item {
                            Spacer(modifier = Modifier.requiredWidth(12.dp))
                            // The proximity spiral tile takes its selected state from
                            // showTooltips. Its click sends the negation of showTooltips to
                            // onSpiderifyDuplicateMetersChanged, so the tile flips only if the
                            // caller changes showTooltips in response.
                            MapStyleThumbnailItem(
                                modifier = Modifier.requiredWidth(100.dp),
                                title = stringResource(com.norvezo.reader.R.string.proximity_spiral),
                                isSelected = showTooltips,
                                thumbnailResId = com.norvezo.reader.R.drawable.dark_pin_spider,
                                onClick = { onSpiderifyDuplicateMetersChanged(!showTooltips) },
                            )
                            Spacer(modifier = Modifier.requiredWidth(12.dp))
                        }
                        item {
                            Spacer(modifier = Modifier.requiredWidth(12.dp))
                            // This tile also hands its selected state to debugSemantics through
                            // the thumbnail modifier; the spiral tile does not.
                            MapStyleThumbnailItem(
                                modifier = Modifier.requiredWidth(100.dp),
                                thumbnailModifier = Modifier.debugSemantics(properties = { selected = showCollectionMethodIcons }),
                                title = stringResource(com.norvezo.reader.R.string.collection_method_icons),
                                isSelected = showCollectionMethodIcons,
                                thumbnailResId = com.norvezo.reader.R.drawable.collection_method_icons,
                                onClick = { onCollectionMethodIconsChanged(!showCollectionMethodIcons) },
                            )
                            Spacer(modifier = Modifier.requiredWidth(12.dp))
                        }
                    }
                },
            )
            // The whole row is clickable and calls onLegendClick. The icon has no content
            // description, so the text is the row's only label.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onLegendClick)
                    .padding(horizontal = 20.dp, vertical = 14.dp),
                horizontalArrangement = Arrangement.spacedBy(12.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Filled.Info,
                    contentDescription = null,
                    tint = MaterialTheme.colorScheme.primary,
                )
                Text(
                    text = stringResource(com.norvezo.reader.R.string.show_collection_method_legend),
                    color = MaterialTheme.colorScheme.primary,
                )
            }
        }
    }
}
