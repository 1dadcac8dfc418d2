/*
 * Builds the kit's select fields in Compose, where a read-only field shows the current choice and
 * a tap opens a list of options. Each public select keeps its own open state with remember, draws
 * the field through SelectContainer, and, while open, composes SelectDialog, or a DropdownMenu for
 * DropdownSelect, whose rows call back into the caller. visibleOptions decides which rows appear
 * for a search text, and isSameOption decides which row is marked, by comparing selectionIds. The
 * chosen value is never stored here: callers pass selected in and must update it from onSelect for
 * the field and the marks to change.
 */
package com.norvezo.ui.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.norvezo.domain.IGroupableSelectOption
import com.norvezo.domain.ISelectOption
import com.norvezo.domain.ImmutableIntArray
import kotlinx.collections.immutable.ImmutableMap
import theme.CoreUiTheme

/** Lightens [this] by adding [fraction] to each colour channel; alpha is kept. */
private fun Color.plus(fraction: Float): Color {
    val r = red + fraction
    val g = green + fraction
    val b = blue + fraction
    // With fraction 0.1, a grey of 0.5 on each channel becomes 0.6 on each; copy leaves alpha as
    // it was.
    return copy(red = r, green = g, blue = b)
}

/**
 * Select fields of the kit. A field shows the chosen option's title; a tap opens the options
 * (a dialog for [SingleSelect], [GroupedSelect] and [MultiSelect], a drop-down for
 * [DropdownSelect]). Picking an option closes the list and reports it through onSelect; with
 * allowNone a "no choice" row (the null option) comes first and reports null.
 */
object Select {

    /** The null option is the "no choice" row: an option with neither id nor title. */
    fun isNullOption(selectionId: String?, title: String?): Boolean =
        selectionId.isNullOrBlank() && title.isNullOrBlank()

    /**
     * The rows a select lists for [query]: options whose title contains the query (ignoring case;
     * a blank query keeps all), null options left out, and the null row (null) first when
     * [allowNone] is set.
     */
    fun <T : ISelectOption> visibleOptions(options: List<T>, query: String, allowNone: Boolean): List<T?> {
        // The blank test uses the raw query while contains uses the trimmed one, so a query of "
        // ab " still matches a title such as "Cab".
        val matching = options.filter {
            // Options that are themselves null options are dropped even with allowNone, so the
            // list never holds two "no choice" rows.
            !isNullOption(it.selectionId, it.title) &&
                (query.isBlank() || it.title.contains(query.trim(), ignoreCase = true))
        }
        // The null entry is added after filtering, so it stays on top whatever the query is.
        return if (allowNone) listOf<T?>(null) + matching else matching
    }

    /**
     * Single choice in a dialog: the field opens the dialog, the rows come from visibleOptions for
     * the dialog's search text, and a tap on a row closes the dialog and then reports that row's
     * option, which is null for the "no choice" row.
     */
    @Composable
    fun SingleSelect(
        modifier: Modifier = Modifier,
        searchable: Boolean = false,
        errorText: String? = null,
        onSearchChange: ((String) -> Unit)? = null,
        onExpandedChange: ((ISelectOption?, Boolean) -> Unit)? = null,
        label: String,
        options: List<ISelectOption>,
        selected: ISelectOption?,
        trailingIcon: (@Composable () -> Unit)? = null,
        allowNone: Boolean = false,
        onSelect: (ISelectOption?) -> Unit,
        optionContent: @Composable (ISelectOption?, Boolean, Boolean, () -> Unit) -> Unit = { option, isSelected, enabled, onClick ->
            DefaultOptionRow(option, isSelected, enabled, onClick)
        },
    ) {
        // Open state lives only in this composable; callers learn of changes through
        // onExpandedChange but cannot open the list themselves.
        var expanded by remember { mutableStateOf(false) }
        // Every open or close reports the selection as it is at that moment, so a close caused by
        // picking still reports the previous choice.
        val setExpanded: (Boolean) -> Unit = {
            expanded = it
            onExpandedChange?.invoke(selected, it)
        }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            // The clear mark shows only when allowNone is set and something is chosen; it calls
            // onSelect, so clearing reports null just like the "no choice" row.
            SelectContainer(Modifier.weight(1f), expanded, label, setExpanded, selected?.title ?: "", errorText, allowNone && selected != null, onSelect, true)
            trailingIcon?.invoke()
        }
        // The dialog leaves composition when closed, so the search text remembered inside it
        // starts empty on each opening.
        if (expanded) {
            SelectDialog(label, searchable, onSearchChange, { setExpanded(false) }) { query ->
                items(visibleOptions(options, query, allowNone)) { option ->
                    optionContent(option, isSameOption(option, selected), true) {
                        // Closing comes first, so onExpandedChange sees the old selection before
                        // onSelect reports the new one.
                        setExpanded(false)
                        onSelect(option)
                    }
                    // A divider follows every row, including the last.
                    SelectDivider()
                }
            }
        }
    }

    /** Same parameters as [SingleSelect]; the options open in a drop-down under the field. */
    @Composable
    fun DropdownSelect(
        modifier: Modifier = Modifier,
        searchable: Boolean = false,
        errorText: String? = null,
        onSearchChange: ((String) -> Unit)? = null,
        onExpandedChange: ((ISelectOption?, Boolean) -> Unit)? = null,
        label: String,
        options: List<ISelectOption>,
        selected: ISelectOption?,
        trailingIcon: (@Composable () -> Unit)? = null,
        allowNone: Boolean = false,
        onSelect: (ISelectOption?) -> Unit,
        optionContent: @Composable (ISelectOption?, Boolean, Boolean, () -> Unit) -> Unit = { option, isSelected, enabled, onClick ->
            DefaultOptionRow(option, isSelected, enabled, onClick)
        },
    ) {
        // Same open-state handling as SingleSelect; here it drives the DropdownMenu's expanded
        // flag instead of composing a dialog.
        var expanded by remember { mutableStateOf(false) }
        val setExpanded: (Boolean) -> Unit = {
            expanded = it
            onExpandedChange?.invoke(selected, it)
        }
        Column(modifier) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                SelectContainer(Modifier.weight(1f), expanded, label, setExpanded, selected?.title ?: "", errorText, allowNone && selected != null, onSelect, true)
                trailingIcon?.invoke()
            }
            // The menu stays in composition and is shown only while expanded; dismissing it
            // outside closes it through setExpanded.
            DropdownMenu(expanded = expanded, onDismissRequest = { setExpanded(false) }) {
                // The drop-down has no search field, so the list is built with an empty query and
                // is never narrowed by text; no dividers are drawn between rows.
                visibleOptions(options, "", allowNone).forEach { option ->
                    optionContent(option, isSameOption(option, selected), true) {
                        setExpanded(false)
                        onSelect(option)
                    }
                }
            }
        }
    }

    /**
     * A single select whose options are listed under group titles: the groups in [groupOrder]
     * (titles from [groupTitles]; an option stands under each of its groups), then, with
     * [showUngrouped], the options in none of those groups under [ungroupedTitle].
     */
    @Composable
    fun GroupedSelect(
        modifier: Modifier = Modifier,
        searchable: Boolean = false,
        errorText: String? = null,
        onSearchChange: ((String) -> Unit)? = null,
        onExpandedChange: ((ISelectOption?, Boolean) -> Unit)? = null,
        label: String,
        ungroupedTitle: String = "",
        options: List<IGroupableSelectOption>,
        groupTitles: ImmutableMap<Int, String>,
        groupOrder: ImmutableIntArray,
        showUngrouped: Boolean = true,
        selected: IGroupableSelectOption?,
        trailingIcon: (@Composable () -> Unit)? = null,
        allowNone: Boolean = false,
        onSelect: (ISelectOption?) -> Unit,
        groupHeader: @Composable (String) -> Unit = { GroupTitleHeader(it) },
        optionContent: @Composable (ISelectOption?, Boolean, Boolean, () -> Unit) -> Unit = { option, isSelected, enabled, onClick ->
            DefaultOptionRow(option, isSelected, enabled, onClick)
        },
    ) {
        var expanded by remember { mutableStateOf(false) }
        val setExpanded: (Boolean) -> Unit = {
            expanded = it
            onExpandedChange?.invoke(selected, it)
        }
        Row(modifier, verticalAlignment = Alignment.CenterVertically) {
            SelectContainer(Modifier.weight(1f), expanded, label, setExpanded, selected?.title ?: "", errorText, allowNone && selected != null, onSelect, true)
            trailingIcon?.invoke()
        }
        if (expanded) {
            SelectDialog(label, searchable, onSearchChange, { setExpanded(false) }) { query ->
                val pick: (ISelectOption?) -> Unit = {
                    setExpanded(false)
                    onSelect(it)
                }
                // allowNone is passed as false here because the grouped list places its own "no
                // choice" row, which is marked only while nothing is selected.
                val visible = visibleOptions(options, query, false).filterNotNull()
                if (allowNone) {
                    item { optionContent(null, selected == null, true) { pick(null) } }
                }
                // Groups are walked in groupOrder, not in map order, so the order of groupOrder is
                // the order on screen.
                for (i in groupOrder.indices) {
                    val groupId = groupOrder[i]
                    // An option is listed under each of its groups; groupIds [3, 7] with
                    // groupOrder [7, 3] puts it under group 7 and again under group 3.
                    val inGroup = visible.filter { groupId in it.groupIds }
                    // A group with no visible option, for example one whose options all miss the
                    // query, gets neither header nor divider.
                    if (inGroup.isEmpty()) continue
                    val title = groupTitles[groupId] ?: ""
                    // A group id without a title in groupTitles still lists its options, only
                    // without a header.
                    if (title.isNotBlank()) item { groupHeader(title) }
                    items(inGroup) { option -> optionContent(option, isSameOption(option, selected), true) { pick(option) } }
                    // Each non-empty group ends in a divider, which also separates the last group
                    // from the ungrouped rows.
                    item { SelectDivider() }
                }
                if (showUngrouped) {
                    // An option counts as ungrouped when none of its ids is in groupOrder, so an
                    // option with no ids, or with only id 9 while groupOrder is [3, 7], lands here
                    // even if groupTitles names group 9.
                    val rest = visible.filter { option -> option.groupIds.none { groupOrder.contains(it) } }
                    // The ungrouped header needs both a non-blank title and at least one row; the
                    // rows themselves are listed even without a title.
                    if (rest.isNotEmpty() && ungroupedTitle.isNotBlank()) item { groupHeader(ungroupedTitle) }
                    items(rest) { option -> optionContent(option, isSameOption(option, selected), true) { pick(option) } }
                }
            }
        }
    }

    /** Several options at once: each row toggles its option and reports (option, checked). */
    @Composable
    fun MultiSelect(
        modifier: Modifier = Modifier,
        searchable: Boolean = false,
        errorText: String? = null,
        onSearchChange: ((String) -> Unit)? = null,
        onExpandedChange: ((ISelectOption?, Boolean) -> Unit)? = null,
        label: String,
        options: List<ISelectOption>,
        selected: Set<ISelectOption>,
        onSelect: (ISelectOption, Boolean) -> Unit,
    ) {
        var expanded by remember { mutableStateOf(false) }
        val setExpanded: (Boolean) -> Unit = {
            expanded = it
            onExpandedChange?.invoke(null, it)
        }
        // Titles are taken in the order of options, not of selected, and joined with ", "; entries
        // of selected that match no option by selectionId are not shown.
        val shown = options.filter { option -> selected.any { isSameOption(it, option) } }.joinToString { it.title }
        // The field is never clearable, so the clear callback does nothing.
        SelectContainer(modifier, expanded, label, setExpanded, shown, errorText, false, {}, true)
        if (expanded) {
            SelectDialog(label, searchable, onSearchChange, { setExpanded(false) }) { query ->
                items(visibleOptions(options, query, false).filterNotNull()) { option ->
                    val checked = selected.any { isSameOption(it, option) }
                    // Tapping a row reports the opposite of its current mark and leaves the dialog
                    // open, so several options can be changed in one visit.
                    LargeMultiSelectMenuItem(option.selectionId, option.title, checked, true, {}) { onSelect(option, !checked) }
                    SelectDivider()
                }
            }
        }
    }

    /**
     * The field of a select: the chosen title, read only, with an arrow (up while open); a tap
     * opens or closes the options. With [clearable] a tap on the clear mark reports [onClear] with
     * no option.
     */
    @Composable
    fun SelectContainer(
        modifier: Modifier,
        expanded: Boolean,
        label: String,
        onExpandedChange: (Boolean) -> Unit,
        text: String,
        errorText: String?,
        clearable: Boolean,
        onClear: (ISelectOption?) -> Unit,
        enabled: Boolean,
    ) {
        Column(modifier) {
            // The text field below is disabled and would ignore taps, so the surrounding Surface
            // takes the tap and flips the open state.
            Surface(modifier = Modifier.fillMaxWidth().clickable(enabled = enabled) { onExpandedChange(!expanded) }) {
                // onValueChange ignores input; the shown text comes only from text.
                OutlinedTextField(
                    value = text,
                    onValueChange = {},
                    modifier = Modifier.fillMaxWidth(),
                    enabled = false,
                    readOnly = true,
                    label = { if (label.isNotEmpty()) Text(label) },
                    isError = !errorText.isNullOrEmpty(),
                    trailingIcon = {
                        Icon(if (expanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.ArrowDropDown, null)
                    },
                )
            }
            // The clear mark sits under the field at its end edge and reports null through
            // onClear.
            if (clearable) {
                Text(
                    text = "\u2715",
                    modifier = Modifier.align(Alignment.End).clickable { onClear(null) }.padding(4.dp),
                )
            }
            // An error text is shown under the field under the same condition that turns on
            // isError, so the outline and the message appear together.
            if (!errorText.isNullOrEmpty()) Labels.ErrorText(errorText)
        }
    }

    /** One row of a select's list; [selectionId] tags the row for tests. */
    @Composable
    fun LargeDropdownMenuItem(
        selectionId: String,
        text: String,
        selected: Boolean,
        enabled: Boolean,
        content: @Composable () -> Unit = {},
        onClick: () -> Unit,
    ) {
        // clickable is applied before padding, so the padded area also takes taps; heightIn keeps
        // each row at least 56dp tall.
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).testTag(selectionId)
                .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The radio button has no click handler of its own and only shows the mark; the whole
            // row handles the tap.
            RadioButton(selected = selected, onClick = null, enabled = enabled)
            Text(text, modifier = Modifier.weight(1f).padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
            content()
        }
    }

    /** [LargeDropdownMenuItem] with a check box, for selects of several options. */
    @Composable
    fun LargeMultiSelectMenuItem(
        selectionId: String,
        text: String,
        selected: Boolean,
        enabled: Boolean,
        content: @Composable () -> Unit = {},
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().heightIn(min = 56.dp).testTag(selectionId)
                .clickable(enabled = enabled, onClick = onClick).padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // As with the radio row, the check box only displays the state, and the row's onClick
            // does the toggling.
            Checkbox(checked = selected, onCheckedChange = null, enabled = enabled)
            Text(text, modifier = Modifier.weight(1f).padding(start = 8.dp), style = MaterialTheme.typography.bodyLarge)
            content()
        }
    }

    /** The line between two rows of a select's list, in the divider colour at [alpha]. */
    @Composable
    @JvmName("SelectDivider")
    fun SelectDivider(thickness: Dp = 1.dp, alpha: Float = 1f, startPadding: Dp = 0.dp) {
        // alpha replaces the alpha of the divider colour rather than scaling it, so 0.5 always
        // gives a half-transparent line.
        HorizontalDivider(
            modifier = Modifier.padding(start = startPadding),
            thickness = thickness,
            color = DividerDefaults.color.copy(alpha = alpha),
        )
    }

    /** The line after a group of options. */
    @Composable
    fun OptionDivider() {
        // Twice the default SelectDivider thickness, in the divider's default colour.
        HorizontalDivider(thickness = 2.dp)
    }

    /**
     * Options match by selectionId, so two separate instances with one id count as the same; the
     * null row matches only a null selection.
     */
    private fun isSameOption(option: ISelectOption?, selected: ISelectOption?): Boolean =
        if (option == null) selected == null else option.selectionId == selected?.selectionId

    @Composable
    private fun DefaultOptionRow(option: ISelectOption?, selected: Boolean, enabled: Boolean, onClick: () -> Unit) {
        // The null row gets no title text, and null-safe calls give it the same fallback as its
        // test tag.
        LargeDropdownMenuItem(option?.selectionId ?: "", option?.title ?: "", selected, enabled, {}, onClick)
    }

    /** The dialog listing a select's options, with a search field on top when [searchable]. */
    @Composable
    private fun SelectDialog(
        label: String,
        searchable: Boolean,
        onSearchChange: ((String) -> Unit)?,
        onDismiss: () -> Unit,
        rows: LazyListScope.(query: String) -> Unit,
    ) {
        // The search text is remembered inside the dialog, so each select that opens it starts
        // with its own fresh query.
        var query by remember { mutableStateOf("") }
        // A tap outside or a back press calls onDismiss, which the selects route to
        // setExpanded(false).
        Dialog(onDismissRequest = onDismiss) {
            CoreUiTheme {
                Surface(shape = RoundedCornerShape(12.dp)) {
                    Column {
                        if (label.isNotEmpty()) Text(label, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
                        if (searchable) {
                            // Each keystroke updates the local query, which rebuilds the rows, and
                            // is also passed to onSearchChange; filtering happens here whether or
                            // not that callback is set.
                            FormInput.SearchInput(value = query, modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), onValueChange = {
                                query = it
                                onSearchChange?.invoke(it)
                            })
                        }
                        // The caller's rows lambda receives the current query and adds its items
                        // to this LazyColumn, so each select decides how its list is laid out.
                        LazyColumn(modifier = Modifier.fillMaxWidth()) { rows(query) }
                    }
                }
            }
        }
    }
}
