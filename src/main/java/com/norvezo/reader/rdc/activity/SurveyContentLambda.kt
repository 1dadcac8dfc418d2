/*
 * Wraps the survey content in a full-size surface painted with the theme's background colour. The
 * ready state, activity, view model and action sender are passed through unchanged to
 * SurveyContent.
 */
package com.norvezo.reader.rdc.activity

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.norvezo.reader.rdc.viewmodel.RdcState
import com.norvezo.reader.rdc.viewmodel.RdcViewModel

@Composable
fun SurveyContentLambda(

    stateHolder : RdcState.ReadyState,
    activity    : RdcActivity,
    viewModel   : RdcViewModel,

    onAction: FieldMutationSender

)
{
    Surface(

        modifier = Modifier.fillMaxSize(),
        color = MaterialTheme.colors.background

    ) { SurveyContent( stateHolder, activity, viewModel, onAction) }

}
