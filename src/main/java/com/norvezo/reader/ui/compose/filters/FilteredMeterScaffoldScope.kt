/*
 * Provides a single-line search field and a compact row of filter chips for filtering meters. The
 * search field takes its text from the caller's string but keeps the cursor and selection itself,
 * and it can take focus when asked to show the keyboard. The chips read and write the filter set
 * held by LocalFilteredMetersState, so they must be composed where that state is provided.
 */
package com.norvezo.reader.ui.compose.filters

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.sp
import com.norvezo.reader.ui.compose.ToComposableCompact
import com.norvezo.reader.screens.meterlist.LocalFilteredMetersState

@Composable
fun SearchTextField(
    modifier: Modifier, value: String, onValueChange: (String) -> Unit,
    keyboardOpen: Boolean, onImeAction: (KeyboardActionScope.() -> Unit)?) {

    // The selection is kept locally between recompositions, while the text always follows [value]
    var searchQueryLocal by remember { mutableStateOf(TextFieldValue(value, TextRange(value.length, 0))) }
    // Text from value is applied again on each recomposition, so outside changes appear at once
    // while the stored selection survives. The starting range runs from the end of the text back
    // to 0, so the initial text is fully selected.
    val textFieldValue = searchQueryLocal.copy(text = value)
    val focusRequester = remember { FocusRequester() }

    // onValueChange is called only when the text differs, so moving the cursor or changing the
    // selection updates only the local state.
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            searchQueryLocal = newValue
            if (newValue.text != value) onValueChange(newValue.text)
        },
        textStyle = TextStyle(color = Color.White, fontSize = 22.sp),
        singleLine = true,
        cursorBrush = SolidColor(Color.White),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = onImeAction),
        modifier = modifier.focusRequester(focusRequester),
        decorationBox = { innerTextField ->
            innerTextField()
        }
    )
    // The effect is keyed on the remembered focusRequester, so it runs once while keyboardOpen
    // stays true, and runs again if it turns false and then true. It requests focus, force-clears
    // focus from whatever holds it, then requests focus again.
    if(keyboardOpen) { val focus = LocalFocusManager.current
        LaunchedEffect(focusRequester) {
            focusRequester.requestFocus()
            focus.clearFocus(force = true)
            focusRequester.requestFocus()
        }
    }
}

/** Shows the filter chips in their compact form. */
@Composable
fun FilterChipsCollapsed() { val filterState = LocalFilteredMetersState.current
                             // Filters come from the surrounding LocalFilteredMetersState, and
                             // every selection change becomes the state's selected filters.
                             val filter = filterState.filterSet.filtersTree

    // Each selection change replaces filterSet with a copy that carries the new selection and
    // keeps its other values.
    filter.ToComposableCompact(
                        filterState.filterSet.selectedFilters,
                        { selected -> filterState.filterSet = filterState.filterSet.copy(selectedFilters = selected) })
}
