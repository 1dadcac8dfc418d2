/*
 * Hilt singleton module that binds the SyviVik repository and builds form data for one meter from
 * the meter and its route. The route comes from the Route.getInstance() singleton or from
 * meter.route. Its helpers cover configuration and provisioning steps, private account details,
 * reader code entries, safeguard and special instruction messages, and secure information. It can
 * also rebuild a completed read from partially saved data.
 */
package com.norvezo.reader.syvivik

import androidx.annotation.Keep
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.Meter
import com.norvezo.common.model.PrivateAccountData
import com.norvezo.common.model.Read
import com.norvezo.common.model.TroubleCode
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.MeterToConfigProfileValidator
import com.norvezo.common.utils.ProfileType
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.ProvisionningMode
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.screens.garsarel.garsarel.SpecialInstructionViewModel
import com.norvezo.syvivik.domain.formdata.ConfigurationStep
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.state.ProvisioningState
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import com.norvezo.syvivik.domain.formdata.ConfigurationData
import com.norvezo.syvivik.domain.formdata.SafetyMessageData
import app.fieldwork.data.PartialReadData
import com.norvezo.syvivik.domain.formdata.PrivateAccountData as PrivateAccountFormData
import com.norvezo.syvivik.domain.formdata.SchedulePurposeProvisioningData
import com.norvezo.syvivik.domain.formdata.SecureInfoData
import app.garralin.SyviVikRepository

@Module
@InstallIn(SingletonComponent::class)
object SyviVikModule {
	@Keep
	@Provides
	fun provideRepo(
		selnoTecManager: ISelnoTecManager,
		pluginManager: SyviVikCallbacks
	): SyviVikRepository = SyviVikRepositoryImpl(selnoTecManager, pluginManager)

	/**
	 * A null scheduled purpose counts as not a configuration purpose, so it yields EMPTY.
	 */
	internal fun schedulePurposeConfigurationDataForMeter(meter: Meter): ConfigurationData = if (
		meter.scheduledRoutePurpose?.configurationPurpose == true
	) {
		// True when the profile lookup for this meter, which falls back to the route, returns at
		// least one profile.
		val provisioningRequired = MeterToConfigProfileValidator.getNonProvisioningProfilesFallbackToRoute(meter).getSize() > 0
		// only configuration-type profiles on the route are counted
		val configurationProfiles = meter.route.configurationProfiles.profiles
			.filter { p -> p.profileType == ProfileType.CONFIGURATION.profileType }
		val configurationResults = meter.route.configurationResultDao.getAllForMid(meter.mid)
		// The order of checks matters. With no results, a required provisioning wins over an empty
		// profile list. With results, any success with an applied profile wins. For example,
		// results [failed, success without profile] give WarnConfigurationMissing, and only
		// all-failed results give Failed.
		val configurationStep = when {
			configurationResults.isEmpty() -> when {
				provisioningRequired -> ConfigurationStep.PromptConfigure
				configurationProfiles.isEmpty() -> ConfigurationStep.NoProfilesOnRoute
				else -> ConfigurationStep.PromptAddMiu
			}
			configurationResults.any { it.success && it.profileApplied } -> ConfigurationStep.Success
			configurationResults.any { it.success } -> ConfigurationStep.WarnConfigurationMissing
			else -> ConfigurationStep.Failed
		}
		// The last argument records whether the route has any configuration-type profile.
		ConfigurationData(configurationStep, provisioningRequired, configurationProfiles.isNotEmpty())
	} else {
		ConfigurationData.EMPTY
	}

	internal fun privateAccountDataForMeter(meter: Meter): PrivateAccountFormData {
		// Stored data is looked up by the meter's padId. Without a stored row, all three form
		// fields are null.
		val stored = Route.getInstance().privateAccountDataDao.getForPadId(meter.padId)
		if (stored != null) {
			val data = PrivateAccountData.fromString(stored.data)
			return PrivateAccountFormData(data.password, data.specialNeedsNotes, data.specialNeedsCode)
		}
		return PrivateAccountFormData(null, null, null)
	}

	/**
	 * Skip flags are checked before trouble and category flags, so a code with several flags
	 * becomes a skip entry. The code's name fills both label arguments.
	 */
	internal fun readerCodeData(index: Int, code: TroubleCode): ReaderCodeData = when {
		code.isSkipCode -> if (code.isSkipRetain) {
			ReaderCodeData.skipRetain(
				index, code.trcid, code.name, code.name,
				code.isRequirePhoto(), code.isRequireComment(), code.ptrcid
			)
		} else {
			ReaderCodeData.skip(
				index, code.trcid, code.name, code.name,
				code.isRequirePhoto(), code.isRequireComment(), code.ptrcid
			)
		}
		code.isTroubleCode -> ReaderCodeData.trouble(
			index, code.trcid, code.name, code.name,
			code.isRequirePhoto(), code.isRequireComment(), code.ptrcid
		)
		code.isCategory -> ReaderCodeData.category(
			index, code.trcid, code.name, code.name,
			code.isRequirePhoto(), code.isRequireComment(), code.ptrcid
		)
		else -> ReaderCodeData.regular(
			index, code.trcid, code.name, code.name,
			code.isRequirePhoto(), code.isRequireComment(), code.ptrcid
		)
	}

	/** Rebuilds a completed read from partially saved read data; null if that fails. */
	internal fun reconstructPartialReadResult(
		meter: Meter,
		mid: Int,
		partialRead: PartialReadData,
	): RadioOperationResult.ReadCompleted? = runCatching {
		val entity = ReadEntity()
		entity.mid = mid
		// An unknown read type id leaves the entity's default read type, and blank extended data
		// leaves extended unset.
		ReadType.fromRtid(partialRead.readTypeIdentifier)?.let { entity.readType = it }
		if (partialRead.extendedDataString.isNotBlank()) {
			entity.extended = partialRead.extendedDataString.toByteArray(Charsets.UTF_8)
		}
		entity.tamper = partialRead.isTamper
		entity.amrVendorMode = partialRead.amrVendorMode
		entity.amrVendorModeId = partialRead.amrVendorModeId
		// only the register index with id Int.MIN_VALUE is carried over to the read
		partialRead.registerIndexes.firstOrNull { it.registerId == Int.MIN_VALUE }
			?.index
			?.toBigDecimalOrNull()
			?.let { entity.indexL = Conversion.cubesToLitres(it) }
		// Any exception from parsing, conversion or result building is caught by runCatching and
		// turned into null.
		RadioReadingModule.toSuccessfulResult(Read(meter, entity))
	}.getOrNull()

	internal fun safeguardNoticeForMeter(meter: Meter): SafetyMessageData {
		val safeguardNotice = meter.safeguardNotice
		val updatedSafeguardNotice = meter.updatedSafeguardNotice
		var notice = safeguardNotice
		var isFallback = false
		// The notice is borrowed from another meter on the property only if both notices are
		// blank, the meter has a positive proximity group id, the route allows the fallback and
		// the group has other meters. A blank borrowed notice keeps the original and leaves
		// isFallback false.
		if (safeguardNotice.isBlank() && updatedSafeguardNotice.isBlank()
			&& meter.proximityGroupId > 0 && meter.route.isSafeguardFallbackToProximity
			&& meter.otherMidsInProximityGroup.isNotEmpty()
		) {
			val fallback = SpecialInstructionViewModel.fallBackToOtherMetersOnProperty(meter) { it.safeguardNotice } ?: ""
			if (fallback.isNotBlank()) {
				notice = fallback
				isFallback = true
			}
		}
		val safeguardNoticeEditable = Route.getInstance().isSafeguardNoticeEditable
		val nullableUpdatedSafeguardNotice = meter.nullableUpdatedSafeguardNotice
		// The options are not part of the note: the form reads them through SyviVikState.safeguardNoticeOptions().
		return SafetyMessageData(notice, nullableUpdatedSafeguardNotice ?: "", !safeguardNoticeEditable, isFallback)
	}

	internal fun schedulePurposeProvisioningDataForMeter(meter: Meter): SchedulePurposeProvisioningData {
		// A meter with no scheduled purpose, or one whose provisioning mode is None, gets EMPTY.
		val scheduledRoutePurpose = meter.scheduledRoutePurpose ?: return SchedulePurposeProvisioningData.EMPTY
		if (scheduledRoutePurpose.provisionningMode == ProvisionningMode.None) {
			return SchedulePurposeProvisioningData.EMPTY
		}
		val configurationResults = Route.getInstance().configurationResultDao.getAllForMid(meter.id)
		val hasProvisioningProfiles =
			MeterToConfigProfileValidator.getProvisionningProfilesForMeter(scheduledRoutePurpose, meter).getSize() > 0
		// Checks run in order. Suppression with no results wins whatever profiles exist. With
		// results, any applied profile wins before failures. For example, [applied, failed] gives
		// SUCCESS_PROVISION, while [success without profile] gives PROFILE_NOT_APPLIED.
		val state = when {
			configurationResults.isEmpty() && meter.isSuppressedFromProvisioning ->
				ProvisioningState.SUPPRESS_PROVISIONING
			hasProvisioningProfiles && configurationResults.isEmpty() && !meter.isSuppressedFromProvisioning ->
				ProvisioningState.REQUIRES_PROVISION
			!hasProvisioningProfiles && configurationResults.isEmpty() && !meter.isSuppressedFromProvisioning ->
				ProvisioningState.NO_VALID_PROFILES
			configurationResults.any { it.profileApplied } -> ProvisioningState.SUCCESS_PROVISION
			configurationResults.any { !it.success } -> ProvisioningState.FAILED_PROVISION
			configurationResults.any { it.success && !it.profileApplied } -> ProvisioningState.PROFILE_NOT_APPLIED
			else -> ProvisioningState.NONE
		}
		return SchedulePurposeProvisioningData(state, hasProvisioningProfiles, state != ProvisioningState.NONE)
	}

	/**
	 * Pairs the meter's secure information with the configured reader password.
	 */
	internal fun secureInfoDataForMeter(meter: Meter): SecureInfoData =
		SecureInfoData(meter.extendedMeterData.secureInformation, ReaderConfig.password)

	internal fun specialInstructionDataForMeter(meter: Meter): SafetyMessageData {
		val originalSpecialInstruction = meter.originalSpecialInstruction
		val updatedSpecialInstruction = meter.updatedSpecialInstruction
		var instruction = originalSpecialInstruction
		var isFallback = false
		// This works like the safeguard notice, but the fallback switch is read from the Route
		// singleton and the borrowed value is the other meter's original special instruction.
		if (originalSpecialInstruction.isBlank() && updatedSpecialInstruction.isBlank()
			&& meter.proximityGroupId > 0 && Route.getInstance().isSpecialInstructionFallbackToProximity
			&& meter.otherMidsInProximityGroup.isNotEmpty()
		) {
			val fallback = SpecialInstructionViewModel.fallBackToOtherMetersOnProperty(meter) { it.originalSpecialInstruction } ?: ""
			if (fallback.isNotBlank()) {
				instruction = fallback
				isFallback = true
			}
		}
		val specialInstructionEditable = Route.getInstance().isSpecialInstructionEditable
		val nullableUpdatedSpecialInstruction = meter.nullableUpdatedSpecialInstruction
		// The read-only flag is the inverse of the route's special-instruction editable setting,
		// and a null updated instruction becomes an empty string.
		return SafetyMessageData(instruction, nullableUpdatedSpecialInstruction ?: "", !specialInstructionEditable, isFallback)
	}
}
