package com.norvezo.syvivik.viewmodel;

import com.norvezo.domain.LatLon;
import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

/**
 * Combines field editing with action dispatch. It redeclares the inherited methods and adds
 * comment, safeguard, special instruction, meter action and register edits.
 */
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
    void synchronouslyModifyField(CommentErrorField commentErrorField, String str);

    @Override
    void synchronouslyModifyField(CustomerNameField customerNameField, String str);

    @Override
    void synchronouslyModifyField(MeterBrandField meterBrandField, String str);

    @Override
    void synchronouslyModifyField(MeterCommentField meterCommentField, String str);

    @Override
    void synchronouslyModifyField(MeterFormatField meterFormatField, String str);

    @Override
    void synchronouslyModifyField(MeterGpsField2 meterGpsField2, LatLon latLon);

    @Override
    void synchronouslyModifyField(MeterLocationField meterLocationField, String str);

    @Override
    void synchronouslyModifyField(MeterLocationTypeField meterLocationTypeField, String str);

    @Override
    void synchronouslyModifyField(MeterModelField meterModelField, String str);

    /**
     * These three overloads exist only on the controller. Code holding just a
     * SyviVikFieldActions reference cannot edit the comment, the safeguard notice or the
     * special instruction.
     */
    void synchronouslyModifyField(CommentField commentField, String str);

    void synchronouslyModifyField(SafeguardNoticeField safeguardNoticeField, String str);

    void synchronouslyModifyField(SpecialInstructionField specialInstructionField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_2(MeterNoteField meterNoteField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_3(MeterSerialField meterSerialField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_4(MeterSizeField meterSizeField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_5(MiuField miuField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_6(OccupierStatusField occupierStatusField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_7(PhoneField phoneField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_8(PipeTypeField pipeTypeField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_9(PropertyTypeField propertyTypeField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA_10(SequenceField sequenceField, String str);

    @Override
    void synchronouslyModifyField_qcMW0EA(WasteWaterSchemeField wasteWaterSchemeField, String str);

    /**
     * Unlike the single-field overloads, these take an int alongside the value. Callers must use
     * it to say which meter action or register the edit applies to.
     */
    void synchronouslyModifyMeterActionAnswer(int i, MeterActionsState.YesNoUnableToVerify yesNoUnableToVerify);

    void synchronouslyModifyRegister(int i, RegisterIndexField registerIndexField, String str);

    void synchronouslyModifyRegisterComment(int i, RegisterCommentField registerCommentField, String str);
}
