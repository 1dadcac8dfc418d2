/*
 * Checks the forms submitted for a meter or MIU hardware change and collects the problems into a
 * FormValidationResult. validate picks the checks by change type and creates one
 * FormValidationResultBuilder. Each helper writes its own error fields on that builder instead of
 * returning a value, so a valid form simply leaves those fields unset. Route settings come from
 * the current Route singleton, and error texts are resolved through the held Context.
 */
package com.norvezo.reader.syvivik

import android.content.Context
import app.meter.hardwarechange.HardwareChange
import com.norvezo.common.model.Meter
import com.norvezo.common.model.route.Route
import com.norvezo.common.utils.IndexUtils
import com.norvezo.domain.utils.data.signature.ISignatureState
import rensanor.EyeballNoMiu
import com.norvezo.syvivik.domain.garralin.MiuPresentation
import com.norvezo.syvivik.state.garralin.HardwareChangeForm
import com.norvezo.syvivik.state.garralin.MiuForm
import com.norvezo.syvivik.viewmodel.configuration.FormValidationResult
import com.norvezo.syvivik.viewmodel.configuration.FormValidationResult.FormValidationResultBuilder
import com.norvezo.syvivik.viewmodel.syvivik.GarraLinType
import resources.StringResources

class HardwareChangeValidator (
    val context: Context
) {

    companion object {

        /**
         * Kept in the companion because it needs no Context. Whatever the serial data's own
         * validate returns is stored, and nothing is written for EyeballNoMiu.
         */
        fun validateMiuSerial(
            miuForm: MiuForm,
            resultBuilder: FormValidationResultBuilder
        ) {
            if (miuForm.miuSerialData != EyeballNoMiu)
            {
                resultBuilder.miuSerialValidationResult = miuForm.miuSerialData.validate()
            }
        }

    }

    fun validateManualIndex(
        miuForm: MiuForm,
        resultBuilder: FormValidationResultBuilder
    ) {
        // Starts as valid, so when no manual index is called for, no index error is ever set.
        var indexValid = true
        val indexValue = IndexUtils.parseIndexFromDecimalInput(miuForm.manuallyEnteredIndex)
        // && binds tighter than ||, so the check runs for EyeballNoMiu presentation, or when
        // manual replacement is enabled and an eyeball index was requested.
        if (miuForm.miuSerialData.miuPresentationType == MiuPresentation.EyeballNoMiu
            || miuForm.miuSerialData.miuPresentationType.manualReplacementEnabled
            && miuForm.requestEyeballIndex) {
            // A null parse result, a negative value such as -3, or a negative getIndex result all
            // make the index invalid.
            indexValid = indexValue != null && indexValue.signum() >= 0 && IndexUtils.getIndex(indexValue) >= 0L
        }
        if (!indexValid) {
            resultBuilder.indexError = StringResources.asStringRes(R.string.invalid_index, context)
        }
    }

    fun validateMeterSerial(
        route: Route,
        newMeterForm: HardwareChangeForm,
        resultBuilder: FormValidationResultBuilder
    ) {
        // Serials are trimmed before every comparison, so " 1234 " becomes four characters and is
        // rejected. Each failed check returns at once, so only one serial message is ever set.
        if (newMeterForm.meterSerial.trim().length < 5) {
            resultBuilder.meterSerialError = StringResources.asStringRes(R.string.enter_replacement_serial, context)
            return
        }
        if (route.meterDao.routeContainsActiveSerial(newMeterForm.meterSerial.trim())) {
            resultBuilder.meterSerialError = StringResources.asStringRes(R.string.replacement_serial_exists, context)
            return
        }
        // This applies only to replacements: the new serial may not equal the trimmed serial of
        // the meter being replaced. If that meter is not found, the check is skipped.
        if (newMeterForm.replacingExistingMid != null) {
            val replacingMeter = route.meterDao.getMeterById(newMeterForm.replacingExistingMid)
            if (replacingMeter != null
                && replacingMeter.serial.trim() == newMeterForm.meterSerial.trim()
            ) {
                resultBuilder.meterSerialError = StringResources.asStringRes(R.string.replacement_serial_cannot_be_same_as_original, context)
                return
            }
        }
    }

    fun validateSignatureAndPhotos(
        route: Route,
        newMeterForm: HardwareChangeForm,
        resultBuilder: FormValidationResultBuilder
    ) {
        if (route.requireSignatureFieldReplacements && (newMeterForm.signature == null)) {
            resultBuilder.signatureError = ISignatureState.Error.SignatureMissing
        }
        // The photo category is enforced only once a signature exists. It must match a pcid in the
        // route's categories, and a null category id counts as not chosen.
        if (route.isForcePhotoCategory
            && route.photoCategories.isNotEmpty()
            && newMeterForm.signature != null) {
            var photoCategoryChosen = false
            newMeterForm.signaturePhotoCategoryId?.let { signaturePhotoCategoryId ->
                route.photoCategories?.let { categories ->
                    photoCategoryChosen = categories.any { it.pcid == signaturePhotoCategoryId }
                }
            }
            if (!photoCategoryChosen) {
                resultBuilder.photoCategoryError = StringResources.asStringRes(R.string.photo_category_must_be_selected, context)
            }
        }
    }

    fun validate(
        hardwareChange: HardwareChange,
        submittedNewMeterForm: HardwareChangeForm,
        submittedMiuForm: MiuForm
    ): FormValidationResult {

        // Fails with an exception when no route instance is available.
        val route = Route.getInstance()!!
        val resultBuilder = FormValidationResultBuilder()

        // ReplaceMiu skips the meter serial check, Adhoc skips signature and photos, and only
        // ReplaceMeter requires a replacement photo. Since each check writes different fields, the
        // call order within a branch does not change the result.
        when (hardwareChange.garraLinType) {
            GarraLinType.ReplaceMeter -> {
                validateMeterSerial(route, submittedNewMeterForm, resultBuilder)
                validateSignatureAndPhotos(route, submittedNewMeterForm, resultBuilder)
                if (route.isPhotosDuringReplacement
                    && submittedNewMeterForm.replacementPhoto == null) {
                    resultBuilder.replacementPhotoError = StringResources.asStringRes(R.string.photo_required_before_replacing_meter, context)
                }
                validateManualIndex(submittedMiuForm, resultBuilder)
                validateMiuSerial(submittedMiuForm, resultBuilder)
            }
            GarraLinType.NewMeter -> {
                validateMeterSerial(route, submittedNewMeterForm, resultBuilder)
                validateSignatureAndPhotos(route, submittedNewMeterForm, resultBuilder)
                validateManualIndex(submittedMiuForm, resultBuilder)
                validateMiuSerial(submittedMiuForm, resultBuilder)
            }
            GarraLinType.ReplaceMiu -> {
                validateSignatureAndPhotos(route, submittedNewMeterForm, resultBuilder)
                validateMiuSerial(submittedMiuForm, resultBuilder)
                validateManualIndex(submittedMiuForm, resultBuilder)
            }
            GarraLinType.Adhoc -> {
                validateMeterSerial(route, submittedNewMeterForm, resultBuilder)
                validateManualIndex(submittedMiuForm, resultBuilder)
                validateMiuSerial(submittedMiuForm, resultBuilder)
            }
        }
        return resultBuilder.build()
    }
}
