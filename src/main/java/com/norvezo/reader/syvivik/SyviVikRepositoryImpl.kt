/*
 * Backs the meter reading form with the current Route singleton and ReaderConfig. supplyForMid
 * looks up one meter and gathers everything the form shows into a single SyviVikParameters:
 * registers, reader codes, photos, history, account, MIU and schedule details, plus either the
 * saved reading or an unsaved partial read. requestSave runs the validator and then either saves a
 * new read or records why it failed. A save goes through a fixed chain of SyviVikProcessor steps
 * on one ReadBuilder, then a pending force action, on-site time, flow deviation metadata and the
 * save itself. requestForcePluginSkip and requestMaxAttemptsSkip run the same save chain without
 * validating, and the smaller methods hand work to helpers or to the IO dispatcher.
 */
package com.norvezo.reader.syvivik

import com.norvezo.reader.bravarix.BravaRixModule
import android.net.Uri
import com.norvezo.common.ReaderApplication
import com.norvezo.common.config.ReaderConfig
import com.norvezo.common.model.TroubleCodes
import com.norvezo.common.model.dao.FailedReadBuilder
import com.norvezo.common.model.dao.FailedReadReason
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.IndexUtils
import com.norvezo.common.bravarix.FlowDeviationController
import com.norvezo.common.bravarix.ReadBuilder
import com.norvezo.domain.CurrentSavedReadType
import com.norvezo.domain.IBarcodeScanningLauncher
import com.norvezo.domain.ILocalImage
import com.norvezo.domain.IRemoteGlideModelLoader
import com.norvezo.domain.ImmutableIntArray
import com.norvezo.domain.LatLon
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.syvivik.domain.wirelessreading.CollectionMethodScenario
import com.norvezo.domain.workflows.WorkflowMatch
import com.norvezo.domain.workflows.WorkflowResults
import com.norvezo.reader.configurationtools.NFCFieldToolHelper
import com.norvezo.reader.configurationtools.RfctConfigurationTool
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkip
import com.norvezo.reader.screens.garsarel.garsarel.bulkskip.GroupSkipContext
import com.norvezo.syvivik.domain.AfterReadConfiguration
import com.norvezo.syvivik.domain.validation.MeterMapReference
import com.norvezo.syvivik.domain.validation.OptionalAction
import com.norvezo.syvivik.domain.validation.SyviVikValidationError
import com.norvezo.syvivik.state.RdcItemStatus
import com.norvezo.syvivik.viewmodel.syvivik.HardwareCancellationResult
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction
import app.menu.NavAction
import app.menu.SkipAction
import com.norvezo.syvivik.domain.formdata.AccountDetailsData
import com.norvezo.syvivik.domain.formdata.DynamicTopOfFormInfo
import com.norvezo.syvivik.domain.formdata.HistoricalReadData
import com.norvezo.syvivik.domain.formdata.MeterMiuDetailsData
import app.fieldwork.data.PartialReadData
import com.norvezo.syvivik.domain.formdata.SyviVikParameters
import com.norvezo.syvivik.domain.formdata.RegisterDimension
import com.norvezo.syvivik.domain.formdata.RequiredProgressLoggingInformation
import com.norvezo.syvivik.domain.formdata.ScheduleDetailsData
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import com.norvezo.reader.syvivik.schedulepurpose.MeterActionUtils
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import app.launch.surveys.RdcLauncherResult
import com.norvezo.syvivik.domain.surveys.SubmittedRdcForm
import app.garralin.SyviVikRepository
import com.norvezo.syvivik.domain.validation.ISyviVikValidation
import com.norvezo.syvivik.domain.validation.SubmittedForm
import com.norvezo.syvivik.domain.validation.SubmittedFormResult
import com.norvezo.reader.syvivik.SyviVikProcessor
import com.norvezo.reader.syvivik.deleteRead as deleteReadInBackground
import com.norvezo.reader.syvivik.toggleMeterBookmarkAndGetNewStatus as toggleMeterBookmarkInBackground
import com.norvezo.reader.syvivik.cancelHardwareOperation as cancelHardwareOperationInBackground
import com.norvezo.syvivik.domain.validation.RequiredAction

/**
 * Implementation of [SyviVikRepository] backed by the current [Route].
 */
class SyviVikRepositoryImpl(
    private val selnoTecManager: ISelnoTecManager,
    private val tripProgressListener: SyviVikCallbacks,
) : SyviVikRepository {

    /**
     * Runs the delete helper on the IO dispatcher, so the caller's coroutine is suspended and not
     * blocked while the database work runs.
     */
    override suspend fun deleteRead(mid: Int) {
        withContext(Dispatchers.IO) { deleteReadInBackground(mid) }
    }

    /**
     * Returns null when the route has no meter with this mid; otherwise every section of the form
     * is built from the route and meter objects as they are at the time of the call.
     */
    override suspend fun supplyForMid(mid: Int): SyviVikParameters? {
        val ro = Route.getInstance()
        val meter = ro.meterDao.getMeterById(mid) ?: return null
        val prm = ReaderConfig

        // The listener is told the meter is on screen before any form data is built, so each call
        // counts as a display even if later steps throw.
        tripProgressListener.onMeterDisplayed(meter)
        val mobileDisplay = ro.mobileDisplay
        val meterMobileDisplay = meter.mobileDisplay
        // The route's display items set the title, icon and column span, and the meter's own items
        // give the key and value. A route item whose key the meter lacks is dropped, and a null
        // route list gives an empty list.
        val topOfFormInfo = mobileDisplay?.mapNotNull { rmdi ->
            meterMobileDisplay?.getItemFromKey(rmdi.key)?.let { mdi ->
                DynamicTopOfFormInfo(
                    title = rmdi.title ?: "",
                    key = mdi.key ?: "",
                    value = mdi.value ?: "",
                    icon = rmdi.icon ?: "",
                    columnsOccupied = rmdi.size,
                )
            }
        }.orEmpty()
        // A null current reading means the meter has no saved read. This choice decides between
        // rebuilding the previous submission and restoring a partial read further down.
        val currentReading = meter.currentReading

        // Build RegisterDimension list
        val registerDimensions = buildList {
            // Main register
            add(RegisterDimension(
                identifier = Int.MIN_VALUE,
                order = Int.MIN_VALUE,
                mandatory = meter.extendedMeterData.isMandatory(),
                unit = meter.meterUnitMeterTypeFallback ?: "",
                name = meter.meterAttributes?.mainRegisterName ?: "",
                extInfos = meter.extendedMeterData.extendedInfo
                    .map { it.title to it.value }.toImmutableList(),
            ))
            // Additional registers
            (meter.meterAttributes?.meterRegisters ?: emptyList()).forEach { register ->
                val extendedData = meter.extendedMeterData.extendedRegisters
                    .forRegisterId(register.registerid.toInt())
                // Additional registers use their registerid as identifier, while Int.MIN_VALUE is
                // kept for the main register. The register input mapping below tells the two apart
                // that way. The unit is an empty string when meterUnitDao has no entry, and
                // extInfos is null when the register has no extended data.
                add(RegisterDimension(
                    identifier = register.registerid.toInt(),
                    order = register.displayOrder,
                    mandatory = register.mandatory,
                    unit = ro.meterUnitDao.getById(register.muid)?.name ?: "",
                    name = register.name,
                    extInfos = extendedData?.dataInfos
                        ?.map { it.title to it.value }?.toImmutableList(),
                ))
            }
        }

        // Reader codes are narrowed first to the meter's source nid and then to its schedule
        // purpose id. Each one gets its position in the filtered list as an index.
        val readerCodes = ro.comments
            .commentsForNid((meter.sourceNid))
            .commentsForSrpid(meter.extendedMeterData.srpid)
            .mapIndexed { idx, tc -> SyviVikModule.readerCodeData(idx, tc) }

        // The full photo list feeds both the local image list and the photo time set built inside
        // the previous submission.
        val allMeterPhotos = ro.photoDao.getPhotosForMeter(meter)
        // Only photos not yet uploaded are offered as local images, because uploaded ones reach
        // the form through the remote loaders built later.
        val localImages = allMeterPhotos
            .filterNot { it.isUploaded }
            .mapNotNull { photo ->
                val photoid = photo.photoid?.takeIf { it > 0 }
                // A photo needs a positive id and a non-blank filename. If either is missing the
                // photo is left out rather than failing the whole list.
                val filename = photo.filename.takeIf { !it.isNullOrBlank() }
                if (photoid == null || filename == null) return@mapNotNull null
                // The stored filename is parsed as a Uri, and a missing photo time is passed as
                // -1.
                ILocalImage.buildExistingImage(
                    Uri.parse(filename),
                    photoid,
                    photo.phototime?.millis ?: -1,
                    photo.comment ?: "",
                    photo.categoryId,
                )
            }

        // When a read is already saved, it is turned back into a SubmittedForm so the form opens
        // with the earlier answers. With no saved read this stays null.
        val submittedForm = currentReading?.let { reading ->
            val workflowResults = reading.validationWorkflows
                ?.let { Json.decodeFromString(WorkflowResults.serializer(), it) }
            val photoTimes = allMeterPhotos.mapTo(HashSet(allMeterPhotos.size)) { photo ->
                (photo.phototime ?: DateTime.now()).millis
            }
            // Each register dimension becomes one register input, in the same order as
            // registerDimensions, so the main register always comes first.
            SubmittedForm(
                meterIdentifier = meter.mid,
                submittedRdcSurveyData = SurveyLauncherFactory.loadSurveyParameters(meter)
                    .map { SubmittedRdcForm(it.surveyType, it.surveyResult) },
                selectedReaderCodeIds = reading.troubleCodes.map { it.trcid }.toSet(),
                textComment = reading.comment.takeIf { it?.isNotBlank() == true } ?: "",
                registerInput = registerDimensions.map { dim ->
                    val index: String? = if (dim.identifier == Int.MIN_VALUE) {
                        // The main register index is held in litres and converted to cubic units
                        // for display. A negative indexL, such as the -1 written for max-attempt
                        // skips, shows as an empty field.
                        if (reading.indexL >= 0) Conversion.litresToCubes(reading.indexL).toPlainString() else ""
                    } else {
                        // Non-main registers take their typed index from the serialized additional
                        // register data. A null result becomes an empty string just below.
                        reading.additionalMeterRegSerializable.findEnteredIndex(dim.identifier)
                    }
                    SubmittedForm.RegisterInput(
                        registerId = dim.identifier,
                        index = index ?: "",
                        registerName = dim.name,
                        displayOrder = dim.order,
                        comment = reading.additionalMeterRegSerializable.findEnteredComment(dim.identifier) ?: ""
                    )
                },
                workflowResults = workflowResults ?: WorkflowResults.EMPTY,
                readResult = if (reading.isSkip || reading.readType == ReadType.Manual) {
                    // Skip and manual reads carry no radio result, so only wireless-style reads
                    // fill readResult.
                    null
                } else {
                    // Every other read type is converted to a successful radio result from the
                    // saved reading.
                    RadioReadingModule.toSuccessfulResult(reading)
                },
                schedulePurposeAnswers = MeterActionUtils.toCurrentAnswers(meter, reading),
                assetFormData = AssetJsonBuilder.buildMergedAssetParameters(meter, reading, ro!!).assetSectionData,
                originalAssetFormData = AssetJsonBuilder.buildMergedAssetParameters(meter, null, ro).assetSectionData,
                isResequenceFlagged = reading.tags.taggedIgnoringError("flagged-for-resequencing"),
            )
        }

        // A partial read is only looked up when no reading is saved, so a saved read always takes
        // precedence over a draft.
        val existingPartialRead = if (currentReading == null) ro.partialReadDao.getByMid(mid) else null
        val deserializedForm = existingPartialRead?.let {
            // A draft whose JSON fails to decode gives null instead of throwing, so the form opens
            // without it.
            runCatching { Json.decodeFromString(PartialReadData.serializer(), it.submittedFormJson) }.getOrNull()
        }
        // The read result is rebuilt only from a draft that decoded successfully.
        val reconstructedRead = deserializedForm?.let {
            SyviVikModule.reconstructPartialReadResult(meter, mid, it)
        }

        // The checks run in order. If a transponder exists for the collection method, the scenario
        // is TransponderCreated whether or not the method is wireless. A wireless method without
        // one gives TransponderMissing, and anything else is Manual.
        val radianCollector = if (selnoTecManager.getTransponderFor(meter.collectionMethod) != null) {
            CollectionMethodScenario.TransponderCreated
        } else if (meter.collectionMethod.isWireless) {
            CollectionMethodScenario.TransponderMissing
        } else {
            CollectionMethodScenario.Manual
        }

        // A count of 0 when history is suppressed makes take(0) yield no rows.
        val maxHistoryCount = if (ro.suppressHistory()) 0 else ro.maxHistReads
        // Short date and time formats follow the device locale, and both are printed from the same
        // readDate.
        val dayFormatter = DateTimeFormat.shortDate()
        val timeFormatter = DateTimeFormat.shortTime()
        // take runs before the skip filter. With a limit of 3 and skips hidden, if one of the
        // first three reads is a skip, only two rows appear. The sequence is lazy and is only
        // evaluated by toImmutableList in the returned parameters.
        val historicalReadFilteredSequence = meter.historicalReads.asSequence()
            .take(maxHistoryCount)
            .let { if (!ro.isAllowHistoricalSkips) it.filter { data -> !data.skip } else it }
            .map { data ->
                // One display row per historical read: the index is indexL in cubic units printed
                // by the meter type; missing dates, reader name and unit become empty strings and a
                // missing read source becomes code 0.
                HistoricalReadData(
                    readType = data.readType.name,
                    indexL = meter.meterType.printDecimal(Conversion.litresToCubes(data.indexL)),
                    comment = data.comment,
                    readDate = dayFormatter.print(data.readDate) ?: "",
                    readTime = timeFormatter.print(data.readDate) ?: "",
                    readSource = data.readSource?.code ?: 0,
                    readerName = data.readerName ?: "",
                    consumptionLitres = data.consumptionLitres,
                    dailyConsumption = data.dailyConsumption,
                    skip = data.skip,
                    unit = meter.meterType.unit ?: "",
                    isDisplayConsumption = true,
                )
            }

        // Arguments are positional, so their order must match the AccountDetailsData constructor.
        // Every null becomes an empty string.
        val accountDetails = AccountDetailsData(
            meter.accountName ?: "",
            meter.accountRef ?: "",
            meter.mostRelevantAddress ?: "",
            meter.bestMeterPostcode ?: "",
            meter.phoneNumber1 ?: "",
            meter.fao ?: "",
            // Only shown when it differs from the address already displayed
            if (StringUtils2.equals(meter.accountAddress, meter.mostRelevantAddress)) "" else meter.accountAddress ?: "",
            if (StringUtils2.equals(meter.addressPostcode, meter.bestMeterPostcode)) "" else meter.addressPostcode ?: "",
            meter.activationDate ?: "",
            meter.caretakerContactFullName ?: "",
            meter.caretakerContactPhone ?: "",
            meter.email ?: "",
            meter.phoneNumber2 ?: "",
            meter.accountTags ?: "",
        )

        // The MIU installation date is printed as a long date in the device locale, or an empty
        // string when absent.
        val miuInstallationDate = if (meter.miuInstallationDate != null) {
            DateTimeFormat.longDate().print(meter.miuInstallationDate?.toLocalDate()) ?: ""
        } else {
            ""
        }
        // The first four notes are taken before null contents are dropped. For notes [a, null, c,
        // d, e] the slots become a, c, d and an empty string, so a null note moves later notes up
        // one slot.
        val notes = meter.notes.take(4).mapNotNull { it.content }
        // Positional like the account details. Meter tags appear only when the route enables them,
        // and the billing field picks one of two resource strings from isSuppressBilling.
        val meterMiuDetails = MeterMiuDetailsData(
            meter.serial,
            meter.connectionRef ?: "",
            if (ro.displayMeterTags) meter.tags.toString() ?: "" else "",
            meter.comment ?: "",
            meter.secondaryComment ?: "",
            meter.miuString ?: "",
            miuInstallationDate,
            ResourceUtils.getString(meter.collectionMethod.nameResourceId),
            meter.meterType.compoundMeter ?: "",
            meter.dma ?: "",
            meter.meterLocationString ?: "",
            meter.propertyRef ?: "",
            meter.owner ?: "",
            meter.sequence.toString(),
            meter.chamber ?: "",
            meter.chamberSurround ?: "",
            meter.connectionCategory ?: "",
            meter.group ?: "",
            if (meter.isSuppressBilling) ResourceUtils.getString(2131822328) else ResourceUtils.getString(2131821625),
            notes.getOrNull(0) ?: "",
            notes.getOrNull(1) ?: "",
            notes.getOrNull(2) ?: "",
            notes.getOrNull(3) ?: "",
        )

        // The schedule from date is printed as a long local date, or an empty string when absent.
        val fromDate = if (meter.extendedMeterData.fromDate != null) {
            DateTimeFormat.longDate().print(meter.extendedMeterData.fromDate!!.toLocalDate()) ?: ""
        } else {
            ""
        }
        // toDateBeforeNow stays false unless a to date exists and is already in the past.
        var toDateBeforeNow = false
        val toDate = if (meter.extendedMeterData.toDate != null) {
            toDateBeforeNow = meter.extendedMeterData.toDate!!.isBeforeNow
            DateTimeFormat.longDate().print(meter.extendedMeterData.toDate!!.toLocalDate()) ?: ""
        } else {
            ""
        }
        // The survey field picks between the same two resource strings used for billing, based on
        // whether the schedule has RDC surveys.
        val scheduleDetails = ScheduleDetailsData(
            meter.extendedMeterData.scheduleName ?: "",
            fromDate,
            toDate,
            if (meter.extendedMeterData.hasRdcSurveys()) ResourceUtils.getString(2131822328) else ResourceUtils.getString(2131821625),
            ro.scheduledRoutePurposes.getById(meter.extendedMeterData.srpid)?.name ?: "",
            meter.extendedMeterData.requestReference ?: "",
            meter.extendedMeterData.requestComment ?: "",
            toDateBeforeNow,
        )

        // Web photos for this mid become remote image loaders; an empty list skips the category
        // lookups entirely.
        val webPhotosByMid = ro.photoDao.getWebPhotosByMid(meter.mid)
        val remoteImageLoaders = if (webPhotosByMid.isNotEmpty()) {
            // Each photo's category is resolved through the route's photo categories to find out
            // whether any location-type photo exists.
            val hasLocationPhoto = webPhotosByMid.any { photo ->
                photo.category?.let { ro.photoCategories.getByPcid(it.toInt()) }?.isLocationType == true
            }
            // Location photos get rank 0 and all others rank 99. sortedBy is stable, so photos
            // keep their original order within each rank, and when there is no location photo the
            // order stays as it was.
            val otherCategoryRank = 99
            // Location photos come first when there are any
            webPhotosByMid
                .sortedBy { photo ->
                    val category = photo.category?.let { ro.photoCategories.getByPcid(it.toInt()) }
                    if (hasLocationPhoto && category?.isLocationType == true) 0 else otherCategoryRank
                }
                .mapNotNull { photo ->
                    photo.photoid?.takeIf { it > 0L }?.let {
                        // Photos without a positive id are dropped, and the Long id is narrowed to
                        // Int for the loader.
                        SyviVikModule2.provideModelLoaderForRemoteImage(it.toInt())
                    }
                }
        } else {
            emptyList<IRemoteGlideModelLoader>()
        }

        // The encryption key is looked up from the meter's MIU or route item. It only feeds the
        // NFC availability check.
        val encryptionKey = ro.encryptionKeyCache.getEncryptionKeyByMiuOrRouteItem(meter.miuObject, meter.routeItemEntity)
        val nfcAvailableFor = NFCFieldToolHelper.isNFCAvailableFor(meter, encryptionKey)

        // Several list fields are turned into immutable lists here, and survey parameters are
        // loaded again for this field.
        return SyviVikParameters(
            meterIdentifier = meter.mid,
            serial = meter.serial,
            topInfos = topOfFormInfo,
            previousSubmission = submittedForm,
            currentSavedReadType = when {
                // Checked in order, so a reading whose type is a skip counts as Skip even if its
                // type would also pass the SelnoTec check.
                currentReading == null -> CurrentSavedReadType.None
                currentReading.readType.isSkip -> CurrentSavedReadType.Skip
                currentReading.readType.isSelnoTec -> CurrentSavedReadType.Wireless
                else -> CurrentSavedReadType.Manual
            },
            registerDimensions = registerDimensions,
            readerCodeData = readerCodes,
            safeguardNoticeData = SyviVikModule.safeguardNoticeForMeter(meter),
            specialInstructionData = SyviVikModule.specialInstructionDataForMeter(meter),
            secureInfoData = SyviVikModule.secureInfoDataForMeter(meter),
            privateAccountData = SyviVikModule.privateAccountDataForMeter(meter),
            meterActionsData = MeterActionUtils.meterActionsDataForMeter(meter, currentReading),
            collectionMethodScenario = radianCollector,
            pointToPointDuringDriveBy = !meter.collectionMethod.noPointToPointDuringDriveBy,
            accountDetailsData = accountDetails,
            meterMiuDetailsData = meterMiuDetails,
            scheduleDetailsData = scheduleDetails,
            historicalReadsData = historicalReadFilteredSequence.toImmutableList(),
            schedulePurposeProvisioningData = SyviVikModule.schedulePurposeProvisioningDataForMeter(meter),
            schedulePurposeConfigurationData = SyviVikModule.schedulePurposeConfigurationDataForMeter(meter),
            isSuppressReadHistory = ro.suppressHistory(),
            maxHistoricalReads = ro.maxHistReads,
            isAllowHistoricalSkips = ro.isAllowHistoricalSkips,
            meterHasGps = meter.hasGps,
            isShowAssetManagement = ro.showAssetManagement(),
            assetFormParameters = AssetJsonBuilder.buildMergedAssetParameters(meter, currentReading, ro!!),
            meterFormats = ro.meterFormats.formatById.values.map { IdNamePairDto(it.mfid, it.name) },
            occupierStatusOptions = emptyList(),
            propertyTypeOptions = listOf(
                IdNamePairDto(1, "Domestic"),
                IdNamePairDto(2, "Non Domestic"),
            ),
            meterLocations = ro.locationCodes.toList().map { IdNamePairDto(it.lid, it.name ?: "") },
            meterLocationTypes = ro.locationTypes.toList().map { IdNamePairDto(it.mltid, it.name) },
            surveyParameters = SurveyLauncherFactory.loadSurveyParameters(meter).toImmutableList(),
            remoteImageModelLoaders = remoteImageLoaders.toImmutableList(),
            localImageModelLoaders = localImages,
            requiredProgressLogging = ProgressTrackingModule.findRequiredProgressTracking(meter),
            meterGps = LatLon(meter.latitude.toDouble(), meter.longitude.toDouble()),
            meterGpsForDisplay = meter.gpsLocation ?: "",
            isSafeguardNoticeEditable = ro.isSafeguardNotice && ro.isSafeguardNoticeEditable,
            isSpecialInstructionEditable = ro.isSpecialInstruction && ro.isSpecialInstructionEditable,
            isMeterBookmared = meter.bookmarked,
            isMeterReplacement = meter.isMeterReplacement,
            isMiuReplacement = meter.isMiuReplacement,
            isAdhocMeter = meter.isAdhoc || meter.isTakingAdhoc,
            isScrollEnabled = isUserScrollOnGarsaRelEnabled(),
            hideFlowAsYouType = ro.hideFlowAsYouType(),
            isNewMeter = meter.isNewlyAddedMeter,
            isEmbeddedMiu = meter.isEmbeddedMiu,
            isRFCTValid = meter.collectionMethod.isRfctCompatible && RfctConfigurationTool.isInstalled(ReaderApplication.getAppContext()),
            isNFCValid = meter.collectionMethod.isNfcFieldToolCompatible && NFCFieldToolHelper.isInstalled(ReaderApplication.getAppContext()) && nfcAvailableFor,
            singleSkipCode = ro.isSingleSkipCode,
            isRadianConfiguration = radianCollector == CollectionMethodScenario.TransponderCreated && currentReading?.readType?.isReconfigurableRadian == true,
            requiresLorsaRelPhoto = ro.isForceTamperPhoto,
            isTamperResettable = !ro.suppressLorsaRel() && selnoTecManager.isTamperResettable(meter),
            isShowMissingEncryptionKey = meter.isMissingEncryptionKey,
            canOpenLeakMonitor = !ro.leakInvestigationDisabled() && meter.collectionMethod.isWireless,
            vibrateOnValidationFailure = ro.vibrateOnAlarm(),
            vibrateOnReaderNotice = ro.vibrateOnReaderNotice(),
            rightToLeftIndex = ReaderConfig.isIndexTypedFromRightToLeft(ro),
            isFlagResequenceVisible = ro.isFlagResequenceNeededVisible,
            registerCommentsDisabled = ro.disableRegisterComments(),
            isPhotoRequiredDuringReplacement = ro.isPhotosDuringReplacement,
            authReplaceMeters = ro.user.isAuthReplaceMeters,
            meterMapIcon = BravaRixModule.getCmReferenceFromRouteItem(meter.routeItemEntity),
            allowMiuOpOnAdhoc = meter.route.isAllowMiuOperationOnAdhoc,
            isWirelessFabOnStartSide = prm.isFloatingActionButtonOnStartSide,
            useInAppCamera = ro.useInAppCameraActivity(),
            isRevisit = meter.hasPreviousSkipRetain(),
            partialReadData = deserializedForm,
            partialReadResult = reconstructedRead,
        )
    }

    /**
     * Keeps the existing validator while the form stays on the same meter, so its state survives,
     * and builds a new one when the meter changes.
     */
    override suspend fun supplyFormValidator(
        parameters: SyviVikParameters,
        existingValidator: ISyviVikValidation?,
    ): ISyviVikValidation {
        // A null validator, or one built for a different mid, falls through to creating a new one.
        if (existingValidator != null && existingValidator.mid == parameters.meterIdentifier) {
            return existingValidator
        }
        // Throws if the meter no longer exists in the route.
        val meter = Route.getInstance().meterDao.getMeterById(parameters.meterIdentifier)!!
        return SyviVikValidationFactory.createValidator(meter)
    }

    /**
     * Validates the form. If it is clean it saves a read, unless a group skip must be offered
     * first. Otherwise it records a failed-read reason and reports whether the meter has gone over
     * its maximum read attempts.
     */
    override suspend fun requestSave(
        validator: ISyviVikValidation,
        submittedForm: SubmittedForm,
        formContentAction: SyviVikAction.FormContentAction.RequestSave?,
        disablePluginEvents: Boolean,
    ): SubmittedFormResult {
        // The destructuring order follows the validation result's component order: errors,
        // required actions, the validated form, then workflow matches.
        val (errorFormData, requiredActions, validatedForm, workflowMatches) = validator.validate(submittedForm)
        val ro = Route.getInstance()
        // This setting is used only for the failure result. Read-and-go-next wins when both route
        // flags are set.
        val config = if (ro.isReadAndGoNext) AfterReadConfiguration.READ_AND_GO_NEXT
            else if (ro.isReadAndGoBack) AfterReadConfiguration.READ_AND_GO_BACK
            else AfterReadConfiguration.READ_ONLY

        // A save needs both no field errors and no outstanding required actions. Either one sends
        // the call to the failure branch.
        return if (!errorFormData.hasErrors && requiredActions.isEmpty()) {
            val afterReadConfig = ro!!.afterReadConfiguration()
            // With plugin events disabled there is no listener, so no force action is consumed and
            // onReadSaved is not called.
            val progressListener = if (disablePluginEvents) null else tripProgressListener
            val currentRoute = Route.getInstance()
            // Throws IllegalStateException naming the mid if the validated form's meter is
            // missing.
            val checkedMeter = currentRoute.meterDao.getMeterById(validatedForm.meterIdentifier)
                ?: error("Meter not found for mid: ${validatedForm.meterIdentifier}")
            // The selected reader code ids are checked for any skip code.
            val hasSkip = TroubleCodes.fromIntArray(validatedForm.selectedReaderCodeIds.toIntArray())
                .containsSkip()
            var performGroupSkip = false
            // A group skip is considered only for a skip on a meter in a proximity group (id above
            // 0), and only when the request carries a form content action.
            if (hasSkip && checkedMeter.proximityGroupId > 0 && formContentAction != null) {
                // A null context means the meter has no group to skip with, and the save goes
                // ahead alone.
                val ctx = GroupSkipContext.buildForUnreadMeter(checkedMeter)
                if (ctx != null) {
                    // 0: offer the group skip to the user, 1: perform it
                    val groupSkipChoice = formContentAction.performAvailableGroupSkips
                    // Choice 0 returns before anything is saved. The result is unsuccessful,
                    // carries a GroupSkip optional action and uses READ_ONLY, so the user must
                    // answer before a later call with choice 1 saves the read.
                    if (groupSkipChoice == 0) {
                        // Every other meter in the group becomes a map reference with its position
                        // and collection-method icon, for the group skip prompt.
                        val groupMeters = ctx.includedInGroup.map { gm ->
                            MeterMapReference(
                                gm.mid,
                                gm.serial,
                                LatLon(gm.latitude.toDouble(), gm.longitude.toDouble()),
                                BravaRixModule.getCmReferenceFromRouteItem(gm.routeItemEntity),
                            )
                        }
                        val currentMeter = ctx.currentMeter
                        val groupActions = buildList {
                            add(
                                OptionalAction.GroupSkip(
                                    subjectMeter = MeterMapReference(
                                        currentMeter.mid,
                                        currentMeter.serial,
                                        LatLon(currentMeter.latitude.toDouble(), currentMeter.longitude.toDouble()),
                                        BravaRixModule.getCmReferenceFromRouteItem(currentMeter.routeItemEntity),
                                    ),
                                    otherMeters = groupMeters,
                                )
                            )
                        }
                        return SubmittedFormResult(
                            success = false,
                            requiredActions = emptyList(),
                            optionalActions = groupActions,
                            submittedForm = validatedForm,
                            errorFormData = null,
                            afterReadConfiguration = AfterReadConfiguration.READ_ONLY,
                        )
                    }
                    // Any choice other than 0 or 1 neither offers nor performs the group skip, and
                    // the read is saved alone.
                    performGroupSkip = groupSkipChoice == 1
                }
            }
            // The meter is read from the route again and a fresh ReadBuilder is started from it.
            val meter = currentRoute!!.meterDao.getMeterById(validatedForm.meterIdentifier)!!
            val readBuilder = ReadBuilder.newReadForMeter(meter)

            // Each step writes part of the validated form into the same builder, in a fixed order
            // that the two skip methods below repeat.
            SyviVikProcessor.applyRegisterInputsAndComments(readBuilder, validatedForm)
            SyviVikProcessor.applyWorkflowResults(readBuilder, validatedForm, workflowMatches)
            SyviVikProcessor.applyExtendedDataAndReadType(readBuilder, validatedForm, meter)
            SyviVikProcessor.applyReadCompletedMetadata(readBuilder, validatedForm)
            SyviVikProcessor.applyAssetAndSurveyData(readBuilder, validatedForm, currentRoute, meter)
            SyviVikProcessor.applyPluginSurveyTagSwap(readBuilder)
            SyviVikProcessor.applySchedulePurposeAnswers(readBuilder, validatedForm, meter)
            SyviVikProcessor.applyResequenceFlags(readBuilder, validatedForm)
            SyviVikProcessor.applyLocation(readBuilder)

            // A pending force action from the listener, if there is one, sets the builder's survey
            // flags before the read is taken. SkipAction marks a survey skip, and a ReadAction
            // marks a manual index after a survey.
            val forceAction = progressListener?.consumePendingForceAction()
            if (forceAction != null) {
                when (forceAction) {
                    SkipAction -> readBuilder.flagAsSurveySkip()
                    is NavAction.ReadAction -> readBuilder.flagAsManualIndexAfterSurvey()
                }
            }

            val read = readBuilder.read
            // A read tagged override-readtime keeps its own read time and blocks the on-site time
            // replacement below.
            val overridesReadTime = read.tags.taggedAnyIgnoringError("override-readtime")
            // The meter's on-site time replaces the read date only when the meter has one, the
            // schedule asks for it and no override tag is present.
            if (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime && !overridesReadTime) {
                meter.onSiteTime?.let { read.overrideReadDate(it) }
            }

            // Deviation is computed for the entered index against the main register. Its historic
            // flow metadata is stored on the read as JSON only when present.
            val devCtrl = FlowDeviationController(meter.mainRegisterContext)
            val deviationResults = devCtrl.calculateDeviationForIndex(read.enteredIndex, calculateDescriptions = true)
            deviationResults.historicFlowsMetaData?.let {
                read.setValidationMetadata(it.printAsJson())
            }

            // Since && binds tighter than ||, this reads as (has on-site time and uses it) or
            // override tag. The save receives its negation.
            val hasUseTimeOnFinish = meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime || overridesReadTime
            // The listener is told after the first save.
            val saveResult = read.saveReadAndUpdateRouteItem(!hasUseTimeOnFinish)
            progressListener?.onReadSaved(meter, read)
            // RDC survey data needs the save result, so it is applied after the first save and the
            // read is saved a second time.
            if (validatedForm.submittedRdcSurveyData.isNotEmpty()) {
                SyviVikProcessor.applyRdcSurveyInfo(validatedForm, saveResult, currentRoute)
                read.saveReadAndUpdateRouteItem(!hasUseTimeOnFinish)
            }

            var groupSkippedMids: ImmutableIntArray? = null
            // The group skip runs only after this read is saved, because it is built from the
            // saved skip read. The mids it touched are returned so the caller can update them.
            if (performGroupSkip) {
                val skip = GroupSkip.fromSavedSkip(read)
                if (skip != null) {
                    GroupSkip.executeGroupSkip(skip)
                    groupSkippedMids = skip.buildAllMidsArray()
                }
            }

            // Success returns the route's after-read configuration and no required actions.
            SubmittedFormResult(
                success = true,
                submittedForm = validatedForm,
                errorFormData = null,
                requiredActions = emptyList(),
                groupSkippedMids = groupSkippedMids,
                afterReadConfiguration = afterReadConfig,
            )
        } else {
            // Failure branch: find the most important error, log it as a failed read if it maps to
            // a reason, then build the result.
            val meter = ro.meterDao.getMeterById(validatedForm.meterIdentifier)!!

            // Main register errors take precedence, then the first other register with errors
            var errorRegisterId = Int.MIN_VALUE
            // Main register errors, sorted by ordinal, come first.
            var registerErrorList: List<SyviVikValidationError> =
                (errorFormData.registerErrors[Int.MIN_VALUE] ?: emptyList()).sortedBy { it.ordinal }
            // Without main register errors, registers are scanned in the meter's register order
            // and the first one with a non-empty list wins. For example, if registers 7 and 9 both
            // have errors, errorRegisterId becomes 7.
            if (registerErrorList.isEmpty()) {
                registerErrorList = persistentListOf()
                for (register in meter.meterAttributes?.meterRegisters ?: emptyList()) {
                    val errorsForRegister = errorFormData.registerErrors[register.registerid.toInt()]
                    if (errorsForRegister != null && errorsForRegister.isNotEmpty()) {
                        errorRegisterId = register.registerid.toInt()
                        registerErrorList = errorsForRegister
                        break
                    }
                }
            }
            // With no register errors at all, global errors are used and errorRegisterId stays
            // Int.MIN_VALUE.
            val errors = if (registerErrorList.isEmpty()) errorFormData.globalErrors else registerErrorList
            // The lowest ordinal is the top error. If the failure came only from required actions,
            // this is null and no failed read is recorded.
            val topError = errors.minByOrNull { it.ordinal }
            // Each validation error listed maps one-to-one to a failed-read reason. Any other
            // error gives null, and nothing is recorded for it.
            val assocFailedReason: FailedReadReason? = when (topError) {
                SyviVikValidationError.MeterAlwaysNeedsAComment -> FailedReadReason.MissingMandatoryComment
                SyviVikValidationError.MissingMandatory -> FailedReadReason.MissingMandatory
                SyviVikValidationError.MissingOptional -> FailedReadReason.MissingOptional
                SyviVikValidationError.IndexWithSkipCode -> FailedReadReason.IndexWithSkipCode
                SyviVikValidationError.RegisterCommentWithSkipCode -> FailedReadReason.RegisterCommentWithSkipCode
                SyviVikValidationError.FormatIncorrect -> FailedReadReason.FormatIncorrect
                SyviVikValidationError.GreaterRegisterMaximum -> FailedReadReason.GreaterRegisterMaximum
                SyviVikValidationError.NotEnoughDials -> FailedReadReason.NotEnoughDials
                SyviVikValidationError.TooManyDials -> FailedReadReason.TooManyDials
                SyviVikValidationError.NotEnoughDecimals -> FailedReadReason.NotEnoughDecimals
                SyviVikValidationError.TooManyDecimals -> FailedReadReason.TooManyDecimals
                SyviVikValidationError.HiCheckFailedRed -> FailedReadReason.HiCheckFailedRed
                SyviVikValidationError.HiCheckFailedAmber -> FailedReadReason.HiCheckFailedAmber
                SyviVikValidationError.LoCheckFailedRed -> FailedReadReason.LoCheckFailedRed
                SyviVikValidationError.LoCheckFailedAmber -> FailedReadReason.LoCheckFailedAmber
                SyviVikValidationError.NegativeFlow -> FailedReadReason.NegativeFlow
                SyviVikValidationError.NoUsage -> FailedReadReason.NoUsage

                SyviVikValidationError.SelectedCodeMissingRequiredPhoto -> FailedReadReason.SelectedCodeMissingRequiredPhoto
                SyviVikValidationError.SelectedCodeMissingChild -> FailedReadReason.SelectedCodeMissingChild
                SyviVikValidationError.SelectedCodeMissingParent -> FailedReadReason.SelectedCodeMissingParent
                SyviVikValidationError.SelectedCodeMissingRequiredSkip -> FailedReadReason.SelectedCodeMissingRequiredSkip
                SyviVikValidationError.SelectedCodeMissingRequiredComment -> FailedReadReason.SelectedCodeMissingRequiredComment

                SyviVikValidationError.AssetFormPhoneNumber -> FailedReadReason.AssetFormPhone
                SyviVikValidationError.AssetFormMiuSerial -> FailedReadReason.AssetFormMiu
                SyviVikValidationError.AssetFormMeterSerial -> FailedReadReason.AssetFormMeterSerial
                SyviVikValidationError.AssetFormCustomerName -> FailedReadReason.AssetFormCustomerName
                SyviVikValidationError.AssetFormMeterComment -> FailedReadReason.AssetFormMeterComment
                SyviVikValidationError.AssetFormMeterNote -> FailedReadReason.AssetFormMeterNote

                else -> null
            }

            if (assocFailedReason != null) {
                // The index logged with the failure comes from the register that supplied the
                // error. When global errors were used, that is the main register, because its id
                // matches Int.MIN_VALUE.
                val markAsFailed = submittedForm.registerInput.find { a -> a.registerId == errorRegisterId }
                val failedReadDao = meter.route.failedReadDao
                // A missing or unparseable index that yields a negative value is logged as null.
                val failedIndex = IndexUtils.getIndex(IndexUtils.parseIndexFromDecimalInput(markAsFailed?.index))
                    .takeIf { it >= 0L }
                failedReadDao.insert(
                    FailedReadBuilder(meter, assocFailedReason, failedIndex).build()
                )
            }
            val err = SubmittedFormResult(
                success = false,
                requiredActions = requiredActions.toList(),
                submittedForm = validatedForm,
                errorFormData = errorFormData,
                afterReadConfiguration = config,
            )
            // A limit of 0 or less turns the check off. The failed read logged above is already
            // counted, so with a limit of 3 the fourth mapped failure sets maxReadsAttempted.
            val maxReadAttempts = meter.route.maxReadAttempts
            if (maxReadAttempts > 0 &&
                meter.route.failedReadDao.getFailedReadsForMeterOfType(meter.mid, "Manual") > maxReadAttempts
            ) err.copy(maxReadsAttempted = true)
            else err
        }
    }

    /**
     * Runs the bookmark toggle on the IO dispatcher and returns the new bookmark state.
     */
    override suspend fun toggleMeterBookmarkAndGetNewStatus(mid: Int): Boolean =
        withContext(Dispatchers.IO) { toggleMeterBookmarkInBackground(mid) }

    /**
     * Does nothing when the mid is unknown; otherwise the edited notice is written to the database
     * at once.
     */
    override suspend fun updateSafeguardNotice(mid: Int, safeguardNotice: String) {
        val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return
        meter.updatedSafeguardNotice = safeguardNotice
        meter.saveToDb()
    }

    /**
     * Does nothing when the mid is unknown; otherwise the edited instruction is written to the
     * database at once.
     */
    override suspend fun updateSpecialInstruction(mid: Int, specialInstruction: String) {
        val meter = Route.getInstance().meterDao.getMeterById(mid) ?: return
        meter.updatedSpecialInstruction = specialInstruction
        meter.saveToDb()
    }

    /**
     * Runs the cancel helper on the IO dispatcher and falls back to a result for the same mid and
     * type.
     */
    override suspend fun cancelHardwareOperation(
        mid: Int,
        type: GarraLinType
    ): HardwareCancellationResult = withContext(Dispatchers.IO) {
        // When nothing was undone the meter keeps its own mid.
        cancelHardwareOperationInBackground(mid, type) ?: HardwareCancellationResult(mid, type)
    }

    /**
     * Saves the form exactly as submitted, with no validation and no workflow matches, and always
     * reports success with the route's after-read configuration. No group skip is checked or
     * performed here.
     */
    override fun requestForcePluginSkip(submittedForm: SubmittedForm): SubmittedFormResult {
        val ro = Route.getInstance()
        val config = ro!!.afterReadConfiguration()
        val success = true
        val workflowMatches = emptyList<WorkflowMatch>()
        val meter = Route.getInstance().meterDao.getMeterById(submittedForm.meterIdentifier)
            ?: error("Meter not found for mid: ${submittedForm.meterIdentifier}")

        @Suppress("UNUSED_VARIABLE")
        val isSkip = TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
            .containsSkip()

        val readBuilder = ReadBuilder.newReadForMeter(meter)

        SyviVikProcessor.applyRegisterInputsAndComments(readBuilder, submittedForm)
        SyviVikProcessor.applyWorkflowResults(readBuilder, submittedForm, workflowMatches)
        SyviVikProcessor.applyExtendedDataAndReadType(readBuilder, submittedForm, meter)
        SyviVikProcessor.applyReadCompletedMetadata(readBuilder, submittedForm)
        SyviVikProcessor.applyAssetAndSurveyData(readBuilder, submittedForm, ro, meter)
        SyviVikProcessor.applyPluginSurveyTagSwap(readBuilder)
        SyviVikProcessor.applySchedulePurposeAnswers(readBuilder, submittedForm, meter)
        SyviVikProcessor.applyResequenceFlags(readBuilder, submittedForm)
        SyviVikProcessor.applyLocation(readBuilder)

        // The listener here is never null, so any pending force action is always consumed on this
        // path.
        val forceAction = tripProgressListener.consumePendingForceAction()
        if (forceAction != null) {
            when (forceAction) {
                SkipAction -> readBuilder.flagAsSurveySkip()
                is NavAction.ReadAction -> readBuilder.flagAsManualIndexAfterSurvey()
            }
        }

        val read = readBuilder.read
        val overridesReadTime = read.tags.taggedAnyIgnoringError("override-readtime")
        if (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime && !overridesReadTime) {
            meter.onSiteTime?.let { read.overrideReadDate(it) }
        }

        val devCtrl = FlowDeviationController(meter.mainRegisterContext)
        val deviationResults = devCtrl.calculateDeviationForIndex(read.enteredIndex, calculateDescriptions = true)
        deviationResults.historicFlowsMetaData?.let {
            read.setValidationMetadata(it.printAsJson())
        }

        val hasUseTimeOnFinish = meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime || overridesReadTime
        // The same save, notify and RDC re-save order as in requestSave.
        val saveResult = read.saveReadAndUpdateRouteItem(!hasUseTimeOnFinish)
        tripProgressListener.onReadSaved(meter, read)
        if (submittedForm.submittedRdcSurveyData.isNotEmpty()) {
            SyviVikProcessor.applyRdcSurveyInfo(submittedForm, saveResult, ro)
            read.saveReadAndUpdateRouteItem(!hasUseTimeOnFinish)
        }

        val requiredActions: List<RequiredAction> = emptyList()
        return SubmittedFormResult(
            success = success,
            submittedForm = submittedForm,
            errorFormData = null,
            requiredActions = requiredActions,
            afterReadConfiguration = config,
        )
    }

    /**
     * Saves the form as a skip once the maximum read attempts are reached. It runs the shared
     * processor steps first, then overrides the result to a skip, and always reports success.
     */
    override fun requestMaxAttemptsSkip(submittedForm: SubmittedForm): SubmittedFormResult {
        val ro = Route.getInstance()
        val config = ro!!.afterReadConfiguration()
        val success = true
        val workflowMatches = emptyList<WorkflowMatch>()
        val meter = Route.getInstance().meterDao.getMeterById(submittedForm.meterIdentifier)
            ?: error("Meter not found for mid: ${submittedForm.meterIdentifier}")

        @Suppress("UNUSED_VARIABLE")
        val isSkip = TroubleCodes.fromIntArray(submittedForm.selectedReaderCodeIds.toIntArray())
            .containsSkip()

        val readBuilder = ReadBuilder.newReadForMeter(meter)

        SyviVikProcessor.applyRegisterInputsAndComments(readBuilder, submittedForm)
        SyviVikProcessor.applyWorkflowResults(readBuilder, submittedForm, workflowMatches)
        SyviVikProcessor.applyExtendedDataAndReadType(readBuilder, submittedForm, meter)
        SyviVikProcessor.applyReadCompletedMetadata(readBuilder, submittedForm)
        SyviVikProcessor.applyAssetAndSurveyData(readBuilder, submittedForm, ro, meter)
        SyviVikProcessor.applyPluginSurveyTagSwap(readBuilder)
        SyviVikProcessor.applySchedulePurposeAnswers(readBuilder, submittedForm, meter)
        SyviVikProcessor.applyResequenceFlags(readBuilder, submittedForm)
        SyviVikProcessor.applyLocation(readBuilder)

        // A max-attempts read is saved as a skip
        readBuilder.isSkip = true
        // The user's text comment is moved to maxReadsComment and the read's own comment is
        // cleared.
        readBuilder.maxReadsComment = submittedForm.textComment
        readBuilder.maxReadsReached = true
        // An index of -1 marks no index, which supplyForMid later shows as an empty field. These
        // setters run after the shared steps, so their values are the last ones written.
        readBuilder.read.setIndexL(-1)
        readBuilder.read.setComment("")
        readBuilder.read.setReadType(ReadType.Skip)
        // Runs once the skip overrides are set and before any force action flags are applied.
        readBuilder.prepareRead()

        // Any force action is applied on top of the max-attempts skip.
        val forceAction = tripProgressListener.consumePendingForceAction()
        if (forceAction != null) {
            when (forceAction) {
                SkipAction -> readBuilder.flagAsSurveySkip()
                is NavAction.ReadAction -> readBuilder.flagAsManualIndexAfterSurvey()
            }
        }

        val read = readBuilder.read
        val overridesReadTime = read.tags.taggedAnyIgnoringError("override-readtime")
        if (meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime && !overridesReadTime) {
            meter.onSiteTime?.let { read.overrideReadDate(it) }
        }

        val devCtrl = FlowDeviationController(meter.mainRegisterContext)
        val deviationResults = devCtrl.calculateDeviationForIndex(read.enteredIndex, calculateDescriptions = true)
        deviationResults.historicFlowsMetaData?.let {
            read.setValidationMetadata(it.printAsJson())
        }

        val hasUseTimeOnFinish = meter.hasOnSiteTime && meter.extendedMeterData.isUseOnSiteTime || overridesReadTime
        // The same save, notify and RDC re-save order as the other save paths.
        val saveResult = read.saveReadAndUpdateRouteItem(!hasUseTimeOnFinish)
        tripProgressListener.onReadSaved(meter, read)
        if (submittedForm.submittedRdcSurveyData.isNotEmpty()) {
            SyviVikProcessor.applyRdcSurveyInfo(submittedForm, saveResult, ro)
            read.saveReadAndUpdateRouteItem(!hasUseTimeOnFinish)
        }

        val requiredActions: List<RequiredAction> = emptyList()
        return SubmittedFormResult(
            success = success,
            submittedForm = submittedForm,
            errorFormData = null,
            requiredActions = requiredActions,
            afterReadConfiguration = config,
        )
    }

    /**
     * Reads the swiping setting from ReaderConfig each time it is called.
     */
    override fun isUserScrollOnGarsaRelEnabled(): Boolean =
        ReaderConfig.isGarsaRelSwipingEnabled
    /**
     * Only positive mids are stored, so 0 or a negative value keeps the last mid that was opened.
     */
    override fun setLastOpenedMid(mid: Int) {
        if (mid > 0) ReaderConfig.mostRecentSelectedMid = mid
    }
    /**
     * Builds a barcode scanning launcher, with or without hardware scanning devices.
     */
    override fun createBarcodeScanningLauncher(useHardwareDevices: Boolean): IBarcodeScanningLauncher =
        BarcodeLauncherFactory.buildLauncher(useHardwareDevices)
    /**
     * Reads the after-read configuration from the current route on each call.
     */
    override fun provideAfterReadConfiguration(): AfterReadConfiguration =
        Route.getInstance().afterReadConfiguration()
    /**
     * Hands the progress event for this mid to ProgressTrackingModule.
     */
    override suspend fun registerProgressTrackingEvent(mid: Int, info: RequiredProgressLoggingInformation) =
        ProgressTrackingModule.registerProgressTrackingEvent(mid, info)
    /**
     * The status array is spread into the factory's vararg parameter.
     */
    override suspend fun createRdcLauncher(mid: Int, statuses: Array<RdcItemStatus>): RdcLauncherResult =
        SurveyLauncherFactory.buildLauncherForMeterAndType(mid, *statuses)
}
