/*
 * Wraps composable content in shimmer or full-screen Lottie overlays that a caller switches on and
 * off with flags. Each shimmer helper takes an enabled flag and either wraps the content in a Box
 * or Column carrying a shimmer modifier or composes it bare, so the layout tree differs between
 * the two states. The Lottie helpers draw a tap-blocking full-size Box, then either loop the
 * animation or play it once and report completion. The keyed variant resets a visibility state
 * whenever its key changes and hands that state down with the other arguments.
 */
package com.norvezo.ui.primitives

import android.annotation.SuppressLint
import androidx.annotation.RawRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieClipSpec
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.valentinilk.shimmer.ShimmerBounds
import com.valentinilk.shimmer.ShimmerTheme
import com.valentinilk.shimmer.rememberShimmer
import com.valentinilk.shimmer.shimmer
import theme.LocalCoreUiColors

/**
 * Suppresses the SuspiciousModifierThen lint check for every member of this object.
 */
@SuppressLint("SuspiciousModifierThen")
object Animations {


    //combine shimering
    @Composable
    fun DefaultShimmerEffect(
        enabled: Boolean,
        content: @Composable () -> Unit
    ) {
        // Toggling enabled swaps the wrapped tree for the bare one, so the shimmer remembered
        // below is dropped when disabled and recreated when re-enabled.
        if (enabled) {
            // Window bounds measure the sweep against the whole window rather than this Box,
            // unlike the View bounds used by the other helpers.
            val shimmerInstance = rememberShimmer(ShimmerBounds.Window)

            Box(modifier = Modifier.Companion.shimmer(shimmerInstance), contentAlignment = Alignment.Companion.TopStart) {
                content()
            }
        } else {
            content()
        }
    }

    //combine shimering
    @Composable
    fun FabShimmerEffect(
        enabled: Boolean,
        isPrimary: Boolean,
        content: @Composable () -> Unit
    ) {
        if (enabled) {
            val colors = MaterialTheme.colorScheme

            // isPrimary swaps the roles of the two scheme colours; for example, true gives a
            // primary centre with a tertiary highlight at 0.85 alpha.
            val primaryBase = if (isPrimary) colors.primary else colors.tertiary
            val highlight = if (isPrimary) colors.tertiary else colors.primary

            val shimmerAreaColor = highlight.copy(alpha = 0.85f)
            // The highlight sits at both edges and the opaque base in the middle, matching the
            // stops 0, 0.5 and 1 below.
            val shimmerColors = listOf(shimmerAreaColor, primaryBase.copy(alpha = 1f), shimmerAreaColor)

            // One sweep lasts 1000 ms with linear easing and repeats forever, tilted 25 degrees in
            // a 150 dp band; SrcAtop limits the paint to pixels the content already drew.
            val shimmerBrush = ShimmerTheme(
                animationSpec = infiniteRepeatable(
                    animation = tween(durationMillis = 1000, easing = LinearEasing)
                ),
                blendMode = BlendMode.Companion.SrcAtop,
                rotation = 25f,
                shaderColors = shimmerColors,
                shaderColorStops = listOf(0f, 0.5f, 1f),
                shimmerWidth = 150.dp
            )

            // View bounds run the sweep across this Box alone.
            val shimmerInstance = rememberShimmer(ShimmerBounds.View, shimmerBrush)

            // Return a Box wrapping the content with the shimmer modifier
            Box(modifier = Modifier.Companion.shimmer(shimmerInstance), contentAlignment = Alignment.Companion.TopStart) {
                content()
            }
        } else {
            content()
        }
    }

    /**
     * Plays a full-screen Lottie animation overlay on top of all existing content.
     *
     ***/
    @Composable
    fun FullSizeLottieAnimation(
        @RawRes rawId: Int,
        background: Color = LocalCoreUiColors.current.transparentColor,
        playing : Boolean = false,
        speed: Float = 1.0f,
        clip: LottieClipSpec? = null,
        onComplete: () -> Unit = {},
    ) {
        // The empty click handler consumes taps so nothing underneath reacts while the overlay is
        // shown.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(background)
                .clickable(enabled = true) { }, // intercept taps — blocks UI underneath
            contentAlignment = Alignment.Companion.TopStart
        ) {
            // The composition is loaded from the raw resource and stays null until it is ready, so
            // nothing is drawn before then.
            val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(rawId))

            // When playing is true the animation loops forever and onComplete is never called;
            // false plays it once.
            if(playing){
                LottieAnimation(
                    composition = composition,
                    modifier = Modifier.Companion.align(Alignment.Companion.Center),
                    clipSpec = clip,
                    speed= speed,
                    iterations= LottieConstants.IterateForever
                )
            }else{
                // With the default iteration count the progress runs once through the clip at the
                // given speed.
                val progressState = animateLottieCompositionAsState(
                    composition,
                    clipSpec = clip,
                    speed = speed
                )

                // Progress is passed as a lambda, so it is read when drawing.
                LottieAnimation(
                    composition = composition,
                    progress = { progressState.progress },
                    modifier = Modifier.Companion.align(Alignment.Companion.Center)
                )

                // derivedStateOf turns the per-frame progress into a single flip when isAtEnd
                // becomes true.
                val isFinished by remember {
                    derivedStateOf { progressState.isAtEnd }
                }


                if (isFinished) {
                    // Keyed on isFinished, which is always true inside this branch, so onComplete
                    // fires once each time this block enters composition.
                    LaunchedEffect(isFinished) {
                        onComplete()
                    }
                }
            }
        }
    }

    /**
     * Plays a full-screen Lottie animation overlay on top of all existing content.
     *
     * Automatically plays only when [key] changes. If the key doesn't change,
     * the content won't be composed again, preventing unnecessary replays.
     *
     * @param rawId The Lottie animation resource.
     * @param key Any value that identifies when the animation should play. When this value changes,
     *           the animation will run from the beginning.
     * @param background Optional screen background tint.
     * @param speed Animation speed multiplier.
     * @param onFinished Callback when animation completes.
     */
    @Composable
    fun SingleFullAnimationOnKey(
        @RawRes rawId: Int,
        key: Any, // Change this value to trigger replay
        background: Color = LocalCoreUiColors.current.transparentColor,
        playing: Boolean = false,
        speed: Float = 1.0f,
        width: Float? = null,
        height: Float? = null,
        stopOnFinish: Boolean = true, // Whether to stop on finish
        onFinished: () -> Unit = {},
    ) {
        // Track if animation should be visible - reset when key changes
        var isVisible = remember(key) { mutableStateOf(true) }
        // remember(key) creates a fresh true state whenever key changes, so the overlay reappears;
        // ExitTransition.None removes it at once when the state turns false.
        AnimatedVisibility(
            visible = isVisible.value,
            enter = fadeIn(),
            exit = ExitTransition.None
        ) {
            // The isVisible state object itself is passed down, so any write to it from there
            // hides or shows this overlay. The arguments are positional, so their order must match
            // that function's parameters.
            with(SingleFullAnimationContent(
                background,
                width,
                height,
                rawId,
                playing,
                speed,
                stopOnFinish,
                isVisible,
                onFinished
            )) { invoke() }
        }

    }

    /**
     * The inline function's defaults read MaterialTheme at the call site, and the content lambda
     * is inlined there.
     */
    @Composable
    inline fun ShimmerEffectViewSource(
        enabled: Boolean,
        durationInMillis: Int = 2000,
        shimmerBrushWidth: Dp = 300.dp,
        shimmerHightlightColorCode: Color = MaterialTheme.colorScheme.tertiary,
        backgroundPrimaryColorCode: Color = MaterialTheme.colorScheme.onBackground,
        content: @Composable () -> Unit
    ) {
        if (enabled) {
            // The list is remembered without keys, so it keeps the colours from the first
            // composition with enabled true and ignores later colour arguments until the branch
            // leaves composition.
            val shimmerColors = remember {
                listOf(backgroundPrimaryColorCode, shimmerHightlightColorCode, backgroundPrimaryColorCode)
            }

            // A null stop list spreads the three colours evenly. With the defaults, one 300 dp
            // band at 20 degrees crosses this Column every 2000 ms.
            val shimmerInstance = rememberShimmer(
                ShimmerBounds.View, ShimmerTheme(animationSpec = infiniteRepeatable(
                    animation = tween(
                        durationMillis = durationInMillis,
                        easing = LinearEasing
                    ),
                ),
                blendMode = BlendMode.Companion.SrcAtop,
                rotation = 20f,
                shaderColors = shimmerColors,
                shaderColorStops = null,
                shimmerWidth = shimmerBrushWidth)
            )

            // Return a Column wrapping the content with the shimmer modifier
            Column(modifier = Modifier.Companion.shimmer(shimmerInstance), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Companion.Start){
                content()
            }
        } else {
            // The disabled path adds no Column, so the content lays out in the caller's own
            // container.
            content()
        }
    }

}
