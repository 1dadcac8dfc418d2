package com.norvezo.syvivik.state.garralin

/**
 * Steps a hardware-management flow moves through, from New to the configuration tools.
 */
enum class GarraLinPhase {
    New,
    ConfiguringRadian,
    ConfiguringNorrivia,
    ConfiguringHomerider,
    ConfiguringWithRfct;

    /**
     * Whether a radio operation started in this phase runs in the foreground: the operations
     * splash screen then swallows back presses and offers no Cancel. Every configuring phase does;
     * the New form's operation can be cancelled.
     */
    fun isInForeground(): Boolean = this != New
}
