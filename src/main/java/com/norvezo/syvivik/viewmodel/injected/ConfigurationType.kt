/*
 * Enumerates four configuration types: Itron, Rfct, Norrivia and NFC.
 */
package com.norvezo.syvivik.viewmodel.injected

enum class ConfigurationType {
    Itron, Rfct, Norrivia, NFC
}
