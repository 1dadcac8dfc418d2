/*
 * Provides Compose controls for drive-by screens. One is a labeled integer editor whose increment,
 * decrement and text inputs update a local count and report each accepted change through setValue.
 * The other is a rounded clickable surface showing start-navigation content for a turn-by-turn
 * menu state, along with its preview.
 */
package com.norvezo.reader.driveby.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Button
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.norvezo.reader.driveby.ui.turnbyturn.TbtMenuState
import com.norvezo.reader.ui.compose.ChipElevation

@Composable
fun SimpleNumberEdit(
    label: String,
    value: Int,
    setValue: (Int)->Unit
) {
    // Seeded from value only on first composition; remember has no key, so a later value argument
    // does not reset the shown number.
    var state by remember { mutableStateOf(value) }
    Row(
        modifier = Modifier
            .padding(5.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Weights 6, 1, 4 and 1 split the row into twelfths, so the label takes half the width and
        // the text field a third.
        Text(
            text = label,
            modifier = Modifier
                .weight(6f)
                .padding(6.dp)
        )
        Button(onClick = { state += 1; setValue(state) }, modifier = Modifier.weight(1f)) { }
        // Text that is not an integer, such as an empty field or a lone minus sign, parses to null
        // and is dropped, leaving state and the callback untouched.
        BasicTextField(
            value = state.toString(),
            onValueChange = { it.toIntOrNull()?.let { newValue -> state = newValue; setValue(newValue) }},
            modifier = Modifier
                .weight(4f)
                .padding(6.dp)
        )
        Button(onClick = { state -= 1; setValue(state) }, modifier = Modifier.weight(1f)) { }
    }
}

/**
 * The clickable Surface overload is experimental in Material, hence the opt-in.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StartNavigationButton(
    tbtMenuState: TbtMenuState,
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        shape = RoundedCornerShape(24.dp),
        elevation = ChipElevation
    ) {
        StartNavigationButtonContent(tbtMenuState).Content()
    }
}

@Preview
@Composable
fun StartNavigationButtonPreview() {
    StartNavigationButton(
        tbtMenuState = TbtMenuState.NoneState(),
        onClick = {}
    )
}
