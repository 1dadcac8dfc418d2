/*
 * Runs looping map animations for three reading states (in progress, receiving and retry). The
 * animation style picks the form: one expanding circle layer per state, or staggered fading ring
 * icons per state. bindToStyle looks up the layers by fixed ids and builds the animators once for
 * each style and animation-style pair; start and stop switch the running flag and the animators,
 * and stop also blanks every layer. A generation counter is bumped on every rebuild and detach, so
 * listeners of cancelled animators ignore late frames. Listeners fetch their layer through lambdas
 * that read the current fields, so rebinding the same style refreshes the layers without
 * recreating the animators.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import android.animation.ValueAnimator
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator
import com.norvezo.domain.TorteTixAnimationStyle
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.CircleLayer
import org.maplibre.android.style.layers.PropertyFactory.circleOpacity
import org.maplibre.android.style.layers.PropertyFactory.circleRadius
import org.maplibre.android.style.layers.PropertyFactory.iconOpacity
import org.maplibre.android.style.layers.SymbolLayer

internal class TorteTixAnimator {
    /**
     * Radius range in pixels-style units as given to circleRadius, peak opacity at the smallest
     * radius, and the length of one loop in milliseconds.
     */
    internal class RadialSpec(val minRadius: Float, val maxRadius: Float, val maxOpacity: Float, val periodMs: Long)

    /**
     * Peak opacity of the first ring, length of one loop, and the number of staggered ring
     * animators; each ring index picks the layer with that index from the four found by
     * findRingLayers.
     */
    internal class PulseSpec(val peakOpacity: Float, val periodMs: Long, val ringCount: Int = 4)

    private companion object {
        val RADIAL_IN_PROGRESS = RadialSpec(minRadius = 10f, maxRadius = 34f, maxOpacity = 0.55f, periodMs = 1_500L)
        val RADIAL_RECEIVING = RadialSpec(minRadius = 10f, maxRadius = 42f, maxOpacity = 0.80f, periodMs = 700L)
        val RADIAL_RETRY = RadialSpec(minRadius = 10f, maxRadius = 22f, maxOpacity = 0.60f, periodMs = 2_000L)

        val PULSE_IN_PROGRESS = PulseSpec(peakOpacity = 0.60f, periodMs = 1_600L, ringCount = 4)
        val PULSE_RECEIVING = PulseSpec(peakOpacity = 0.85f, periodMs = 850L, ringCount = 4)
        /**
         * Retry animates only rings 0 and 1; rings 2 and 3 of the retry set are changed only by
         * stop, which sets them to zero.
         */
        val PULSE_RETRY = PulseSpec(peakOpacity = 0.50f, periodMs = 2_000L, ringCount = 2)

        private fun createRadialAnimator(generation: Long, spec: RadialSpec, owner: TorteTixAnimator, layerProvider: () -> CircleLayer?): ValueAnimator {
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = spec.periodMs
            animator.startDelay = 0
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            // Decelerating time makes the circle grow fast at first and slow near its maximum;
            // RESTART jumps straight back to the minimum radius.
            animator.interpolator = DecelerateInterpolator()

            animator.addUpdateListener(
                RadialCircleListener(
                    generation = generation,
                    owner = owner,
                    radiusSpec = spec,
                    layerProvider = layerProvider,
                ),
            )
            return animator
        }

        /**
         * Looks up the ids prefix0 to prefix3; a ring missing from the style leaves null in its
         * slot instead of shortening the list, so ring indices stay stable.
         */
        private fun findRingLayers(mapStyle: Style, prefix: String): List<SymbolLayer?> = List(4) { ringIndex -> mapStyle.getLayerAs<SymbolLayer>("${prefix}$ringIndex") }
    }

    private var style: Style? = null
    private var animationStyle: TorteTixAnimationStyle? = null

    private var radialInProgressLayer: CircleLayer? = null
    private var radialReceivingLayer: CircleLayer? = null
    private var radialRetryLayer: CircleLayer? = null

    private var discInProgressRings: List<SymbolLayer?> = emptyList()
    private var discReceivingRings: List<SymbolLayer?> = emptyList()
    private var discRetryRings: List<SymbolLayer?> = emptyList()

    private var animators: List<ValueAnimator> = emptyList()
    private var running = false
    /**
     * Listeners capture this value when they are created and compare it on every frame.
     */
    var generation = 0L
        private set

    private fun cancelAnimators() {
        for (animator in animators) {
            animator.cancel()
        }
    }

    fun bindToStyle(mapStyle: Style, animationStyle: TorteTixAnimationStyle) {
        // Identity comparison, so binding the same objects again keeps the current animators and
        // generation and only refreshes the layer fields below.
        if (style !== mapStyle || this.animationStyle !== animationStyle) {
            // New style or animation style: discard all old animators and rebuild
            generation++
            cancelAnimators()
            animators = emptyList()
            style = mapStyle
            this.animationStyle = animationStyle
        }

        // Looked up on every bind; the listener lambdas read these fields on each frame, so they
        // pick up the new lookups.
        radialInProgressLayer = mapStyle.getLayerAs<CircleLayer?>("background-reading-radial-in-progress-layer")
        radialReceivingLayer = mapStyle.getLayerAs<CircleLayer?>("background-reading-radial-receiving-layer")
        radialRetryLayer = mapStyle.getLayerAs<CircleLayer?>("background-reading-radial-retry-layer")
        discInProgressRings = findRingLayers(mapStyle, "background-reading-disc-in-progress-ring-")
        discReceivingRings = findRingLayers(mapStyle, "background-reading-disc-receiving-ring-")
        discRetryRings = findRingLayers(mapStyle, "background-reading-disc-retry-ring-")

        // Empty only after a change of style or a detach, so each binding builds its animators
        // once, tagged with the current generation.
        if (animators.isEmpty()) {
            val gen = generation
            animators =
                when (animationStyle) {
                    TorteTixAnimationStyle.Radial -> {
                        listOf(
                            createRadialAnimator(gen, RADIAL_IN_PROGRESS, this) { radialInProgressLayer },
                            createRadialAnimator(gen, RADIAL_RECEIVING, this) { radialReceivingLayer },
                            createRadialAnimator(gen, RADIAL_RETRY, this) { radialRetryLayer },
                        )
                    }
                    TorteTixAnimationStyle.Pulse -> {
                        buildList {
                            addAll(createPulseAnimators(gen, { discInProgressRings }, PULSE_IN_PROGRESS))
                            addAll(createPulseAnimators(gen, { discReceivingRings }, PULSE_RECEIVING))
                            addAll(createPulseAnimators(gen, { discRetryRings }, PULSE_RETRY))
                        }
                    }
                }
        }

        // Covers start being called before a style was bound: the animators start as soon as they
        // exist.
        if (running) {
            for (animator in animators) {
                if (!animator.isStarted) {
                    animator.start()
                }
            }
        }
    }

    private fun createPulseAnimators(generation: Long, rings: () -> List<SymbolLayer?>, spec: PulseSpec): List<ValueAnimator> {
        val ringCount = spec.ringCount
        return List(ringCount) { ringIndex ->
            val ringOpacity = (spec.peakOpacity * (1f - (ringIndex * 0.18f))).coerceAtLeast(0.12f)
            // Rings are spaced evenly over one period; for the in-progress pulse, 1600 / 4 = 400
            // ms, so ring 2 starts after 800 ms.
            val ringDelay = (spec.periodMs / ringCount) * ringIndex
            val animator = ValueAnimator.ofFloat(0f, 1f)
            animator.duration = spec.periodMs
            animator.startDelay = ringDelay
            animator.repeatCount = ValueAnimator.INFINITE
            animator.repeatMode = ValueAnimator.RESTART
            animator.interpolator = LinearInterpolator()

            // Reads the ring list on every frame, so it follows the lists that bindToStyle assigns
            // again.
            val layerProvider = { rings()[ringIndex] }
            animator.addUpdateListener(
                IconOpacityListener(
                    generation = generation,
                    owner = this,
                    peakOpacity = ringOpacity,
                    layerProvider = layerProvider,
                ),
            )
            animator
        }
    }

    /**
     * Clearing style and animationStyle makes the next bindToStyle rebuild its animators; running
     * is cleared, so start must be called again after binding.
     */
    fun detachFromStyle() {
        running = false
        generation++
        cancelAnimators()
        animators = emptyList()
        radialInProgressLayer = null
        radialReceivingLayer = null
        radialRetryLayer = null
        discInProgressRings = emptyList()
        discReceivingRings = emptyList()
        discRetryRings = emptyList()
        style = null
        animationStyle = null
    }

    fun release() {
        detachFromStyle()
    }

    /**
     * With no animators bound yet, this only records the flag that bindToStyle checks.
     */
    fun start() {
        running = true
        for (animator in animators) {
            if (!animator.isStarted) {
                animator.start()
            }
        }
    }

    /**
     * Animators are cancelled but kept, so a later start runs them again from the beginning;
     * layers are set invisible because cancelling leaves the last frame's properties on the map.
     */
    fun stop() {
        running = false
        cancelAnimators()
        for (layer in listOf(radialInProgressLayer, radialReceivingLayer, radialRetryLayer)) {
            layer?.setProperties(
                circleOpacity(0f),
                circleRadius(0f),
            )
        }
        for (ring in (discInProgressRings + discReceivingRings + discRetryRings)) {
            ring?.setProperties(iconOpacity(0f))
        }
    }
}
