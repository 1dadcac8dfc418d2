/*
 * Builds dropdown menu rows that pair a label with a selection indicator: a tick in a fixed slot
 * on the left, a switch on the right, or a checkbox on the right. SelectableMenuItem keeps its own
 * checked state, picks one of the three layouts by type, and routes each change through that
 * state, then onValueChanged, then onClick. RouteNameSelectableMenuItem keeps no state of its own.
 * It reads and changes selection through the chips state taken from LocalChipsState.
 */
package com.norvezo.reader.ui.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.norvezo.reader.R
import com.norvezo.reader.ui.filter.route.RouteNameFilter

@SuppressLint("UnrememberedMutableState")
@Composable
fun MenuItemWithTickOnTheLeft(
    selected: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The tick icon is drawn only when selected is true. When it is false, the icon slot stays
    // empty.
    MenuItemWithIcon(
        onClick = onClick,
        icon = { if (selected) Icon(painterResource(id = R.drawable.ic_baseline_check_24), tint = Color.Black, contentDescription = "checked") },
        enabled = enabled,
    ) { content() }
}

@Composable
fun MenuItemWithIcon(
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    icon: @Composable () -> Unit = {},
    content: @Composable RowScope.() -> Unit,
) {
    // The box keeps its 24dp width, 8dp of it end padding, even when icon draws nothing, so labels
    // in one menu line up whether or not their row is ticked.
    val iconContent: @Composable () -> Unit = {
        Box(
            Modifier
                .width(24.dp)
                .padding(end = 8.dp)
        ) { icon() }
    }

    DropdownMenuItem(onClick = onClick, modifier = modifier, enabled = enabled) {
        iconContent()
        content()
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun MenuItemWithSwitchOnTheRight(
    onCheckedChange: (Boolean) -> Unit,
    isChecked: Boolean,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // The row's own click does nothing. Only the Switch changes the value, so tapping the label
    // leaves the setting as it is.
    DropdownMenuItem(onClick = { }, enabled = enabled) {
        // weight(1f) gives the label all remaining width, which pushes the switch to the right
        // edge.
        Row(modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp), verticalAlignment = Alignment.Top) {
            content()
        }
        Switch(checked = isChecked, onCheckedChange = onCheckedChange, enabled = enabled)
    }
}

@SuppressLint("UnrememberedMutableState")
@Composable
fun MenuItemWithCheckBoxOnTheRight(
    onCheckedChange: (Boolean) -> Unit,
    isChecked: Boolean,
    enabled: Boolean = true,
    content: @Composable RowScope.() -> Unit,
) {
    // Tapping anywhere on the row toggles the value: it reports the inverse of isChecked, just as
    // tapping the checkbox itself would.
    DropdownMenuItem(onClick = { onCheckedChange(!isChecked) }, enabled = enabled) {
        Row(modifier = Modifier
            .weight(1f)
            .padding(end = 8.dp), verticalAlignment = Alignment.Top) {
            content()
        }
        Checkbox(checked = isChecked, onCheckedChange = onCheckedChange, enabled = enabled)

    }
}

@SuppressLint("MutableCollectionMutableState")
@Composable
fun SelectableMenuItem(
    stringRes: Int,
    checked: Boolean,
    onValueChanged: (Boolean) -> Unit,
    type: SelectableMenuItemType = SelectableMenuItemType.CheckBoxOnTheRight,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
) {
    // local copy of the checked state, seeded from [checked] on first composition
    val state = remember {
        // remember has no key, so later changes to checked are ignored. After the first
        // composition the item shows only the values it set itself.
        mutableStateOf(checked)
    }
    when (type) {
        SelectableMenuItemType.TickOnTheLeft -> {
            MenuItemWithTickOnTheLeft(
                selected = state.value,
                {
                    // The value is flipped before the callbacks run, so onValueChanged gets the
                    // new value. For example, false becomes true, true is reported, and then
                    // onClick runs.
                    state.value = !state.value
                    onValueChanged(state.value)
                    onClick()
                },
                enabled = enabled,
            ) {
                Text(stringResource(stringRes))
            }
        }
        SelectableMenuItemType.SwitchOnTheRight -> {
            MenuItemWithSwitchOnTheRight(
                onCheckedChange = {
                    state.value = it
                    onValueChanged(it)
                    onClick()
                },
                isChecked = state.value,
                enabled = enabled,
            ) {
                Text(stringResource(stringRes))
            }
        }

        SelectableMenuItemType.CheckBoxOnTheRight -> {
            MenuItemWithCheckBoxOnTheRight(
                onCheckedChange = {
                    state.value = it
                    onValueChanged(it)
                    onClick()
                },
                isChecked = state.value,
                enabled = enabled,
            ) {
                Text(stringResource(stringRes))
            }
        }
    }
}

@Composable
fun RouteNameSelectableMenuItem(filter: RouteNameFilter, text: String) {
    val chipsState = LocalChipsState.current
    MenuItemWithCheckBoxOnTheRight(
        onCheckedChange = { chipsState.onItemClicked(filter) },
        isChecked = chipsState.selectedChips.contains(filter),
    ) {
        Text(text, style = TextStyle(fontWeight = FontWeight.Medium))
    }
}
