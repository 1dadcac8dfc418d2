package com.norvezo.reader.screens.settings

import android.content.Context
import android.content.SharedPreferences
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingSection
import com.norvezo.domain.settings.ISettingSerializer
import com.norvezo.domain.settings.ISettings
import com.norvezo.domain.settings.ISettingsFactory
import com.norvezo.domain.settings.SectionId
import com.norvezo.domain.settings.SettingKind
import com.norvezo.domain.settings.SettingRenderer
import com.norvezo.domain.settings.SettingsRuntime
import com.norvezo.reader.tortetix.runtime.ServiceInitializer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Single registry of all reader settings; every section and setting created here with this
 * container as parent ends up in it.
 */
object ReaderSettingsFactory : ISettingsFactory {
    private val log: Logger = LoggerFactory.getLogger(ReaderSettingsFactory::class.java)

    // Central registry for all settings in the app
    // Use single instance for entire app
    private val readerSettings: SettingsContainer = SettingsContainer()

    // Initialize shared preferences lazily
    private val preferences by lazy { ServiceInitializer.getMainContext().getSharedPreferences(StorageId.SETTINGS, Context.MODE_PRIVATE) }

    /**
     * The first call needs ServiceInitializer to already hold the main context; after that the
     * same SharedPreferences instance is reused.
     */
    private fun getPreferences(): SharedPreferences {
        return preferences
    }

    // Reset all cached values of the settings in this collection and its sections
    fun clearLoadedValues(settings: ISettings) {
        // Each setting here must be a SettingImpl, or the cast throws. Sections are walked
        // recursively, and any other item type throws.
        settings.getItems().forEach { child ->
            when (child) {
                is ISetting<*> -> (child as SettingImpl<*>).clearIsValueLoadedForTests()
                is ISettingSection -> clearLoadedValues(child)
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun getReaderSettings(): ISettings = readerSettings

    fun init() {
        // Declaration has initializer, so all settings are initialised when this is called.
    }

    /**
     * Returns the section of [parent] with the given id, creating a new one and adding it to [parent] if none exists.
     *
     * @param parent The settings collection that owns the section
     * @param id The identifier for the section
     * @param footerId String resource ID for the section footer (optional)
     * @param order Display order of the section
     * @param collapsible Whether the section can be collapsed
     * @param onFirstVisible Callback for when the section is first made visible
     * @param content Optional content to display in the section
     */
    override fun newSection(
        parent: ISettings,
        id: SectionId,
        footerId: Int?,
        order: Int,
        collapsible: Boolean,
        onFirstVisible: SemanticsBlock,
        content: ComposableFunction3?
    ): ISettingSection {
        // Sections are matched by the enum name. A repeat call with the same id returns the first
        // section, and the new footer, order, collapsible flag and callbacks are ignored.
        val sectionId = id.name
        // Reuse an existing section with the same id rather than adding a duplicate
        parent.getItems().find { child -> child is ISettingSection && child.id == sectionId }?.let { existing ->
            return existing as ISettingSection
        }
        val section: ISettingSection = SettingSection(
            id = sectionId,
            footerId = footerId,
            order = order,
            collapsible = collapsible,
            onFirstVisible = onFirstVisible,
            content = content
        )
        // Only a SettingsContainer parent records the section. For any other ISettings the section
        // is returned but never appears in its getItems().
        if (parent is SettingsContainer) parent.add(section) // Register this section with the parent
        return section
    }

    /**
     * Creates a new setting of the given kind and registers it with the parent settings collection.
     *
     * @param parent The settings collection that owns the setting
     * @param kind The kind of value the setting holds and how it is persisted
     * @param titleId String resource ID for the setting title, if any
     * @param footerId String resource ID for the setting footer, if any
     * @param order Ordering used to place the setting on the screen
     * @param searchKeywords Keywords associated with the setting
     * @param onClick Called when the setting is clicked
     * @param onValueChanging Called while the value is being changed
     * @param onValueChanged Called when the value has changed
     * @param onVisibilityChanged Called when the visibility of the setting changes
     * @param settingRenderer Optional override for how the setting is rendered
     * @param actionCallback Optional action callback
     */
    override fun <T> newSetting(
        parent: ISettings,
        kind: SettingKind<T>,
        titleId: Int?,
        footerId: Int?,
        order: Int,
        searchKeywords: List<String>,
        onClick: SuspendFunction2,
        onValueChanging: ComposableFunction3,
        onValueChanged: ComposableFunction3,
        onVisibilityChanged: SuspendFunction2,
        settingRenderer: SettingRenderer?,
        actionCallback: ActionCallback?,
    ): ISetting<T> {
        // Unlike sections, settings are not deduplicated, so creating the same kind twice adds two
        // entries to the parent.
        val newSetting = SettingImpl(
            kind = kind,
            titleId = titleId,
            footerId = footerId,
            order = order,
            searchKeywords = searchKeywords,
            onClick = onClick,
            onValueChanging = onValueChanging,
            onValueChanged = onValueChanged,
            onVisibilityChanged = onVisibilityChanged,
            settingRenderer = settingRenderer,
            actionCallback = actionCallback,
            parent = parent,
        )
        // As with sections, only a SettingsContainer parent lists the new setting.
        if (parent is SettingsContainer) parent.add(newSetting) // Register this setting with the parent
        return newSetting
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> persistToPrefs(kind: SettingKind<T>, value: T) {
        val prefs = getPreferences()
        with(prefs.edit()) {
            // Nullable kinds are stored as strings so that a missing key means null. For example,
            // NullableInt 42 is written as "42" and null removes the key.
            when (kind) {
                is SettingKind.Boolean -> putBoolean(kind.sharedPreferencesKey, value as Boolean)
                is SettingKind.Int -> putInt(kind.sharedPreferencesKey, value as Int)
                is SettingKind.Long -> putLong(kind.sharedPreferencesKey, value as Long)
                is SettingKind.String -> putString(kind.sharedPreferencesKey, value as String)
                is SettingKind.Object<*> -> {
                    val serializer: ISettingSerializer<T> = kind.serializer as ISettingSerializer<T>
                    // Any failure, including a non-String result, yields null. The key is then
                    // removed and the next read falls back to the default.
                    val json = runCatching { serializer.serialize(value) as String }.getOrNull()
                    // If serialization fails, remove the value
                    if (json == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, json)
                    }
                }
                is SettingKind.NullableBoolean -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, (value as Boolean).toString())
                    }
                }
                is SettingKind.NullableInt -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, (value as Int).toString())
                    }
                }
                is SettingKind.NullableLong -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, (value as Long).toString())
                    }
                }
                is SettingKind.NullableString -> {
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        putString(kind.sharedPreferencesKey, value as String)
                    }
                }
                is SettingKind.NullableObject<*> -> {
                    val serializer: ISettingSerializer<T> = kind.serializer as ISettingSerializer<T>
                    if (value == null) {
                        remove(kind.sharedPreferencesKey)
                    } else {
                        val json = runCatching { serializer.serialize(value) as String }.getOrNull()
                        // If serialization fails, remove the value
                        if (json == null) {
                            remove(kind.sharedPreferencesKey)
                        } else {
                            putString(kind.sharedPreferencesKey, json)
                        }
                    }
                }
                // Nothing is stored for settings without a value
                SettingKind.None -> return
            }
            // apply() makes the edit visible in memory at once and writes to disk in the
            // background. The None branch returns before this, so nothing is committed.
            apply()
        }
    }

    // Function to trigger setting change notification
    fun raiseSettingChanged(setting: ISetting<Any?>) {
        // The value is read once, so every listener receives the same value even if an earlier
        // listener changes the setting.
        val value = setting.value
        // Only Exception is caught; an Error from a listener still propagates and stops the
        // remaining listeners.
        SettingsRuntime.listeners.forEach { listener ->
            try {
                listener.invoke(setting, value)
            } catch (e: Exception) {
                // A failing listener must not affect the other listeners
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <T> readFromPrefs(kind: SettingKind<T>): T {
        return when (kind) {
            is SettingKind.Boolean -> getPreferences().getBoolean(kind.sharedPreferencesKey, kind.defaultValue) as T
            is SettingKind.Int -> getPreferences().getInt(kind.sharedPreferencesKey, kind.defaultValue) as T
            is SettingKind.Long -> getPreferences().getLong(kind.sharedPreferencesKey, kind.defaultValue) as T
            is SettingKind.String -> (getPreferences().getString(kind.sharedPreferencesKey, kind.defaultValue) ?: kind.defaultValue) as T
            is SettingKind.Object<*> -> {
                val serializer: ISettingSerializer<T> = kind.serializer as ISettingSerializer<T>
                val json = getPreferences().getString(kind.sharedPreferencesKey, null)
                // An empty stored string is treated like a missing one. A deserialize failure also
                // falls back to the default.
                if (json.isNullOrEmpty()) {
                    kind.defaultValue as T
                } else {
                    runCatching {
                        serializer.deserialize(json)
                    }.getOrDefault(kind.defaultValue as T)
                }
            }
            is SettingKind.NullableBoolean -> {
                val valueStr = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (valueStr == null) {
                    // Only the exact text "true" reads as true; any other stored text, such as
                    // "TRUE", reads as false.
                    null as T
                } else {
                    (valueStr == "true") as T
                }
            }
            is SettingKind.NullableInt -> {
                val valueStr = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (valueStr == null) {
                    null as T
                } else {
                    // Text that does not parse reads as null. For example, "abc" or "2147483648"
                    // (above Int range) both give null.
                    valueStr.toIntOrNull() as T
                }
            }
            is SettingKind.NullableLong -> {
                val valueStr = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (valueStr == null) {
                    null as T
                } else {
                    valueStr.toLongOrNull() as T
                }
            }
            is SettingKind.NullableString -> getPreferences().getString(kind.sharedPreferencesKey, null) as T
            is SettingKind.NullableObject<*> -> {
                val serializer: ISettingSerializer<T> = kind.serializer as ISettingSerializer<T>
                val json = getPreferences().getString(kind.sharedPreferencesKey, null)
                if (json.isNullOrEmpty()) {
                    null as T
                } else {
                    // A deserialize failure or a null result reads as null, the same as a missing
                    // key.
                    runCatching {
                        serializer.deserialize(json)
                    }.getOrNull() ?: null as T
                }
            }
            SettingKind.None -> Unit as T
        }
    }

    /**
     * Removes all stored values from SharedPreferences and clears the cached values of all settings
     */
    override fun resetForTest() {
        log.debug("Resetting settings for test")
        // Clearing the preferences alone would leave settings holding their cached values; the
        // following call forces the next read back to storage.
        getPreferences().edit().clear().apply()
        // Important that this is executed. Otherwise, internal states will reflect something that is
        // not persisted.
        clearLoadedValues(getReaderSettings())
    }
}
