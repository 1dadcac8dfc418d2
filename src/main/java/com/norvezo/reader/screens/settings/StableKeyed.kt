package com.norvezo.reader.screens.settings

/**
 * Gives an item of the settings list an integer key. An implementation should return the same
 * value for the same item on every call. The list holds only the entries of this package (settings,
 * sections, inline section headers), so a `when` over them is exhaustive.
 */
sealed interface StableKeyed {
    val stableKey: Int
}
