package com.norvezo.domain.settings

import androidx.annotation.StringRes

import kotlin.collections.emptyList

/**
 * Builds one shared tree. Sections are themselves ISettings, so they can be passed as a parent.
 * Defaults: order is 50, so items without an explicit order share one rank. visibleProvider
 * returns true, and enabledProvider returns false unless one is passed.
 */
interface ISettingsFactory {
    /**
     * Creates and registers a section in the shared settings tree.
     *
     * @param parent The parent container to append the section into.
     * @param id Section identifier.
     * @param titleResId String resource id for the section title.
     * @param order Ordering within the parent.
     * @param fullscreen Whether the section opens fullscreen.
     * @param block Configuration block for the section.
     */
    fun newSection(
        parent: ISettings?,
        id: SectionId,
        @StringRes titleResId: Int? = null,
        order: Int = 50,
        fullscreen: Boolean,
        block: ISettingSection.() -> Unit = {},
        numericRangeProvider: (suspend (ISettingSection, Any?) -> Any?)? = null
    ): ISettingSection

    /**
     * Creates and registers a setting under the given parent in the shared settings tree.
     *
     * @param parent The parent container to append the setting into.
     * @param kind Setting kind descriptor.
     * @param titleResId String resource id for the setting title.
     * @param supportingTextResId String resource id for the supporting text.
     * @param order Ordering within the parent.
     * @param tags Optional grouping labels used by UIs/filters.
     * @param onChange Callback invoked when the value changes.
     * @param validateSetValueRequest Runs before a new value is stored; false refuses it.
     * @param options Choices offered for the value, as (value, label) pairs, built on demand.
     */
    fun <T> newSetting(
        parent: ISettings?,
        kind: SettingKind<T>,
        @StringRes titleResId: Int? = null,
        @StringRes supportingTextResId: Int? = null,
        order: Int = 50,
        tags: List<String> = emptyList(),
        enabledProvider: suspend (ISetting<T>) -> Boolean = { false },
        visibleProvider: suspend (ISetting<T>, T?) -> Boolean = { _, _ -> true },
        onChange: suspend (ISetting<T>, T?) -> Unit = { _, _ -> },
        valueToText: ISetting<T>.(Boolean) -> Unit = {},
        renderer: SettingRenderer? = null,
        actionCallback: (() -> Unit)? = null,
        validateSetValueRequest: ((ISetting<T>, T?) -> Boolean)? = null,
        options: (() -> List<Pair<String, String>>)? = null,
    ): ISetting<T>

    /**
     * Read-only view of the shared tree that newSection and newSetting append into. resetForTest
     * clears this state between tests.
     */
    val readerSettings: ISettings

    /**
     * Reset factory state for testing purposes.
     * This method is intended for use in tests to ensure clean state between test runs.
     * It should not be used in production code.
     */
    fun resetForTest()
}
