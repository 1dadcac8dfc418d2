/*
 * Holds the fixed settings that one meter form screen reads while it runs, gathered into a single
 * immutable value. The companion factory takes a SyviVikParameters plus the caller's drive-by flag
 * and copies nearly every field across one to one. It wraps each list in an ImmutableList and
 * derives two flags, hasAvailableSurveys and isMultiregister, instead of taking them directly. No
 * state is shared beyond the built value, and no call order is needed apart from building the
 * parameters first.
 */
package com.norvezo.syvivik.state

import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.syvivik.domain.formdata.AccountDetailsData
import com.norvezo.syvivik.domain.formdata.HistoricalReadData
import com.norvezo.syvivik.domain.formdata.DynamicTopOfFormInfo
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.domain.formdata.RegisterDimension
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.formdata.ScheduleDetailsData
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * As a data class, its equality, hashCode and copy cover every constructor field, so two instances
 * compare equal only when all flags, lists and nested data match. Changing one setting means
 * calling copy, because every property is a val. meterGps and meterGpsForDisplay both come
 * unchanged from the parameters, and nothing here derives one from the other.
 */
data class SyviVikConstants(
    val mid: Int,
    val singleSkipCode: Boolean,
    val isFromDriveBy: Boolean,
    val assetSectionEnabled: Boolean,
    val infoOnTopOfForm: ImmutableList<DynamicTopOfFormInfo>,
    val hasAvailableSurveys: Boolean,
    val remoteImageLoaders: ImmutableList<IRemoteGlideModelLoader>,
    val isMeterReplacement: Boolean,
    val isNewMeter: Boolean,
    val isAdhocMeter: Boolean,
    val isSpecialInstructionEditable: Boolean,
    val isSafeguardNoticeEditable: Boolean,
    val meterGps: LatLon,
    val meterGpsForDisplay: String,
    val historicalReadData: ImmutableList<HistoricalReadData>,
    val scheduleDetailsData: ScheduleDetailsData,
    val registerDimensions: ImmutableList<RegisterDimension>,
    val hideFlowAsYouType: Boolean,
    val readerCodeData: ImmutableList<ReaderCodeData>,
    val accountDetailsData: AccountDetailsData,
    val maxHistoricalReads: Int,
    val isAllowHistoricalSkips: Boolean,
    val requiresLorsaRelPhoto: Boolean,
    val vibrateOnValidationFailure: Boolean,
    val rightToLeftIndex: Boolean,
    val isFlagResequenceVisible: Boolean,
    val isMultiregister: Boolean,
    val registerCommentsDisabled: Boolean,
    val authReplaceMeters: Boolean,
    val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball,
    val allowMiuOpOnAdhoc: Boolean,
    val isWirelessFabOnStartSide: Boolean,
    val useInAppCamera: Boolean,
    val isRevisit: Boolean
) {
    /**
     * The companion lets callers build the constants without an existing instance;
     * createSyviVikConstants is its only member.
     */
    companion object {
        /**
         * Builds the constants from the form parameters. isFromDriveBy is the only value that
         * comes from the caller instead of syviVikParameters. An empty surveyParameters makes
         * hasAvailableSurveys false. registerDimensions entries whose identifier is Int.MIN_VALUE
         * do not count towards isMultiregister. For example, identifiers [MIN_VALUE] give false,
         * [1, MIN_VALUE] give true, and an empty list gives false.
         */
        fun createSyviVikConstants(
            syviVikParameters: SyviVikParameters,
            isFromDriveBy: Boolean
        ): SyviVikConstants {
            // Each list input goes through toImmutableList, so the fields expose no mutating
            // methods. Every argument is named, including meterMapIcon, so the Eyeball default
            // applies only when the constructor is called directly without it. isMultiregister
            // counts registers rather than checking for more than one: identifiers [5] already
            // give true, because one register with a real identifier is enough.
            return SyviVikConstants(
                mid = syviVikParameters.meterIdentifier,
                singleSkipCode = syviVikParameters.singleSkipCode,
                isFromDriveBy = isFromDriveBy,
                assetSectionEnabled = syviVikParameters.assetFormParameters.isEnabled,
                infoOnTopOfForm = syviVikParameters.topInfos.toImmutableList(),
                hasAvailableSurveys = syviVikParameters.surveyParameters.isNotEmpty(),
                remoteImageLoaders = syviVikParameters.remoteImageModelLoaders.toImmutableList(),
                isMeterReplacement = syviVikParameters.isMeterReplacement,
                isNewMeter = syviVikParameters.isNewMeter,
                isAdhocMeter = syviVikParameters.isAdhocMeter,
                isSpecialInstructionEditable = syviVikParameters.isSpecialInstructionEditable,
                isSafeguardNoticeEditable = syviVikParameters.isSafeguardNoticeEditable,
                meterGps = syviVikParameters.meterGps,
                meterGpsForDisplay = syviVikParameters.meterGpsForDisplay,
                historicalReadData = syviVikParameters.historicalReadsData.toImmutableList(),
                scheduleDetailsData = syviVikParameters.scheduleDetailsData,
                registerDimensions = syviVikParameters.registerDimensions.toImmutableList(),
                hideFlowAsYouType = syviVikParameters.hideFlowAsYouType,
                readerCodeData = syviVikParameters.readerCodeData.toImmutableList(),
                accountDetailsData = syviVikParameters.accountDetailsData,
                maxHistoricalReads = syviVikParameters.maxHistoricalReads,
                isAllowHistoricalSkips = syviVikParameters.isAllowHistoricalSkips,
                requiresLorsaRelPhoto = syviVikParameters.requiresLorsaRelPhoto,
                vibrateOnValidationFailure = syviVikParameters.vibrateOnValidationFailure,
                rightToLeftIndex = syviVikParameters.rightToLeftIndex,
                isFlagResequenceVisible = syviVikParameters.isFlagResequenceVisible,
                // Multi-register when any register has a real identifier
                isMultiregister = syviVikParameters.registerDimensions.count { it.identifier != Int.MIN_VALUE } > 0,
                registerCommentsDisabled = syviVikParameters.registerCommentsDisabled,
                authReplaceMeters = syviVikParameters.authReplaceMeters,
                meterMapIcon = syviVikParameters.meterMapIcon,
                allowMiuOpOnAdhoc = syviVikParameters.allowMiuOpOnAdhoc,
                isWirelessFabOnStartSide = syviVikParameters.isWirelessFabOnStartSide,
                useInAppCamera = syviVikParameters.useInAppCamera,
                isRevisit = syviVikParameters.isRevisit,
            )
        }
    }
}
