package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISetting

/** A single setting entry: stable key, setting instance, display title, order, and path for search. */
data class SettingEntry(
    override val stableKey: Int,
    val setting: ISetting<*>,
    val title: String,
    val order: Int,
    val searchPath: List<String> = emptyList(),
) : StableKeyed {
    /**
     * Uses the prefix "Setting" to match the "Section" form, and the setting's own toString
     * decides how it reads.
     */
    override fun toString(): String =
        "Setting(stableKey=$stableKey, setting=$setting, title=$title, order=$order, searchPath=$searchPath)"
}
