/*
 * Wraps a click callback so that it runs only while enabled is true.
 */
package com.norvezo.ui.primitives

class ScannableClickAction(
    private val enabled: Boolean,
    private val onClick: () -> Unit,
) :
    () -> Unit {
    override fun invoke() {
        if (enabled) onClick()
    }
}
