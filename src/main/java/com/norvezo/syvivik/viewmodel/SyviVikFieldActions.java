package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.LatLon;

/**
 * These are the per-field edit entry points, where the field type selects the overload. Adding a
 * field means adding a method here and redeclaring it in SyviVikController.
 */
public interface SyviVikFieldActions {
    void launchEditMeterActivity(LatLon latLon);

    void launchMeterMiuBarcodeScanner();

    void launchMeterSerialBarcodeScanner();

    void synchronouslyModifyField(CommentErrorField commentErrorField, String str);

    void synchronouslyModifyField(CustomerNameField customerNameField, String str);

    void synchronouslyModifyField(MeterBrandField meterBrandField, String str);

    void synchronouslyModifyField(MeterCommentField meterCommentField, String str);

    void synchronouslyModifyField(MeterFormatField meterFormatField, String str);

    void synchronouslyModifyField(MeterGpsField2 meterGpsField2, LatLon latLon);

    void synchronouslyModifyField(MeterLocationField meterLocationField, String str);

    void synchronouslyModifyField(MeterLocationTypeField meterLocationTypeField, String str);

    void synchronouslyModifyField(MeterModelField meterModelField, String str);

    /**
     * From here on the methods carry numbered suffixes instead of sharing one name. Callers must
     * pick the method whose parameter matches the field type.
     */
    void synchronouslyModifyField_qcMW0EA_2(MeterNoteField meterNoteField, String str);

    void synchronouslyModifyField_qcMW0EA_3(MeterSerialField meterSerialField, String str);

    void synchronouslyModifyField_qcMW0EA_4(MeterSizeField meterSizeField, String str);

    void synchronouslyModifyField_qcMW0EA_5(MiuField miuField, String str);

    void synchronouslyModifyField_qcMW0EA_6(OccupierStatusField occupierStatusField, String str);

    void synchronouslyModifyField_qcMW0EA_7(PhoneField phoneField, String str);

    void synchronouslyModifyField_qcMW0EA_8(PipeTypeField pipeTypeField, String str);

    void synchronouslyModifyField_qcMW0EA_9(PropertyTypeField propertyTypeField, String str);

    void synchronouslyModifyField_qcMW0EA_10(SequenceField sequenceField, String str);

    void synchronouslyModifyField_qcMW0EA(WasteWaterSchemeField wasteWaterSchemeField, String str);
}
