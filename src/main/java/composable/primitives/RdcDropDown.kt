/*
 * Dropdown form fields built with Compose Material let the user pick one Option or several.
 * RdcSelect and RdcMultiSelect each wrap a label, an error-aware underline and an error text
 * around a spinner: RdcSelect uses the generic Spinner and RdcMultiSelect uses MultiSelectSpinner.
 * Each spinner keeps only its own remembered expanded flag. Clicking the shown value opens the
 * menu, and a dismiss closes it. The caller owns the selection. It receives changes through
 * callbacks and passes the current value back in, so nothing displayed changes until the caller
 * updates that value.
 */
package composable.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.norvezo.fieldwork.v2.Option
import composable.primitives.RdcFormText.ErrorText
import composable.primitives.RdcFormText.FormLabel
import composable.primitives.RdcLayout.AlignStartVl
import formatting.ValueFormatter
import rdc.R

object RdcDropDown {

    /**
     * Multi-choice field. Each menu click is reported as the option plus the state it should move
     * to, and the shown text follows selectedItemsState only after the caller updates it.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RdcMultiSelect(
        title: String, options: List<Option>,
        selectedItemsState: State<Set<String>?>,  hint: String?, enabled: Boolean,
        onItemSelected: (Option, Boolean) -> Unit
    ) {


        Column(
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ) {

            FormLabel(text = title, enabled = enabled)
            // A null, empty or whitespace-only hint means no error, while a hint such as
            // "Required" turns the underline to the error color and is shown below the field.
            val isFocusedError = !hint.isNullOrBlank()
            // Remembered so the same source instance survives recomposition.
            val interactionSource = remember { MutableInteractionSource() }
            AlignStartVl(
                field = {
                    MultiSelectSpinner(
                        modifier = with(TextFieldDefaults) {
                            // The Material text-field underline is always drawn as enabled here;
                            // the enabled parameter only reaches FormLabel.
                            Modifier.indicatorLine(
                                enabled = true,
                                isError = isFocusedError,
                                interactionSource = interactionSource,
                                colors = textFieldColors()
                            )
                        },
                        options = options,
                        selectedItemsState = selectedItemsState,
                        onItemSelected = onItemSelected
                    )
                    ErrorText(hint?: "")
                }
            )


        }
    }

    /**
     * Single-choice field that shows the chosen option's id as text, or an empty string when
     * selected is null.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RdcSelect(title: String, options: List<Option>,
                  selected: Option?,  hint: String?, enabled: Boolean,
                  onItemSelected: (Option) -> Unit){


        Column(
            verticalArrangement = Arrangement.SpaceAround,
            horizontalAlignment = Alignment.Start
        ){

            FormLabel(Modifier.padding(bottom = 6.dp), title, enabled )
            val isFocusedError = !hint.isNullOrBlank()
            val interactionSource = remember { MutableInteractionSource() }
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The menu is limited to 80% of the available width with small vertical padding,
                // and both the value and the menu items are rendered as the option id text.
                Spinner(
                    modifier = with(TextFieldDefaults) {
                        Modifier.indicatorLine(
                            enabled = true,
                            isError = isFocusedError,
                            interactionSource = interactionSource,
                            colors = textFieldColors()
                        )
                    },
                    dropdownModifier = Modifier
                        .fillMaxWidth(0.8f)
                        .padding(vertical = 2.dp),
                    items = options,
                    selected = selected,
                    onItemSelected = onItemSelected,
                    selectedItemFactory = { modifier, item -> Text(item?.id?.toString() ?: "", modifier.fillMaxWidth()) },
                    dropdownItemFactory = { modifier, item -> Text(item.id.toString(), modifier) }
                )

            }
            // Shown with an empty string when there is no hint, so the field keeps the same
            // structure with or without an error.
            ErrorText(hint?: "")

        }
    }


    /**
     * Generic single-select dropdown. The caller decides how the current value and each entry are
     * drawn, while Spinner supplies the click modifiers that open the menu and choose an item.
     */
    @Composable
    fun <T> Spinner(
        modifier: Modifier = Modifier,
        dropdownModifier: Modifier = Modifier,
        items: List<T>,
        selected: T?,
        onItemSelected: (T) -> Unit,
        selectedItemFactory:
        @Composable() (modifier: Modifier, item: T?) -> Unit,
        dropdownItemFactory:
        @Composable() (modifier: Modifier, item: T) -> Unit
    ) {

        // The open/closed flag lives only in this composition and is lost if the Spinner leaves
        // the composition.
        var expanded by remember {
            mutableStateOf(false)
        }

        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier.wrapContentSize(Alignment.TopStart),
        ) {
            // The factory must apply the given modifier, since that modifier carries the click
            // that opens the menu.
            selectedItemFactory(Modifier.clickable { expanded = true }, selected)

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = dropdownModifier
            ) {
                // Picking an entry closes the menu before reporting it, so a selection always
                // leaves the menu closed.
                items.forEach { item ->
                    dropdownItemFactory(Modifier.clickable {
                        expanded = false
                        onItemSelected(item)
                    }, item)
                }
            }
        }
    }

    //**** MULTI SELECT option for dropdowns ****
    @Composable
    fun MultiSelectSpinner(
        modifier: Modifier = Modifier,
        dropdownModifier: Modifier = Modifier,
        options: List<Option>,
        selectedItemsState: State<Set<String>?>,
        onItemSelected: (Option, Boolean) -> Unit,
    ) {

        // Open/closed flag for the multi-select menu, local to this composition.
        var expanded by remember { mutableStateOf(false) }
        val selectedText = remember { mutableStateOf(selectedItemsState.value) }
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = modifier.wrapContentSize(Alignment.TopStart),
        )
        {
            // Options whose formatted id is in the selected set
            val selElements = options.filter {
                // Options match by their formatted id string. A null set counts as empty, so
                // nothing is shown as selected.
                selectedItemsState.value?.contains(ValueFormatter.print(it.id)) ?: false
            }

            Row(
                modifier = Modifier.padding(top = 3.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically

            ) {

                // The whole row, text and icon together, is the click target that opens the menu.
                Row(
                    modifier = modifier
                        .clickable {
                            expanded = true
                        }
                        .padding(top = 4.dp, bottom = 2.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                )
                {
                    // The selected ids are sorted with OptionIdComparator and joined with the
                    // default ", " separator, for example two selected options give "a, b" in
                    // comparator order.
                    Text(
                        text = selElements.sortedWith(OptionIdComparator()).joinToString { it.id.toString() },
                        modifier = Modifier.fillMaxWidth(0.9f),
                        style = TextStyle(fontSize = 14.sp, fontWeight = FontWeight(360))
                    )
                    // The icon has an empty content description, so accessibility services treat
                    // it as decorative.
                    Icon(
                        painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.rdcspinnerdropdown)),
                        contentDescription = ""
                    )
                }

            }

            DropdownMenu(
                expanded = expanded,
                onDismissRequest = { expanded = false },
                modifier = dropdownModifier
            ) {
                // Every option is listed whether or not it is selected, and the selected state
                // appears only in the collapsed text.
                for (option in options) {
                    // The click does not reset expanded, so the menu stays open for further
                    // toggles. The flag passed is true when the option is not in selElements;
                    // clicking an already selected option therefore passes false.
                    DropdownMenuItem(
                        onClick = {
                            onItemSelected(option, !selElements.contains(option))

                        }
                    ) {
                        Text(option.id.toString())
                    }
                }
            }
        }
    }
}
