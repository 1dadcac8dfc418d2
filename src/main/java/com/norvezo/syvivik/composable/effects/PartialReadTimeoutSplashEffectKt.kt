package com.norvezo.syvivik.composable.effects

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.norvezo.syvivik.state.PartialReadNotice
import com.norvezo.syvivik.state.RadioReadingState2
import theme.CoreUiTheme
import strings.MiuStringKeys

@Composable
fun PartialReadTimeoutSplashEffect(radioReadingState: RadioReadingState2) {
    // Becomes null again once onTimeout clears the notice in radioReadingState.
    val partialReadNotice by radioReadingState.partialReadNotice.collectAsState()

    // Keeps the last non-null notice so the texts stay while the splash closes
    val partialReadNoticeLatch = remember { mutableStateOf(partialReadNotice) }
    // A null notice never overwrites the latch, so the strings below do not blank out while the
    // splash closes.
    partialReadNotice?.also { partialReadNoticeLatch.value = it }

    // Blank only before any notice has arrived. The when covers every PartialReadNotice value, so
    // a new value needs its own strings here and below.
    val title = partialReadNoticeLatch.value?.let {
        when (it) {
            PartialReadNotice.ARCHIVED -> stringResource(MiuStringKeys.background_reading_partial_read_archived_title)
            PartialReadNotice.MERGED -> stringResource(MiuStringKeys.background_reading_partial_read_merged_title)
        }
    } ?: ""

    val message = partialReadNoticeLatch.value?.let {
        when (it) {
            PartialReadNotice.ARCHIVED -> stringResource(MiuStringKeys.background_reading_partial_read_archived_message)
            PartialReadNotice.MERGED -> stringResource(MiuStringKeys.background_reading_partial_read_merged_message)
        }
    } ?: ""

    CoreUiTheme {
        // Its timeout clears the notice at the source, which ends the splash.
        LogoSplashLaunch(
            title = title,
            message = message,
            onTimeout = { radioReadingState.clearPartialReadNotice() }
        )
    }
}
