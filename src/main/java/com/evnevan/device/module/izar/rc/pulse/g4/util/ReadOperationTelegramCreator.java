/*
 * Builds read request telegrams for a device. Each method starts from
 * HeaderConstants.COMMAND_HEADER, appends one EnumCommandConstant code, the COMMAND_VERSION_READ
 * byte and the caller's controlValue, and returns the result. ReadOperationTelegramParser expects
 * the same command code and version at reply bytes 16 and 17, so each prepareX request pairs with
 * the readX parser for the same command.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.util;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.evnevan.device.module.common.g4.EnumCommandConstant;
import com.evnevan.device.module.common.g4.EnumCommandVersionConstant;

public final class ReadOperationTelegramCreator {

    /**
     * Requests FULL_ERROR_STATE; readAlarms parses the reply.
     */
    public final HexString prepareAlarms(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        // The append order sets the byte layout after the header: command code, then version, then
        // controlValue.
        telegram.append(EnumCommandConstant.FULL_ERROR_STATE.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests LOG_DATALOGGINGPERIOD; readDatalogger parses the reply.
     */
    public final HexString prepareDatalogger(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.LOG_DATALOGGINGPERIOD.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests DATE_TIME; readDateTime parses the reply.
     */
    public final HexString prepareDateTime(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.DATE_TIME.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests DUE_DATE; readDueDate parses the reply.
     */
    public final HexString prepareDueDate(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.DUE_DATE.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests DUE_DATE_INVERSE_COMPACT_PROFILE; readDueDateInverseCompactProfile parses the
     * reply.
     */
    public final HexString prepareDueDateInverseCompactProfile(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.DUE_DATE_INVERSE_COMPACT_PROFILE.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests FUNCTION_PROFILE; readFunctionProfile parses the reply.
     */
    public final HexString prepareFunctionsProfile(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.FUNCTION_PROFILE.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests LIFETIME; readLifetime parses the reply.
     */
    public final HexString prepareLifetime(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.LIFETIME.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }

    /**
     * Requests OWNERSHIP_NUMBER; readOwnershipNumber parses the reply and pads the number field.
     */
    public final HexString prepareOwnershipNumber(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.OWNERSHIP_NUMBER.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }
    
    /**
     * Requests PULSE_WEIGHT; readPulseWeight parses the reply.
     */
    public final HexString preparePulseWeight(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.PULSE_WEIGHT.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }
    
    /**
     * Requests TRANSMISSION_SCHEME; readRfTransmissionScheme parses the reply.
     */
    public final HexString prepareRfTransmissionSchemes(HexString controlValue) {
        HexString telegram = new HexString(HeaderConstants.COMMAND_HEADER);
        telegram.append(EnumCommandConstant.TRANSMISSION_SCHEME.getHexValue());
        telegram.append(EnumCommandVersionConstant.COMMAND_VERSION_READ.getHexValue());
        telegram.append(controlValue);
        return telegram;
    }
}
