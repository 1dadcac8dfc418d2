/*
 * Shows a map settings sheet where the user picks a map style and, when the state reports
 * configurable layers, switches layers of the active style on or off. DisplayGisSettings reads the
 * state and callbacks from MapSettingsParameters and builds horizontal rows of MapSettingItem
 * tiles; a tap sends the tapped style or layer to onStyleChanged or onLayerChanged and changes
 * nothing here. Each tile first draws a gray-tinted placeholder bitmap made locally from the
 * accent colour. It then starts a coroutine that suspends in retrieveRemoteBitmap until Glide
 * delivers or fails, and swaps the painter. In power user mode two number fields read from and
 * write to the Route singleton.
 */
package com.norvezo.reader.driveby.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredHeight
import androidx.compose.foundation.layout.requiredWidth
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.norvezo.common.model.route.Route
import com.norvezo.reader.R

import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Builds the sheet from the state snapshot in settingsState.value at composition time, so the
 * tiles and the active and visible highlights follow that state and change only when it changes.
 */
@Composable
fun DisplayGisSettings(
    mapSettingsParameters: MapSettingsParameters,
) {
    val settingsState = mapSettingsParameters.settingsState
    val onClose = mapSettingsParameters.onClose
    val onStyleChanged = mapSettingsParameters.onStyleChanged
    val onLayerChanged = mapSettingsParameters.onLayerChanged
    val onError = mapSettingsParameters.onError

    // The column is held at exactly 370dp only when the state reports both configurable layer
    // items and styles with no layer items. In every other case it sizes to its content and gets
    // 12dp of bottom padding.
    val columnModifier = Modifier.let {
        if (settingsState.value.containsConfigurableLayerItems()
            && settingsState.value.containsStylesWithNoLayerItems()
        ) {
            it.requiredHeight(370.dp)
        } else {
            it.padding(bottom = 12.dp)
        }
    }

    Column(modifier = columnModifier) {
        // Header row
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 3.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            Text(
                text = stringResource(id = R.string.str_gis_settings_modal_title),
                modifier = Modifier.padding(start = 20.dp, top = 16.dp, bottom = 12.dp)
            )
            // The close icon is left out when the caller turns showCloseButton off, and onClose is
            // then never called from this sheet.
            if (mapSettingsParameters.showCloseButton) {
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.align(Alignment.Top)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.close),
                        contentDescription = "Close",
                        tint = Color.Gray
                    )
                }

            }
        }

        // MapSettings row
        Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
        ) {
            LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {
                // One tile per available style, each 100dp wide with a 12dp spacer on both sides.
                // A tap hands the style to onStyleChanged without changing local state.
                items(settingsState.value.availableStyles) { item ->
                    // weight comes from the enclosing Row's scope
                    Spacer(modifier = Modifier
                        .weight(0.5f, true)
                        .requiredWidth(12.dp))

                    val itemModifier = Modifier
                        .weight(1f, false)
                        .requiredWidth(100.dp)

                    // The active style gets the primary colour for its background and title and a
                    // 2dp corner radius. Other styles keep the defaults with a 1dp radius, so the
                    // two tiles differ only in colour and rounding.
                    if (item.isActive) {
                        MapSettingItem(
                            modifier = itemModifier,
                            cornerRadius = 2.dp,
                            backgroundColor = MaterialTheme.colors.primary,
                            textColor = MaterialTheme.colors.primary,
                            imageUrl = item.imageUrl,
                            accentColour = item.accentColour,
                            title = item.title,
                            onItemClick = { onStyleChanged(item) },
                            onError = onError,
                        )
                    } else {
                        MapSettingItem(
                            modifier = itemModifier,
                            cornerRadius = 1.dp,
                            imageUrl = item.imageUrl,
                            accentColour = item.accentColour,
                            title = item.title,
                            onItemClick = { onStyleChanged(item) },
                            onError = onError
                        )
                    }
                    Spacer(modifier = Modifier
                        .weight(0.5f, true)
                        .requiredWidth(12.dp))
                }
            }
        }

        // The divider, the layer title and the layer row are added only when the state reports
        // configurable layer items. Otherwise the sheet ends after the style row.
        if (settingsState.value.containsConfigurableLayerItems()) {
            Spacer(
                modifier = Modifier
                    .requiredHeight(6.dp)
            )
            Divider(
                color = Color.LightGray,
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(
                modifier = Modifier
                    .requiredHeight(1.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = R.string.str_gis_configurable_map_layers_title),
                    modifier = Modifier.padding(start = 20.dp, top = 14.dp, bottom = 12.dp)
                )
            }

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top, modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
            ) {
                // Layers come from the active style only, so choosing another style changes this
                // list once the caller updates settingsState.
                val availableLayers = settingsState.value.activeStyle.availableLayers
                LazyRow(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceAround, verticalAlignment = Alignment.Top) {
                    items(availableLayers) { layer ->
                        // weight comes from the enclosing Row's scope
                        Spacer(modifier = Modifier
                            .weight(0.5f, true)
                            .requiredWidth(12.dp))

                        val itemModifier = Modifier
                            .weight(1f, false)
                            .requiredWidth(100.dp)
                        // A layer counts as selected when layer.visible is true, and the tile is
                        // drawn the same way as the active style tile. A tap hands the layer to
                        // onLayerChanged, which decides whether to toggle it.
                        if (layer.visible) {
                            MapSettingItem(
                                modifier = itemModifier,
                                cornerRadius = 2.dp,
                                backgroundColor = MaterialTheme.colors.primary,
                                textColor = MaterialTheme.colors.primary,
                                imageUrl = layer.imageUrl,
                                accentColour = layer.accentColor,
                                title = layer.title,
                                onItemClick = { onLayerChanged(layer) },
                                onError = onError
                            )
                        }
                        else {
                            MapSettingItem(
                                modifier = itemModifier,
                                cornerRadius = 1.dp,
                                imageUrl = layer.imageUrl,
                                accentColour = layer.accentColor,
                                title = layer.title,
                                onItemClick = { onLayerChanged(layer) },
                                onError = onError
                            )
                        }
                        Spacer(modifier = Modifier
                            .weight(0.5f, true)
                            .requiredWidth(12.dp))
                    }
                }
            }

            // Only visible in power user mode
            if (Route.getInstance().hhPowerUser) {
                // Both fields take their value from Route when this is composed and write each
                // edit straight back into the Route singleton through setValue.
                Column {
                    SimpleNumberEdit(

                        label = stringResource(R.string.str_map_settings_map_radius),
                        value = Route.getInstance().master5Limit,
                        setValue = { Route.getInstance().master5Limit = it }
                    )

                    SimpleNumberEdit(

                        label = stringResource(R.string.str_map_settings_5_map_radius),
                        value = Route.getInstance().hhCyble5RadioRange,
                        setValue = {  Route.getInstance().hhCyble5RadioRange = it}
                    )
                }
            }
        }

    }
}

/**
 * Draws one selectable tile: a square image button with a title of up to three lines below it. The
 * image starts as a local placeholder and is replaced when the remote image arrives.
 */
@Composable
fun MapSettingItem(
    modifier: Modifier,
    cornerRadius: Dp,
    backgroundColor: Color = Color.Unspecified,
    textColor: Color = MaterialTheme.colors.onSurface,
    imageUrl: String,
    accentColour: Int,
    title: String,
    onItemClick: () -> Unit,
    onError: (Throwable) -> Unit,
) {
    Column( // title and content
        modifier = modifier,
        verticalArrangement = Arrangement.SpaceEvenly,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        IconButton(onClick = onItemClick,
            modifier = Modifier
                .requiredHeight(68.dp)
                .padding(bottom = 6.dp)
                .fillMaxWidth()
        ) {

            Row(modifier = Modifier
                .wrapContentWidth()
                .height(64.dp)) {
                BoxWithConstraints(modifier = Modifier.fillMaxWidth()) {
                    // constraints are in pixels, so the size and the corner radius below are all
                    // worked out in pixels.
                    val height = constraints.maxHeight
                    val width = constraints.maxWidth

                    val colour: Int = Color.Black.toArgb()
                    val context = LocalContext.current
                    val cornerRadiusPixels = with(LocalDensity.current) { cornerRadius.toPx() }
                    // The placeholder is remembered per size and accent colour, with colour fixed
                    // to black here. Its side is the smaller of height and width. For example,
                    // 64dp at density 2 gives a height of 128px, and a width of 200px gives a
                    // 128px square.
                    val initialValue =
                        remember(
                            colour,
                            width,
                            height,
                            accentColour
                        ) {
                            LayerBitmap.createEmptyBitmap(
                                layerColor = Color(
                                    accentColour
                                ).toArgb(),
                                imageWidthHeight = height.coerceAtMost(width),
                                cornerRadius = cornerRadiusPixels,
                                text = "image"
                            ).asImageBitmap()
                        }
                    // first: whether the placeholder is still shown
                    var painterState by remember(initialValue) {
                        // Because this is keyed on initialValue, a new placeholder after a size or
                        // accent change puts the tile back into its tinted placeholder state.
                        mutableStateOf<Pair<Boolean, Painter>>(Pair(true, BitmapPainter(initialValue)))
                    }
                    // Kept across recompositions so the effect below restarts only when context or
                    // the onError instance changes, not on every pass.
                    val errorHandler = remember(context, onError) {
                        CoroutineExceptionHandler { _, e -> onError(e) }
                    }

                    // The load restarts when the URL, the context, the placeholder or the handler
                    // changes. Leaving composition or restarting cancels the running load, and
                    // that cancellation clears the Glide target in retrieveRemoteBitmap.
                    LaunchedEffect(
                        context,
                        imageUrl,
                        initialValue,
                        errorHandler,
                    ) {
                        // The load runs as a child of the effect's scope, with errorHandler added
                        // to its coroutine context.
                        launch(errorHandler) {
                            val bitmap = retrieveRemoteBitmap(context, cornerRadiusPixels, imageUrl)
                            // Both outcomes set the flag to false, so the gray tint is removed
                            // even when the load fails and the untinted placeholder is shown
                            // again.
                            painterState = if (bitmap != null) {
                                Pair(false, BitmapPainter(bitmap))
                            } else {
                                Pair(false, BitmapPainter(initialValue))
                            }
                        }
                    }

                    // While the flag is true, a gray SrcAtop tint covers the placeholder's opaque
                    // pixels. ContentScale.Fit keeps the whole image inside the 64dp-high row.
                    Image(
                        modifier = Modifier.padding(0.dp),
                        painter = painterState.second,
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                        colorFilter = if (painterState.first) ColorFilter.tint(Color.Gray, BlendMode.SrcAtop) else null,
                    )
                }

            }
        }

        // Long titles wrap to at most three lines and are then cut off with an ellipsis.
        Text(
            text = title,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = TextStyle(
                color = textColor,
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Turns Glide's callback target into a suspend call that resumes once, with the rounded bitmap or
 * with null on failure.
 */
private suspend fun retrieveRemoteBitmap(
    context: Context,
    cornerRadiusPixels: Float,
    imageUrl: String,
): ImageBitmap? {
    return suspendCancellableCoroutine { continuation ->

        // load image into bitmap with a placeholder and rounded corners
        val requestManager = Glide.with(context)
        // Glide rounds the corners with the radius cut to whole pixels. For example, 2dp at
        // density 2.625 is 5.25px, which becomes 5.
        val target = requestManager
            .asBitmap()
            .placeholder(R.drawable.default_icon_image)
            .transform(RoundedCorners(cornerRadiusPixels.toInt()))
            .load(imageUrl)   // external url image
            .into(object : CustomTarget<Bitmap>() {

                // callback when the bitmap is loaded
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?,
                ) {
                    // Passes on a copy of Glide's bitmap, not the bitmap itself; when the source
                    // has no config, ARGB_8888 is used. If copy returns null, the caller gets null
                    // and keeps the placeholder.
                    continuation.resume(resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false)?.asImageBitmap())
                }
                // callback when the bitmap is cleared
                override fun onLoadCleared(placeholder: Drawable?) {

                }
                // callback when the bitmap loading failed
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    // A failed load resumes with null instead of throwing, so the tile falls back
                    // to its placeholder rather than reporting an error.
                    continuation.resume(null)
                }
            })
        // When the waiting coroutine is cancelled, the request is cleared through the same
        // RequestManager so that Glide stops delivering to a continuation nothing is waiting on.
        continuation.invokeOnCancellation { requestManager.clear(target) }
    }
}
