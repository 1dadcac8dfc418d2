/*
 * Declares a fixed set of filter button constants, grouped by blank lines, that carry no data.
 * Each constant exposes only its name and ordinal, so inserting a constant mid-list shifts the
 * ordinals of all later ones.
 */
package com.norvezo.ui.theme.semantics

enum class FilterButton {
    Read,
    Unread,

    LowRed,
    LowAmber,
    Normal,
    HighAmber,
    HighRed,

    Skip,
    PartialRead,

    PhotosOnNorvezo,
    NoPhotos,
    SafeguardNotice,
    SpecialInstruction,
    Wireless,

    SkipRetain,
    NewMeter,
    Replaced,
    Adhoc,
    Existing,

    Tamper,
    CriticalAlarm,
    Leak,
    DetectionError,
    OtherAlarms,
    NoAlarm,

    EyeBall,

    ExcludedFromDriveby,
    IncludedInDriveby,

    PublicLocation,
    PrivateLocation,

    Domestic,
    NonDomestic,
    Internal,
    External,
    Appointment,
    Special,

    ReaderComment,
    WirelessProtocol,

    MetersWithGps,
    MetersWithNoGps,
    Bookmarked,

    RenviTia,

    PrivateAccountData

}
