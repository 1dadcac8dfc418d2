/*
 * Wraps Glide's Compose GlideImage in a set of image composables. Each wrapper takes either a
 * ready model or a suspend loader and stores it in a MutableState that a LaunchedEffect fills,
 * keyed on the caller's key. Nothing is drawn while that state is null. Once it is set, the state
 * goes to one of two LoadedGlideImage overloads. Those attach a RequestListener that records
 * loading, failed or loaded in an int state reset per key, and draw a shimmering loading icon (Int
 * overload only) or a failure icon over the image. ImageThumbnail loads a URI path with fixed
 * drawables and a border that turns red on failure, and ZoomableGlideImage adds pinch, pan, rotate
 * and double-tap zoom around LoadedImage.
 */
package com.norvezo.ui.primitives.images

import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.bumptech.glide.integration.compose.CrossFade
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.norvezo.ui.R
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import theme.LocalCoreUiColors

/**
 * Holds no state of its own; every member is a composable whose state lives in the calling
 * composition.
 */
object Images {

    /**
     * Runs modelLoader each time key changes and shows the result with the Int LoadedGlideImage
     * overload, which applies ContentScale.Fit. The Column scope rules out the BoxScope overload.
     * The state is remembered without a key, so after a key change the previous image stays until
     * the new loader returns. A new modelLoader passed with the same key is never run.
     */
    @Composable
    fun LoadedImage(
        key: Int,
        modifier: Modifier = Modifier,
        modelLoader: suspend () -> Any?,
        padding: PaddingValues = PaddingValues(8.dp),
        placeholder: Int? = null,
        onClick: () -> Unit,
    ) {
        Column(modifier.padding(padding).clickable(enabled = true, onClick = onClick)) {
            val state = remember { mutableStateOf<Any?>(null) }

            LaunchedEffect(key) {
                // This runs only after the first composition, so the first frame always shows an
                // empty Column. Assigning the state triggers the recomposition that adds the
                // image. A null result clears the state and hides the image.
                state.value = modelLoader()
            }

            // While the loader is still running or has returned null, nothing is drawn, not even
            // the placeholder, so only the padding takes space.
            if (state.value != null) {
                LoadedGlideImage(key, state, placeholder)
            }
        }
    }

    /**
     * Same flow as LoadedImage with a model already in hand, centred in a Column. The effect is
     * keyed only on key and the state has no remember key. So a different model passed with the
     * same key is ignored, and the old one stays shown.
     */
    @Composable
    fun PreLoadedImage(
        key: Int,
        model: Any,
        enabled: Boolean,
        padding: PaddingValues = PaddingValues(8.dp),
        placeholder: Int? = null,
        onClick: () -> Unit = {},
    ) {
        Column(
            Modifier.padding(padding).clickable(enabled = enabled, onClick = onClick),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val state = remember { mutableStateOf<Any?>(null) }
            LaunchedEffect(key) {
                // Example: key 3 with model A shows A. Recomposing with key 3 and model B still
                // shows A, while key 4 with B stores B.
                state.value = model
            }
            if (state.value != null) {
                LoadedGlideImage(key, state, placeholder)
            }
        }
    }

    /**
     * Takes any key type and fills its parent, with zero padding by default. Because imageKey is
     * Any, only the BoxScope overload fits the call, so there is no loading shimmer, only the
     * optional placeholder and the failure icon.
     */
    @Composable
    fun PreLoadedImage(
        imageKey: Any,
        model: Any,
        enabled: Boolean,
        padding: PaddingValues = PaddingValues(0.dp),
        placeholder: Int? = null,
        onClick: () -> Unit = {},
    ) {
        Box(Modifier.padding(padding).fillMaxSize().clickable(enabled = enabled, onClick = onClick)) {
            // Keying remember on imageKey resets the state to null on a key change. The old image
            // disappears for a frame until the effect below stores the new model.
            val state = remember(imageKey) { mutableStateOf<Any?>(null) }
            LaunchedEffect(imageKey) {
                state.value = model
            }
            if (state.value != null) {
                LoadedGlideImage(imageKey, state, placeholder, ContentScale.Fit)
            }
        }
    }

    /**
     * Same keyed reset as the Any overload above, but with ContentScale.Crop. The image covers the
     * whole padded Box and any overflow is cut off.
     */
    @Composable
    fun PreloadedFilledImage(
        key: Int,
        model: Any,
        enabled: Boolean,
        padding: PaddingValues = PaddingValues(8.dp),
        placeholder: Int? = null,
        onClick: () -> Unit = {},
    ) {
        Box(Modifier.padding(padding).fillMaxSize().clickable(enabled = enabled, onClick = onClick)) {
            val state = remember(key) { mutableStateOf<Any?>(null) }
            LaunchedEffect(key) {
                state.value = model
            }
            if (state.value != null) {
                LoadedGlideImage(key, state, placeholder, ContentScale.Crop)
            }
        }
    }

    /**
     * Loader-driven variant that fills its Box and crops. As in LoadedImage, the state has no
     * remember key, so the previous image stays visible while the loader for a new key runs.
     */
    @Composable
    fun FilledLoadedImage(
        key: Int,
        modifier: Modifier = Modifier,
        modelLoader: suspend () -> Any?,
        padding: PaddingValues = PaddingValues(0.dp),
        placeholder: Int? = null,
        onClick: () -> Unit,
    ) {

        Box(modifier.padding(padding).fillMaxSize().clickable(enabled = true, onClick = onClick)) {

            val state = remember { mutableStateOf<Any?>(null) }
            LaunchedEffect(key) {
                state.value = modelLoader()
            }

            if (state.value != null) {
                LoadedGlideImage(key, state, placeholder, ContentScale.Crop)
            }
        }
    }

    /**
     * The model parameter is never sent to Glide. It only keys the border colour state, so
     * changing it resets a red failure border back to borderColor.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun ImageThumbnail(
        size: Dp = 180.dp,
        imageUri: Uri,
        model: Any = Unit,
        borderColor: Color = MaterialTheme.colorScheme.primary,
        loading: Int = R.drawable.image_loading,
        failed: Int = R.drawable.image_failed,
        padding: PaddingValues = PaddingValues(18.dp),
        onClick: () -> Unit = {},
    ) {
        // Because the state is remembered per model, a new borderColor passed while model is
        // unchanged does not reach the border.
        val borderColorState = remember(model) { mutableStateOf(borderColor) }

        // Only the path component of the URI reaches Glide; the scheme and authority are dropped.
        GlideImage(
            model = imageUri.path,
            contentDescription = "",
            modifier = Modifier
                .padding(padding)
                .clickable(enabled = true, onClick = onClick)
                .size(size)
                .border(Dp.Hairline, borderColorState.value),
        ) {
            // The loading drawable shows while the request runs, and the failed drawable replaces
            // it on error.
            it
                .placeholder(loading)
                .error(failed)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Returning false lets Glide still put the error drawable in place. The
                        // red border stays until model changes, because onResourceReady never
                        // resets it.
                        borderColorState.value = Color.Red
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
        }
    }

    /**
     * Keeps zoom, rotation and pan in local state and applies them only as drawing transforms to a
     * full-size LoadedImage, so layout bounds never change.
     */
    @Composable
    fun ZoomableGlideImage(
        modelLoader: suspend () -> Any?,
        key: Int,
        onClick: () -> Unit,
    ) {

        var scale by remember { mutableFloatStateOf(1f) }
        var rotation by remember { mutableFloatStateOf(0f) }
        var offset by remember { mutableStateOf(Offset.Zero) }
        // Gestures accumulate: zoom multiplies and the others add. Example: pinches reporting
        // zoomChange 1.5 and then 2 leave scale at 3.0, and offsets of (10, 0) and (5, 5) pixels
        // sum to (15, 5).
        val state = rememberTransformableState { zoomChange, offsetChange, rotationChange ->
            scale *= zoomChange
            rotation += rotationChange
            offset += offsetChange
        }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .transformable(state = state)
                .pointerInput(Unit) {
                    detectTapGestures(
                        onDoubleTap = {
                            if (scale > 1f) {
                                scale = 1f
                                rotation = 0f
                                offset = Offset.Zero
                            } else {
                                scale = 5f
                            }
                        }
                    )
                }
        ) {
            // LoadedImage adds its own padding and clickable after this graphicsLayer. The padding
            // and click area are therefore transformed together with the image.
            LoadedImage(
                key,
                Modifier
                    .graphicsLayer(
                        scaleX = scale,
                        scaleY = scale,
                        rotationZ = rotation,
                        translationX = offset.x,
                        translationY = offset.y
                    )
                    .fillMaxSize(),
                modelLoader,
                onClick = onClick
            )
        }
    }

    /**
     * Ties the request outcome to a per-key int state and overlays a shimmering loading icon or a
     * failure icon, each centred in a 120 dp column.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun LoadedGlideImage(
        key: Int,
        state: MutableState<Any?>,
        placeholder: Int?,
        contentScale: ContentScale = ContentScale.Fit,
    ) {
        // 0 = loading, 1 = failed, anything else = loaded
        val loadState = remember(key) { mutableIntStateOf(0) }
        // Later children of this Box draw above the GlideImage, which is how the icons sit over
        // the image or placeholder.
        Box(Modifier.fillMaxSize()) {
            // Reading state.value here means a caller that replaces the model recomposes this call
            // and starts a new Glide request.
            GlideImage(
                model = state.value,
                contentDescription = "",
                modifier = Modifier.padding().fillMaxSize().align(Alignment.Center),
                contentScale = contentScale,
                transition = CrossFade,
            ) { builder ->
                (if (placeholder != null) builder.placeholder(placeholder) else builder)
                    .addListener(object : RequestListener<Drawable> {
                        // Sets state 1, which swaps the shimmer for the failure icon. Returning
                        // false leaves Glide's own failure handling in place.
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadState.intValue = 1
                            return false
                        }

                        // Sets state 2, which removes every overlay. Returning false lets Glide
                        // set the drawable on its target with the CrossFade transition.
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            loadState.intValue = 2
                            return false
                        }
                    })
            }

            // State 0 holds both before the first callback and right after a key change, because
            // remember(key) recreates the state at 0.
            if (loadState.intValue == 0) {
                Column(
                    Modifier.align(Alignment.Center).width(120.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    val background = MaterialTheme.colorScheme.background
                    val shimmerWidth = 1000.dp
                    val highlight = LocalCoreUiColors.current.previewLightGrayDemo
                    // Background, highlight, background makes a single light band that fades into
                    // the background on both sides. The list is remembered once, so it keeps the
                    // colours of the first composition.
                    val shaderColors = remember { listOf(background, highlight, background) }
                    // The band sweeps every 2600 ms at constant speed, tilted 20 degrees. SrcAtop
                    // blending means it only paints where the loading icon has pixels.
                    val shimmerTheme = ShimmerTheme(
                        animationSpec = infiniteRepeatable(
                            animation = tween(durationMillis = 2600, easing = LinearEasing)
                        ),
                        blendMode = BlendMode.SrcAtop,
                        rotation = 20f,
                        shaderColors = shaderColors,
                        shaderColorStops = null,
                        shimmerWidth = shimmerWidth,
                    )
                    Column(Modifier.shimmer(rememberShimmer(ShimmerBounds.View, shimmerTheme))) {
                        CoreIcons.ImageVector(resId = R.drawable.image_loading)
                    }
                }
            } else if (loadState.intValue == 1) {
                // Replaces the shimmer once Glide reports failure and stays until the key changes.
                Column(
                    Modifier.align(Alignment.Center).width(120.dp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    CoreIcons.ImageVector(resId = R.drawable.image_failed)
                }
            }
        }
    }

    /**
     * Draws directly in the caller's Box so it can align itself there. It has no loading overlay:
     * only the placeholder, if given, shows while the request runs. contentScale has no default.
     */
    @OptIn(ExperimentalGlideComposeApi::class)
    @Composable
    fun BoxScope.LoadedGlideImage(
        key: Any,
        state: MutableState<Any?>,
        placeholder: Int?,
        contentScale: ContentScale,
    ) {
        // 0 = loading, 1 = failed, anything else = loaded
        val loadState = remember(key) { mutableIntStateOf(0) }
        // Placed as a direct child of the caller's Box, it lays out alongside that Box's other
        // children rather than in its own container.
        GlideImage(
            model = state.value,
            contentDescription = "",
            modifier = Modifier.padding().fillMaxSize().align(Alignment.Center),
            contentScale = contentScale,
            transition = CrossFade,
        ) { builder ->
            (if (placeholder != null) builder.placeholder(placeholder) else builder)
                .addListener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Sets state 1, so the failure icon below is drawn over the image area;
                        // returning false keeps Glide's own failure handling.
                        loadState.intValue = 1
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>?,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        // Sets state 2. Nothing in this overload reacts to it beyond leaving the
                        // failure icon hidden.
                        loadState.intValue = 2
                        return false
                    }
                })
        }

        // States 0 and 2 add nothing here, so only a failure changes what is drawn beyond the
        // GlideImage.
        if (loadState.intValue == 1) {
            Column(
                Modifier.align(Alignment.Center).width(120.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                CoreIcons.ImageVector(resId = R.drawable.image_failed)
            }
        }
    }
}
