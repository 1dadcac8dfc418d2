package com.norvezo.reader.gis

/**
 * What changed to produce a GisSettings: nothing (loaded or synced), the selected map style, or
 * the visibility of a layer of the active style.
 */
enum class StateTransitionScope {
    None,
    StyleChange,
    LayerChange,
}
