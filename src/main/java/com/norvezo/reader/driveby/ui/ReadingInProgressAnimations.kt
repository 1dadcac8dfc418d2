package com.norvezo.reader.driveby.ui

import android.animation.ValueAnimator
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.CircleLayer

/**
 * Class for creating and controlling animations of the Reading in progress circles.
 * Holds references for the animator objects and map style CircleLayer objects
 *
 * @param mapStyle The current map style, needed to create layers
 * @param belowLayer The foreground layer of this circle, the circles are added below it
 */
class ReadingInProgressAnimations(mapStyle: Style, belowLayer: String) {
    /**
     * All three layers sit below belowLayer. Opacity falls from 0.3 to 0.2 to 0.1 from the small
     * circle to the large one.
     */
    private val smallCircleLayer: CircleLayer
    private val mediumCircleLayer: CircleLayer
    private val largeCircleLayer: CircleLayer


    /**
     * Assigned in createAnimators, which init always calls after the layers exist, so these are
     * set before any public method runs.
     */
    private lateinit var smallCircleRadiusAnimation: ValueAnimator
    private lateinit var mediumCircleRadiusAnimation: ValueAnimator
    private lateinit var largeCircleRadiusAnimation: ValueAnimator

    init {
        // Setup and add the circle layers
        smallCircleLayer = MapLayerFactory.addReadingInProgressLayer(
            mapStyle,
            FenteTecConfig.INSTANCE.getSMALL_CIRCLE_LAYER_ID(),
            "#04EFF7",
            0.3f,
            belowLayer,
        )
        mediumCircleLayer = MapLayerFactory.addReadingInProgressLayer(
            mapStyle,
            FenteTecConfig.INSTANCE.getMEDIUM_CIRCLE_LAYER_ID(),
            "#04AEF7",
            0.2f,
            belowLayer,
        )
        largeCircleLayer = MapLayerFactory.addReadingInProgressLayer(
            mapStyle,
            FenteTecConfig.INSTANCE.getLARGE_CIRCLE_LAYER_ID(),
            "#06D8F9",
            0.1f,
            belowLayer
        )
        createAnimators()
    }

    private fun createAnimators() {
        // Radii grow from 0 to 18, 30 and 45, so each fainter circle reaches past the one inside
        // it.
        smallCircleRadiusAnimation = MapLayerFactory.setupCircleRadiusAnimation(smallCircleLayer, 0f, 18f)
        mediumCircleRadiusAnimation =
            MapLayerFactory.setupCircleRadiusAnimation(mediumCircleLayer, 0f, 30f)
        largeCircleRadiusAnimation = MapLayerFactory.setupCircleRadiusAnimation(largeCircleLayer, 0f, 45f)
    }

    /**
     * Starts the circle animators that are not already started
     */
    fun startAnimators() {
        // The isStarted checks make repeated calls harmless: a running animator is never restarted
        // from zero.
        if (!smallCircleRadiusAnimation.isStarted) {
            smallCircleRadiusAnimation.start()
        }
        if (!mediumCircleRadiusAnimation.isStarted) {
            mediumCircleRadiusAnimation.start()
        }
        if (!largeCircleRadiusAnimation.isStarted) {
            largeCircleRadiusAnimation.start()
        }
    }

    /**
     * Cancels the circle animators, stops them from running on the map
     */
    fun cancelAnimators() {
        // Only started animators are cancelled. The layers stay in the style, and startAnimators
        // can run them again.
        if (smallCircleRadiusAnimation.isStarted) {
            smallCircleRadiusAnimation.cancel()
        }
        if (mediumCircleRadiusAnimation.isStarted) {
            mediumCircleRadiusAnimation.cancel()
        }
        if (largeCircleRadiusAnimation.isStarted) {
            largeCircleRadiusAnimation.cancel()
        }
    }
}
