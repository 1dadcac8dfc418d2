package com.norvezo.syvivik.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.domain.wirelessreading.RadioProgressEvent
import kotlinx.coroutines.flow.StateFlow

/**
 * What a screen reads of a radio reading: progress, result, whether a job is active, and the
 * partial-read notice. Kotlin form of RadioReadingState2.java, the same interface in Java with the
 * compiled-Compose signatures (its collect* methods take the Composer); RadioReadingState implements it.
 */
interface RadioReadingUiState {
    @Composable
    fun collectIsActiveReadingState(): State<Boolean>

    @Composable
    fun collectOperationResultState(): State<RadioOperationResult?>

    @Composable
    fun collectProgressState(): State<RadioProgressEvent?>

    fun consumePartialReadNotice()

    fun getOperationResultState(): StateFlow<RadioOperationResult?>

    fun getPartialReadNotice(): StateFlow<PartialReadNotice?>

    fun getProgressState(): StateFlow<RadioProgressEvent?>
}
