package com.norvezo.reader.bravarix.screens.map

/**
 * Three ways to arrange the map's control buttons.
 */
internal enum class BravaRixMapControlsStrategy {
    StackedGrid,
    StackedRow,
    SingleRow,
}
