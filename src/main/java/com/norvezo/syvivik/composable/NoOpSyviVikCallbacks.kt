package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.domain.LatLon
import com.norvezo.syvivik.viewmodel.NotesFieldKey
import com.norvezo.syvivik.viewmodel.PipeTypeField
import com.norvezo.syvivik.viewmodel.OptionFieldAction
import com.norvezo.syvivik.viewmodel.OptionValue
import com.norvezo.syvivik.viewmodel.MeterReadingFieldModifier

/**
 * MeterReadingFieldModifier in which every member does nothing. Launch requests open nothing and
 * field edits are dropped, so field values never change through this instance.
 */
class NoOpSyviVikCallbacks : MeterReadingFieldModifier {
    /**
     * Ignores the location and starts no activity.
     */
    override fun launchEditMeterActivity(latLon: LatLon) {

    }

    /**
     * Both scanner requests return without scanning.
     */
    override fun launchMeterSerialBarcodeScanner() {

    }

    override fun launchMeterMiuBarcodeScanner() {

    }

    /**
     * Every synchronouslyModifyField overload discards its value, including null locations and
     * empty strings, and none of them throw.
     */
    override fun synchronouslyModifyField(syviVikField: OptionFieldAction, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMeterSerial, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterBrand, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterFormat, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMiu, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String) {

    }

    override fun synchronouslyModifyField(meterLocation: SyviVikField.AssetField.MeterLocation, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterGps, lon: LatLon?) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CustomerName, newValue: String) {

    }

    override fun synchronouslyModifyField(meterLocationType: SyviVikField.AssetField.MeterLocationType, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(occupierStatus: SyviVikField.AssetField.OccupierStatus, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterComment, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: NotesFieldKey, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterModel, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.NoteOne, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: PipeTypeField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(propertyType: SyviVikField.AssetField.PropertyType, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterSize, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.What3Words, newValue: String) {

    }
}
