/*
 * Builds dropdown form fields in Material Compose: a single-choice select and a multi-choice
 * checklist. Each field has a label, an underline that switches to error colors when the error
 * text is non-blank, and that error text below. RdcSelect wraps the generic Spinner, which draws
 * the current item through a caller factory and opens a DropdownMenu filled by SpinnerMenuItems.
 * RdcMultiSelect wraps MultiSelectSpinner, whose menu comes from MultiSelectMenuItems. Each field
 * keeps its own remembered open/closed flag, shared by the trigger, the menu's dismiss handler and
 * the item rows, while the shown selection is read from caller state and picks are reported back
 * through callbacks.
 */
package com.norvezo.reader.rdc.activity.composable.primitives

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DropdownMenu
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.material.Checkbox
import androidx.compose.material.DropdownMenuItem
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.norvezo.fieldwork.v2.Option
import com.norvezo.reader.rdc.R
import com.norvezo.reader.rdc.activity.utils.print

object RdcDropDown {

    /**
     * Multi-choice field. selectedItemsState holds option ids as strings, matched against
     * Option.id.print(), and a null set counts as nothing selected. onItemSelected receives the
     * option and its new checked value, so the caller must update the state for the text and
     * checkboxes to change.
     */
    @ExperimentalMaterialApi
    @Composable
    fun RdcMultiSelect(
        title: String,
        options: List<Option>,
        selectedItemsState: State<Set<String>?>,
        errorText: String?,
        isRequired: Boolean,
        onItemSelected: (Option, Boolean) -> Unit)
    {
        Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start)
        {

            RdcLabels.FormLabel(text = title, required = isRequired)
            // A null, empty or whitespace-only message is not an error, so the underline keeps its
            // normal colors.
            val isError = !errorText.isNullOrBlank()
            // Remembered so indicatorLine sees the same interaction source on every recomposition,
            // not a fresh one each time.
            val interactionSource = remember { MutableInteractionSource() }

            AlignStartVl{
                MultiSelectSpinner(
                    modifier = with(TextFieldDefaults) {
                        Modifier.indicatorLine(
                            enabled = true,
                            isError = isError,
                            interactionSource = interactionSource,
                            colors = TextFieldDefaults.textFieldColors()
                        )
                    },
                    options = options,
                    selectedItemsState = selectedItemsState,
                    onItemSelected = onItemSelected
                )
                // A null message is passed as an empty string, so the error slot is always
                // composed.
                RdcLabels.ErrorText(errorText = errorText ?: "")
            }

        }

    }


    /**
     * Single-choice field that keeps no selection state of its own. The shown option is exactly
     * selectedOption, so a pick only appears after the caller passes the new option back in.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun RdcSelect(    title: String,
                      options: List<Option>,
                      selectedOption: Option?,
                      errorText: String?,
                      isRequired: Boolean,
                      onItemSelected: (Option) -> Unit
    ) {

        // As in the multi-select, only non-blank error text turns the underline to error colors.
        val isError = !errorText.isNullOrBlank()

        Column(verticalArrangement = Arrangement.SpaceAround, horizontalAlignment = Alignment.Start)
        {
            RdcLabels.FormLabel(modifier = Modifier.padding(bottom = 6.dp), text = title, required = isRequired)
            val interactionSource = remember { MutableInteractionSource() }
            Row( modifier= Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top)
            {

                // The trigger shows the selected label, or empty text when selectedOption is null,
                // at 90% of the row width next to the dropdown icon. The open menu is 80% wide
                // with 2 dp vertical padding.
                Spinner( items = options,
                        modifier = with(TextFieldDefaults) {
                            Modifier.indicatorLine(enabled = true, isError =  isError, interactionSource = interactionSource, colors = TextFieldDefaults.textFieldColors())
                        },
                        selectedItem = selectedOption,
                        onItemSelected = onItemSelected,
                        selectedItemFactory = {  modifier, item ->
                            Row(
                                modifier.fillMaxWidth(),
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Surface(  shape = RoundedCornerShape(2.dp),    color = Color.Transparent,) {
                                    Row(verticalAlignment = Alignment.CenterVertically) {
                                    Text(
                                        item?.label ?: "",
                                        style = MaterialTheme.typography.body1
                                            .copy(fontSize = 14.sp, fontWeight = FontWeight(360)),
                                        modifier = Modifier.fillMaxWidth(0.9f)

                                    )
                                    Icon(imageVector = ImageVector.vectorResource(id= R.drawable.rdcspinnerdropdown), contentDescription = "")
                                    }
                                }
                            }
                        },
                        dropdownItemFactory = {    item, _ ->
                            Text(item.label,
                                style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight(360)))
                        }    ,
                    menuModifier = Modifier
                        .fillMaxWidth(fraction = 0.8f)
                        .padding(horizontal = 0.dp, vertical = 2.dp))


            }
            RdcLabels.ErrorText(errorText = errorText ?: "")
        }


    }

    /**
     * Generic dropdown. The caller decides how the closed field and each menu row look, while
     * Spinner owns only whether the menu is open.
     */
    @Composable
    fun <T> Spinner(
        modifier: Modifier = Modifier,
        menuModifier: Modifier = Modifier,
        items: List<T>,
        selectedItem: T?,
        onItemSelected: (T) -> Unit,
        selectedItemFactory: @Composable (Modifier, T?) -> Unit,
        dropdownItemFactory: @Composable  (T, Int) -> Unit
    ) {
        // Remembered per Spinner call site, so the menu stays open across recompositions until a
        // row tap or a dismiss resets it.
        val expanded = remember { mutableStateOf(false) }
        Box (modifier = modifier.wrapContentSize(Alignment.TopStart)){
            // The factory must apply this modifier to its root, otherwise tapping the field never
            // opens the menu.
            selectedItemFactory(Modifier.clickable(onClick = { expanded.value = true }), selectedItem)


                // onDismissRequest fires on an outside tap or back press and only closes the menu;
                // no selection is reported.
                DropdownMenu(
                    expanded  = expanded.value,
                    onDismissRequest = {
                        expanded.value = false
                    },
                    modifier = menuModifier
                ) {
                    // The same expanded state goes down so each row can close the menu itself.
                    SpinnerMenuItems(items = items, onItemSelected = onItemSelected, expanded = expanded, dropdownItemFactory = dropdownItemFactory)

                }

        }
    }

    /**
     * Closed state shows the selected options' labels. The open menu lists a checkbox for every
     * option, followed by an OK row.
     */
    @ExperimentalMaterialApi
    @Composable
    private fun MultiSelectSpinner(
        modifier: Modifier = Modifier,
        menuModifier: Modifier = Modifier,
        options: List<Option>,
        selectedItemsState: State<Set<String>?>,
        onItemSelected: (option: Option, checked: Boolean) -> Unit
    ) {
        val expanded = remember { mutableStateOf(false) }

        // Seeded only from the state's value at first composition; later changes to
        // selectedItemsState do not reseed it.
        val selectedItems = remember { mutableStateOf(selectedItemsState.value) }

        Box (modifier = modifier.wrapContentSize(Alignment.TopStart)){
            // Keeps options in their list order, filtered by membership of the id string in the
            // caller's set. For example, with the set {"2"}, only the option whose id prints as
            // "2" survives, and a null set yields an empty list.
            val selOpts = options.filter {
                selectedItemsState.value?.contains(it.id.print()) ?: false
            }
            Row(modifier = Modifier.padding(top = 3.dp), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {

                // The passed modifier, carrying the indicator line, is applied here as well as on
                // the outer Box, and the click that opens the menu sits on this row.
                Row(modifier = modifier.clickable(onClick = { expanded.value = true }).padding(top = 4.dp, bottom = 2.dp).fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.Top) {



                    // Labels are sorted alphabetically and joined with ", ", so "Beta" and "Alpha"
                    // show as "Alpha, Beta", and no selection shows empty text.
                    Text(selOpts.sortedBy { it.label }.joinToString{it.label },
                        style = TextStyle(fontSize = 14.sp,  fontWeight = FontWeight(360)),
                        modifier = Modifier.fillMaxWidth(0.9f)

                    )
                    Icon(painter = rememberVectorPainter(image = ImageVector.vectorResource(id = R.drawable.rdcspinnerdropdown)), contentDescription = "")

                }
            }

            // Like Spinner's menu, dismissing only closes it without changing any selection.
            DropdownMenu(
                expanded  = expanded.value,
                onDismissRequest = {
                    expanded.value = false
                },
                modifier = menuModifier
            ) {
                MultiSelectMenuItems(options, selOpts, onItemSelected, selectedItems, expanded)
            }

        }
    }


    /**
     * One menu row per item; a tap closes the menu before reporting the pick.
     */
    @Composable
    private fun <T> SpinnerMenuItems(
        items: List<T>,
        onItemSelected: (T) -> Unit,
        expanded: MutableState<Boolean>,
        dropdownItemFactory: @Composable (T, Int) -> Unit
    ) {
        items.forEachIndexed { index, item ->
            DropdownMenuItem(onClick = {
                expanded.value = false
                onItemSelected(item)
            }) {
                dropdownItemFactory(item, index)
            }
        }
    }

    /**
     * One checkbox row per option. A tap toggles the option and leaves the menu open, so several
     * options can be changed in one visit; the last row closes the menu.
     */
    @Composable
    private fun MultiSelectMenuItems(
        options: List<Option>,
        selectedOptions: List<Option>,
        onItemSelected: (Option, Boolean) -> Unit,
        selectedItems: MutableState<Set<String>?>,
        expanded: MutableState<Boolean>
    ) {
        for (option in options) {
            // Checked state comes from the caller-derived selOpts using Option equality, not from
            // the local selectedItems set.
            val isSelected = selectedOptions.contains(option)
            // The tap updates the local id set, adding the id when it is unchecked and removing it
            // when checked. It then reports the inverted value, leaving expanded untouched.
            DropdownMenuItem(onClick = {
                val id = option.id.print()
                val current = selectedItems.value ?: emptySet()
                selectedItems.value = if (isSelected) current - id else current + id
                onItemSelected(option, !isSelected)
            }) {
                // A null onCheckedChange makes the checkbox display-only, so the whole row's click
                // is the single toggle path.
                Checkbox(checked = isSelected, onCheckedChange = null)
                Text(option.label, modifier = Modifier.padding(start = 8.dp))
            }
        }
        // Uses the platform's OK string.
        DropdownMenuItem(onClick = { expanded.value = false }) {
            Text(stringResource(android.R.string.ok))
        }
    }
}
