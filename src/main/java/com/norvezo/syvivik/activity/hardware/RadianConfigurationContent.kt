/*
 * Obtains a Hilt-injected view model and renders the configuration screen inside the shared
 * surface, passing padding and activity straight through.
 */
package com.norvezo.syvivik.activity.hardware

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import theme.CoreUiSurface

@Composable
fun RadianConfigurationContent(paddingValues: PaddingValues, activity: RadianConfigurationActivity) {
    // hiltViewModel() keeps one instance across recompositions, scoped to the nearest
    // ViewModelStoreOwner.
    val viewModel: RadianConfigurationViewModel = hiltViewModel()
    CoreUiSurface {
        RadianConfigurationScreen(paddingValues, viewModel, activity)
    }
}
