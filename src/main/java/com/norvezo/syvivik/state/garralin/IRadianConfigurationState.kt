/*
 * Describes the settings form for a Radian unit, exposing its profiles, reset-history choice,
 * index and meter serial as Compose State.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.utils.data.IdNamePairDto
import kotlinx.collections.immutable.ImmutableList

interface IRadianConfigurationState {
	val availableResetHistoryOptions: ImmutableList<String>

	/**
	 * Unlike the reset-history options, the profile list is observable, so recomposition follows
	 * when it changes.
	 */
	@Composable
	fun collectAvailableConfigurationProfilesAsState(): State<ImmutableList<IdNamePairDto>>

	@Composable
	fun collectedSelectedConfigurationProfileAsState(): State<IdNamePairDto>

	@Composable
	fun collectResetHistoryOptionAsState(): State<Boolean>

	@Composable
	fun collectIndexAsState(): State<String>

	@Composable
	fun collectMeterSerialAsState(): State<String>
}
