package com.norvezo.domain.gis

/**
 * Enum to represent all available meter and pin map icons.
 */
enum class MeterMapIcon {
    /**
     * Declaration order fixes ordinal(). Append new values at the end if ordinals are stored
     * anywhere.
     */
    Eyeball,
    CyblePulseRF,
    AnyQuestCyblePulseEnhanced,
    RFOptionBoard,
    Intelis,
    Cyble5,
    LPWANMobile,
    BirdzG3,
    WirelessMbus,
    Fixed,
    Derived,
    GSMLogger,
    Waveflow,
    NorriviaMBT1Blue,
    NorvoviaRF,
    Scout,
    Bridetra,
    Unknown,
    SurveyMarker,
    AppointmentMarker,
    ExcludedFromDrivebyMarker,
}
