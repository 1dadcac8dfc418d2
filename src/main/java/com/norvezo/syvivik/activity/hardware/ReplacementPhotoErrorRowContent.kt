package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.norvezo.syvivik.state.garralin.NewMeterState
import com.norvezo.ui.primitives.Labels

// Row content that shows the current replacement photo error, if any.
fun replacementPhotoErrorRowContent(state: NewMeterState): @Composable RowScope.() -> Unit = {
    val errorMsg = state.observeReplacementPhotoErrorAsState()
    Labels.LargeErrorText(errorMsg.value)
}
