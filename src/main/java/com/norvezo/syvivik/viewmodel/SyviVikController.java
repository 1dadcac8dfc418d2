/*
 * Full edit surface of the meter reading form. It joins SyviVikFieldActions and SyviVikDispatcher
 * and redeclares their methods with @Override. It then adds edits that only the controller offers:
 * the main comment, safeguard notice, special instruction, meter action answers and registers. The
 * type of the field argument chooses each field edit, and every value is a String except MeterGps,
 * which takes a LatLon. Whole actions go through asynchronouslyDispatch instead.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

public interface SyviVikController extends SyviVikFieldActions, SyviVikDispatcher {
    @Override // com.norvezo.syvivik.viewmodel.SyviVikDispatcher
    void asynchronouslyDispatch(SyviVikAction syviVikAction);

    @Override
    void launchEditMeterActivity(LatLon latLon);

    @Override
    void launchMeterMiuBarcodeScanner();

    @Override
    void launchMeterSerialBarcodeScanner();

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.What3Words commentErrorField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.CustomerName customerNameField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterBrand meterBrandField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterComment meterCommentField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterFormat meterFormatField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterGps meterGpsField2, LatLon latLon);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterLocation meterLocationField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterLocationType meterLocationTypeField, String str);

    @Override
    void synchronouslyModifyField(SyviVikField.AssetField.MeterModel meterModelField, String str);

    /**
     * These three overloads exist only on the controller. Code holding just a
     * SyviVikFieldActions reference cannot edit the comment, the safeguard notice or the
     * special instruction.
     */
    void synchronouslyModifyField(SyviVikField.MainComment commentField, String str);

    void synchronouslyModifyField(SyviVikField.SafeguardNotice safeguardNoticeField, String str);

    void synchronouslyModifyField(SyviVikField.SpecialInstruction specialInstructionField, String str);

    /**
     * The suffixed _qcMW0EA methods are separate names, not overloads. Each override must keep
     * exactly the suffix used in SyviVikFieldActions, and callers choose these by name rather than
     * by field type alone.
     */
    @Override
    void synchronouslyModifyField_qcMW0EA_2(SyviVikField.AssetField.NoteOne meterNoteField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_3(SyviVikField.AssetField.CorrectedMeterSerial meterSerialField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_4(SyviVikField.AssetField.MeterSize meterSizeField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_5(SyviVikField.AssetField.CorrectedMiu miuField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_6(SyviVikField.AssetField.OccupierStatus occupierStatusField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_7(SyviVikField.AssetField.Phone phoneField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_8(PipeTypeField pipeTypeField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_9(SyviVikField.AssetField.PropertyType propertyTypeField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_10(SyviVikField.AssetField.CorrectedSequence sequenceField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA(WasteWaterSchemeField wasteWaterSchemeField, String str);

    /**
     * Unlike the field edits, this method and the two register methods below take a leading int as
     * well as the value.
     */
    void synchronouslyModifyMeterActionAnswer(int i, MeterActionsState.YesNoUnableToVerify yesNoUnableToVerify);

    /**
     * Pairs a RegisterIndex field with that leading int and a String value. The register comment
     * edit below follows the same shape with a RegisterComment field.
     */
    void synchronouslyModifyRegister(int i, SyviVikField.RegisterIndex registerIndexField, String str);

    void synchronouslyModifyRegisterComment(int i, SyviVikField.RegisterComment registerCommentField, String str);
}
