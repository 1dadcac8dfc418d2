/*
 * Keeps the asset management form for this screen: it fills the form from the meter and any saved
 * survey JSON, and turns it back into survey JSON. populate() loads the meter data and then the
 * saved survey changes while the populating flag is set, so those writes post no change event.
 * Edits made after that post AssetManagementDataChanged, which comes back through onGarsaRelEvent
 * as notifyChange(). When asset management is disabled, surveyDataChanged() is false and
 * produceSurveyData() returns an empty JSON object.
 */
package com.norvezo.reader.screens.garsarel.garsarel

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.norvezo.common.model.route.Route
import com.norvezo.common.ui.adapter.AssetFormData
import com.norvezo.reader.db.utils.Conversion

class AssetManagementFormViewModel(garsaRelViewModel: GarsaRelViewModel)
    : GarsaRelSubViewModel(garsaRelViewModel) {

    /**
     * True while the form is written internally, so onAssetManagementDataChanged ignores those
     * changes.
     */
    @Volatile private var populating = false
    @Volatile private var assetManagementEnabled = false
    private var visible = false
    var viewModelData = AssetFormData.parametersFrom(Route.getInstance())

    init{
        // The flag is raised around registration, so any change reported during it posts no event.
        populating = true
        viewModelData.observeAllChanges(::onAssetManagementDataChanged)
        populating = false
    }

    fun onAssetManagementDataChanged() {
        // only notify data changed if not due to populating
        if (!populating) {
            garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.AssetManagementDataChanged)
        }
    }

    fun populate() {
        assetManagementEnabled = Route.getInstance().showAssetManagement()
        if (assetManagementEnabled) {
            populating = true
            populateDataFromMeter()
            populateDataFromReadSurvey()
            // The form shows only for a meter whose mid is above zero; with mid 0 it stays hidden
            // and no DisplaySurvey event is posted.
            visible = assetManagementEnabled && garsaRelViewModel.getMeter()!!.mid > 0
            if (visible) {
                garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.DisplaySurvey)
            }
            populating = false
        }
    }

    fun populateDataFromMeter() {
        viewModelData.setInternallyFrom(garsaRelViewModel.meter)
    }

    fun populateDataFromReadSurvey() {
        // Saved survey changes are applied after the meter data, so they take the place of meter
        // values.
        readBuilder.originalReading.surveyJson?.let {
            AssetFormData.applySavedChanges(viewModelData, it)
        }
    }

    fun surveyDataChanged(): Boolean {
        return assetManagementEnabled && viewModelData.hasChanges()
    }

    fun produceSurveyData(): JsonElement {
        return if (assetManagementEnabled) serializedAssetFormData() else JsonObject()
    }

    /** Serializes the current state of the AssetFormData into a JSON tree */
    private fun serializedAssetFormData(): JsonElement {
        return AssetFormData.serializedAssetFormData(viewModelData, meter)
    }

    fun isFormEditable() = garsaRelViewModel.lockStatusViewModel.isFormEditable()

    fun isVisible() = visible

    override fun onGarsaRelEvent(event: GarsaRelEvent?) {
        when (event) {
            GarsaRelEvent.AssetManagementDataChanged -> notifyChange()
            GarsaRelEvent.LaunchQrCodeScan, GarsaRelEvent.Launch1DCodeScan -> {
                // only update the read survey if asset management is enabled
                if (assetManagementEnabled) {
                    // When either scan is launched, the current form is stored as the read's
                    // survey string.
                    readBuilder.read.setSurveyDataString(serializedAssetFormData().toString())
                }
            }
            else -> {}
        }
    }

    fun launch1DCodeScan() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.Launch1DCodeScan)
    }

    fun launchQrCodeScan() {
        garsaRelViewModel.postGarsaRelEvent(GarsaRelEvent.LaunchQrCodeScan)
    }

    fun setMiuOnData(miu: String?) {
        viewModelData.miu.updateValue(miu)
    }

    fun setMeterSerialOnData(serial: String?) {
        viewModelData.meterSerial.updateValue(serial)
    }

    fun loadUnsavedChangesFromJson(jsonString: String?) {
        Conversion.stringToJson(jsonString)?.let {
            AssetFormData.applyUnsavedChanges(viewModelData, it)
        }
    }

    /**
     * Joins the survey names with ", " and puts a ✓ before each one completed for the meter, e.g.
     * "✓A, B".
     */
    fun collapsedText(): String {
        val builder = StringBuilder()

        val surveys = Route.getInstance().rdcSurveys.toOptional()

        for (survey in surveys) {
            if (builder.isNotEmpty()) {
                builder.append(", ")
            }

            if (survey.isCompletedForMeter ) {
                builder.append("✓")
            }

            builder.append(survey.name)
        }

        return builder.toString()
    }
}
