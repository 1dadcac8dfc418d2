/*
 * Combines field editing and action dispatch for a meter-reading screen, adding synchronous
 * setters for meter action answers, register indices and comments, and the main comment, special
 * instruction and safeguard notice fields.
 */
package com.norvezo.syvivik.viewmodel;

import com.norvezo.syvivik.state.MeterActionsState;
import com.norvezo.syvivik.viewmodel.syvivik.SyviVikAction;

public interface MeterReadingController extends MeterReadingFieldModifier, SyviVikDispatcher {
    void synchronouslyModifyMeterActionAnswer(int id, MeterActionsState.YesNoUnableToVerify meterActionState);

    /**
     * Registers are addressed by int id, with the field and the new value given as a string.
     */
    void synchronouslyModifyRegister(int id, SyviVikField.RegisterIndex field, String value);

    void synchronouslyModifyField(SyviVikField.MainComment commentField, String comment);
    void synchronouslyModifyField(SyviVikField.SpecialInstruction fieldTextEdit, String query);
    void synchronouslyModifyField(SyviVikField.SafeguardNotice fieldTextClear, String query);

     void synchronouslyModifyRegisterComment(int id, SyviVikField.RegisterComment field, String comment);

     /**
      * This redeclares the SyviVikDispatcher method with the same signature.
      */
     @Override
     void asynchronouslyDispatch(SyviVikAction action);
}
