package com.norvezo.reader.bravarix.api

/**
 * The group a FilterItemType belongs to. In a mutually exclusive group at most one item can be
 * selected (FilterState.toggleFilterState clears the group's other items first); these are the
 * groups that pair an option with its opposite, such as with or without GPS.
 */
enum class FilterGroupType(private val mutuallyExclusive: Boolean) {
    ReadStatusFilter(false),
    FlowFilter(false),
    Alarm(false),
    Meter(false),
    MeterGps(true),
    Wireless(true),
    LocationInternal(true),
    Domestic(true),
    LocationPublic(true),
    DriveByExcluded(true);

    fun isMutuallyExclusive(): Boolean = mutuallyExclusive
}
