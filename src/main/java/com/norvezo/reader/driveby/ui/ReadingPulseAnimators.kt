/*
 * ReadingPulseAnimators draws a reading-in-progress pulse as three circle layers placed under
 * `belowLayer`. From small to large, each layer is paler (opacity 0.3, 0.2, 0.1) and has its own
 * radius animator growing from 0 to 18, 30 and 45. The constructor builds the layers and then the
 * animators, so all three can be started or cancelled together.
 */
package com.norvezo.reader.driveby.ui

import android.animation.ValueAnimator
import org.maplibre.android.maps.Style
import org.maplibre.android.style.layers.CircleLayer

class ReadingPulseAnimators(mapStyle: Style, belowLayer: String) {

    /**
     * These are assigned in the init block through createAnimators, so they are set before any
     * caller can use them.
     */
    lateinit var smallCircleRadiusAnimation: ValueAnimator
    lateinit var mediumCircleRadiusAnimation: ValueAnimator
    lateinit var largeCircleRadiusAnimation: ValueAnimator

    /**
     * The layers must be declared before the init block, because Kotlin runs property initializers
     * and init in declaration order, and createAnimators reads these layers.
     */
    @JvmField val smallCircleLayer: CircleLayer = MapLayerFactory.addReadingInProgressLayer(mapStyle, MapConstants.SMALL_CIRCLE_LAYER_ID, "#04EFF7", 0.3f, belowLayer)
    @JvmField val mediumCircleLayer: CircleLayer = MapLayerFactory.addReadingInProgressLayer(mapStyle, MapConstants.MEDIUM_CIRCLE_LAYER_ID, "#04AEF7", 0.2f, belowLayer)
    @JvmField val largeCircleLayer: CircleLayer = MapLayerFactory.addReadingInProgressLayer(mapStyle, MapConstants.LARGE_CIRCLE_LAYER_ID, "#06D8F9", 0.1f, belowLayer)

    /**
     * Only started animators are cancelled, so calling this when nothing is running does nothing.
     */
    fun cancelAnimators() {
        if (smallCircleRadiusAnimation.isStarted) smallCircleRadiusAnimation.cancel()
        if (mediumCircleRadiusAnimation.isStarted) mediumCircleRadiusAnimation.cancel()
        if (largeCircleRadiusAnimation.isStarted) largeCircleRadiusAnimation.cancel()
    }

    init {
        createAnimators()
    }

    fun createAnimators() {
        smallCircleRadiusAnimation = MapLayerFactory.setupCircleRadiusAnimation(smallCircleLayer, 0f, 18f)
        mediumCircleRadiusAnimation = MapLayerFactory.setupCircleRadiusAnimation(mediumCircleLayer, 0f, 30f)
        largeCircleRadiusAnimation = MapLayerFactory.setupCircleRadiusAnimation(largeCircleLayer, 0f, 45f)
    }

    /**
     * Animators that are already running are left alone, so repeated calls do not restart a pulse
     * midway.
     */
    fun startAnimators() {
        if (!smallCircleRadiusAnimation.isStarted) smallCircleRadiusAnimation.start()
        if (!mediumCircleRadiusAnimation.isStarted) mediumCircleRadiusAnimation.start()
        if (!largeCircleRadiusAnimation.isStarted) largeCircleRadiusAnimation.start()
    }
}
