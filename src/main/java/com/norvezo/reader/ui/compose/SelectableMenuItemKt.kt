package com.norvezo.reader.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Done
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import route.filters.RouteNameFilter

//TODO: refactor the widgets all over the app to use this composable

/**
 * Menu item that keeps its checked state locally; [type] selects the control that is shown.
 */
@Composable
fun SelectableMenuItem(
    @StringRes stringId: Int,
    checked: Boolean,
    onValueChanged: (Boolean) -> Unit,
    type: SelectableMenuItemType = SelectableMenuItemType.CheckBoxOnTheRight,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // The caller's checked value is read only on first composition, so later changes to it are
    // ignored while this item stays composed.
    val state = remember { mutableStateOf(checked) }

    when (type) {
        SelectableMenuItemType.CheckBoxOnTheRight -> {
            MenuItemWithCheckBoxOnTheRight(
                checked = state.value,
                onCheckedChange = remember(onValueChanged, onClick) {
                    { value: Boolean ->
                        state.value = value
                        // Order is local state, then onValueChanged, then onClick, so onClick runs
                        // after the new value has been reported.
                        onValueChanged(value)
                        onClick()
                    }
                },
                enabled = enabled,
                content = { Text(stringResource(id = stringId)) }
            )
        }

        // This control reports no Boolean, so the callback flips the local state itself.
        SelectableMenuItemType.TickOnTheLeft -> {
            MenuItemWithTickOnTheLeft(
                checked = state.value,
                onClick = remember(onValueChanged, onClick) {
                    {
                        // Flips the local state first, so onValueChanged receives the new value,
                        // not the old one.
                        state.value = !state.value
                        onValueChanged(state.value)
                        onClick()
                    }
                },
                enabled = enabled,
                content = { Text(stringResource(id = stringId)) }
            )
        }

        SelectableMenuItemType.SwitchOnTheRight -> {
            MenuItemWithSwitchOnTheRight(
                checked = state.value,
                onCheckedChange = remember(onValueChanged, onClick) {
                    { value: Boolean ->
                        state.value = value
                        onValueChanged(value)
                        onClick()
                    }
                },
                enabled = enabled,
                content = { Text(stringResource(id = stringId)) }
            )
        }
    }

}

/**
 * The checked state comes from LocalChipsState on every composition instead of being held locally,
 * so the item follows changes made elsewhere.
 */
@Composable
fun RouteNameSelectableMenuItem(
    name: RouteNameFilter?,
    text: String
) {
    //each menu item can ask State Holder for it's own state directly
    val state = LocalChipsState.current

    //it check each composition if this is contained
    val checked = state.selectedChips.contains(name as Any)

    // Keyed on state and name, so the lambda is rebuilt whenever either changes.
    val onClick = remember(state, name) { { state.toggle(name) } }

    // The Boolean from the control is ignored; toggle decides the new value, so a row tap and a
    // checkbox tap both just toggle.
    val onCheckedChange_ = remember(onClick) { { _: Boolean -> onClick() } }

    MenuItemWithCheckBoxOnTheRight(
        checked = checked,
        onCheckedChange = onCheckedChange_,
        content = {
            Text(text = text, style = MaterialTheme.typography.subtitle2.copy(textDecoration = TextDecoration.None), fontWeight = FontWeight.Medium)
        }
    )
}

/**
 * renders a drop down dropDownMenuItem with checkbox on the right
 *
 * @param onCheckedChange callback called when clicks
 * @param checked if checked
 * @param enabled true if enabled
 * @param content composable to be used as text
 */
@Composable
fun MenuItemWithCheckBoxOnTheRight(onCheckedChange: (Boolean) -> Unit,
                                   checked: Boolean,
                                   enabled: Boolean = true,
                                   content: @Composable RowScope.() -> Unit)
        = DropdownMenuItem(onClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }, enabled = enabled) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        content()

        // The weighted spacer takes the free width and pushes the control to the right edge.
        Spacer(Modifier.weight(1f))

        // The checkbox gets the same callback as the row, whose click passes the negation of
        // checked, so both report the same new value.
        Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * renders a drop-down dropDownMenuItem with switch on the right
 *
 * @param onCheckedChange callback called when clicks
 * @param checked if checked
 * @param enabled true if enabled
 * @param content composable to be used as text
 */

@Composable
fun MenuItemWithSwitchOnTheRight(onCheckedChange: (Boolean) -> Unit, checked: Boolean, enabled: Boolean = true, content: @Composable RowScope.() -> Unit)
        = DropdownMenuItem(onClick = {}, enabled = enabled) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        content()

        Spacer(Modifier.weight(1f))

        // The row's onClick is empty, so only a tap on the switch changes the value.
        Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

/**
 * Renders a drop-down dropDownMenuItem with tick on the left
 *
 * @param checked if checked
 * @param onClick callback called when clicks
 * @param enabled true if enabled
 * @param content composable to be used as text
 */
@Composable
fun MenuItemWithTickOnTheLeft(checked: Boolean = false,
                              onClick: () -> Unit,
                              enabled: Boolean = true,
                              content: @Composable RowScope.() -> Unit)
        = MenuItemWithIcon(onClick, enabled = enabled, content = content, leadingIcon = {
    if (checked) {
        Icon(Icons.Filled.Done, "", Modifier.size(24.dp))
    }
})

/**
 * renders a drop-down dropDownMenuItem with a leading icon
 *
 * @param onClick callback called when clicks
 * @param modifier [Modifier]
 * @param enabled true if enabled
 * @param leadingIcon the icon shown before the content
 * @param content composable to be used as text
 */
@Composable
fun MenuItemWithIcon(onClick: () -> Unit,
                     enabled: Boolean = true,
                     modifier: Modifier = Modifier,
                     leadingIcon: @Composable () -> Unit = {},
                     content: @Composable RowScope.() -> Unit
)
        = DropdownMenuItem(onClick = onClick, modifier = modifier, enabled = enabled) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The icon is placed directly before the content, with no spacer between them.
        leadingIcon()

        content()
    }
}
