package com.norvezo.syvivik.composable.effects

/**
 * Marker shared by the effects of this package.
 */
sealed interface EffectsMarker
