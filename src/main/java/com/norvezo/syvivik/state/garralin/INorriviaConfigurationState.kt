/*
 * Describes the settings form for a Norrivia unit: pulse weight and log period choices as plain
 * string lists, the chosen values, the alarm flags and the index, each read as Compose State.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

interface INorriviaConfigurationState {
	val availablePulseWeights: List<String>
	val availableLogPeriods: List<String>

	@Composable
	fun collectPulseWeightAsState(): State<String>

	@Composable
	fun collectLogPeriodAsState(): State<String>

	@Composable
	fun collectTamperAsState(): State<Boolean>

	@Composable
	fun collectLeakAsState(): State<Boolean>

	@Composable
	fun collectBurstAsState(): State<Boolean>

	@Composable
	fun collectMagneticTamperAsState(): State<Boolean>

	@Composable
	fun collectClearAlarmsAsState(): State<Boolean>

	@Composable
	fun collectIndexAsState(): State<String>
}
