/*
 * Builds a Compose settings screen that shows either the entries of the current level or, while
 * search is open, all searchable entries grouped under their breadcrumb path. The search text and
 * the open or closed state of search are kept locally. Navigation, back presses, option picks and
 * preference changes go out through callbacks supplied by the caller. Each entry is drawn by its
 * type: sections become navigable rows, headers become labels, and settings use the renderer they
 * declare. Text, date and boolean settings share one row that reads live values from a preferences
 * snapshot map and formats non-text values as a short date and time or as JSON.
 */
package com.norvezo.reader.screens.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.gson.Gson
import com.norvezo.common.utils.DateUtils
import com.norvezo.domain.settings.SettingKind
import com.norvezo.domain.settings.SettingRenderer
import com.norvezo.reader.driveby.ui.GisSettingsRenderer
import com.norvezo.ui.containers.TopScaffolds
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * Renders an inline section header row used inside Compose settings lists.
 */
@Composable
fun sectionHeaderRow(text: String) {
    // Primary-coloured label with a smaller bottom gap than top gap, so the label sits closer to
    // the rows it introduces.
    Text(
        text = text,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelMedium,
        modifier = Modifier.padding(
            start = 16.dp,
            end = 16.dp,
            top = 16.dp,
            bottom = 6.dp
        )
    )
}

/**
 * Hosts the whole settings screen. The search text and whether search is open live here in
 * remembered state, so they survive recomposition but reset when this composable leaves the
 * composition; everything else comes from uiState and the callbacks.
 */
@Composable
fun screen(
    uiState: ComposeSettingsUiState,
    sharedPrefsSnapshot: SnapshotStateMap<String, Any?>,
    sharedPrefsObserver: (SettingImpl<*>) -> Unit,
    onNavigate: (SectionSettingEntry) -> Unit,
    onOptionSelected: (SettingImpl<*>, Any?) -> Unit,
    onNavigateUp: () -> Unit,
    onNavigateBack: () -> Boolean,
    onExit: () -> Unit,
    onSearchOpened: () -> Unit = {}
) {
    // Holds the raw text as typed and is trimmed only for matching, so a query made only of spaces
    // still counts as typed text when choosing the search list.
    val searchFieldState = remember { mutableStateOf("") }
    val isSearchActive = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current

    // Resets both search states and drops focus and the keyboard; it runs before any navigation
    // into a section.
    fun clearSearchField() {
        searchFieldState.value = ""
        isSearchActive.value = false
        focusManager.clearFocus(force = true)
        keyboardController?.hide()
    }

    // Closes an open search first; otherwise steps back and exits once nothing is left to step back to.
    fun handleBackPress() {
        if (isSearchActive.value) {
            clearSearchField()
            return
        }
        // A false result from onNavigateBack leads to onExit, so the back press always results in
        // a step back or an exit.
        if (!onNavigateBack()) {
            onExit()
        }
    }

    val normalizedQuery = searchFieldState.value.trim()
    // The last path segment names the current level; an empty path or a blank last segment shows
    // "Compose Settings".
    val title = uiState.path.lastOrNull().orEmpty().ifBlank { "Compose Settings" }

    // With a blank query the current level is shown unchanged; matchesQuery also returns true for
    // a blank query, so the filter would keep every item anyway.
    val filteredItems = if (normalizedQuery.isBlank()) {
        uiState.items
    } else {
        uiState.items.filter { it.matchesQuery(normalizedQuery) }
    }

    // Search results come from uiState.searchItems rather than from the current level's items, so
    // entries from any depth can match.
    val groupedSearchResults = if (normalizedQuery.isBlank()) {
        emptyList()
    } else {
        // Results are grouped by their " > "-joined path, and a blank path is grouped as "Root".
        // The sort key puts "Root" first because false sorts before true, then orders the rest
        // case-insensitively; for example the keys "Display > Fonts", "Root" and "audio" end up as
        // "Root", "audio", "Display > Fonts".
        uiState.searchItems
            .filter { it.matchesQuery(normalizedQuery) }
            .groupBy { item ->
                when (item) {
                    is SectionSettingEntry -> item.searchPath.joinToString(" > ").ifBlank { "Root" }
                    is InlineSectionHeader -> item.searchPath.joinToString(" > ").ifBlank { "Root" }
                    is SettingEntry -> item.searchPath.joinToString(" > ").ifBlank { "Root" }
                }
            }
            .toList()
            .sortedWith(compareBy<Pair<String, List<StableKeyed>>> { it.first.equals("Root", ignoreCase = true).not() }
                .thenBy { it.first.lowercase() })
    }

    // Enabled only while search is open or uiState reports that a step back is possible; otherwise
    // the system back press is not intercepted here.
    BackHandler(enabled = isSearchActive.value || uiState.canNavigateBack) {
        handleBackPress()
    }

    Scaffold(
        topBar = {
            topBar(
                title = title,
                isSearchActive = isSearchActive.value,
                searchText = searchFieldState.value,
                onSearchChanged = { searchFieldState.value = it },
                onNavigateUp = onNavigateUp,
                onCloseSearch = { handleBackPress() },
                onSearchClick = {
                    isSearchActive.value = true
                    // The view model builds the flat search list when search opens.
                    onSearchOpened()
                }
            )
        }
    ) { padding ->
        val activeQuery = searchFieldState.value.isNotEmpty() || isSearchActive.value

        // The grouped search list is used whenever search is open or the field holds any text,
        // even if the query trims to blank; in that case there are no groups and the empty state
        // reads "No items yet".
        when {
            activeQuery -> LazyColumn(
                modifier = Modifier.padding(padding),
                contentPadding = PaddingValues(bottom = 16.dp)
            ) {
                if (groupedSearchResults.isEmpty()) {
                    item { emptyState(normalizedQuery, Modifier.fillMaxWidth()) }
                } else {
                    // groupBy makes each path key distinct, so it can serve as the lazy key of its
                    // header item without clashing.
                    groupedSearchResults.forEach { (pathKey, results) ->
                        item(key = pathKey) { sectionHeaderRow(pathKey) }
                        // Rows under a header carry no key; contentType by class lets the list
                        // reuse compositions only between rows of the same entry type.
                        items(items = results, contentType = { it.javaClass }) { item ->
                            when (item) {
                                is SectionSettingEntry -> sectionRow(item) {
                                    // Search is cleared before navigating, so the next level opens
                                    // with the normal list and a hidden keyboard.
                                    clearSearchField()
                                    onNavigate(item)
                                }
                                is InlineSectionHeader -> sectionHeaderRow(item.title)
                                is SettingEntry -> settingRow(item, sharedPrefsSnapshot, sharedPrefsObserver, onOptionSelected)
                            }
                        }
                    }
                }
            }

            else -> LazyColumn(
                modifier = Modifier.padding(padding),
                contentPadding = PaddingValues(bottom = 16.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // Normal list: the entries of the current level, in the order uiState gives them.
                items(items = filteredItems, contentType = { it.javaClass }) {
                    when (it) {
                        is SettingEntry -> settingRow(
                            entry = it,
                            snapshot = sharedPrefsSnapshot,
                            sharedPrefsObserver = sharedPrefsObserver,
                            onOptionSelected = onOptionSelected
                        )

                        is SectionSettingEntry -> sectionRow(it) {
                            clearSearchField()
                            onNavigate(it)
                        }
                        is InlineSectionHeader -> sectionHeaderRow(it.title)
                    }
                }
            }
        }
    }
}

/**
 * A blank query matches everything. Otherwise the test is a case-insensitive substring match on
 * the title and the " > "-joined path, and settings also match on their preferences key and
 * supporting text. For example, "font" finds a setting keyed "reader_font_size" even if its title
 * does not contain the word. A null title or text becomes "" and matches no non-blank query.
 */
fun StableKeyed.matchesQuery(query: String): Boolean = query.isBlank() || when (this) {
    is SectionSettingEntry -> listOf(
        section.title.orEmpty(),
        searchPath.joinToString(" > ")
    ).any { it.contains(query, ignoreCase = true) }

    is InlineSectionHeader -> listOf(
        title,
        searchPath.joinToString(" > ")
    ).any { it.contains(query, ignoreCase = true) }

    is SettingEntry -> listOf(
        setting.title.orEmpty(),
        setting.sharedPreferencesKey.orEmpty(),
        setting.supportingText.orEmpty(),
        searchPath.joinToString(" > ")
    ).any { it.contains(query, ignoreCase = true) }
}

/**
 * Renders a row that opens a settings section.
 */
@Composable
fun sectionRow(
    entry: SectionSettingEntry,
    onClick: () -> Unit
) {
    // The whole row is clickable; the trailing arrow has no content description and serves only as
    // a visual cue.
    ListItem(
        headlineContent = { Text(text = entry.section.title.orEmpty()) },
        modifier = Modifier
            .clickable(onClick = onClick),
        supportingContent = when {
            // The slot is null when the supporting text is missing or blank, so ListItem lays out
            // a one-line row instead of an empty second line.
            !entry.section.supportingText.isNullOrBlank() -> {
                { Text(text = entry.section.supportingText.orEmpty()) }
            }

            else -> null
        },
        trailingContent = {
            Icon(
                painter = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowForward),
                contentDescription = null
            )
        }
    )
}

/**
 * Renders a single setting row using the renderer declared by the setting.
 */
@Composable
fun settingRow(
    entry: SettingEntry,
    snapshot: SnapshotStateMap<String, Any?>,
    sharedPrefsObserver: (SettingImpl<*>) -> Unit,
    onOptionSelected: (SettingImpl<*>, Any?) -> Unit
) {
    val primitive = entry.setting
    // Only SettingImpl instances yield a renderer, so any other setting type, or one with a null
    // renderer, reaches the null branch and shows a diagnostic text. For Custom, the later cast
    // back to SettingImpl holds because a non-null renderer could only come through that cast. The
    // current value is passed to it as a string, or "" when the value is null.
    when (val renderer = (primitive as? SettingImpl<*>)?.renderer) {
        is SettingRenderer.BooleanSwitch,
        is SettingRenderer.DateTime,
        is SettingRenderer.Text -> textOrBooleanRenderer(
            entry = entry,
            snapshot = snapshot,
            sharedPrefsObserver = sharedPrefsObserver,
            onOptionSelected = onOptionSelected
        )

        is SettingRenderer.Custom -> renderer.render(primitive.sharedPreferencesKey, primitive.value?.toString().orEmpty()) { onOptionSelected(primitive as SettingImpl<*>, it) }
        is SettingRenderer.GisSettings -> GisSettingsRenderer()
        is SettingRenderer.TurnByTurnNavigationSettings -> TurnByTurnNavigationSettingsRenderer()
        null -> Text(
            text = "No renderer defined for setting ${primitive.title}"
        )
    }
}

/**
 * Renders text, date/time, and toggle settings with an optional options dialog.
 */
@Composable
fun textOrBooleanRenderer(
    entry: SettingEntry,
    snapshot: SnapshotStateMap<String, Any?>,
    sharedPrefsObserver: (SettingImpl<*>) -> Unit,
    onOptionSelected: (SettingImpl<*>, Any?) -> Unit
) {
    // The star-projected setting is treated as SettingImpl<Any?> so that values can be written
    // back; settingRow routes here only after its SettingImpl cast has succeeded.
    @Suppress("UNCHECKED_CAST")
    val setting = entry.setting as SettingImpl<Any?>
    // statusText takes precedence over supportingText, and blank strings count as absent; with
    // neither present the row has no second line.
    val statusText = setting.statusText?.takeIf { it.isNotBlank() }
        ?: setting.supportingText?.takeIf { it.isNotBlank() }
    // Trailing value text is capped at half the screen width, for example 200dp on a 400dp-wide
    // screen, so long values wrap instead of crowding the title.
    val availableWidth = with(LocalConfiguration.current) { screenWidthDp.dp * 0.5f }
    val settingKey = setting.sharedPreferencesKey

    // The live snapshot entry for the key takes precedence; with no key, or a null or absent
    // snapshot entry, the setting's own value is shown.
    val value = settingKey?.run { snapshot[this] } ?: setting.value
    // Dialog visibility is keyed on the preferences key, so a row reused for another setting
    // starts with the dialog closed.
    val maybeShowDialog = remember(settingKey) { mutableStateOf(false) }
    // Keyed on the value and on whether the renderer is a date renderer, so the text is rebuilt
    // when either changes.
    val text = remember(value, setting.renderer is SettingRenderer.DateTime) {
        if (setting.renderer is SettingRenderer.DateTime) {
            // Missing or non-positive timestamps are shown as "null".
            if (value == null) return@remember "null"
            // Accepts a DateTime as it is, or epoch millis given as a Number or as a numeric
            // String. A non-numeric String, such as an ISO date, fails toLongOrNull and shows
            // "null", and any other type leaves time null.
            val time: DateTime? = when (value) {
                is DateTime -> value
                is Number -> {
                    val timeMillis = value.toLong()
                    if (timeMillis <= 0) return@remember "null"
                    DateUtils.parseIsoDateStringOrMillis(timeMillis.toString())
                }
                is String -> {
                    if (value.isBlank()) return@remember "null"
                    val timeMillis = value.toLongOrNull()
                    if (timeMillis == null || timeMillis <= 0) return@remember "null"
                    DateUtils.parseIsoDateStringOrMillis(value)
                }
                else -> null
            }

            // Parsed times print as the locale's short date and short time joined by a space; if
            // parsing yields null, the raw value is formatted by valueToString instead.
            time
                ?.let { asParsed ->
                    DateTimeFormat.shortDate().print(asParsed) + " " + DateTimeFormat.shortTime().print(asParsed)
                }
                ?: value.valueToString()
        } else {
            value.valueToString()
        }
    }
    val options = setting.options
    ListItem(
        headlineContent = {
            Text(
                text = entry.setting.title.orEmpty(),
            )
        },
        modifier = Modifier
            .clickable(
                enabled = setting.isEnabled,
                role = Role.Switch,
                onClick = {
                    if (setting.kind is SettingKind.Boolean) {
                        // The click flips setting.value, not the snapshot value that the switch
                        // displays; a null or false value becomes true. The observer is then told
                        // which setting changed.
                        setting.value = setting.value != true
                        sharedPrefsObserver(setting)
                    } else {
                        // Non-boolean kinds only raise the dialog flag; the dialog itself is drawn
                        // further down and only for settings that have a preferences key.
                        maybeShowDialog.value = true
                    }
                }
            ),
        supportingContent = if (statusText != null) {
            { Text(text = statusText) }
        } else {
            null
        },
        trailingContent = when (setting.kind) {

            is SettingKind.Boolean -> {
                {
                    // The switch is checked only when the displayed value is exactly true, so a
                    // non-Boolean value such as the string "true" shows it as off.
                    Switch(
                        checked = value == true,
                        onCheckedChange = { checked ->
                            if (settingKey != null) {
                                // Switch changes are ignored for settings without a key, while a
                                // click on the row still toggles them.
                                setting.value = checked
                                sharedPrefsObserver(setting)
                            }
                        }
                    )
                }
            }
            else -> when {
                // A None-kind setting whose value is Unit is treated as a link and shows an arrow;
                // every other non-boolean kind shows its formatted text.
                value is Unit && setting.kind is SettingKind.None -> {
                    {
                        Icon(
                            painter = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowForward),
                            contentDescription = null
                        )
                    }
                }
                else -> {
                    {
                        Text(
                            text = text,
                            textAlign = TextAlign.End,
                            modifier = Modifier
                                .widthIn(max = availableWidth),
                        )
                    }
                }
            }
        }
    )

    // The dialog requires both the raised flag and a preferences key; for a keyless setting
    // nothing is drawn.
    if (maybeShowDialog.value && settingKey != null) {
        AlertDialog(
            onDismissRequest = { maybeShowDialog.value = false },
            title = { Text(modifier = Modifier.padding(end = 16.dp), text = entry.setting.title.orEmpty()) },
            text = {
                Column {
                    // Each option is destructured as value then title. The value goes to
                    // onOptionSelected, and a null options list gives an empty dialog body.
                    options.orEmpty().forEach { (optionValue, optionTitle) ->
                        Text(
                            text = optionTitle,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The selection is reported before the dialog closes; the row
                                    // shows the new value only once the snapshot entry or the
                                    // setting's value changes.
                                    onOptionSelected(setting, optionValue)
                                    maybeShowDialog.value = false
                                }
                                .padding(vertical = 12.dp)
                        )
                    }
                }
            },
            confirmButton = {
                Text(
                    text = "Dismiss",
                    modifier = Modifier.clickable { maybeShowDialog.value = false }
                )
            }
        )
    }
}

/**
 * Renders the top scaffold and search affordance for Compose settings.
 */
@Composable
fun topBar(
    title: String,
    isSearchActive: Boolean,
    searchText: String,
    onSearchChanged: (String) -> Unit,
    onNavigateUp: () -> Unit,
    onCloseSearch: () -> Unit,
    onSearchClick: () -> Unit
) {
    TopScaffolds.DefaultTopScaffold(
        {
            if (isSearchActive) {
                searchTitle(
                    searchText = searchText,
                    onSearchChanged = onSearchChanged
                )
            } else {
                Text(text = title)
            }
        },
        {
            // One back arrow serves two roles: it closes search while search is open, and
            // otherwise it calls onNavigateUp.
            IconButton(
                onClick = {
                    if (isSearchActive) {
                        onCloseSearch()
                    } else {
                        onNavigateUp()
                    }
                }
            ) {
                Icon(
                    painter = rememberVectorPainter(image = Icons.AutoMirrored.Filled.ArrowBack),
                    contentDescription = null
                )
            }
        },
        {
            // The search icon stays visible during search, and pressing it again calls
            // onSearchClick again.
            IconButton(
                onClick = onSearchClick
            ) {
                Icon(
                    painter = rememberVectorPainter(image = Icons.Default.Search),
                    contentDescription = null
                )
            }
        }
    )
}

/**
 * Renders the search text field used in the compose settings top bar.
 */
@Composable
fun searchTitle(
    searchText: String,
    onSearchChanged: (String) -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val keyboardController = LocalSoftwareKeyboardController.current

    // Keyed on Unit, so focus and the keyboard are requested once each time the field enters the
    // composition, which happens each time search opens.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
        keyboardController?.show()
    }

    // Transparent container and indicator colours with onPrimary text let the field blend into the
    // top bar; the placeholder and icon keep their default colours.
    TextField(
        value = searchText,
        onValueChange = onSearchChanged,
        singleLine = true,
        textStyle = MaterialTheme.typography.titleMedium,
        colors = TextFieldDefaults.colors(
            focusedTextColor = MaterialTheme.colorScheme.onPrimary,
            unfocusedTextColor = MaterialTheme.colorScheme.onPrimary,
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent,
            errorContainerColor = Color.Transparent,
            cursorColor = MaterialTheme.colorScheme.onPrimary,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            disabledIndicatorColor = Color.Transparent,
        ),
        placeholder = { Text(text = "Search...") },
        leadingIcon = {
            Icon(
                painter = rememberVectorPainter(image = Icons.Default.Search),
                contentDescription = null
            )
        },
        modifier = Modifier
            .fillMaxWidth()
            .focusRequester(focusRequester)
    )
}

/**
 * Renders the empty state message shown when the current query has no results.
 */
@Composable
fun emptyState(
    searchQuery: String,
    modifier: Modifier
) {
    androidx.compose.foundation.layout.Box(
        modifier = modifier,
        contentAlignment = androidx.compose.ui.Alignment.Center
    ) {
        // A blank query means nothing has been typed, so the text reports no items rather than no
        // result.
        Text(text = if (searchQuery.isBlank()) "No items yet" else "No result")
    }
}

/**
 * Formats a setting value for display, falling back to JSON for complex values.
 */
fun Any?.valueToString(): String = when (this) {
    // null prints as "null"; strings, numbers and booleans use toString, and anything else becomes
    // JSON, so a list of 1 and 2 gives "[1,2]". If Gson throws, toString is used instead.
    null -> "null"
    is String, is Number -> toString()
    is Boolean -> toString()
    else -> runCatching { Gson().toJson(this) }.getOrElse { toString() }
}
