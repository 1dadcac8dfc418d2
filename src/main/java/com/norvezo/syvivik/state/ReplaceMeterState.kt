/*
 * Tracks one meter's pending-replacement flag, missing-read flag and latest photo as state flows,
 * and launches a ReplaceMeter activity effect once a pending replacement has no missing read and,
 * when one is required, a recent enough photo. The init block combines all three flows in the
 * parent scope and reruns the advancement check on every change, so the suspend update methods
 * only emit and the check follows from that. Composable collectors expose the same flows to the UI
 * as Compose state.
 */
package com.norvezo.syvivik.state

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import com.norvezo.domain.ILocalImage
import com.norvezo.syvivik.composable.effects.ReplaceMeter
import com.norvezo.syvivik.viewmodel.syvivik.MeterReadingState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ReplaceMeterState(
    private val meterId: Int,
    parentScope: CoroutineScope,
    private val replacementPending: MutableStateFlow<Boolean>,
    private val isMissingRead: MutableStateFlow<Boolean>,
    private val requiresRecentPhoto: Boolean,
    private val mostRecentPhoto: MutableStateFlow<ILocalImage?>,
    private val syviVikEffects: SyviVikEffects,
): IReplaceMeterState {

    init {
        // Each input is a StateFlow that always holds a value, so combine emits at once and the
        // check runs on launch as well as after every later emission.
        parentScope.launch {
            combine(getReplacementPending(), isMissingRead, mostRecentPhoto) { _, _, _ ->
                // when any of these state changes, trigger the advancement check
            }.collect { shouldAdvanceToReplaceScreen() }
        }
    }

    suspend fun updatePendingMeterReplacementState(isPending: Boolean) {
        replacementPending.emit(isPending)
    }

    fun getReplacementPending(): MutableStateFlow<Boolean> = replacementPending

    suspend fun updateMostRecentPhotoState(image: ILocalImage?) {
        mostRecentPhoto.emit(image)
    }

    suspend fun updateIsMissingReadState(isMissing: Boolean) {
        isMissingRead.emit(isMissing)
    }

    private suspend fun shouldAdvanceToReplaceScreen() {
        // Nothing advances unless a replacement is pending, which also stops the reset below from
        // launching the effect twice.
        if (!replacementPending.value) return

        // When no recent photo is required, the photo never blocks advancing.
        val recentPhotoOk = if (requiresRecentPhoto) {
            MeterReadingState.photoDateIsRecentEnough(mostRecentPhoto.value?.photoTimestamp)
        } else { true }

        // Advance if: no missing read AND recent photo (if required)
        val shouldAdvance = !isMissingRead.value && recentPhotoOk

        if (shouldAdvance) {
            // The flag is cleared before the effect is emitted, so the collector's rerun of this
            // check returns early.
            updatePendingMeterReplacementState(false)
            syviVikEffects.activityLaunchingEffects.emit(
                ReplaceMeter(meterId)
            )
        }
    }

    @Composable
    override fun collectPendingReplacementAsState(): State<Boolean> = replacementPending.collectAsState()

    @Composable
    fun collectMissingReadAsState(): State<Boolean> = isMissingRead.collectAsState()

    @Composable
    @SuppressLint("UnrememberedMutableState")
    fun collectMissingPhotoAsState(): State<Boolean> {
        val photoState = mostRecentPhoto.collectAsState()
        // True only when a recent photo is required and the latest photo's timestamp, null when
        // there is no photo, fails the recency check.
        return derivedStateOf {
            requiresRecentPhoto && !MeterReadingState.photoDateIsRecentEnough(photoState.value?.photoTimestamp)
        }
    }
}
