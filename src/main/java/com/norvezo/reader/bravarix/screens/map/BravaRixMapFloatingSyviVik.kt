/*
 * Shows an editable meter reading form that slides in horizontally over the map and can also be
 * dragged between an Open and a Closed anchor. Open state runs both ways. When the view model's
 * isFloatingSyviVikOpen flag changes, the form animates to the matching anchor. When a drag
 * settles on an anchor, the new value is passed back through FloatingFormAnchorCollector.
 */
package com.norvezo.reader.bravarix.screens.map

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.animateTo
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

import theme.CoreUiTheme

import com.norvezo.reader.bravarix.ui.TorteTixFabForSyviVik
import com.norvezo.reader.bravarix.viewmodel.BravaRixViewModel
import com.norvezo.syvivik.composable.GarsaRelScreen
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikViewModel

/**
 * The anchor width is given in dp and is converted to pixels for the current density before the
 * anchors are built.
 */
val BravaRixMapFloatingSyviVikMinWidth = 432.dp

@Composable
internal fun BoxScope.BravaRixMapFloatingSyviVik(
    bravaRixViewModel: BravaRixViewModel,
    syviVikViewModel: SyviVikViewModel,
    onBack: () -> Unit
) {
    val isOpen by bravaRixViewModel.bravaRixState.bravaRixMapState.isFloatingSyviVikOpen.collectAsState()
    // This is kept as a State rather than unwrapped with by, because TorteTixFabForSyviVik takes
    // the State object itself.
    val torteTixToggleState = bravaRixViewModel.torteTixToggleState.collectAsState()
    val torteTixTransponderAlertCount by bravaRixViewModel.torteTixTransponderAlertCount.collectAsState()

    val density = LocalDensity.current
    val anchorWidth = with(density) { BravaRixMapFloatingSyviVikMinWidth.toPx() }
    // Keying on anchorWidth rebuilds the drag state when the density changes. The initial anchor
    // is read from isOpen once, when the state is created, so the form starts in place without
    // animating.
    val anchoredDraggableState = remember(anchorWidth) {
        // A drag settles on the other anchor once it passes half the distance between anchors, or
        // when it is flung faster than 100 dp per second.
        AnchoredDraggableState(
            initialValue = if (isOpen) FloatingSyviVikAnchor.Open else FloatingSyviVikAnchor.Closed,
            anchors = DraggableAnchors(FloatingSyviVikAnchorsBuilder(anchorWidth)),
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 100.dp.toPx() } },
            snapAnimationSpec = tween(durationMillis = 220),
            decayAnimationSpec = exponentialDecay()
        )
    }

    // Slide the form whenever the view model opens or closes it.
    LaunchedEffect(isOpen, anchoredDraggableState) {
        // Each change of isOpen restarts this effect, which cancels an animation that is still
        // running.
        anchoredDraggableState.animateTo(
            if (isOpen) {
                FloatingSyviVikAnchor.Open
            } else {
                FloatingSyviVikAnchor.Closed
            }
        )
    }

    LaunchedEffect(anchoredDraggableState) {
        // snapshotFlow emits each new currentValue. This includes values set by a user drag, not
        // only those set by this animation.
        snapshotFlow { anchoredDraggableState.currentValue }
            .collect(FloatingFormAnchorCollector(bravaRixViewModel))
    }

    CoreUiTheme {
        // The form is the built reading form of the form view model's meter, editable; the
        // background reading button sits over it, as on the double-pane form.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .offset {
                    // The lambda form of offset reads the drag offset during placement, so drag
                    // frames move the form without recomposing it. The form moves only along x.
                    IntOffset(
                        x = anchoredDraggableState.requireOffset().roundToInt(),
                        y = 0
                    )
                }
        ) {
            GarsaRelScreen.FixedMeterReadingScreen(
                syviVikViewModel = syviVikViewModel,
                readOnly = false,
                onBack = onBack,
            )
            // The alert button is added only when isTorteTixAvailable returns true.
            if (bravaRixViewModel.isTorteTixAvailable()) {
                TorteTixFabForSyviVik(
                    toggleState = torteTixToggleState,
                    count = torteTixTransponderAlertCount,
                    aboveBottomBar = false,
                    bottomStart = false,
                    onOpenStatusScreen = bravaRixViewModel::openTorteTixStatus,
                )
            }
        }
    }
}
