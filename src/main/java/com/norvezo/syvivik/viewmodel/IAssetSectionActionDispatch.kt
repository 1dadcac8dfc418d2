/*
 * Declares the asset-section edits a form can make, with one overload per field marker type, so
 * the compiler picks the target field from the first argument. IFormActionDispatch extends this
 * interface, and FormActionDispatcher carries out these calls against SyviVikContent.
 */
package com.norvezo.syvivik.viewmodel

import com.norvezo.domain.LatLon

interface IAssetSectionActionDispatch {

    /**
     * Selection fields take a SelectedIdentifier, which the implementation reduces to a numeric
     * identifier before storing.
     */
    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterFormat, newValue: SelectedIdentifier
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterBrand, newValue: SelectedIdentifier
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterModel, newValue: SelectedIdentifier
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterSize, newValue: SelectedIdentifier
    )

    /**
     * Text fields take the raw string, which is stored without conversion.
     */
    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.CorrectedSequence, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.CorrectedMeterSerial, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.CorrectedMiu, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.Phone, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.CustomerName, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterComment, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.NoteOne, newValue: String
    )

    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.What3Words, newValue: String
    )

    fun synchronouslyModifyField(
        occupierStatus: SyviVikField.AssetField.OccupierStatus, selectedIdentifier: SelectedIdentifier
    )

    fun synchronouslyModifyField(
        propertyType: SyviVikField.AssetField.PropertyType, selectedIdentifier: SelectedIdentifier
    )

    fun synchronouslyModifyField(
        meterLocation: SyviVikField.AssetField.MeterLocation, selectedIdentifier: SelectedIdentifier
    )

    fun synchronouslyModifyField(
        meterLocationType: SyviVikField.AssetField.MeterLocationType, selectedIdentifier: SelectedIdentifier
    )

    /**
     * This is the only field setter that takes a LatLon.
     */
    fun synchronouslyModifyField(
        syviVikField: SyviVikField.AssetField.MeterGps, updatedGps: LatLon
    )

    /**
     * Scanner launches take no field or value; they only request a scan.
     */
    fun launchMeterSerialBarcodeScanner()

    fun launchMeterMiuBarcodeScanner()

    /**
     * Carries the position into the launch effect; it does not itself change the stored GPS.
     */
    fun launchEditMeterActivity(latLon: LatLon)
}
