/*
 * Declares the per-field edit methods and three launch methods. Every method returns void, so a
 * caller gets no result or status back from any of them.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.LatLon;

/**
 * These are the per-field edit entry points, where the field type selects the overload. Adding a
 * field means adding a method here and redeclaring it in SyviVikController.
 */
public interface SyviVikFieldActions {
    /**
     * The three launch methods take at most a LatLon and return nothing.
     */
    void launchEditMeterActivity(LatLon latLon);

    void launchMeterMiuBarcodeScanner();

    void launchMeterSerialBarcodeScanner();

    /**
     * The static type of the field argument resolves these overloads at compile time. An argument
     * typed only as a broader field type matches none of them and fails to compile.
     */
    void synchronouslyModifyField(SyviVikField.AssetField.What3Words commentErrorField, String str);

    void synchronouslyModifyField(SyviVikField.AssetField.CustomerName customerNameField, String str);

    void synchronouslyModifyField(SyviVikField.AssetField.MeterBrand meterBrandField, String str);

    void synchronouslyModifyField(SyviVikField.AssetField.MeterComment meterCommentField, String str);

    void synchronouslyModifyField(SyviVikField.AssetField.MeterFormat meterFormatField, String str);

    /**
     * MeterGps is the one edit here whose value is a LatLon instead of a String.
     */
    void synchronouslyModifyField(SyviVikField.AssetField.MeterGps meterGpsField2, LatLon latLon);

    void synchronouslyModifyField(SyviVikField.AssetField.MeterLocation meterLocationField, String str);

    void synchronouslyModifyField(SyviVikField.AssetField.MeterLocationType meterLocationTypeField, String str);

    void synchronouslyModifyField(SyviVikField.AssetField.MeterModel meterModelField, String str);

    /**
     * The methods from here on have distinct suffixed names, so the field type alone does not
     * choose them. PipeTypeField and WasteWaterSchemeField are taken directly rather than as
     * SyviVikField.AssetField members.
     */
    void synchronouslyModifyField_qcMW0EA_2(SyviVikField.AssetField.NoteOne meterNoteField, String str);

    void synchronouslyModifyField_qcMW0EA_3(SyviVikField.AssetField.CorrectedMeterSerial meterSerialField, String str);

    void synchronouslyModifyField_qcMW0EA_4(SyviVikField.AssetField.MeterSize meterSizeField, String str);

    void synchronouslyModifyField_qcMW0EA_5(SyviVikField.AssetField.CorrectedMiu miuField, String str);

    void synchronouslyModifyField_qcMW0EA_6(SyviVikField.AssetField.OccupierStatus occupierStatusField, String str);

    void synchronouslyModifyField_qcMW0EA_7(SyviVikField.AssetField.Phone phoneField, String str);

    void synchronouslyModifyField_qcMW0EA_8(PipeTypeField pipeTypeField, String str);

    void synchronouslyModifyField_qcMW0EA_9(SyviVikField.AssetField.PropertyType propertyTypeField, String str);

    void synchronouslyModifyField_qcMW0EA_10(SyviVikField.AssetField.CorrectedSequence sequenceField, String str);

    void synchronouslyModifyField_qcMW0EA(WasteWaterSchemeField wasteWaterSchemeField, String str);
}
