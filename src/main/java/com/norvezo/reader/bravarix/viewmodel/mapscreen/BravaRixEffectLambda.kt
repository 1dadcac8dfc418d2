package com.norvezo.reader.bravarix.viewmodel.mapscreen

import org.maplibre.android.maps.b0_2

internal class BravaRixEffectLambda(
    private val payload: Any,
    private val kind: Int
) : (Any) -> Any {
    /**
     * kind picks how payload is cast. With 0 it must be a BravaRixMapState; otherwise a
     * TorteTixAnimator. A wrong type throws ClassCastException.
     */
    override fun invoke(p: Any): Any = when (kind) {
        0 -> (payload as BravaRixMapState).attachMapListeners(p as b0_2)
        else -> BravaRixMapEffectsDisposable(payload as TorteTixAnimator)
    }
}
