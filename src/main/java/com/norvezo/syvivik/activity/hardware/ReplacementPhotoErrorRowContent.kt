package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.J0_2
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.garralin.NewMeterState
import com.norvezo.ui.primitives.PrimitiveLabels

// Row content that shows the current replacement photo error, if any.
fun replacementPhotoErrorRowContent(state: NewMeterState): @Composable J0_2.() -> Unit = {
    val errorMsg = state.observeReplacementPhotoErrorAsState()
    PrimitiveLabels.LargeErrorText(errorMsg.value)
}
