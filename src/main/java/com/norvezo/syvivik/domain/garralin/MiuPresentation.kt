/*
 * Enumerates presentation kinds; only Cyble5IntegerMiu and IntelisV2 pass true for
 * manualReplacementEnabled, and every other constant keeps false.
 */
package com.norvezo.syvivik.domain.garralin

enum class MiuPresentation(val manualReplacementEnabled: Boolean = false) {
    EyeballNoMiu,
    ItronYearSerial,
    NorriviaWaveflow528Miu,
    HomeriderIotCyble,
    WMBusIntegerMiu,
    Cyble5IntegerMiu(true),
    ItronMobileRadioIntegerMiu,
    BridetraAlphanumericMiu,
    IntelisV2(true),
    FixedNetwork,
    Arad
    ;
}
