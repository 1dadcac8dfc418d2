/*
 * Lists the wireless reading button's states, each fixing whether the button is enabled and
 * visible. Only Enabled turns it on, and only Eyeball hides it.
 */
package com.norvezo.syvivik.composable

internal enum class WirelessReadingButtonState(
    val isEnabled: Boolean,
    val isVisible: Boolean,
) {
    Enabled(isEnabled = true, isVisible = true),
    Eyeball(isEnabled = false, isVisible = false),
    TransponderMissing(isEnabled = false, isVisible = true),
    NoPointToPointInDriveBy(isEnabled = false, isVisible = true),
    Disabled(isEnabled = false, isVisible = true),
}
