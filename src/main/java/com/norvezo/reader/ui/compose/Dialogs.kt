/*
 * Compose pieces for choosing map styles: a dialog wrapping a theme-picker card, a centered
 * outlined button, and a horizontally scrolling row of style options. The dialog keeps the current
 * selection in a remembered state list and hands it, with the caller's callbacks, to the card. The
 * option row marks each style whose id is in a selection list, and it reports taps and long
 * presses through two separate callbacks.
 */
package com.norvezo.reader.ui.compose

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import mapstyles.MapStyleItem

@Composable
fun MapThemePickerDialog(
    isDialogOpen: MutableState<Boolean>,
    availableStyles: List<MapStyleItem>,
    onThemeSelected: (MapStyleItem) -> Unit,
    context: Context,
    onError: (String) -> Unit,
    onDismissRequest: () -> Unit
) {
    // The list starts empty and survives recomposition, so choices made in the card persist while
    // this dialog stays in composition.
    var selectedTheme = remember { mutableStateListOf<MapStyleItem>() }

    // Closing is up to the caller, because onDismissRequest does not reset isDialogOpen here.
    if (isDialogOpen.value)
        Dialog(onDismissRequest = onDismissRequest) {
            // onError is passed through as the card's onThemeChange, and onThemeSelected as its
            // onDismiss.
            MapThemePickerCard(
                themes = availableStyles,
                selectedTheme = selectedTheme,
                onThemeChange = onError,
                onDismiss = onThemeSelected,
                context = context
            )
        }
}


@Composable
fun CenteredButton(onClick: () -> Unit, text: String) {
    Box(
        modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
        contentAlignment = Alignment.Center
    ) {
        OutlinedButton(onClick = onClick) {
            ButtonTextContent(text = text)
        }
    }
}

@Composable
fun MapSettingItemRow(
    options: List<MapStyleItem>,
    selections: List<MapStyleItem>,
    onOptionSelected: (MapStyleItem) -> Unit,
    onSelectionChanged: (MapStyleItem) -> Unit
) {

    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceAround

        ) {
            // Each option becomes its own lazy item with no key, so items are tracked by position.
            options.forEach {
                item {
                    Column (
                        modifier = Modifier.padding(horizontal = 0.dp),
                        verticalArrangement = Arrangement.spacedBy(0.dp)
                    ) {
                        Row(horizontalArrangement = Arrangement.spacedBy(0.dp)) {
                            // Options match by id, not object equality. With selections holding id
                            // 2, the option with id 2 gets the check mark and id 3 gets an empty
                            // string. The id list is rebuilt for every item.
                            MenuTextWithEmoji(it.name, when(it.id in selections.map { it.id }) {
                                true -> "✔️"
                                else -> ""
                            }, onClick = { onOptionSelected(it) },
                            onLongClick = { onSelectionChanged(it) }
                        )
                        }
                    }
                    }
            }
        }
    }
}
