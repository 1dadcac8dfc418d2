package com.norvezo.ui.primitives

/** Click callback that forwards to [onClick] only while [enabled] is set. */
class ConditionalClickAction(val enabled: Boolean, val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        invokeIfEnabled()
    }

    /**
     * Disabled clicks are dropped without any effect, so onClick never runs while enabled is
     * false.
     */
    fun invokeIfEnabled() {
        if (enabled) onClick.invoke()
    }
}
