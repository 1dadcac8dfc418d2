package com.norvezo.syvivik.composable

import com.norvezo.domain.LatLon
import com.norvezo.syvivik.viewmodel.MeterSerialField
import com.norvezo.syvivik.viewmodel.MiuBarcodeField
import com.norvezo.syvivik.viewmodel.SequenceField
import com.norvezo.syvivik.viewmodel.MeterLocationField
import com.norvezo.syvivik.viewmodel.MeterLocationTypeField
import com.norvezo.syvivik.viewmodel.MeterCommentEdit
import com.norvezo.syvivik.viewmodel.MeterBrandField
import com.norvezo.syvivik.viewmodel.LocationField
import com.norvezo.syvivik.viewmodel.MeterModelField
import com.norvezo.syvivik.viewmodel.MeterSizeField
import com.norvezo.syvivik.viewmodel.MeterNoteField
import com.norvezo.syvivik.viewmodel.OccupierStatusField
import com.norvezo.syvivik.viewmodel.NotesFieldKey
import com.norvezo.syvivik.viewmodel.PipeTypeField
import com.norvezo.syvivik.viewmodel.What3WordsField
import com.norvezo.syvivik.viewmodel.PropertyTypeField
import com.norvezo.syvivik.viewmodel.CustomerNameField
import com.norvezo.syvivik.viewmodel.MeterFormatField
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

    override fun synchronouslyModifyField(syviVikField: MeterSerialField, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: MeterBrandField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: MeterFormatField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: MiuBarcodeField, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SequenceField, newValue: String) {

    }

    override fun synchronouslyModifyField(meterLocation: MeterLocationField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: LocationField, lon: LatLon?) {

    }

    override fun synchronouslyModifyField(syviVikField: CustomerNameField, newValue: String) {

    }

    override fun synchronouslyModifyField(meterLocationType: MeterLocationTypeField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(occupierStatus: OccupierStatusField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: MeterCommentEdit, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: NotesFieldKey, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: MeterModelField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: MeterNoteField, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: PipeTypeField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(propertyType: PropertyTypeField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: MeterSizeField, newValue: OptionValue) {

    }

    override fun synchronouslyModifyField(syviVikField: What3WordsField, newValue: String) {

    }
}
