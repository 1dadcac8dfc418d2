package com.norvezo.reader.screens.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.norvezo.common.ReaderApplication
import com.norvezo.domain.settings.ISetting
import com.norvezo.domain.settings.ISettingItem
import com.norvezo.domain.settings.ISettingSection
import com.norvezo.domain.settings.ISettings
import com.norvezo.domain.settings.SettingKind
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * ViewModel backing the Compose settings screen.
 *
 * Builds and flattens the settings tree into a list of [StableKeyed] items.
 * Manages sub-section navigation, search items, and setting click handling.
 */
class ComposeSettingsViewModel : ViewModel() {

    private val readerSettings: ISettings = ReaderSettingsFactory.readerSettings

    /**
     * IDs are handed out once per item and never reused, starting at 0. This map must stay
     * declared above _uiState, because building the first state assigns IDs while the properties
     * are still being initialized.
     */
    private val itemIds = LinkedHashMap<ISettingItem, Int>()
    private var nextItemId = 0

    /**
     * Live snapshot of setting values. Populated from the settings tree that is
     * shown and updated by [setSetting].
     * Key: [ISetting.sharedPreferencesKey], value: current value (may be null).
     * Settings without a SharedPreferences key are not stored.
     */
    val settingValues: SnapshotStateMap<String, Any?> = mutableStateMapOf()

    /** Stack of fullscreen sub-sections currently navigated into. Empty = root. */
    private val sectionStack = ArrayList<ISettingSection>()

    /**
     * buildItems runs during property initialization. Because of that, itemIds and nextItemId have
     * to be initialized before this line.
     */
    private val _uiState = MutableStateFlow(
        ComposeSettingsUiState(
            items = buildItems(readerSettings, emptyList()),
            rootSection = readerSettings,
        )
    )

    /** Observable flow of the current list of settings items for rendering. */
    val uiState: StateFlow<ComposeSettingsUiState> = _uiState.asStateFlow()

    /**
     * This runs after _uiState is built. settingValues is declared above it, so it is already
     * initialized here.
     */
    init {
        // Populate the live value snapshot for all settings in the tree.
        registerSettingValues(readerSettings, "")
    }

    private fun registerSettingValues(settings: ISettings, path: String) {
        for (item in settings.items) {
            when (item) {
                is ISetting<*> -> {
                    // Settings without a SharedPreferences key are never placed in settingValues.
                    val key = item.sharedPreferencesKey ?: continue
                    val value = item.value
                    settingValues[key] = value
                    if (value == null) continue
                    // Formatted form of the value; currently unused.
                    when (value) {
                        is String, is Number, is Boolean -> value.toString()
                        else -> runCatching { Gson().toJson(value) }.getOrElse { value.toString() }
                    }
                }
                is ISettingSection -> registerSettingValues(item, path + "/" + item.title)
            }
        }
    }

    /** Returns (or assigns) a stable int ID for [item]. */
    fun idOf(item: ISettingItem): Int = itemIds.getOrPut(item) { nextItemId++ }

    private fun buildItems(
        settings: ISettings,
        path: List<String>,
    ): ArrayList<StableKeyed> {
        val result = ArrayList<StableKeyed>()
        // Items are sorted by order, then by title. Search results (collectSearchItems) are not
        // sorted and keep their declaration order.
        for (item in settings.items.sortedWith(TitleTieBreakComparator(SettingItemOrderComparator()))) {
            when (item) {
                is ISetting<*> -> result.add(SettingEntry(
                    idOf(item), item,
                    item.title.orEmpty(), item.order, path,
                ))
                is ISettingSection -> {
                    // A hidden section drops its whole subtree, including all of its children.
                    if (!item.isVisible) continue
                    // A fullscreen section shows as a single row. Its children are only built
                    // after onSectionClick navigates into it.
                    if (item.fullscreen) {
                        result.add(SectionSettingEntry(
                            idOf(item), item,
                            item.title.orEmpty(), item.order, path,
                        ))
                    } else {
                        // Negating keeps header IDs apart from entry IDs, which are 0 or greater.
                        // For example, ID 0 becomes -1 and ID 5 becomes -6.
                        result.add(InlineSectionHeader(
                            -(idOf(item) + 1),
                            item.title.orEmpty(),
                            item.order, path,
                        ))
                        // A blank title adds no breadcrumb step. The path is copied rather than
                        // mutated, so sibling sections do not share an appended list.
                        val subPath = if (item.title.isNullOrBlank()) path
                        else ArrayList(path).also { it.add(item.title) }
                        result.addAll(buildItems(item, subPath))
                    }
                }
            }
        }
        return result
    }

    private fun buildState(): ComposeSettingsUiState {
        val top = sectionStack.lastOrNull()
        val currentSection = top ?: readerSettings
        // Sections with blank titles are left out of the breadcrumb.
        val path = sectionStack.mapNotNull { it.title?.takeIf { t -> t.isNotBlank() } }
        // Refreshes the snapshot for the section being shown, so values changed elsewhere appear
        // after navigating.
        registerSettingValues(currentSection, "")
        // copy keeps the existing searchItems.
        return _uiState.value.copy(
            items = buildItems(currentSection, emptyList()),
            rootSection = currentSection,
            path = path,
            canNavigateBack = sectionStack.isNotEmpty(),
        )
    }

    /** Pops the deepest fullscreen section. Returns false if already at root. */
    fun onBack(): Boolean {
        // Returns false at root so the caller can handle back itself.
        if (sectionStack.isEmpty()) return false
        sectionStack.removeAt(sectionStack.lastIndex)
        _uiState.value = buildState()
        return true
    }

    /**
     * Computes a recursive flat list of all visible settings under the current view
     * and stores it in [ComposeSettingsUiState.searchItems].
     */
    fun onSearchOpened() {
        val top = sectionStack.lastOrNull()
        val currentSection = top ?: readerSettings
        val path = sectionStack.mapNotNull { it.title?.takeIf { t -> t.isNotBlank() } }
        val flat = ArrayList<StableKeyed>()
        collectSearchItems(flat, currentSection, path)
        _uiState.value = _uiState.value.copy(
            searchItems = flat,
            rootSection = currentSection,
            path = path,
        )
    }

    private fun collectSearchItems(
        result: ArrayList<StableKeyed>,
        settings: ISettings,
        path: List<String>,
    ) {
        // Unlike buildItems, this follows declaration order, and inline sections get no header
        // row.
        for (item in settings.items) {
            when (item) {
                is ISetting<*> -> result.add(SettingEntry(
                    idOf(item), item,
                    item.title.orEmpty(), item.order, path,
                ))
                is ISettingSection -> {
                    if (!item.isVisible) continue
                    if (item.fullscreen) {
                        result.add(SectionSettingEntry(
                            idOf(item), item,
                            item.title.orEmpty(), item.order, path,
                        ))
                    }
                    // always recurse into children regardless of fullscreen
                    val subPath = if (item.title.isNullOrBlank()) path
                    else ArrayList(path).also { it.add(item.title) }
                    collectSearchItems(result, item, subPath)
                }
            }
        }
    }

    /**
     * Handles a click on a fullscreen sub-section row.
     * Adds the section to [sectionStack], updating [rootSection] and the breadcrumb.
     */
    fun onSectionClick(section: ISettingSection) {
        // Inline sections are expanded in place, so clicking one does not navigate.
        if (!section.fullscreen) return
        sectionStack.add(section)
        _uiState.value = buildState()
    }

    /**
     * Handles a click on a setting row.
     * Invokes the setting's click handler. If it returns `false` or fails, boolean
     * settings are toggled and other settings copy `key="value"` to the clipboard.
     */
    fun onSettingClick(setting: ISetting<*>) {
        viewModelScope.launch {
        // Only SettingImpl is handled. Any other ISetting implementation makes the click a no-op.
        val impl = setting as? SettingImpl<*> ?: return@launch

        // If the handler throws, it is treated as returning false, so the fallback below still
        // runs.
        var result = runCatching { impl.invokeOnClick() }.getOrElse { false }

        if (!result) {
            if (impl.kind is SettingKind.Boolean || impl.kind is SettingKind.NullableBoolean) {
                // For boolean settings toggle the value
                val current = impl.value as? Boolean ?: false
                setSetting(setting as ISetting<Any?>, !current)
            }
            else
            {
                try {
                    val context: Context = ReaderApplication.getAppContext()
                    val key = impl.sharedPreferencesKey
                    val value = impl.value
                    val valueStr = when (value) {
                        null -> "null"
                        is String, is Number, is Boolean -> value.toString()
                        else -> runCatching { Gson().toJson(value) }.getOrElse { value.toString() }
                    }
                    // For example, key "k" with value 5 gives k="5". Quotes inside the value are
                    // not escaped.
                    val text = "$key=\"$valueStr\""
                    val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    cm.setPrimaryClip(ClipData.newPlainText(key, text))
                } catch (_: Exception) {
                    // Clipboard unavailable; no-op
                }
            }
        }
        }
    }

    /**
     * Sets the value of [setting] and updates [settingValues] so callers can read
     * the new value without subscribing to the full UI state.
     *
     * @param setting the typed setting object.
     * @param value   the new value.
     */
    fun setSetting(setting: ISetting<Any?>, value: Any?) {
        val key = setting.sharedPreferencesKey
        // Without a key, only the setting itself is updated and the snapshot is left unchanged.
        if (key != null) settingValues[key] = value
        setting.value = value
    }
}
