/*
 * Supplies an asset-section dispatch that answers every action with no effect. The class holds no
 * fields, so instances behave alike, calls need no particular order, and nothing a caller passes
 * is stored or read back.
 */
package com.norvezo.syvivik.composable

import com.norvezo.syvivik.viewmodel.SyviVikField

import com.norvezo.domain.LatLon
import com.norvezo.syvivik.viewmodel.IAssetSectionActionDispatch
import com.norvezo.syvivik.viewmodel.SelectedIdentifier

/**
 * Asset-section dispatch in which every member does nothing. Launch requests open nothing and
 * field edits are dropped, so field values never change through this instance.
 */
class NoOpSyviVikCallbacks : IAssetSectionActionDispatch {
    /**
     * The LatLon argument is ignored, so no edit screen opens whatever the coordinates, and the
     * call returns at once.
     */
    override fun launchEditMeterActivity(latLon: LatLon) {

    }

    /**
     * Returns without starting a scanner, so no scanned serial ever comes back to a field through
     * this instance.
     */
    override fun launchMeterSerialBarcodeScanner() {

    }

    /**
     * Like the serial scanner launch, nothing starts and no MIU value is returned.
     */
    override fun launchMeterMiuBarcodeScanner() {

    }

    /**
     * Every synchronouslyModifyField overload discards its value, including empty strings, and
     * none of them throw.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMeterSerial, newValue: String) {

    }

    /**
     * All eight overloads taking a SelectedIdentifier, such as brand, format, location, model and
     * size, drop the selection just as the String overloads drop text.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterBrand, newValue: SelectedIdentifier) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterFormat, newValue: SelectedIdentifier) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedMiu, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String) {

    }

    override fun synchronouslyModifyField(meterLocation: SyviVikField.AssetField.MeterLocation, newValue: SelectedIdentifier) {

    }

    /**
     * The GPS overload takes a LatLon instead of a String or SelectedIdentifier, and the
     * coordinates are dropped the same way, so this instance records no position.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterGps, updatedGps: LatLon) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.CustomerName, newValue: String) {

    }

    override fun synchronouslyModifyField(meterLocationType: SyviVikField.AssetField.MeterLocationType, newValue: SelectedIdentifier) {

    }

    override fun synchronouslyModifyField(occupierStatus: SyviVikField.AssetField.OccupierStatus, newValue: SelectedIdentifier) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterComment, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.Phone, newValue: String) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterModel, newValue: SelectedIdentifier) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.NoteOne, newValue: String) {

    }

    override fun synchronouslyModifyField(propertyType: SyviVikField.AssetField.PropertyType, newValue: SelectedIdentifier) {

    }

    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.MeterSize, newValue: SelectedIdentifier) {

    }

    /**
     * Like every other overload here, it keeps the interface's signature only so the class
     * compiles against IAssetSectionActionDispatch; the value is never used.
     */
    override fun synchronouslyModifyField(syviVikField: SyviVikField.AssetField.What3Words, newValue: String) {

    }
}
