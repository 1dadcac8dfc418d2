package com.norvezo.reader.rdc.activity

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

import com.norvezo.reader.rdc.viewmodel.FieldState

import com.norvezo.reader.rdc.activity.utils.expanded

import com.norvezo.reader.compose.theme.AppThemeBlue

import com.norvezo.reader.rdc.activity.composable.primitives.AlignedDividerHz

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
    if (groupField.observeExpandedAsState().expanded()) {
        AlignedDividerHz {
            Text(
                text = fieldState ?: "",
                color = AppThemeBlue
            )
        }
    }
}
