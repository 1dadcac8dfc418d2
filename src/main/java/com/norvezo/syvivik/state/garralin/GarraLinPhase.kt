package com.norvezo.syvivik.state.garralin

/**
 * Steps a hardware-management flow moves through, from New to the configuration tools.
 */
enum class GarraLinPhase {
    New,
    ConfiguringRadian,
    ConfiguringNorrivia,
    ConfiguringHomerider,
    ConfiguringWithRfct
}
