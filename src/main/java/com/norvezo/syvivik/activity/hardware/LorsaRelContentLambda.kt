package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import coreui.CoreUiBox

class LorsaRelContentLambda(val viewModel: LorsaRelViewModel, val activity: LorsaRelActivity) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // fillMaxSize comes before padding, so the box fills the space and paddingValues insets
        // LorsaRelContent inside it.
        CoreUiBox(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            LorsaRelContent(viewModel, activity)
        }
    }
}
