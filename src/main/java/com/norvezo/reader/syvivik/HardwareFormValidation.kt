/*
 * Checks the fields of a hardware-change form (new meter serial, manual index, MIU serial,
 * signature with its photo category, and replacement photo) and collects the problems into a
 * ValidationErrors. validate picks the checks for the change type, makes one
 * ValidationErrors.Builder per call, passes it through each check and then builds it. Each check
 * only sets its own builder fields, so the order of the checks does not change the result.
 * Messages are resolved through the Context given to the constructor.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.IndexUtils
import com.norvezo.domain.utils.data.signature.ISignatureState
import com.norvezo.reader.R
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.state.garralin.SubmittedMiuForm
import com.norvezo.syvivik.state.garralin.SubmittedNewMeterForm
import com.norvezo.syvivik.viewmodel.configuration.ValidationErrors
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import app.garralin.HardwareChange
import app.miu.EyeballNoMiu
import resources.asStringRes

class HardwareFormValidation(val context: Context) {

    /**
     * The index is parsed on every call but is judged only when the form relies on a hand-entered
     * index; in any other case indexError is left untouched, even for garbage input.
     */
    fun validateManualIndex(submittedMiuForm: SubmittedMiuForm, builder: ValidationErrors.Builder) {
        val indexDecimal = IndexUtils.parseIndexFromDecimalInput(submittedMiuForm.manuallyEnteredIndex)
        // The index applies when the presentation is EyeballNoMiu, or when the presentation allows
        // manual replacement and the form asked for an eyeball index.
        if (
            submittedMiuForm.miuSerialData.miuPresentationType == MiuPresentation.EyeballNoMiu ||
            (submittedMiuForm.miuSerialData.miuPresentationType.manualReplacementEnabled && submittedMiuForm.requestEyeballIndex)
        ) {
            // a blank, unparseable or negative index is reported as invalid
            if (indexDecimal == null || indexDecimal.signum() < 0 || IndexUtils.getIndex(indexDecimal) < 0)
                builder.indexError = R.string.warning_index_invalid.asStringRes(context)

        }
    }

    /**
     * The checks are exclusive and run in priority order, so at most one message is set. For
     * example, "  1234 " trims to "1234", which is 4 characters and fails the length check before
     * the DAO is queried. A 5+ character serial is then checked against active serials on the
     * route. Only after that is it compared with the meter being replaced; if that meter id is not
     * found, no error is raised.
     */
    fun validateMmrSerial(route: Route, submittedNewMeterForm: SubmittedNewMeterForm, builder: ValidationErrors.Builder) {
        // Meter serial is always needed
        val trimmedSerial = submittedNewMeterForm.meterSerial.trim()
        if (trimmedSerial.length < 5) {
            builder.meterSerialError = R.string.warning_serial_not_long_enough.asStringRes(context)
        } else if (route.meterDao.routeContainsActiveSerial(trimmedSerial)) {
            builder.meterSerialError = R.string.warning_serial_in_use.asStringRes(context)
        } else if (submittedNewMeterForm.replacingExistingMid != null) {
            val replacingMid = route.meterDao.getMeterById(submittedNewMeterForm.replacingExistingMid)
            // Replaced meter MID is actually meter ID
            if (replacingMid != null &&
                trimmedSerial == replacingMid.serial.trim()) { //todo are these both trimmed reliably
                // Don't want to replace an existing meter with a new MMR with the same serial number.
                builder.meterSerialError = R.string.warning_serial_not_changed.asStringRes(context)
            }
        }
    }

    /**
     * Serial data equal to EyeballNoMiu is skipped. Any other data is checked by its own
     * validate(), and that result is stored on the builder whatever it is.
     */
    fun validateMiuSerial(submittedMiuForm: SubmittedMiuForm, builder: ValidationErrors.Builder) {
        if (submittedMiuForm.miuSerialData != EyeballNoMiu) {
            builder.miuSerialValidationResult = submittedMiuForm.miuSerialData.validate()
        }
    }

    /**
     * Runs two independent checks, so both errors can be set together. The signature is required
     * only when the route demands it.
     */
    fun validateSignature(route: Route, submittedNewMeterForm: SubmittedNewMeterForm, builder: ValidationErrors.Builder) {
        if (route.requireSignatureFieldReplacements) {
            if (submittedNewMeterForm.signature == null)
                builder.signatureError = ISignatureState.Error.SignatureMissing
        }

        // The category check runs only when the route forces categories, defines at least one, and
        // a signature exists. With route pcids [3, 7], a signature category of 5 or null gets the
        // error and 7 passes.
        if (route.isForcePhotoCategory && route.photoCategories.isNotEmpty() && submittedNewMeterForm.signature != null) {
            val pcid = submittedNewMeterForm.signaturePhotoCategoryId
            if (pcid != null) {
               val allPhotoCids = route.photoCategories.map { it.pcid }
                if (!allPhotoCids.contains(pcid))
                    builder.photoCategoryError = R.string.text_photo_category_must.asStringRes(context)
            } else {
                builder.photoCategoryError = R.string.text_photo_category_must.asStringRes(context)
            }
        }

    }

    /**
     * Each type builds a fresh builder and runs its own set of checks. ReplaceMiu skips the meter
     * serial check, and only ReplaceMeter can require a replacement photo. Route.getInstance()!! throws
     * if no route is loaded.
     */
    fun validate(hardwareChange: HardwareChange, submittedNewMeterForm: SubmittedNewMeterForm, submittedMiuForm: SubmittedMiuForm): ValidationErrors {
        // Each branch looks up the route on its own, so a change type whose branch is taken is the
        // only point where a missing route throws.
        when(hardwareChange.garraLinType) {
            GarraLinType.Adhoc -> {
                val route = Route.getInstance()!!
                val builder = ValidationErrors.Builder()
                validateMmrSerial(route, submittedNewMeterForm, builder)
                validateManualIndex(submittedMiuForm, builder)
                validateMiuSerial(submittedMiuForm, builder)
                return builder.build()
            }
            GarraLinType.ReplaceMeter -> {
                val route = Route.getInstance()!!
                val builder = ValidationErrors.Builder()
                validateMmrSerial(route, submittedNewMeterForm, builder)
                validateSignature(route, submittedNewMeterForm, builder)
                // Only whether a replacement photo is attached is checked, and only when the route
                // asks for photos during replacement. The photo itself is not inspected.
                if (route.isPhotosDuringReplacement) {
                    val replacementPhoto = submittedNewMeterForm.replacementPhoto
                    if (replacementPhoto == null) {
                        builder.replacementPhotoError = R.string.take_photo_for_replacement_warning.asStringRes(context)
                    }
                }
                validateManualIndex(submittedMiuForm, builder)
                validateMiuSerial(submittedMiuForm, builder)
                return builder.build()
            }
            GarraLinType.NewMeter -> {
                val route = Route.getInstance()!!
                val builder = ValidationErrors.Builder()
                validateMmrSerial(route, submittedNewMeterForm, builder)
                validateSignature(route, submittedNewMeterForm, builder)
                validateManualIndex(submittedMiuForm, builder)
                validateMiuSerial(submittedMiuForm, builder)
                return builder.build()
            }
            // Here the MIU serial check runs before the index check. This is harmless because the
            // two write different builder fields.
            GarraLinType.ReplaceMiu -> {
                val route = Route.getInstance()!!
                val builder = ValidationErrors.Builder()
                validateSignature(route, submittedNewMeterForm, builder)
                validateMiuSerial(submittedMiuForm, builder)
                validateManualIndex(submittedMiuForm, builder)
                return builder.build()
            }
        }
    }
}
