package com.norvezo.syvivik.domain.formdata

import app.fieldwork.data.PartialReadData
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.domain.assetformdata.AssetFormParameters
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.syvivik.state.SurveyItemParameter
import kotlinx.collections.immutable.ImmutableList

/**
 * Immutable bundle of everything needed to build one reading form for a single meter. As a data
 * class, its equals, hashCode and copy cover every constructor property, so adding or removing a
 * field changes when two instances count as equal. List properties compare element by element, and
 * the image loader lists use each loader's own equals. Only previousSubmission,
 * requiredProgressLogging, partialReadData (none when no partial read is stored) and
 * partialReadResult (the completed read rebuilt from it, if any) may be null.
 * Every other value, including meterGps, must be supplied when the form is built.
 */
data class SyviVikParameters(
    val meterIdentifier: Int,
    val serial: String,
    val topInfos: List<DynamicTopOfFormInfo>,
    val previousSubmission: SubmittedForm?,
    val registerDimensions: List<RegisterDimension>,
    val readerCodeData: List<ReaderCodeData>,

    val safeguardNoticeData: SafetyMessageData,
    val specialInstructionData: SafetyMessageData,
    val secureInfoData: SecureInfoData,
    val privateAccountData: PrivateAccountData,
    val meterActionsData: MeterActionsData,
    val collectionMethodScenario: CollectionMethodScenario,
    val pointToPointDuringDriveBy: Boolean,

    val accountDetailsData: AccountDetailsData,
    val meterMiuDetailsData: MeterMiuDetailsData,
    val scheduleDetailsData: ScheduleDetailsData,
    val historicalReadsData: List<HistoricalReadData>,

    val schedulePurposeProvisioningData: SchedulePurposeProvisioningData,
    val isSuppressReadHistory: Boolean,
    val maxHistoricalReads: Int,
    val isAllowHistoricalSkips: Boolean,
    val meterHasGps: Boolean,
    val isShowAssetManagement: Boolean,
    val assetFormParameters: AssetFormParameters,

    val meterFormats: List<IdNamePairDto>,
    val occupierStatusOptions: List<IdNamePairDto>,
    val propertyTypeOptions: List<IdNamePairDto>,
    val meterLocations: List<IdNamePairDto>,
    val meterLocationTypes: List<IdNamePairDto>,

    val surveyParameters: ImmutableList<SurveyItemParameter>,
    val remoteImageModelLoaders: List<IRemoteGlideModelLoader>,
    val localImageModelLoaders: List<ILocalImage>,
    val requiredProgressLogging: RequiredProgressLogging?,
    val meterGps: LatLon,
    val isSafeguardNoticeEditable: Boolean,
    val isSpecialInstructionEditable: Boolean,
    val isMeterBookmared: Boolean,
    val isMeterReplacement: Boolean,
    val isMiuReplacement: Boolean,
    val isAdhocMeter: Boolean,

    val isScrollEnabled: Boolean,
    val hideFlowAsYouType: Boolean,
    val isNewMeter: Boolean,
    val isEmbeddedMiu: Boolean,
    val isRFCTValid: Boolean,
    val isNFCValid: Boolean,
    val singleSkipCode: Boolean,
    val isRadianConfiguration: Boolean,
    val requiresLorsaRelPhoto: Boolean,
    val isTamperResettable: Boolean,
    val isShowMissingEncryptionKey: Boolean,
    val canOpenLeakMonitor: Boolean,
    val vibrateOnValidationFailure: Boolean,
    val vibrateOnReaderNotice: Boolean,
    val meterGpsForDisplay: String,
    val rightToLeftIndex: Boolean,
    val isFlagResequenceVisible: Boolean,
    val registerCommentsDisabled: Boolean,
    val authReplaceMeters: Boolean,
    val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball,
    val allowMiuOpOnAdhoc: Boolean,
    val isWirelessFabOnStartSide: Boolean,
    val useInAppCamera: Boolean,
    val isRevisit: Boolean,
    val partialReadData: PartialReadData? = null,
    val partialReadResult: RadioOperationResult.ReadCompleted? = null,
    val schedulePurposeConfigurationData: ConfigurationData = ConfigurationData.EMPTY,
    val currentSavedReadType: CurrentSavedReadType = CurrentSavedReadType.None,
    val isPhotoRequiredDuringReplacement: Boolean = false,
)
