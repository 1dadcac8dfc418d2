package com.norvezo.reader.rdc.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import com.norvezo.reader.rdc.viewmodel.FieldState

import expansion.expanded

import theme.AppThemeBlue

import widgets.AlignedDividerHz

/**
 * Renders a GroupState field.
 * When expanded, the group's label is shown inside a horizontal divider; otherwise nothing is drawn.
 */
@Composable
fun RenderGroupField(
    groupField: FieldState.GroupState
) {
    val fieldState by groupField.observeAsState()

    // When collapsed nothing is drawn, not even the divider; a null label still draws the divider
    // with empty text.
    if (expanded(groupField.observeExpandedAsState())) {
        AlignedDividerHz {
            Text(
                text = fieldState ?: "",
                color = AppThemeBlue
            )
        }
    }
}
