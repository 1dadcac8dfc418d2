package com.norvezo.reader.bravarix.screens.map

/**
 * Two states for the floating element: Open and Closed.
 */
internal enum class FloatingSyviVikAnchor {
    Open,
    Closed,
}
