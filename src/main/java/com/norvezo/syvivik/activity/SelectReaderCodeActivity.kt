package com.norvezo.syvivik.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import com.norvezo.syvivik.viewmodel.SelectReaderCodeViewModel
import theme.CoreUiSurface

class SelectReaderCodeActivity : ComponentActivity() {

    /**
     * The view model is kept across configuration changes, so state and query survive a rotation.
     */
    val viewModel by viewModels<SelectReaderCodeViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ReaderCodesScreen(
                state = viewModel.readerCodeState,
                callbacks = viewModel.readerCodeDispatch,
            )
        }
    }

    @Composable
    fun ReaderCodesScreen(
        state: ReaderCodeSelectionState,
        callbacks: ReaderCodeSelectionCallbacks,
    ) {
        // Collected as Compose state, so the screen recomposes whenever the search query changes.
        val searchQuery by state.collectSearchQuery()
        CoreUiSurface {
            ReaderCodesWithSearchDialogPrototype(
                state = state,
                query = searchQuery,
                callbacks = callbacks,
                onFinish = this@SelectReaderCodeActivity::finish,
            )
        }
    }

    companion object
}
