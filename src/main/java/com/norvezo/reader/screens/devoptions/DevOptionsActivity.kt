package com.norvezo.reader.screens.devoptions

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import theme.CoreUiTheme
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DevOptionsActivity : Hilt_DevOptionsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            CoreUiTheme {
                // Obtained inside setContent so Hilt scopes the ViewModel to this activity,
                // keeping it across recomposition and configuration changes.
                val viewModel = hiltViewModel<DevOptionsViewModel>()

                // Back closes the whole activity.
                DevOptionsScreen(
                    viewModel = viewModel,
                    onBack = { finish() }
                )
            }
        }
    }
}
