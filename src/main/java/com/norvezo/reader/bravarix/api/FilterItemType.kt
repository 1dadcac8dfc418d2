/*
 * Lists every route filter option, each with a string id and the filter group it belongs to.
 * Options that share a FilterGroupType form one group; for example, ReadStatusFilter holds four
 * options. An id is turned back into its option through a lookup map built once from all the
 * constants.
 */
package com.norvezo.reader.bravarix.api

import androidx.collection.ArrayMap

/**
 * The id is the key getById matches on, and filterGroupType places the option in its group; the
 * compiler checks neither for uniqueness.
 */
enum class FilterItemType(
    val id: String,
    val filterGroupType: FilterGroupType
) {
    Unread("unread", FilterGroupType.ReadStatusFilter),
    Read("read", FilterGroupType.ReadStatusFilter),
    Skip("skip", FilterGroupType.ReadStatusFilter),
    SkipRetain("skip-retain", FilterGroupType.ReadStatusFilter),

    VeryLow("low-red", FilterGroupType.FlowFilter),
    Low("low-amber", FilterGroupType.FlowFilter),
    Normal("normal-flow", FilterGroupType.FlowFilter),
    High("high-amber", FilterGroupType.FlowFilter),
    VeryHigh("high-red", FilterGroupType.FlowFilter),

    CriticalAlarm("critical-alarm", FilterGroupType.Alarm),
    Tamper("tamper", FilterGroupType.Alarm),
    Leak("leak", FilterGroupType.Alarm),
    DetectionError("detectionalarm", FilterGroupType.Alarm),
    OtherAlarms("other-alarm", FilterGroupType.Alarm),
    NoAlarm("no-alarm", FilterGroupType.Alarm),

    NewMeters("new", FilterGroupType.Meter),
    Replaced("replacement", FilterGroupType.Meter),
    Adhoc("adhoc", FilterGroupType.Meter),
    Existing("existing", FilterGroupType.Meter),
    Bookmarked("bookmark", FilterGroupType.Meter),
    RenviTia("amr-group", FilterGroupType.Meter),
    PrivateAccountData("private-data", FilterGroupType.Meter),
    Special("special", FilterGroupType.Meter),
    SpecialInstruction("special-instruction", FilterGroupType.Meter),
    ReaderComment("comments", FilterGroupType.Meter),
    SafeguardNotice("safeguard-notice", FilterGroupType.Meter),
    Appointments("appointment", FilterGroupType.Meter),
    PhotosOnNorvezo("photo", FilterGroupType.Meter),
    NoPhotos("noPhoto", FilterGroupType.Meter),

    MetersWithGps("meters-with-gps", FilterGroupType.MeterGps),
    MetersWithNoGps("meters-with-no-gps", FilterGroupType.MeterGps),

    Wireless("wireless", FilterGroupType.Wireless),
    Eyeball("eyeball", FilterGroupType.Wireless),

    LocationInternal("internal", FilterGroupType.LocationInternal),
    LocationExternal("external", FilterGroupType.LocationInternal),

    Domestic("domestic", FilterGroupType.Domestic),
    NonDomestic("non-domestic", FilterGroupType.Domestic),

    LocationPublic("public-location", FilterGroupType.LocationPublic),
    LocationPrivate("private-location", FilterGroupType.LocationPublic),

    DriveBy("drive-by", FilterGroupType.DriveByExcluded),
    /**
     * New options go above this semicolon, and the lookup map picks them up without further
     * changes.
     */
    ExcludedDriveBy("no-drive-by", FilterGroupType.DriveByExcluded);

    companion object {
        /**
         * Filled once, when the companion is first initialised, by walking values() in declaration
         * order; if two constants shared an id, the later one would replace the earlier.
         */
        private val idToItemType = ArrayMap<String, FilterItemType>().apply {
            FilterItemType.values().forEach { put(it.id, it) }
        }

        /**
         * Matches the id exactly and with case: getById("noPhoto") gives NoPhotos, but "nophoto"
         * or any unknown id gives null.
         */
        fun getById(id: String) = idToItemType[id]
    }
}
