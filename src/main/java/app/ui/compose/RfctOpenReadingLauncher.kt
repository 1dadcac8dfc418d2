/*
 * Builds dropdown menu rows on top of Material3 DropdownMenuItem, each with a control: a trailing
 * checkbox, a trailing switch, or a leading tick icon. SelectableMenuItem picks one of these three
 * row styles by `type` and keeps its own checked state. On each change it stores the new value
 * first, then calls onValueChanged, then onClick. RouteNameSelectableMenuItem reads its selection
 * from the LocalChipsState composition local and toggles the chip for the route name. Callback
 * lambdas are wrapped in remember, keyed on what they capture, so the same instance is reused
 * while those inputs stay the same.
 */
package app.ui.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.norvezo.reader.ui.compose.SelectableMenuItemType
import route.options.RouteNameFilter

@Composable
fun MenuItemWithCheckBoxOnTheRight(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // Clicking the row flips the current value
    val onClick = remember(onCheckedChange, checked) { { onCheckedChange(!checked) } }
    // The row and the checkbox both report the new value: the row sends !checked and the checkbox
    // sends its own flipped value. So checked=true yields false from either one, and `enabled`
    // applies to both.
    DropdownMenuItem(
        text = content,
        onClick = onClick,
        trailingIcon = {
            Checkbox(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        },
        enabled = enabled
    )
}

@Composable
fun MenuItemWithIcon(
    onClick: () -> Unit,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    leadingIcon: @Composable () -> Unit = {},
    content: @Composable () -> Unit
) {
    // This is the only wrapper that takes a caller's Modifier, and it has no trailing slot.
    DropdownMenuItem(
        text = content,
        onClick = onClick,
        modifier = modifier,
        leadingIcon = leadingIcon,
        trailingIcon = null,
        enabled = enabled
    )
}

@Composable
fun MenuItemWithSwitchOnTheRight(
    onCheckedChange: (Boolean) -> Unit,
    checked: Boolean,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    // The row itself does nothing on click; only the switch changes the value
    val onClick = remember { {} }
    // Because the row click is a no-op, the value changes only through the Switch itself.
    DropdownMenuItem(
        text = content,
        onClick = onClick,
        trailingIcon = {
            Switch(checked = checked, onCheckedChange = onCheckedChange, enabled = enabled)
        },
        enabled = enabled
    )
}

@Composable
fun MenuItemWithTickOnTheLeft(
    ticked: Boolean = false,
    onClick: () -> Unit,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) {
    MenuItemWithIcon(
        onClick = onClick,
        enabled = enabled,
        leadingIcon = {
            if (ticked) {
                // The icon is decorative, so it has no content description. When the row is not
                // ticked, the leading slot draws nothing.
                Icon(Icons.Default.Check, contentDescription = null)
            }
        },
        content = content
    )
}

@Composable
fun RouteNameSelectableMenuItem(
    routeName: RouteNameFilter?,
    text: String
) {
    val chipsState: ChipSelectionState = LocalChipsState.current
    // The item is shown as selected when this exact route filter is among the state's selected
    // chips.
    val selected = chipsState.selectedChips.contains(routeName as Any)
    val onToggle = remember(chipsState, routeName) { { chipsState.toggleChip(routeName) } }
    // The Boolean from the checkbox or row is ignored, because toggleChip decides the new state.
    // Either kind of click toggles the chip exactly once.
    val onCheckedChange = remember(onToggle) { { _: Boolean -> onToggle() } }
    MenuItemWithCheckBoxOnTheRight(
        onCheckedChange = onCheckedChange,
        checked = selected,
        content = { Text(text) }
    )
}

@Composable
fun SelectableMenuItem(
    itemId: Int,
    checked: Boolean,
    onValueChanged: (Boolean) -> Unit,
    type: SelectableMenuItemType = SelectableMenuItemType.CheckBoxOnTheRight,
    enabled: Boolean = true,
    onClick: () -> Unit = {}
) {
    // Initial value only; later changes of `checked` are not picked up
    val isChecked = remember { mutableStateOf(checked) }
    // All three branches write isChecked before calling onValueChanged and onClick, so the row
    // already shows the new value when the callbacks run.
    when (type) {
        SelectableMenuItemType.TickOnTheLeft -> {
            // A tick row gives no value on click, so the new value is the negation of the stored
            // one. For example, false becomes true, and then onValueChanged(true) runs.
            val onTickClick = remember(onValueChanged, onClick) {
                {
                    isChecked.value = !isChecked.value
                    onValueChanged(isChecked.value)
                    onClick()
                }
            }
            MenuItemWithTickOnTheLeft(
                ticked = isChecked.value,
                onClick = onTickClick,
                enabled = enabled,
                content = { Text(stringResource(itemId)) }
            )
        }
        SelectableMenuItemType.SwitchOnTheRight -> {
            // The switch passes the value it wants, and that value is stored as given.
            val onSwitchChange = remember(onValueChanged, onClick) {
                { value: Boolean ->
                    isChecked.value = value
                    onValueChanged(value)
                    onClick()
                }
            }
            MenuItemWithSwitchOnTheRight(
                onCheckedChange = onSwitchChange,
                checked = isChecked.value,
                enabled = enabled,
                content = { Text(stringResource(itemId)) }
            )
        }
        SelectableMenuItemType.CheckBoxOnTheRight -> {
            // A row click sends !isChecked.value through MenuItemWithCheckBoxOnTheRight. So this
            // path also flips the stored state, just as a checkbox tap does.
            val onCheckBoxChange = remember(onValueChanged, onClick) {
                { value: Boolean ->
                    isChecked.value = value
                    onValueChanged(value)
                    onClick()
                }
            }
            MenuItemWithCheckBoxOnTheRight(
                onCheckedChange = onCheckBoxChange,
                checked = isChecked.value,
                enabled = enabled,
                content = { Text(stringResource(itemId)) }
            )
        }
    }
}
