/*
 * Shows a group field's text inside a horizontal divider, but only while the group's expanded
 * state reports true; otherwise nothing is drawn.
 */
package com.norvezo.reader.rdc.activity

import com.norvezo.reader.rdc.activity.utils.expanded

import androidx.compose.runtime.Composable

import com.norvezo.reader.rdc.viewmodel.FieldState

import com.norvezo.reader.rdc.activity.composable.primitives.AlignedDividerHz


@Composable
fun RenderGroupField( groupField : FieldState.GroupState )
{
    val textState = groupField.observeAsState()
    val state = groupField.observeExpandedAsState()

    if(state.expanded())
    {
        AlignedDividerHz { GroupFieldText( textState ) }
    }
}
