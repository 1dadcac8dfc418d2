package app.syvivik.model

import app.asset.AssetFormParameters
import app.collections.StableList
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.LatLon
import com.norvezo.domain.gis.MeterMapIcon
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.domain.formdata.ReaderCodeData
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import syvivik.SubmittedForm

/**
 * Input data for the reading form, bundled into a single object.
 */
data class SyviVikParameters(
    // ==========================================
    // IDENTITY & CONTEXT
    // ==========================================

    val meterIdentifier: Int,
    val serial: String,

    val topInfos: List<MapRenderState>,

    val previousSubmission: SubmittedForm?,
    val currentSavedReadType: CurrentSavedReadType,

    // ==========================================
    // REGISTER DATA
    // ==========================================

    val registerDimensions: List<RegisterDimension>,
    val readerCodeData: List<ReaderCodeData>,

    // ==========================================
    // COMPLEX STATE OBJECTS (Safety, Security, etc.)
    // ==========================================

    val safeguardNoticeData: SafetyMessageData,
    val specialInstructionData: SafetyMessageData,
    val secureInfoData: SecureInfo,
    val privateAccountData: PrivateAccount,
    val meterActionsData: MeterActions,

    val collectionMethodScenario: CollectionMethodScenario,

    val pointToPointDuringDriveBy: Boolean,

    val accountDetailsData: AccountDetails,
    val meterMiuDetailsData: MeterMiuDetails,
    val scheduleDetailsData: ExtendedFormData,

    val historicalReadsData: List<HistoricalRead2>,

    // ==========================================
    // EXTERNAL DATA / FORM CONFIGURATION
    // ==========================================

    val schedulePurposeProvisioningData: ProvisioningFormData,

    // ==========================================
    // SETTINGS & PREFERENCES
    // ==========================================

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

    val surveyParameters: StableList<*>,

    val remoteImageModelLoaders: StableList<*>,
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
    val rightToLeftIndex: Boolean,
    val isFlagResequenceVisible: Boolean,
    val registerCommentsDisabled: Boolean,
    val isPhotoRequiredDuringReplacement: Boolean,
    val authReplaceMeters: Boolean,

    val meterMapIcon: MeterMapIcon = MeterMapIcon.Eyeball,
    val allowMiuOpOnAdhoc: Boolean,
)
