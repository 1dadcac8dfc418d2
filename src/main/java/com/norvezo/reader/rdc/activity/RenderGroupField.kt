package com.norvezo.reader.rdc.activity

import androidx.compose.runtime.Composable

import com.norvezo.reader.rdc.viewmodel.FieldState

import composable.primitives.FormDividers

import fieldstate.ValueFormatter

@Composable
fun RenderGroupField( groupField : FieldState.GroupFieldState )
{
    val textState = groupField.observeAsState()
    val state = groupField.observeExpandedAsState()

    // Draws the group text only while the group is expanded. A collapsed group draws nothing, not
    // even its divider.
    if(ValueFormatter.expanded( state ))
    {
        FormDividers.AlignedDividerHz { GroupFieldText( textState ) }
    }
}
