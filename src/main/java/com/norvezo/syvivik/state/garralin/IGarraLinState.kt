/*
 * Aggregates the workflow's UI-facing state: one-off effects arrive on a shared flow, each step's
 * sub-state is a property, and phase, result, warning and radio reading are read in Compose as
 * State that recomposes callers on change.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.syvivik.domain.wirelessreading.RadioReadResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import kotlinx.coroutines.flow.SharedFlow

interface IGarraLinState {
	/**
	 * A hot stream of one-off events; collectors see only emissions made while subscribed, beyond
	 * any replay the implementation sets.
	 */
	val garraLinEffects: SharedFlow<GarraLinEffect>
	val garraLinType: GarraLinType

	val signatureState: ISignatureState
	val newMiuState: INewMiuState
	val newMeterState: INewMeterState
	val radianConfigurationState: RadianConfigurationState
	val norriviaConfigurationState: NorriviaConfigurationState
	val configurationToolState: IConfigurationToolState

	@Composable
	fun collectGarraLinPhaseAsState(): State<GarraLinPhase>

	@Composable
	fun collectGarraLinResultAsState(): State<GarraLinResult>

	@Composable
	fun collectMiuTransponderWarningAsState(): State<String>

	@Composable
	fun collectRadioResultAsState(): State<RadioReadResult?>

}
