/*
 * Names the settings sections; ISettingsFactory.newSection takes one of these as each section's
 * id.
 */
package com.norvezo.domain.settings

enum class SectionId {
    General,
    Routes,
    BravaRix,
    DriveBy,
    MapPreferences,
    DriveByGisSettings,
    TBTNavigationSettings,
    DeveloperOptions,
    About
}
