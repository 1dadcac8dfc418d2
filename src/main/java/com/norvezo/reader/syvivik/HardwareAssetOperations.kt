/*
 * Creates, replaces and rolls back meter and MIU records on the current route during
 * hardware-change flows, and saves the reads that close those flows. The two load functions build
 * the option lists and preselections for the MIU form and the new-meter form. The submitted forms
 * then feed createNewMeter, createAdhocMeter, replaceMeter or replaceMiu, each of which returns an
 * Int meter id that later steps act on. onFinalReadSuccess saves the final read and, for an MIU
 * swap, completes the pending replacement that replaceMiu started; undoMeterChanges deletes the
 * created meter or cancels that pending replacement when a flow is abandoned. Shared state is
 * reached through Route.getInstance() and its DAOs.
 */
package com.norvezo.reader.syvivik

import com.google.gson.Gson
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.Read
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.common.rfct.RFCTResponse
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.R
import app.db.MeterEntity
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.Localization
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.reader.utils.CollectionMethodToMiuString
import com.norvezo.reader.utils.BarcodeSplitter
import com.norvezo.reader.utils.Cyble5BarcodePresenter
import com.norvezo.reader.utils.NorriviaBarcodePresenter
import com.norvezo.reader.utils.HomeriderBarcodePresenter
import com.norvezo.reader.utils.IntelisV2BarcodePresenterWithSerial
import com.norvezo.reader.utils.RadianMiuBarcodePresenter
import com.norvezo.syvivik.domain.garralin.RensaNorSection
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.domain.garralin.NewMiuData
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import app.garralin.HardwareChange
import app.garralin.NewMeterData
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType

import org.joda.time.DateTime

/**
 * Stateless singleton: every function reads and writes through Route.getInstance() or the route of
 * the meter it is given, so it works on whichever route is current when called.
 */
object HardwareAssetOperations {
    /**
     * Rolls back a flow by the mid returned from one of the create or replace functions. For three
     * of the four change types that meter record is deleted; for an MIU operation the meter stays
     * and only its pending replacement is cancelled.
     */
    fun undoMeterChanges(newOrReplacingMid: Int, hardwareChange: HardwareChange) {
        // An unknown mid makes this a silent no-op: no photo is deleted and no record is touched.
        Route.getInstance().meterDao.getMeterById(newOrReplacingMid)?.also { meterToRemove ->
            meterToRemove.replacedWithSignature?.let { photo ->
                meterToRemove.route.photoDao.delete(photo)
            }
            // The when is exhaustive over HardwareChange, so adding a subtype forces a decision
            // here about deleting or keeping the record.
            when (hardwareChange) {
                is HardwareChange.NewMeter -> {
                    // we created the new meter record, so we must destroy it
                    meterToRemove.deleteMeter()
                }

                is HardwareChange.ReplacingMeter -> {
                    // we created the new meter record, so we must destroy it
                    meterToRemove.deleteMeter()
                }

                is HardwareChange.MiuOperation -> {
                    // cancel our MIU replacement
                    Route.getInstance().metersChangedDao.cancelExistingPendingMiuReplacement(meterToRemove)
                }

                is HardwareChange.AdhocMeterRead -> {
                    // An adhoc meter is also created by this object (createAdhocMeter), so it is
                    // deleted in the same way.
                    meterToRemove.deleteMeter()
                }
            }
        }
    }


    /**
     * Finishes a read taken at the end of a hardware flow. It attaches replacement details,
     * location and tags, then saves. For an MIU swap it links the saved read to the pending
     * replacement.
     */
    fun onFinalReadSuccess(
        read: Read,
        garraLinType: GarraLinType,
        submittedNewMeterForm: SubmittedNewMeterForm?,
    ) {
        // Only a meter replacement copies the new-meter form into the details. A blank name or
        // serial and a location id of 0 or less become null, so empty form fields are not stored
        // as values. For example, a location itemId of -1 is stored as null.
        garraLinType.takeIf { it == GarraLinType.ReplaceMeter }?.also {
            read.setReplacementDetails(
                ReplacementDetails(
                    submittedNewMeterForm?.meterBrand?.name?.takeIf { it.isNotBlank() },
                    submittedNewMeterForm?.meterModel?.name?.takeIf { it.isNotBlank() },
                    submittedNewMeterForm?.meterSize?.name?.takeIf { it.isNotBlank() },
                    submittedNewMeterForm?.meterFormat?.name?.takeIf { it.isNotBlank() },
                    submittedNewMeterForm?.meterLocation?.itemId?.takeIf { it > 0 },
                    submittedNewMeterForm?.meterSerial?.takeIf { it.isNotBlank() },
                    submittedNewMeterForm?.replacementReason?.takeIf { it.isNotBlank() }
                ))
        }
        // An MIU swap keeps only the replacement reason; the six meter fields are null because the
        // meter itself is unchanged.
        garraLinType.takeIf { it == GarraLinType.ReplaceMiu }
            ?.also {
                read.setReplacementDetails(
                    ReplacementDetails(
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        submittedNewMeterForm?.replacementReason?.takeIf { it.isNotBlank() }
                    ))
            }

        // Unlike saveLorsaRelRead, this uses only the current location and does not fall back to
        // the last known one.
        read.putLocation(ReaderLocationManager.location)
        // Adhoc and ReplaceMeter reads get different tags; ReplaceMiu and any other type get no
        // tag here.
        if (garraLinType == GarraLinType.Adhoc)
            read.addTag("adhoc")
        else if (garraLinType == GarraLinType.ReplaceMeter) {
            read.addTag("new-meter")
        }

        // The read must be saved first, because the MIU replacement below needs the id that saving
        // returns.
        val readId =read.saveReadAndUpdateRouteItem()

        // Closes the replacement opened by replaceMiu. If the meter can no longer be found, the
        // read stays saved but the replacement is left pending.
        if (garraLinType == GarraLinType.ReplaceMiu) {
            // complete the replacement process by associating it with the read
            Route.getInstance()
                .meterDao
                .getMeterById(read.mid)
                .also {
                    // The same read id is passed for both id arguments of completeMiuReplacement.
                    if (it != null) {
                        Route.getInstance()
                            .metersChangedDao
                            .completeMiuReplacement(it, readId, readId)
                    }
                }
        }
    }

    /**
     * Saves a read with the best available position. It tries the current location, then the last
     * known one, and saves without a location if both are null.
     */
    fun saveLorsaRelRead(read: Read) {
        val loc = ReaderLocationManager.location ?: ReaderLocationManager.getLastLocation()

        if (null != loc)
            read.putLocation(loc)

        read.saveReadAndUpdateRouteItem()
    }

    /**
     * Builds the data for the MIU selection form: one section for each allowed collection method,
     * photo categories, a preselection, and a barcode scan launcher for each kind of MIU label.
     */
    fun loadNewMiuData(
        selnoTecManager: ISelnoTecManager,
        garraLinType: GarraLinType,
        toReplaceOnMid: Int?
    ): NewMiuData {
        // Candidates come from CollectionMethodToMiuString in enum order, so the section list
        // keeps that order.
        val allPossibles = CollectionMethodToMiuString.entries.toTypedArray()
        val sections = ArrayList<RensaNorSection>(allPossibles.size)
        val isMiuSwapMode = garraLinType == GarraLinType.ReplaceMiu
        val dao = Route.getInstance()
        // Null when no mid to replace is given or the mid is unknown; the eyeball filter and the
        // preselection below then fall back to the latest meter or nothing.
        val originalMeter = toReplaceOnMid?.let { dao.meterDao.getMeterById(it) }
        // replacing the MIU of a meter that is not read wirelessly: the eyeball option is not offered
        val isEyeballOnly = garraLinType == GarraLinType.ReplaceMiu && originalMeter != null &&
                !originalMeter.collectionMethod.isWireless
        // The latest replacing or new meter on the route is the source of the default choice when
        // no original meter is found.
        val currentMeter = dao.meterDao.latestReplacingOrNewMeter
        // The latest meter's method is dropped during an MIU swap if that method's MIU cannot be
        // swapped. For example, a method whose miuCanBeSwapped is false gives a null preselection
        // in ReplaceMiu mode but is kept in other modes.
        val preSelectedOption = currentMeter?.collectionMethod?.takeUnless { cm ->
            garraLinType == GarraLinType.ReplaceMiu &&
                    allPossibles.firstOrNull { it.collectionMethod == cm }?.miuCanBeSwapped == false
        }

        allPossibles.forEach {
            // A method is skipped when its MIU cannot be swapped during a swap, or when it is
            // Eyeball and the original meter is not read wirelessly.
            if ((isMiuSwapMode && !it.miuCanBeSwapped
                        || (isEyeballOnly && it.collectionMethod == CollectionMethod.Eyeball))
                        ) {
                return@forEach

            }

            val cmid = it.collectionMethod.cmid
            // Maps each method to the MIU input format the form shows. Methods not listed, Eyeball
            // among them, get EyeballNoMiu.
            val presentationMode = when (it.collectionMethod) {
                CollectionMethod.AnyquestEnhanced,
                CollectionMethod.PulseEnhanced,
                CollectionMethod.Intelis,
                CollectionMethod.AnyquestBasic,
                CollectionMethod.RFOptionBoard,
                CollectionMethod.UltraMaXX,
                CollectionMethod.EverBluEnhanced,
                CollectionMethod.Cyble,
                CollectionMethod.PulseRF -> MiuPresentation.ItronYearSerial

                CollectionMethod.Cyble5Mobile -> MiuPresentation.Cyble5IntegerMiu
                CollectionMethod.ItronMobileRadio -> MiuPresentation.ItronMobileRadioIntegerMiu
                CollectionMethod.WMBus -> MiuPresentation.WMBusIntegerMiu

                CollectionMethod.Homerider,
                CollectionMethod.LPWANMobile,
                CollectionMethod.BirdzG3Mobile -> MiuPresentation.HomeriderIotCyble

                CollectionMethod.IntelisV2Mobile -> MiuPresentation.IntelisV2
                CollectionMethod.Bridetra -> MiuPresentation.BridetraAlphanumericMiu

                CollectionMethod.Waveflow -> MiuPresentation.NorriviaWaveflow528Miu
                CollectionMethod.Arad -> MiuPresentation.Arad
                CollectionMethod.Fixed -> MiuPresentation.FixedNetwork
                else -> MiuPresentation.EyeballNoMiu
            }

            val name = Localization.getString(it.stringResourceId)
            // Fixed counts as manually read here too, even though it has its own FixedNetwork
            // presentation above.
            val isEyeball = it.collectionMethod == CollectionMethod.Eyeball || it.collectionMethod == CollectionMethod.Fixed
            // Marks whether the manager already has a transponder for this method, so the form can
            // show that one has been added.
            val hasTransponder = selnoTecManager.getTransponderFor(it.collectionMethod) != null
            sections.add(
                RensaNorSection(
                    collectionMethodId = cmid,
                    miuPresentation = presentationMode,
                    optionName = name,
                    isManuallyRead = isEyeball,
                    hasAddedTransponder = hasTransponder,
                )
            )
        }

        // Photo categories are sorted by displayOrder; a null name becomes an empty string so
        // every entry has a name.
        val photoCategories: List<IdNamePairDto> = dao.photoCategories.sortedBy { it.displayOrder }
            .map { IdNamePairDto(itemId = it.pcid, name = it.name ?: "") }
        val barcodeSplitter = BarcodeSplitter()

        // The fallback section is looked up by the original meter's method, or Eyeball when there
        // is none. It is null if that method was filtered out above, such as Eyeball in the
        // eyeball-only case.
        val cmid = (originalMeter?.collectionMethod ?: CollectionMethod.Eyeball).cmid
        val currentActiveMiuSection = sections.firstOrNull { it.collectionMethodId == cmid }

        // The original meter's method wins over the latest-meter preselection, even when that
        // method has no section in the list.
        val currentActiveMiuOptionId = originalMeter?.collectionMethod?.cmid ?: preSelectedOption?.cmid
        val newMiuData = NewMiuData(
            fallbackMiuOption = currentActiveMiuSection,
            availableRensaNorOptions = sections,
            preselectedCollectionMethodId = currentActiveMiuOptionId,
            itronMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = RadianMiuBarcodePresenter(),
                barcodeSplitter = barcodeSplitter,
            ),
            homeriderMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = HomeriderBarcodePresenter(),
                barcodeSplitter = barcodeSplitter,
            ),
            intelisMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = IntelisV2BarcodePresenterWithSerial(),
                barcodeSplitter = null,
            ),
            cyble5MiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = Cyble5BarcodePresenter(),
                barcodeSplitter = barcodeSplitter,
            ),
            norriviaMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = NorriviaBarcodePresenter(),
                barcodeSplitter = barcodeSplitter,
            ),
            aradMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = null,
                barcodeSplitter = barcodeSplitter,
            ),
            bridetraMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = null,
                barcodeSplitter = barcodeSplitter,
            ),
            fixedNetworkScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = null,
                barcodeSplitter = barcodeSplitter,
            ),
            wmbusMiuScanLauncher = BarcodeScanningModule.buildLauncher(
                barcodePresenter = null,
                barcodeSplitter = barcodeSplitter,
            ),
            availablePhotoCategories = photoCategories,
        )

        return newMiuData
    }

    /**
     * Builds the new-meter form data: brand hierarchy, formats, sizes and location codes, with
     * preselections taken from the replaced meter or else from the factory's recent meter.
     */
    fun loadNewMeterData(
        replacedMid: Int? = null
    ): NewMeterData {
            val route = Route.getInstance()
            val factory = MeterDtoFactory(route)
            // replacedMid may be null (the default), in which case replacedMeter is expected to be
            // null and the recent meter supplies the defaults.
            val replacedMeter = route.meterDao.getMeterById(replacedMid)
            val availableMeterFormats = factory.createMeterFormats()
            val availableLocationsOnSearch = route.locationCodes
                .toList().map { IdNamePairDto(itemId = it.lid, name = it.name ?: "") }
            // createMeterBrandHierarchy returns a pair; the second element fills allMeterSizes.
            val (brandsWithModels, meterBrandHysteresis) = factory.createMeterBrandHierarchy()
            val recentMeter = factory.recentMeter

            // Each field falls back on its own, so brand can come from the replaced meter while
            // format comes from the recent meter if the replaced meter lacks one.
            val replacingMeterBrand = replacedMeter?.brand ?: recentMeter?.brand
            val replacingMeterModel = replacedMeter?.model ?: recentMeter?.model
            val replacingMeterSize = replacedMeter?.nominalSize ?: recentMeter?.nominalSize
            val replacingMeterFormat = replacedMeter?.meterFormatId ?: recentMeter?.meterFormatId
            // The location code has no recent-meter fallback: without a replaced meter nothing is
            // preselected.
            val replacingMeterLocation = replacedMeter?.meterLocationEntity?.lid

            return NewMeterData (
                availableBrands = brandsWithModels,
                availableFormats = availableMeterFormats,
                availableLocationCodes = availableLocationsOnSearch,
                allMeterSizes = meterBrandHysteresis,
                preselectedLocationCode = replacingMeterLocation,
                preselectedBrand = replacingMeterBrand,
                preselectedModel = replacingMeterModel,
                preselectedSize = replacingMeterSize,
                preselectedMeterFormat = replacingMeterFormat,
                // the same route setting the replace-meter validation checks
                isPhotoRequiredForReplacement = route.isPhotosDuringReplacement
            )
    }

    /**
     * Converts the section's stored cmid back into a CollectionMethod for saving on the meter.
     */
    private fun toCollectionMethod(rensaNorSection: RensaNorSection) = CollectionMethod.fromCmid(rensaNorSection.collectionMethodId)

    /**
     * Builds the meter-type XML from the form's brand, model, size and format ids. A missing id is
     * looked up as -1, and a format that is not found is replaced by the format looked up by name.
     */
    private fun toMeterTypeXml(submittedNewMeterForm: SubmittedNewMeterForm, route: Route): String {
        return MeterType.MeterTypeBuilder().withCompoundMeter(route.meterBrands.getById(submittedNewMeterForm.meterBrand?.id ?: -1),
            route.meterModels.getModelByModelId(submittedNewMeterForm.meterModel?.id ?: -1),
            route.meterSizes.getById(submittedNewMeterForm.meterSize?.id ?: -1),
            route.meterFormats.getByMfidOrNull(submittedNewMeterForm.meterFormat?.id ?: -1) ?: route.meterFormats.getByName("8.3")
        ).build().toXML()
    }

    /**
     * Creates and saves a new meter record from both forms and returns the result of saveToDb, the
     * id that undoMeterChanges and the read flow use.
     */
    fun createNewMeter(
        submittedMiuForm: SubmittedMiuForm,
        submittedNewMeterForm: SubmittedNewMeterForm
    ): Int {
        val route = Route.getInstance()
        // The id is taken from the DAO before saving; a missing sequence becomes 0, and unset
        // brand, model, size, location and format ids become -1.
        val mid = Route.getInstance().meterDao.nextNewMeterId
        val newMeter = MeterEntity(
            mid = mid,
            meterInstallationDate = DateTime.now(),
            collectionMethod = toCollectionMethod(submittedMiuForm.rensaNorSection),
            serial = submittedNewMeterForm.meterSerial,
            miu = submittedMiuForm.miuSerialData.printMiu(),
            sequence = submittedNewMeterForm.sequence ?: 0,
            accountAddress = submittedNewMeterForm.address,
            propertyRef = submittedNewMeterForm.propertyRef,
            isNewMeter = true,
            comment = submittedNewMeterForm.meterComment,
            propertyAddress = submittedNewMeterForm.address,
            model = submittedNewMeterForm.meterModel?.id ?: -1,
            nominalSize = submittedNewMeterForm.meterSize?.id ?: -1,
            brand = submittedNewMeterForm.meterBrand?.id ?: -1,
            locationcode = submittedNewMeterForm.meterLocation?.itemId ?: -1,

            meterType = toMeterTypeXml(submittedNewMeterForm, route),
            meterFormatId = submittedNewMeterForm.meterFormat?.id ?: -1,
            mobileDisplay = MobileDisplay.basic(
                submittedNewMeterForm.meterSerial,
                toCollectionMethod(submittedMiuForm.rensaNorSection).name,
                submittedNewMeterForm.address,
                submittedMiuForm.miuSerialData.printMiu()
            ).toXML(),
            gpsLocation = ReaderLocationManager.location?.let { Conversion.locationStringFromLocation(it) },
        )

        // Wrapping the entity in Meter ties it to the route before it is saved.
        return Meter(route, newMeter).saveToDb()
    }

    /**
     * Creates a meter that is only read adhoc. It gets the adhoc-meter tag and a display with
     * empty address and MIU fields, and no sequence, address or install date is set here.
     */
    fun createAdhocMeter(
        submittedMiuForm: SubmittedMiuForm,
        submittedNewMeterForm: SubmittedNewMeterForm
    ): Int {
        val mid = Route.getInstance().meterDao.nextNewMeterId
        val mobileDisplay = MobileDisplay.basic(
                submittedNewMeterForm.meterSerial,
                toCollectionMethod(submittedMiuForm.rensaNorSection).name,
                "",
                ""
            )

        val route = Route.getInstance()
        val meter = MeterEntity(
            mid = mid,
            collectionMethod = toCollectionMethod(submittedMiuForm.rensaNorSection),
            serial = submittedNewMeterForm.meterSerial,
            miu = submittedMiuForm.miuSerialData.printMiu(),
            isTakingAdhoc = true,
            meterType = toMeterTypeXml(submittedNewMeterForm, route),
            mobileDisplay = mobileDisplay.toXML(),
            tags = Tags("adhoc-meter")
        )


        return Meter(route, meter).saveToDb()
    }

    /**
     * Replaces an existing meter. A sanitized clone of the old meter receives the new serial, MIU
     * and form values, is saved as a new record, and the old meter is then pointed at it.
     */
    fun replaceMeter(
        replacingMeterChange: HardwareChange.ReplacingMeter,
        submittedNewMeterForm: SubmittedNewMeterForm,
        submittedMiuForm: SubmittedMiuForm
    ): Int {
        // An unknown mid throws instead of returning, so the caller must handle
        // IllegalArgumentException.
        val meter = Route.getInstance().meterDao.getMeterById(replacingMeterChange.replacingMid)
            ?: throw IllegalArgumentException("Could not locate replaced meter for mid: ${replacingMeterChange.replacingMid}")

        val route = Route.getInstance()
        // Starting from the clone keeps the old meter's other fields; the lines below overwrite
        // only what replacement changes.
        val newMeterData = meter.sanitizedClonedMeterEntityForMeterReplacement
        val newMeterCollectionMethod = toCollectionMethod(submittedMiuForm.rensaNorSection)
        newMeterData.isNewMeter = true
        newMeterData.serial = submittedNewMeterForm.meterSerial
        newMeterData.isMeterReplacement = true
        newMeterData.miu = submittedMiuForm.miuSerialData.printMiu()
        newMeterData.isMiuReplacement = false
        newMeterData.meterInstallationDate = DateTime.now()
        newMeterData.collectionMethod = newMeterCollectionMethod
        // amrvmid is cleared to -1 only when the collection method changes; with the same method
        // the cloned value is kept.
        if (meter.collectionMethod != newMeterCollectionMethod) {
            newMeterData.amrvmid = -1
        }
        // A meter returned by the DAO is assumed to have a mid; a null here throws.
        newMeterData.replacesMid = meter.mid!!
        newMeterData.sequence = meter.sequence
        newMeterData.sequenceOffset = meter.sequenceOffset
        newMeterData.accountName = meter.accountName
        newMeterData.accountAddress = meter.accountAddress
        newMeterData.propertyAddress = meter.propertyAddress
        newMeterData.addressPostcode = meter.addressPostcode
        newMeterData.billPostcode = meter.billPostcode
        newMeterData.accountRef = meter.accountRef
        newMeterData.meterType = toMeterTypeXml(submittedNewMeterForm, route)
        newMeterData.mobileDisplay = MobileDisplay.basic(
                submittedNewMeterForm.meterSerial,
                toCollectionMethod(submittedMiuForm.rensaNorSection).name,
                meter.mostRelevantAddress ?: "",
                submittedMiuForm.miuSerialData.printMiu()
            ).toXML()
        // Blank property ref and comment are stored as null, not copied as empty strings.
        newMeterData.propertyRef = submittedNewMeterForm.propertyRef?.takeIf { it.isNotBlank() }
        newMeterData.comment = submittedNewMeterForm.meterComment?.takeIf { it.isNotBlank() }
        newMeterData.meterFormatId = submittedNewMeterForm.meterFormat?.id ?: -1
        newMeterData.brand = submittedNewMeterForm.meterBrand?.id ?: -1
        newMeterData.model = submittedNewMeterForm.meterModel?.id ?: -1
        newMeterData.nominalSize = submittedNewMeterForm.meterSize?.id ?: -1
        newMeterData.locationcode = submittedNewMeterForm.meterLocation?.itemId ?: -1

        val newMeter = Meter(route, newMeterData)
        // The new meter is saved first because its id is needed for replacedByMid. If the second
        // save fails, the new record exists but the old meter does not point to it.
        val newMeid = newMeter.saveToDb()
        meter.replacedByMid = newMeid
        meter.saveToDb()
        return newMeid
    }

    /**
     * Starts an MIU swap on the existing meter. No new meter is created; the pending change is
     * recorded in metersChangedDao and finished by onFinalReadSuccess or cancelled by
     * undoMeterChanges.
     */
    fun replaceMiu(miuOperation: HardwareChange.MiuOperation, submittedMiuForm: SubmittedMiuForm): Int {
        val meter = Route.getInstance().meterDao.getMeterById(miuOperation.targetMid)
            ?: throw IllegalArgumentException("Could not locate meter for mid: ${miuOperation.targetMid}")

        // Any blank MIU text, such as only spaces, is stored as an empty string.
        val newMiuSerial = submittedMiuForm.miuSerialData.printMiu().takeIf { it.isNotBlank() } ?: ""
        Route.getInstance().metersChangedDao.initiateMiuReplacement(
            meter,
            newMiuSerial,
            toCollectionMethod(submittedMiuForm.rensaNorSection)
        )
        // Returns the target mid itself, because the swap acts on that meter and undo must find it
        // by the same id.
        return miuOperation.targetMid
    }

    /**
     * Records a Skip read with a fixed comment when the meter could not be read after
     * configuration.
     */
    fun saveFinalReadSkipOnMeter(meter: Meter) {
        val entity = ReadEntity().apply {
            readType = ReadType.Skip
            readDate = DateTime.now()
            comment = Localization.getString(R.string.failed_to_read_after_configuration_comment)
            putLocation(ReaderLocationManager.location)
            mid = meter.mid
        }
        Read(meter, entity).saveReadAndUpdateRouteItem()
    }

    /**
     * Records a Skip read tagged skip-configuration after an RFCT configuration fails, with the
     * response attached as JSON third-party data and stored as a configuration result.
     */
    fun saveRfctConfigurationSkipOnMeter(meter: Meter, response: RFCTResponse) {

        val entity = ReadEntity().apply {
            readType = ReadType.Skip
            readDate = DateTime.now()
            putTag("skip-configuration")
            putLocation(ReaderLocationManager.location)
            comment = Localization.getString(R.string.failed_to_read_after_configuration_comment)
            mid = meter.mid
        }
        val read = Read(meter, entity).apply {
            // The JSON bytes are appended to any existing third-party data, not replacing it.
            thirdPartyData = thirdPartyData + ThirdPartyData(
                Gson().toJson(response).encodeToByteArray(),
                "application/vnd.itron.rfct.result.json"
            )
            // The configuration result is inserted only after saveReadAndUpdateRouteItem returns;
            // if saving throws, no result is stored.
            saveReadAndUpdateRouteItem().also {
                // save the result too
                meter.route.configurationResultDao.insertConfigurationResult(meter, Result.fromResult(response))
            }
        }
    }

    /**
     * Same as the RFCT skip but for NFC: tagged skip-configuration with no response data attached
     * and no configuration result stored.
     */
    fun saveNfcConfigurationSkipOnMeter(meter: Meter) {
        val entity = ReadEntity().apply {
            readType = ReadType.Skip
            readDate = DateTime.now()
            putTag("skip-configuration")
            putLocation(ReaderLocationManager.location)
            comment = Localization.getString(R.string.failed_to_read_after_configuration_comment)
            mid = meter.mid
        }
        Read(meter, entity).saveReadAndUpdateRouteItem()
    }
}
