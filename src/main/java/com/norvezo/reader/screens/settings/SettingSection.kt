package com.norvezo.reader.screens.settings

import com.norvezo.domain.settings.ISettingSection

/**
 * Concrete settings section.
 *
 * Extends [SettingsContainer] so it can hold child items. Title and supporting text
 * are resolved from either a raw string or an Android string resource id.
 *
 * @param id unique section identifier.
 * @param titleResId initial Android string resource id for the title.
 * @param order ordering value relative to sibling items.
 * @param fullscreen whether the UI should navigate into a full-screen sub-page for this section.
 * @param onFirstVisible called once, the first time [onVisibilityChanged] is invoked.
 * @param render optional custom renderer for this section.
 */
class SettingSection(
    override val id: String,
    titleResId: Int?,
    override val order: Int,
    override val fullscreen: Boolean,
    private val onFirstVisible: (SettingSection) -> Unit = {},
    val render: ((SettingSection, () -> Unit, () -> Unit) -> Unit)? = null,
) : SettingsContainer(), ISettingSection {

    // One-shot flag. After the first call, onVisibilityChanged never runs onFirstVisible again for
    // this instance.
    private var visibilityNotified = false

    override var isVisible: Boolean = true

    // Assigning a resource ID discards any raw title. Assigning title clears the resource ID.
    // Whichever was assigned last wins.
    override var titleResId: Int? = titleResId
        set(value) { field = value; rawTitle = null }
    private var rawTitle: String? = null
    override var title: String?
        get() = SettingStrings.resolveString(rawTitle, titleResId)
        set(value) { titleResId = null; rawTitle = value }

    private var rawSupportingText: String? = null
    // Follows the same last-assignment-wins rule as title.
    override var supportingTextResId: Int? = null
        set(value) { field = value; rawSupportingText = null }
    override var supportingText: String?
        get() = SettingStrings.resolveString(rawSupportingText, supportingTextResId)
        set(value) { supportingTextResId = null; rawSupportingText = value }

    fun onVisibilityChanged() {
        if (!visibilityNotified) {
            // The flag is set before the callback runs. A callback that re-enters this method, or
            // one that throws, is therefore never invoked a second time.
            visibilityNotified = true
            onFirstVisible(this)
        }
    }
}
