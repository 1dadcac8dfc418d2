/*
 * Exposes the radio-reading state a screen reads: progress events, operation results and a
 * partial-read notice, each as a StateFlow. Composer-bound collect methods turn active-reading
 * status, results and progress into Compose State for use during composition.
 */
package com.norvezo.syvivik.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.norvezo.domain.wirelessreading.RadioOperationResult;
import com.norvezo.domain.wirelessreading.RadioProgressEvent;

import kotlinx.coroutines.flow.StateFlow;

public interface RadioReadingState2 {
    State collectIsActiveReadingState(Composer composer, int changed);

    State collectOperationResultState(Composer composer, int changed);

    State collectProgressState(Composer composer, int changed);

    void consumePartialReadNotice();

    StateFlow<RadioOperationResult> getOperationResultState();

    StateFlow<PartialReadNotice> getPartialReadNotice();

    StateFlow<RadioProgressEvent> getProgressState();
}
