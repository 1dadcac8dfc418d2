/*
 * Backs the meter replacement screen: it holds the form's state as LiveData, checks the form,
 * creates the replacement meter record and then starts a read on it. The screen is expected to
 * call validateForm first, then createNewMeter, then readMeter. createNewMeter copies the old
 * meter's position and account fields and looks up brand, model, size and format by name in the
 * route's lookup tables before saving. It also links the replacement photo and the old meter to
 * the new record. correctMeter switches from the old meter to the new one once it exists, and
 * revertReplacement deletes the created meter and clears newMeter.
 */
package com.norvezo.reader.screens.replacements

import rx.android.schedulers.AndroidSchedulers
import app.db.MeterEntity
import app.db.MeterFormatEntity
import android.app.Application
import android.graphics.Bitmap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.norvezo.common.AdhocReader
import com.norvezo.common.managers.SelnoTecManager
import com.norvezo.common.model.Meter
import com.norvezo.common.model.MeterBrand
import com.norvezo.common.model.MeterModel
import com.norvezo.common.model.MeterSize
import com.norvezo.common.model.MeterType
import com.norvezo.common.model.Photo
import com.norvezo.common.Result
import com.norvezo.common.model.Read
import com.norvezo.common.reading.core.exceptions.ReaderException
import com.norvezo.common.model.ReplacementType
import com.norvezo.common.model.mobiledisplay.MobileDisplay
import com.norvezo.common.model.route.Route
import com.norvezo.common.reading.core.ReplacementDetails
import com.norvezo.reader.R
import com.norvezo.reader.db.model.AMRMode
import com.norvezo.reader.db.model.CollectionMethod
import com.norvezo.reader.db.utils.ResourceUtils
import com.norvezo.reader.db.utils.StringUtils2
import com.norvezo.reader.ui.async.RxFragment
import com.norvezo.reader.viewmodel.NorvezoViewModel
import org.slf4j.LoggerFactory
import rx.schedulers.Schedulers
import se.warting.signaturecore.Signature

/**
 * meter is the meter being replaced; when it is null the new meter starts from an empty
 * MeterEntity and replacesMid is saved as 0.
 */
class ReplacementsViewModel(application: Application, val meter: Meter?) : NorvezoViewModel(application) {
    var newMeter: Meter? = null
    var replacementPhoto: Photo? = null
    /**
     * An empty string means no error; validateForm clears it before running its checks.
     */
    var errorMessage = MutableLiveData("")

    /**
     * warningMessage is for things that just inform the user but that don't require an action
     * and also don't stop them from replacing a meter. For example, warning that the New Serial
     * and New MIU serial are the same.
     */
    var warningMessage = MutableLiveData("")
    var reading = MutableLiveData<Read?>(null)
    var selectedCollectionMethod = CollectionMethod.Eyeball
    var replacementType = ReplacementType.ReplaceMiu
    /**
     * The signature fields below are read by validateForm: signatureLength decides whether a
     * required signature counts as supplied, and signatureLockedInState turns on the photo
     * category check.
     */
    val signaturePadAdapterState = MutableLiveData<se.warting.signaturepad.SignaturePadAdapter?>(null)
    var currentSignature = MutableLiveData<Signature>(null)
    val signatureLockedInState = MutableLiveData(false)
    val currentSignatureBitmap = MutableLiveData<Bitmap?>(null)
    val signatureLength = MutableLiveData(0)
    val pcid = MutableLiveData(-1)  // -1 when no photo category has been chosen

    /**
     * Returns the created meter once createNewMeter has run, otherwise the original meter; it
     * throws if both are null.
     */
    val correctMeter: Meter
        get() = newMeter ?: meter!!

    /**
     * Looked up once, when the view model is constructed.
     */
    val recentlyAddedMeter: Meter? = Route.getInstance().meterDao.latestReplacingOrNewMeter

    /**
     * Only sets a warning and never blocks a replacement; a blank serial is never flagged, and a
     * non-matching serial resets the warning to empty.
     */
    fun checkIfMiuAndSerialAreIdentical(serial: String, fragment: AdhocReader) {
        val isIdentical = !StringUtils2.nullOrEmpty(serial) && StringUtils2.equals(serial, fragment.miuString)
        warningMessage.value = if (isIdentical) ResourceUtils.getString(R.string.new_miu_and_serial_are_identical_warning) else ""
    }

    fun createNewMeter(fragment: AdhocReader, serial: String, replacementDetails: ReplacementDetails) {
        // Cloned from the old meter when there is one, so any field not set below keeps the old
        // meter's value.
        val templateMeter: MeterEntity = meter?.sanitizedClonedMeterEntityForMeterReplacement ?: MeterEntity()
        val miu = fragment.miuString

        templateMeter.apply {
            collectionMethod = selectedCollectionMethod
            this.serial = serial
            isMeterReplacement = true
            this.isNewMeter = true
            // Copies sequence and account details so the new meter takes the old meter's place and
            // customer details.
            if (this@ReplacementsViewModel.meter != null) {
                sequence = this@ReplacementsViewModel.meter.sequence
                sequenceOffset = this@ReplacementsViewModel.meter.sequenceOffset
                accountName = this@ReplacementsViewModel.meter.accountName
                accountAddress = this@ReplacementsViewModel.meter.accountAddress
                accountRef = this@ReplacementsViewModel.meter.accountRef
                accountTags = this@ReplacementsViewModel.meter.accountTags
            }
            mobileDisplay = MobileDisplay.basic(serial, selectedCollectionMethod).toXML()
        }

        val route = Route.getInstance()
        with(route) {
            var brand: MeterBrand? = null
            // Brand, size and format are matched by name; when no match is found, the template
            // keeps whatever value it already had.
            val foundBrand = this.meterBrands.getByName(replacementDetails.meterBrand)
            if (foundBrand != null) {
                brand = foundBrand
                templateMeter.brand = brand.id
            }
            // model starts as MeterModel.none and is only looked up when a brand matched; its id
            // is written only for a real match, but the lookup result, possibly null, is still
            // passed to the type builder.
            var model: MeterModel? = MeterModel.none
            if (brand != null) {
                val foundModel = this.meterModels.getByBrandIdAndModelName(brand.id, replacementDetails.meterModel)
                if (foundModel != null && foundModel != model) {
                    templateMeter.model = foundModel.id
                }
                model = foundModel
            }
            var size: MeterSize? = null
            val foundSize = this.meterSizes.getByName(replacementDetails.meterSize)
            if (foundSize != null) {
                size = foundSize
                templateMeter.nominalSize = size.id
            }
            var format: MeterFormatEntity? = null
            val foundFormat = this.meterFormats.getByName(replacementDetails.meterFormat)
            if (foundFormat != null) {
                format = foundFormat
                templateMeter.meterFormatId = format.mfid
            }

            replacementDetails.meterLocation?.let {
                templateMeter.locationcode = it.toInt()
            }

            // The compound meter type XML is only written when the builder returns a type.
            val meterType = MeterType.MeterTypeBuilder()
                    .withCompoundMeter(brand, model, size, format)
                    .build()
            if (meterType != null) {
                templateMeter.meterType = meterType.toXML()
            }

            // An existing miu from the cloned entity is only overwritten when the reader supplies
            // one.
            if (miu != null) {
                templateMeter.miu = miu
            }

            // The AMR mode comes from the collection method's vendor type looked up in the default
            // modes; amrvmid is set only when both steps find a value.
            val meterAmrData = this.amrModesCache.defaultAMRModes
            val amrModeType = AMRMode.getVendorTypeForCollectionMethod(selectedCollectionMethod)
            val amrMode = amrModeType?.let { meterAmrData.getByVendorType(it) }
            if (amrMode != null) {
                templateMeter.amrvmid = amrMode.amrvmid
            }
        }

        val toCreate = Meter(route!!, templateMeter)
        // 0 marks a meter that replaces nothing.
        templateMeter.replacesMid = meter?.mid ?: 0
        toCreate.saveToDb()

        // mid and serial are taken from the saved meter and written onto the replacement photo so
        // it points at the new record.
        var mid = toCreate.mid
        val serial = toCreate.serial

        replacementPhoto?.photoid?.let { photoid ->
            Route.getInstance().photoDao.updatePhotoMid(photoid.toLong(), mid)
            Route.getInstance().photoDao.updatePhotoMeterSerial(photoid.toLong(), serial)
        }

        // Back-links the old meter to its replacement.
        if (meter != null) {
            meter.replacedByMid = toCreate.mid
            meter.saveToDb()
        }

        // Set last, so correctMeter and readMeter only switch to the new meter after it has been
        // saved.
        newMeter = toCreate
    }

    /**
     * True for AddMiu and ReplaceMiu only.
     */
    fun isMiuTypeReplacement(): Boolean {
        return replacementType == ReplacementType.AddMiu || replacementType == ReplacementType.ReplaceMiu
    }

    fun readMeter(fragment: AdhocReader, activity: AppCompatActivity) {
        // Reads the new meter when one has been created, otherwise the original.
        val meter = correctMeter
        // Both branches make the same getReadDeferred call; the condition only picks the log
        // message.
        val deferredRead = if (selectedCollectionMethod.isWireless && selectedCollectionMethod != CollectionMethod.RFOptionBoard) {
            LOG.debug("Replace with MIU of type $selectedCollectionMethod")
            fragment.getReadDeferred(meter, meter.miuString, selectedCollectionMethod, null, null)
        } else {
            LOG.debug("Manual replacement")
            fragment.getReadDeferred(meter, meter.miuString, selectedCollectionMethod, null, null)
        }

        // When the reader returns no deferred read, nothing is subscribed and no progress is
        // shown.
        if (deferredRead != null) {
            // The read runs on the io scheduler and is delivered on the main thread, wrapped in a
            // Result; a progress message is shown while waiting, and ReplacementReadObserver
            // receives the outcome.
            RxFragment.subscribe(
                    activity.supportFragmentManager,
                    deferredRead.map { read -> Result.fromResult<Read, ReaderException>(read) }
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread()),
                    ResourceUtils.getString(R.string.progress_waiting_for_reading),
                    ReplacementReadObserver(meter, this)
            )
        }
    }

    /**
     * With no created meter this only leaves newMeter null.
     */
    fun revertReplacement() {
        newMeter?.deleteMeter()
        newMeter = null
    }

    /**
     * Runs the checks in order and stops at the first failure, leaving its message in
     * errorMessage; the identical-MIU warning is set before any check, whether or not the form
     * passes.
     */
    fun validateForm(fragment: AdhocReader, replaceButtonClicked: View?, serial: String): Boolean {
        errorMessage.value = ""

        checkIfMiuAndSerialAreIdentical(serial, fragment)

        if (!fragment.validate(replaceButtonClicked)) {
            return false
        }

        if (!fragment.validSerial(serial)) {
            errorMessage.value = ResourceUtils.getString(R.string.new_meter_serial_must_contain_at_least_4_numbers)
            return false
        }

        errorMessage.value = ""

        // For a null meter, meter?.serial is null and never equals the entered serial.
        if (replacementType == ReplacementType.ReplaceMeter && meter?.serial == serial) {
            errorMessage.value = ResourceUtils.getString(R.string.new_serial_cannot_match_existing_serial)
            return false
        }

        // Only applies to ReplaceMeter: "12345" (length 5) is rejected, "123456" passes.
        if (replacementType == ReplacementType.ReplaceMeter && serial.length <= 5) {
            errorMessage.value = ResourceUtils.getString(R.string.new_meter_serial_must_contain_at_least_4_numbers)
            return false
        }

        // A photo is required only when the route asks for one, no photo has been taken, and the
        // type is ReplaceMeter.
        if (Route.getInstance().isPhotosDuringReplacement && replacementPhoto == null && replacementType == ReplacementType.ReplaceMeter) {
            errorMessage.value = ResourceUtils.getString(R.string.your_organisation_has_requested_that_a_photo_is_taken_during_replace_mode)
            return false
        }

        errorMessage.value = ""

        // A paired transponder is needed only for wireless methods other than RFOptionBoard, and
        // only when the reader says it needs a wireless reader.
        if (selectedCollectionMethod.isWireless && selectedCollectionMethod != CollectionMethod.RFOptionBoard) {
            if (fragment.requiresWirelessReader()) {
                val transponder = SelnoTecManager.getInstance().getTransponderFor(selectedCollectionMethod)
                if (transponder == null) {
                    errorMessage.value = ResourceUtils.getString(R.string.wireless_reader_not_paired)
                    return false
                }
            }
        }

        val requireSignature = Route.getInstance().requireSignatureFieldReplacements
        if (requireSignature) {
            // signatureLength starts at 0, so a length of 30 or less counts as no signature; 31
            // passes.
            if (signatureLength.value!! <= 30) {
                LOG.info("User has clicked REPLACE without supplying a required signature as rep_sig_req is enabled")
                errorMessage.value = ResourceUtils.getString(R.string.signature_within_replacements_is_mandatory)
                return false
            }
        }

        val route = Route.getInstance()
        // The category check only runs once the signature is locked in and the route forces a
        // photo category; pcid -1 fails it, while a null or empty category list lets the user
        // through with a warning.
        if (signatureLockedInState.value == true && route.isForcePhotoCategory) {
            val categories = route.photoCategories
            if (categories?.isNotEmpty() == true) {
                if (pcid.value == -1) {
                    LOG.info("User has clicked REPLACE without supplying a signature category when force-photo-category is enabled")
                    errorMessage.value = ResourceUtils.getString(R.string.photo_category_within_replacements_is_mandatory)
                    return false
                }
            } else {
                LOG.warn("User has clicked REPLACE with no signature category with force-photo-category enabled but categories is null or empty so allowing them to progress")
            }
        }

        return true
    }


    companion object {
        val LOG = LoggerFactory.getLogger(ReplacementsViewModel::class.java)
    }
}
