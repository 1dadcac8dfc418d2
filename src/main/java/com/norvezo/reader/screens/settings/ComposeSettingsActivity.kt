/*
 * Hosts the Compose settings screen. onCreate declares the additional reader settings, hides the
 * developer section in ReaderConfig, and then sets the content. Every screen callback goes to the
 * view model, and onFinish closes the activity through finish.
 */
package com.norvezo.reader.screens.settings

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import com.norvezo.common.config.ReaderConfig

class ComposeSettingsActivity : ComponentActivity() {

    /**
     * viewModels() scopes this to the activity, so it outlives configuration changes.
     */
    private val viewModel: ComposeSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, recreation included, before setContent.
        AdditionalReaderSettingsProvider.declareSettings()
        ReaderConfig.developerSection.isVisible = false
        setContent {
            ComposeSettingsScreen(
                viewModel,
                onSectionClick = viewModel::onSectionClick,
                onSettingClick = viewModel::onSettingClick,
                onSettingChange = viewModel::setSetting,
                onSearchOpened = viewModel::onSearchOpened,
                onBack = viewModel::onBack,
                onFinish = ::finish,
                modifier = Modifier.fillMaxSize(),
            )
        }
    }
}
