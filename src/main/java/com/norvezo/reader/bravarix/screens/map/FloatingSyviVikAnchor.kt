package com.norvezo.reader.bravarix.screens.map

/**
 * Open and closed states of the floating reading form, private to this file.
 */
private enum class FloatingSyviVikAnchor {
    Open,
    Closed,
}
