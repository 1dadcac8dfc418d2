/*
 * Describes the state for choosing and entering a new MIU: the selectable sections, one barcode
 * launcher per MIU kind, and Compose State for the manual index, the chosen section, the MIU
 * number, the replacement reasons and the serial validation result.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import app.miu.MiuSpec
import app.miu.MiuValidationResult
import kotlinx.collections.immutable.ImmutableList

interface INewMiuState {
	val availableMiuOptions: ImmutableList<RensaNorSection>
	/**
	 * Nine launchers are declared, one per MIU kind named, all of the same launcher type.
	 */
	val norriviaMiuBarcodeLauncher: IBarcodeScanningLauncher
	val intelisMiuBarcodeLauncher: IBarcodeScanningLauncher
	val aradMiuBarcodeLauncher: IBarcodeScanningLauncher
	val itronMiuBarcodeLauncher: IBarcodeScanningLauncher
	val bridetraMiuBarcodeLauncher: IBarcodeScanningLauncher
	val cyble5MiuBarcodeLauncher: IBarcodeScanningLauncher
	val wmBusMiuBarcodeLauncher: IBarcodeScanningLauncher
	val homeriderMiuBarcodeLauncher: IBarcodeScanningLauncher
	val fixedNetworkMiuBarcodeLauncher: IBarcodeScanningLauncher

	@Composable
	fun collectManualIndexAsState(): State<String>

	@Composable
	fun collectManualIndexErrorMessageAsState(): State<String>

	@Composable
	fun collectNewMiuSelectionAsState(): State<RensaNorSection?>

	@Composable
	fun collectNewMiuNumberAsState(): State<MiuSpec?>

	@Composable
	fun collectReplacementReasonAsState(): State<String>

	@Composable
	fun collectReasonForReplacementAsState(): State<String>

	/**
	 * Yields a MiuValidationResult rather than a String like the other error states here.
	 */
	@Composable
	fun collectMiuSerialErrorAsState(): State<MiuValidationResult>
}
