/*
 * Describes the form for recording a replacement meter: each entered or picked field and each
 * validation message is read as Compose State, while the option lists to choose from are plain
 * properties, and the creation outcome and replacement photo have their own observable states.
 */
package com.norvezo.syvivik.state.garralin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.MeterPropOptions
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.viewmodel.configuration.HardwareChangeResult

interface INewMeterState {
	@Composable
	fun collectSelectedMeterBrandAsState(): State<MeterPropOptions.MeterBrandDto?>
	@Composable
	fun collectSelectedMeterModelAsState(): State<MeterPropOptions.MeterModelDto?>
	@Composable
	fun collectMeterCommentAsState(): State<String>
	@Composable
	fun collectSelectedLocationCodeAsState(): State<IdNamePairDto?>
	@Composable
	fun collectSelectedMeterSizeAsState(): State<MeterPropOptions.MeterSizeDto?>
	@Composable
	fun collectSelectedFormatAsState(): State<MeterPropOptions.MeterFormatDto?>
	@Composable
	fun collectAddressAsState(): State<String>
	@Composable
	fun collectPropertyRefAsState(): State<String>
	@Composable
	fun collectSequenceAsState(): State<String>
	@Composable
	fun collectMeterSerialAsState(): State<String>
	@Composable
	fun collectSerialErrorAsState(): State<String>
	@Composable
	fun collectSequenceErrorAsState(): State<String>

	/**
	 * Nullable, so the screen must handle the case where no outcome is available.
	 */
	@Composable
	fun collectCreateNewMeterResult(): State<HardwareChangeResult?>

	@Composable
	fun observeReplacementPhotoAsState(): State<ILocalImage?>
	@Composable
	fun observeReplacementPhotoErrorAsState(): State<String>

	/**
	 * A plain Boolean rather than State, so a change to it does not by itself trigger
	 * recomposition.
	 */
	val isPhotoRequiredForReplacement: Boolean

	/**
	 * Plain lists: readers take a snapshot, and Compose is not notified if they change.
	 */
	val availableBrands: List<MeterPropOptions.MeterBrandDto>
	val availableMeterLocationCodes: List<IdNamePairDto>
	val availableFormats: List<MeterPropOptions.MeterFormatDto>
	val allAvailableSizes: List<MeterPropOptions.MeterSizeDto>
}
