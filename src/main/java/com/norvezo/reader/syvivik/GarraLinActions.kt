/*
 * Loads the data behind the new-meter and MIU forms and saves the meter, MIU and read changes
 * those forms produce for the current route. The form loaders build selectable options and
 * preselections from Route.getInstance(), the most recent new or replacing meter and the available
 * transponders. The create and replace methods turn a submitted HardwareChangeForm and MiuForm
 * into a MeterEntity through the shared collectionMethodOf and buildMeterTypeXml helpers, save it
 * and return the saveToDb result. An MIU swap is only initiated in replaceMiu and is completed by
 * onFinalReadSuccess once the final read is saved, or cancelled by undoMeterChanges.
 */
package com.norvezo.reader.syvivik

import android.net.Uri
import com.google.gson.Gson
import com.norvezo.common.ReaderApplication
import com.norvezo.common.Result
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.PhotoCategory
import com.norvezo.common.model.Read
import com.norvezo.common.model.ThirdPartyData
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.common.rfct.RFCTResponse
import com.norvezo.common.utils.ReaderLocationManager
import com.norvezo.domain.utils.data.IdNamePairDto
import com.norvezo.reader.R
import com.norvezo.reader.db.ReadEntity
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.model.ReadType
import com.norvezo.reader.db.model.Tags
import com.norvezo.reader.db.utils.Conversion
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.syvivik.harwaremanagement.MeterDtoFactory
import com.norvezo.reader.utils.AdhocReaderUtils.CollectionMethodToMiuString
import com.norvezo.reader.utils.BarcodeSplitter
import com.norvezo.reader.utils.Cyble5BarcodePresenter
import com.norvezo.reader.utils.NorriviaBarcodePresenter
import com.norvezo.reader.utils.HomeriderBarcodePresenter
import com.norvezo.reader.utils.IntelisV2BarcodePresenterWithSerial
import com.norvezo.reader.utils.RadianMiuBarcodePresenter
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import app.db.dao.MeterEntity
import app.db.PhotoEntity
import app.meter.hardwarechange.HardwareChange
import com.norvezo.syvivik.viewmodel.injected.NewMeterData
import rensanor.RensaNorFormState
import rensanor.RensaNorSection
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.state.garralin.MiuForm
import org.joda.time.DateTime

/**
 * Holds no state of its own; methods read the current route through Route.getInstance() or through
 * the given meter's route.
 */
object GarraLinActions {

    /**
     * Orders photo categories by ascending displayOrder; if displayOrder can be null,
     * compareValues places those categories first.
     */
    private class PhotoCategoryDisplayOrderComparator : Comparator<PhotoCategory> {
        override fun compare(a: PhotoCategory, b: PhotoCategory): Int = compareValues(a.displayOrder, b.displayOrder)
    }

    /**
     * The MIU form's section decides the collection method of every meter built here, so a changed
     * section id changes both the stored method and the mobile display.
     */
    fun collectionMethodOf(rensaNorSection: RensaNorSection): CollectionMethod {
        return CollectionMethod.fromCmid(rensaNorSection.collectionMethodId)
    }

    /**
     * Missing brand, model, size or format selections are looked up with id -1, the same "not
     * chosen" value stored on the entities; when getByMfidOrNull finds no format for the id, the
     * format named "8.3" is used instead.
     */
    fun buildMeterTypeXml(form: HardwareChangeForm, route: Route): String {
        return MeterType.MeterTypeBuilder()
            .withCompoundMeter(route.meterBrands.getById(form.meterBrand?.id ?: -1),
                route.meterModels.getModelByModelId(form.meterModel?.id ?: -1),
                route.meterSizes.getById(form.meterSize?.id ?: -1),
                route.meterFormats.getByMfidOrNull(form.meterFormat?.id ?: -1) ?: route.meterFormats.getByName("8.3"))
            .build()
            .toXML()
    }

    /**
     * Builds a minimal ad hoc meter: only serial, MIU, type, collection method and display are
     * filled, and it is tagged "adhoc-meter" so it can be told apart from planned meters.
     */
    fun createAdhocMeter(submittedMiuForm: MiuForm, submittedNewMeterForm: HardwareChangeForm): Int {
        // The mid is taken from the DAO before the entity is built, so the new row and its display
        // both refer to this reserved id.
        val nextNewMid = Route.getInstance().meterDao.nextNewMeterId
        val meterEntity = MeterEntity().apply {
            mid = nextNewMid
            serial = submittedNewMeterForm.meterSerial
            mobileDisplay = MobileDisplay.basic(submittedNewMeterForm.meterSerial,
                collectionMethodOf(submittedMiuForm.rensaNorSection)).toXML()
            adhoc = true
            meterType = buildMeterTypeXml(submittedNewMeterForm, Route.getInstance())
            collectionMethod = collectionMethodOf(submittedMiuForm.rensaNorSection)
            miu = submittedMiuForm.miuSerialData.printMiu()
            tags = Tags("adhoc-meter")
        }
        val adhockMeter = Meter(Route.getInstance(), meterEntity)
        return adhockMeter.saveToDb()
    }

    /**
     * Unlike createAdhocMeter, this fills address, property reference, sequence, install date,
     * comment, GPS position and the raw brand, model, size, format and location ids, and marks the
     * meter as newMeter.
     */
    fun createNewMeter(submittedMiuForm: MiuForm, submittedNewMeterForm: HardwareChangeForm): Int {
        val route = Route.getInstance()
        val nextNewMid = route.meterDao.nextNewMeterId

        val meterEntity = MeterEntity().apply {
            mid = nextNewMid
            address = submittedNewMeterForm.address
            propertyAddress = submittedNewMeterForm.address
            propertyRef = submittedNewMeterForm.propertyRef
            serial = submittedNewMeterForm.meterSerial
            miu = submittedMiuForm.miuSerialData.printMiu()
            // A sequence left empty on the form is stored as 0.
            sequence = submittedNewMeterForm.sequence ?: 0
            meterInstallationDate = DateTime.now()
            comment = submittedNewMeterForm.meterComment
            mobileDisplay = MobileDisplay.basic(submittedNewMeterForm.meterSerial,
                collectionMethodOf(submittedMiuForm.rensaNorSection).name,
                submittedNewMeterForm.address, submittedMiuForm.miuSerialData.printMiu()).toXML()
            newMeter = true
            meterType = buildMeterTypeXml(submittedNewMeterForm, route)
            collectionMethod = collectionMethodOf(submittedMiuForm.rensaNorSection)
            // With no current location fix the location stays null instead of being filled with a
            // last known position.
            location = ReaderLocationManager.getLocation()?.let { Conversion.locationStringFromLocation(it) }

            // Each unselected dropdown is stored as -1, matching the ids buildMeterTypeXml looks
            // up above.
            model = submittedNewMeterForm.meterModel?.id ?: -1
            nominalSize = submittedNewMeterForm.meterSize?.id ?: -1
            brand = submittedNewMeterForm.meterBrand?.id ?: -1
            meterFormatId = submittedNewMeterForm.meterFormat?.id ?: -1
            locationcode = submittedNewMeterForm.meterLocation?.itemId ?: -1
        }

        val newlyAddedMeter = Meter(route, meterEntity)

        return newlyAddedMeter.saveToDb()
    }

    /**
     * Preselects brand, model, size and format from the meter being edited and, for each value
     * that is null on it or when no meter is found, from the factory's most recent meter.
     */
    fun loadNewMeterData(mid: Int? = null): NewMeterData {
        val route = Route.getInstance()
        val dtoFactory = MeterDtoFactory(route)
        val existingMeter = route.meterDao.getMeterById(mid)

        val meterFormats = dtoFactory.createMeterFormats()
        // Location codes without a name are offered with an empty label rather than being dropped.
        val meterLocations = route.locationCodes.toList().map { IdNamePairDto(it.lid, it.name ?: "") }
        val (allBrands, allSizes) = dtoFactory.createMeterBrandHierarchy()
        val mostRecentMeter = dtoFactory.recentMeter

        val selectedBrandId = existingMeter?.brand ?: mostRecentMeter?.brand
        val selectedModelId = existingMeter?.model ?: mostRecentMeter?.model
        val selectedSizeId = existingMeter?.nominalSize ?: mostRecentMeter?.nominalSize
        val selectedMeterFormatId = existingMeter?.meterFormatId ?: mostRecentMeter?.meterFormatId
        // The location has no most-recent-meter fallback, so a brand new meter starts with no
        // location selected.
        val selectedLocationId = existingMeter?.meterLocationEntity?.lid
        val isPhotoDuringReplacement = route.isPhotosDuringReplacement

        return NewMeterData(allBrands, meterFormats, meterLocations, allSizes,
            selectedLocationId, selectedBrandId, selectedModelId, selectedSizeId,
            selectedMeterFormatId, isPhotoDuringReplacement)
    }

    /**
     * Builds one RensaNorSection per CollectionMethodToMiuString entry that passes the filters
     * below, each with its MIU presentation, label, flags and transponder availability, together
     * with the barcode launchers and sorted photo categories.
     */
    fun loadNewMiuData(
        selnoTecManager: MeterReader,
        garraLinType: GarraLinType,
        mid: Int?
    ): RensaNorFormState {
        val miuTypes = CollectionMethodToMiuString.entries
        val miuTypeDtos = mutableListOf<RensaNorSection>()

        // forAdhoc is true only for an MIU replacement here, and it restricts the list to MIU
        // types that can be swapped.
        val forAdhoc = garraLinType == GarraLinType.ReplaceMiu

        val route = Route.getInstance()
        val existingMeter = if (mid == null) null else route.meterDao.getMeterById(mid)
        // Eyeball is withheld only for an MIU replacement on a meter whose collection method is
        // known and not wireless; with no meter or a null method, "== false" is false and Eyeball
        // stays allowed.
        val allowRfEyeball = !(forAdhoc && (existingMeter?.collectionMethod?.isWireless == false))

        // The collection method of the latest replacing or new meter becomes the default selection
        // for the next change.
        val latestMeter = route.meterDao.latestReplacingOrNewMeter
        var filterCollectionMethod: CollectionMethod? = latestMeter?.collectionMethod
        val selectedMiu = miuTypes.find { it.collectionMethod == filterCollectionMethod }
        // For an MIU replacement a non-swappable default would be filtered out of the list anyway,
        // so the default is cleared and no section is marked selected.
        if(selectedMiu?.miuCanBeSwapped == false && garraLinType == GarraLinType.ReplaceMiu)
            filterCollectionMethod = null

        miuTypes.forEach { miuType ->
            if (forAdhoc && !miuType.miuCanBeSwapped) return@forEach
            if (!allowRfEyeball && miuType.collectionMethod == CollectionMethod.Eyeball) return@forEach

            val collectionMethodId = miuType.collectionMethod.cmid
            // Exactly the section whose method equals the default is marked selected; when the
            // default is null none are.
            val preFilter = filterCollectionMethod == miuType.collectionMethod
            val dto = RensaNorSection(collectionMethodId,
                when (miuType.collectionMethod) {
                    CollectionMethod.Fixed -> MiuPresentation.FixedNetwork
                    CollectionMethod.Cyble5Mobile868 -> MiuPresentation.Cyble5IntegerMiu
                    CollectionMethod.Waveflow -> MiuPresentation.NorriviaWaveflow528Miu
                    CollectionMethod.Arad -> MiuPresentation.Arad
                    CollectionMethod.IntelisV2Mobile -> MiuPresentation.IntelisV2
                    CollectionMethod.AnyquestBasic, CollectionMethod.AnyquestEnhanced,
                    CollectionMethod.Intelis, CollectionMethod.EverBluEnhanced,
                    CollectionMethod.PulseEnhanced, CollectionMethod.PulseRF, CollectionMethod.RFOptionBoard,
                    CollectionMethod.Cyble, CollectionMethod.UltraMaXX -> MiuPresentation.ItronYearSerial
                    CollectionMethod.Homerider, CollectionMethod.BirdzG3Mobile, CollectionMethod.LPWANMobile
                        -> MiuPresentation.HomeriderIotCyble
                    CollectionMethod.Bridetra, CollectionMethod.BridetraOMS -> MiuPresentation.BridetraAlphanumericMiu
                    CollectionMethod.WMBus -> MiuPresentation.WMBusIntegerMiu
                    CollectionMethod.ItronMobileRadio -> MiuPresentation.ItronMobileRadioIntegerMiu
                    else -> MiuPresentation.EyeballNoMiu
                },
                ResourceUtils.getString(miuType.stringResourceId),
                (miuType.collectionMethod == CollectionMethod.Eyeball || miuType.collectionMethod == CollectionMethod.Fixed),
                selnoTecManager.getTransponderFor(miuType.collectionMethod) != null,
                selected = preFilter, allowCyble5Replacement = route.isAllowManualCyble5Replacement
            )
            miuTypeDtos.add(dto)
        }

        // Photo categories are offered in displayOrder, with null names shown as empty strings.
        val photoCategoryDtos = route.photoCategories.sortedWith(PhotoCategoryDisplayOrderComparator()).map {
            IdNamePairDto(it.pcid, it.name ?: "")
        }

        val barcodeSplitter = BarcodeSplitter()
        // Prefers the section of the edited meter's method, or Eyeball when there is none; the
        // result is null if that section was filtered out, for example Eyeball when allowRfEyeball
        // is false.
        val miuToSelect =
            miuTypeDtos.firstOrNull { it.collectionMethodId == (existingMeter?.collectionMethod ?: CollectionMethod.Eyeball).cmid }
        // The edited meter's method wins; otherwise the default from the latest meter is used,
        // which may be null after the clearing above.
        val cmIdToUse = (if (existingMeter != null && existingMeter.collectionMethod != null)
            existingMeter?.collectionMethod?.cmid else filterCollectionMethod?.cmid)

        // Presenter launchers parse scanned barcodes for a given MIU family; the IntelisV2
        // launcher gets no splitter, and the serial and photo launchers get no presenter.
        val radianBarcodeLauncher = BarcodeLauncherFactory.buildLauncher(RadianMiuBarcodePresenter(), barcodeSplitter)
        val romaxHomeriderCybleBarcodeLauncher = BarcodeLauncherFactory.buildLauncher(HomeriderBarcodePresenter(), barcodeSplitter)
        val intelisV2BarcodeLauncher = BarcodeLauncherFactory.buildLauncher(IntelisV2BarcodePresenterWithSerial(), null)
        val cyble5BarcodeLauncher = BarcodeLauncherFactory.buildLauncher(Cyble5BarcodePresenter(), barcodeSplitter)
        val defaultBarcodeLauncher = BarcodeLauncherFactory.buildLauncher(NorriviaBarcodePresenter(), barcodeSplitter)
        val radianSerialLauncher = BarcodeLauncherFactory.buildLauncher(null, barcodeSplitter)
        val meterSerialLauncher = BarcodeLauncherFactory.buildLauncher(null, barcodeSplitter)
        val mobileSerialLauncher = BarcodeLauncherFactory.buildLauncher(null, barcodeSplitter)
        val replacementPhotoLauncher = BarcodeLauncherFactory.buildLauncher(null, barcodeSplitter)

        // Arguments are positional, so their order must keep matching the RensaNorFormState
        // constructor.
        return RensaNorFormState(
            miuToSelect,
            miuTypeDtos,
            cmIdToUse,
            radianBarcodeLauncher,
            romaxHomeriderCybleBarcodeLauncher,
            intelisV2BarcodeLauncher,
            cyble5BarcodeLauncher,
            replacementPhotoLauncher,
            defaultBarcodeLauncher,
            radianSerialLauncher,
            meterSerialLauncher,
            mobileSerialLauncher,
            photoCategoryDtos
        )
    }

    //region saveables
    fun onFinalReadSuccess(read: Read, garraLinType: GarraLinType, form: HardwareChangeForm?) {
        // For a meter replacement the form's names become ReplacementDetails with blanks turned
        // into null; an MIU replacement records only the reason, and other change types record
        // none.
        val replacementDetails = when (garraLinType) {
            GarraLinType.ReplaceMeter -> ReplacementDetails(
                meterBrand = form?.meterBrand?.name.takeUnless { it.isNullOrBlank() },
                meterModel = form?.meterModel?.name.takeUnless { it.isNullOrBlank() },
                meterSize = form?.meterSize.takeUnless {it?.name.isNullOrBlank() }?.name,
                meterFormat = form?.meterFormat.takeUnless { it?.name.isNullOrBlank() }?.name,
                meterLocationId = form?.meterLocation?.itemId.takeIf { it != null && it > 0 },
                meterSerial = form?.meterSerial.takeIf { !it.isNullOrBlank() },
                reason = form?.replacementReason.takeIf { !it.isNullOrBlank() },
            )
            GarraLinType.ReplaceMiu -> {
                val reason = form?.replacementReason
                ReplacementDetails(null, null, null, null, null, null, reason.takeIf { !it.isNullOrBlank() })
            }
            else -> null
        }

        // Details are written only when built, so a read from any other change type keeps what it
        // already carries.
        replacementDetails?.let { read.replacementDetails = it }
        read.putLocation(ReaderLocationManager.getLocation())

        if (garraLinType == GarraLinType.Adhoc)
            read.addTag("adhoc")

        if (garraLinType == GarraLinType.ReplaceMeter)
            read.addTag("new-meter")

        // The read is saved first because its returned mid is needed to complete the pending MIU
        // replacement.
        val savedReadMid = read.saveReadAndUpdateRouteItem()

        // The replacement is completed only when the read's meter is still found; the saved mid is
        // passed for both mid arguments.
        if (garraLinType == GarraLinType.ReplaceMiu) {
            val originalMeter = Route.getInstance().meterDao.getMeterById(read.mid)
            originalMeter?.let {
                Route.getInstance().metersChangedDao.completeMiuReplacement(originalMeter, savedReadMid, savedReadMid)
            }
        }
    }

    /**
     * Clones the replaced meter into a new entity, overwrites it from the forms, saves it, links
     * the old meter to it and copies any replacement photo; the new mid is returned.
     */
    fun replaceMeter(
        replacingMeterChange: HardwareChange.ReplaceMeter,
        submittedNewMeterForm: HardwareChangeForm,
        submittedMiuForm: MiuForm
    ): Int {
        // Throws before anything is written when the replaced meter cannot be found.
        val replacingMeter = Route.getInstance().meterDao.getMeterById(replacingMeterChange.replacingMid)
            ?: throw IllegalArgumentException("Could not locate replaced meter for mid: ${replacingMeterChange.replacingMid}")

        val route = Route.getInstance()
        val newMeterEntity = replacingMeter.sanitizedClonedMeterEntityForMeterReplacement
        val collectionMethod: CollectionMethod = collectionMethodOf(submittedMiuForm.rensaNorSection)

        newMeterEntity.newMeter = true
        newMeterEntity.serial = submittedNewMeterForm.meterSerial
        newMeterEntity.meterReplacement = true
        newMeterEntity.miu = submittedMiuForm.miuSerialData.printMiu()
        newMeterEntity.miuReplacement = false
        newMeterEntity.meterInstallationDate = DateTime.now()
        newMeterEntity.collectionMethod = collectionMethod
        // amrvmid is kept from the clone only when the collection method is unchanged; a different
        // method resets it to -1.
        if(replacingMeter.collectionMethod != collectionMethod)
            newMeterEntity.amrvmid = -1
        // The link goes both ways: replacesMid on the new meter here and replacedByMid on the old
        // one after saving.
        newMeterEntity.replacesMid = replacingMeter.mid
        newMeterEntity.sequence = replacingMeter.sequence
        newMeterEntity.sequenceOffset = replacingMeter.sequenceOffset
        newMeterEntity.accountName = replacingMeter.accountName
        newMeterEntity.accountAddress = replacingMeter.accountAddress
        newMeterEntity.propertyAddress = replacingMeter.propertyAddress
        newMeterEntity.addressPostcode = replacingMeter.addressPostcode
        newMeterEntity.billPostcode = replacingMeter.billPostcode
        newMeterEntity.accountRef = replacingMeter.accountRef
        newMeterEntity.meterType = buildMeterTypeXml(submittedNewMeterForm, route)

        val mobileDisplay = MobileDisplay.basic(
            submittedNewMeterForm.meterSerial,
            collectionMethodOf(submittedMiuForm.rensaNorSection).name,
            replacingMeter.mostRelevantAddress ?: "",
            submittedMiuForm.miuSerialData.printMiu()
        )
        newMeterEntity.mobileDisplay = mobileDisplay.toXML()
        // A blank property reference or comment is stored as null, not as an empty string.
        newMeterEntity.propertyRef = submittedNewMeterForm.propertyRef.takeUnless { it.isNullOrBlank() }
        newMeterEntity.comment = submittedNewMeterForm.meterComment.takeUnless { it.isNullOrBlank() }
        newMeterEntity.meterFormatId = submittedNewMeterForm.meterFormat?.id ?: -1
        newMeterEntity.brand = submittedNewMeterForm.meterBrand?.id ?: -1
        newMeterEntity.model = submittedNewMeterForm.meterModel?.id ?: -1
        newMeterEntity.nominalSize = submittedNewMeterForm.meterSize?.id ?: -1
        newMeterEntity.locationcode = submittedNewMeterForm.meterLocation?.itemId ?: -1
        newMeterEntity.miuInstallationDate = DateTime.now()

        val newMeter = Meter(route, newMeterEntity)
        // The new meter must be saved first so its mid can be written into replacedByMid and the
        // photo row.
        val newMid = newMeter.saveToDb()

        replacingMeter.replacedByMid = newMid
        replacingMeter.saveToDb()

        // The photo is copied into the new meter's photo file with location and date metadata
        // kept, then recorded with newMid and the replaced meter's mid.
        submittedNewMeterForm.replacementPhoto?.let { photo ->
            val newPhotoFileUri = Uri.fromFile(newMeter.getPhotoFile(true))

            ReaderPhotoRepoImpl.saveImageAtUri(
                ReaderApplication.getAppContext(),
                destinationFileUri = newPhotoFileUri,
                sourceFileUri = photo.fileUri,
                removeLocationAndDateTimeData = false
            )

            route.photoDao.addPhoto(
                PhotoEntity(
                    null,
                    DateTime.now(),
                    newMid,
                    newPhotoFileUri.path ?: "",
                    newMeter.serial,
                    null,
                    photo.photoComment,
                    photo.photoCategoryId,
                    networkCode = Route.getInstance().networkCode,
                    mid = replacingMeter.mid
                )
            )
        }

        return newMid
    }

    /**
     * Does not change any meter row; it only opens a pending MIU replacement for the target meter,
     * and the target mid is returned unchanged.
     */
    fun replaceMiu(miuOperation: HardwareChange.MiuOperation, submittedMiuForm: MiuForm): Int {
        val route = Route.getInstance()
        val replacingMeter = route.meterDao.getMeterById(miuOperation.targetMid)
            ?: throw IllegalArgumentException("Could not locate meter for mid: ${miuOperation.targetMid}")
        val collectionMethod = collectionMethodOf(submittedMiuForm.rensaNorSection)
        val printMiu = submittedMiuForm.miuSerialData.printMiu()

        // A null or blank printed MIU is passed on as an empty serial.
        val miuSerial = if(printMiu.isNullOrBlank()) "" else printMiu
        route.metersChangedDao.initiateMiuReplacement(replacingMeter, miuSerial, collectionMethod)
        return miuOperation.targetMid
    }

    /**
     * Records a Skip read stamped now with the localized skip comment and the current location,
     * and updates the route item through saveReadAndUpdateRouteItem.
     */
    fun saveFinalReadSkipOnMeter(meter: Meter) {
        val time = DateTime.now()

        val skipReadEntity = ReadEntity().apply {
            readType = ReadType.Skip
            readDate = time
            comment = ResourceUtils.getString(R.string.skip_meter_panel_item)
            putLocation(ReaderLocationManager.getLocation())
            mid = meter.mid
        }

        Read(meter, skipReadEntity).saveReadAndUpdateRouteItem()
    }

    /**
     * Same skip read as saveFinalReadSkipOnMeter, plus the "skip-configuration" tag that marks a
     * skipped configuration.
     */
    fun saveNfcConfigurationSkipOnMeter(meter: Meter) {
        val time = DateTime.now()

        val skipReadEntity = ReadEntity().apply {
            mid = meter.mid
            readType = ReadType.Skip
            readDate = time
            putTag("skip-configuration")
            putLocation(ReaderLocationManager.getLocation())
            comment = ResourceUtils.getString(R.string.skip_meter_panel_item)
        }

        Read(meter, skipReadEntity).saveReadAndUpdateRouteItem()
    }

    /**
     * Stores the skip read with the RFCT response attached, then stores the response as a
     * configuration result for the meter.
     */
    fun saveRfctConfigurationSkipOnMeter(meter: Meter, response: RFCTResponse) {
        val time = DateTime.now()

        val skipReadEntity = ReadEntity().apply {
            readType = ReadType.Skip
            readDate = time
            putTag("skip-configuration")
            putLocation(ReaderLocationManager.getLocation())
            comment = ResourceUtils.getString(R.string.skip_meter_panel_item)
            mid = meter.mid
        }

        val skipRead = Read(meter, skipReadEntity).also {
            // The response is serialized to JSON bytes and appended, so third-party data already
            // on the read is kept.
            it.thirdPartyData = it.thirdPartyData + ThirdPartyData(
                Gson().toJson(response).encodeToByteArray(),
                "application/vnd.itron.rfct.result.json"
            )
        }

        skipRead.saveReadAndUpdateRouteItem()
        meter.route.configurationResultDao.insertConfigurationResult(
            meter,
            Result.fromResult(response)
        )
    }

    fun saveLorsaRelRead(read: Read) {
        // Falls back to the last known location; if both are null the read is saved without one.
        val location = ReaderLocationManager.getLocation() ?: ReaderLocationManager.getLastLocation()
        if (location != null) read.putLocation(location)
        read.saveReadAndUpdateRouteItem()
    }
    //endregion saveables

    fun undoMeterChanges(mid: Int, hardwareChange: HardwareChange) {
        val changedMeter = Route.getInstance().meterDao.getMeterById(mid)

        if(changedMeter != null) {
            // The signature value is taken as a photo id and that photo row is deleted before the
            // meter itself.
            changedMeter.replacedWithSignature?.toInt()?.let {
                changedMeter.route.photoDao.delete(it)
            }

            // Ad hoc, new and replacing meters are deleted outright, while an MIU operation keeps
            // the meter and only cancels its pending replacement.
            when(hardwareChange) {
                is HardwareChange.AdhocMeterRead,
                is HardwareChange.NewMeter -> changedMeter.deleteMeter()
                is HardwareChange.ReplaceMeter -> {
                    changedMeter.deleteMeter()
                    // Only mids below this offset have photos that may still be pending upload
                    if (mid < 200000) {
                        changedMeter.route.photoDao.deleteUnuploadedPhotosForMid(mid)
                    }
                }
                is HardwareChange.MiuOperation -> Route.getInstance().metersChangedDao.cancelExistingPendingMiuReplacement(changedMeter)
            }
        }
    }
}
