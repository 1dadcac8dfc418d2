/*
 * Sorts setting items by a supplied base comparator and, only when that comparator reports a tie,
 * by title with letter case ignored, so equally ranked items still get a fixed order.
 */
package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingItem
import com.norvezo.domain.settings.ISettingSection

/** Orders by [baseComparator], breaking ties by lower-cased title. */
class TitleTieBreakComparator(
    private val baseComparator: Comparator<in ISettingItem>,
) : Comparator<ISettingItem> {
    override fun compare(o1: ISettingItem, o2: ISettingItem): Int {
        val baseResult = baseComparator.compare(o1, o2)
        // Titles are consulted only for ties.
        if (baseResult != 0) return baseResult

        // A null title counts as an empty string, which sorts before any non-empty title.
        val title1 = when (o1) {
            is ISetting<*> -> o1.title
            is ISettingSection -> o1.title
        }.orEmpty().lowercase()
        val title2 = when (o2) {
            is ISetting<*> -> o2.title
            is ISettingSection -> o2.title
        }.orEmpty().lowercase()
        // Example: "Zoom" and "about" compare as "zoom" and "about", so "about" comes first.
        return title1.compareTo(title2)
    }
}
