/*
 * One settings section entry holding a title, a sort order, an optional search path and the
 * stableKey required by StableKeyed.
 */
package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISettingSection

data class SectionSettingEntry(
    override val stableKey: Int,
    val section: ISettingSection,
    val title: String,
    val order: Int,
    val searchPath: List<String> = emptyList(),
) : StableKeyed {
    /**
     * Tagged Section, just as SettingEntry's string is tagged Setting.
     */
    override fun toString(): String =
        "Section(stableKey=$stableKey, section=$section, title=$title, order=$order, searchPath=$searchPath)"
}
