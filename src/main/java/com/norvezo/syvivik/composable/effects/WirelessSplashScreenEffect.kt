package com.norvezo.syvivik.composable.effects

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable
import theme.CoreUiTheme
import com.norvezo.syvivik.state.RadioReadingState
import com.norvezo.syvivik.viewmodel.IFormActionDispatch as MeterReadingController

@Composable
fun WirelessSplashScreenEffect(radioReadingState: RadioReadingState, formActionDispatcher: MeterReadingController) {
    CoreUiTheme {
        // Only a RadioScreenState gives a progress event and only a RadioResultState gives a
        // result, so at most one is non-null.
        val progressEvent = (radioReadingState as? RadioReadingState.RadioScreenState)?.progress
        val result = (radioReadingState as? RadioReadingState.RadioResultState)?.result

        // Any other state hides the overlay.
        AnimatedVisibility(visible = progressEvent != null || result != null) {
            WirelessSplashScreenDefaultReadingContent(
                showProgress = progressEvent != null,
                result = result,
                progressEvent = progressEvent,
                successOrCancelledUpdateDelay = radioReadingState.successOrCancelledUpdateDelay,
                cancelDispatcher = formActionDispatcher,
                effectDispatcher = formActionDispatcher,
                fatalDispatcher = formActionDispatcher,
            )
        }
    }
}
