package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.syvivik.state.PartialReadNotice
import com.norvezo.syvivik.state.RadioReadingUiState
import theme.CoreUiTheme
import com.norvezo.reader.R.string
import com.norvezo.syvivik.composable.PartialReadTimeoutSplash

@Composable
fun PartialReadTimeoutSplashEffect(radioReadingState: RadioReadingUiState) {
    // Becomes null again once closing the splash clears the notice in radioReadingState.
    val partialReadNotice by radioReadingState.getPartialReadNotice().collectAsState()

    // Keeps the last non-null notice so the texts stay while the splash closes
    val partialReadNoticeLatch = remember { mutableStateOf(partialReadNotice) }
    // A null notice never overwrites the latch, so the strings below do not blank out while the
    // splash closes.
    partialReadNotice?.also { partialReadNoticeLatch.value = it }

    // Blank only before any notice has arrived. The when covers every PartialReadNotice value, so
    // a new value needs its own strings here and below.
    val title = partialReadNoticeLatch.value?.let {
        when (it) {
            PartialReadNotice.Archived -> stringResource(string.background_reading_partial_read_archived_title)
            PartialReadNotice.Merged -> stringResource(string.background_reading_partial_read_merged_title)
        }
    } ?: ""

    val message = partialReadNoticeLatch.value?.let {
        when (it) {
            PartialReadNotice.Archived -> stringResource(string.background_reading_partial_read_archived_message)
            PartialReadNotice.Merged -> stringResource(string.background_reading_partial_read_merged_message)
        }
    } ?: ""

    CoreUiTheme {
        // Closing it clears the notice at the source, which ends the splash.
        PartialReadTimeoutSplash(
            visible = partialReadNotice != null,
            title = title,
            message = message,
            onDismissRequest = { radioReadingState.consumePartialReadNotice() }
        )
    }
}
