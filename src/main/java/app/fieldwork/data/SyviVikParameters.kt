package app.fieldwork.data

import app.asset.AssetFormParameters
import app.filter.FilterOptions
import app.syvivik.SubmittedForm
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.domain.wirelessreading.CollectionMethodScenario
import com.norvezo.domain.wirelessreading.RadioOperationResult
import com.norvezo.syvivik.domain.formdata.ReaderCodeData

/**
 * Data needed to build the reading form for a single meter.
 */
internal data class SyviVikParameters(
    val meterIdentifier: Int,
    val serial: String,

    val topInfos: List<AssetJsonBuilder>,

    // previous submission
    val previousSubmission: SubmittedForm?,
    val currentSavedReadType: CurrentSavedReadType,
    val registerDimensions: List<RegisterDimension>,

    val readerCodeData: List<ReaderCodeData>,
    val safeguardNoticeData: SafetyMessageData,
    val specialInstructionData: SafetyMessageData,
    val secureInfoData: SecureInfo,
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

    // asset info (lookups)
    val meterFormats: List<IdNamePairDto>,
    val occupierStatusOptions: List<IdNamePairDto>,
    val propertyTypeOptions: List<IdNamePairDto>,
    val meterLocations: List<IdNamePairDto>,
    val meterLocationTypes: List<IdNamePairDto>,

    val surveyParameters: FilterOptions,

    val remoteImageModelLoaders: FilterOptions,
    val localImageModelLoaders: List<ILocalImage>,

    val requiredProgressLogging: RequiredProgressLogging?,

    val meterGps: LatLon,
    val meterGpsForDisplay: String,

    val isSafeguardNoticeEditable: Boolean,
    val isSpecialInstructionEditable: Boolean,

    val isMeterBookmared: Boolean,
    val isMeterReplacement: Boolean,
    val isMiuReplacement: Boolean,
    val isAdhocMeter: Boolean,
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
    val rightToLeftIndex: Boolean,
    val isFlagResequenceVisible: Boolean,
    val registerCommentsDisabled: Boolean,
    val isPhotoRequiredDuringReplacement: Boolean,
    val authReplaceMeters: Boolean,
    val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball,
    val allowMiuOpOnAdhoc: Boolean,
    val isWirelessFabOnStartSide: Boolean,
    val useInAppCamera: Boolean,
    val isRevisit: Boolean,
    val partialReadData: PartialReadData? = null,
    val partialReadResult: RadioOperationResult.ReadCompleted? = null
)
