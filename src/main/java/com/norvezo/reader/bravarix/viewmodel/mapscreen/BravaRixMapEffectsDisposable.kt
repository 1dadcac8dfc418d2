/*
 * Releases the shared pulse animator when its DisposableEffect is disposed.
 */
package com.norvezo.reader.bravarix.viewmodel.mapscreen

import androidx.compose.runtime.DisposableEffectResult

internal class BravaRixMapEffectsDisposable(
    private val pulseAnimators: TorteTixAnimator
) : DisposableEffectResult {
    override fun dispose() {
        pulseAnimators.release()
    }
}
