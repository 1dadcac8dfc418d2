/*
 * Signals a telegram generation failure; the constructor accepts only codes typed to the nested
 * enum, whose single value reports a missing device ID.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.exception;

public class TelegramGeneratorException extends GeneralException {

    private static final long serialVersionUID = -6997186544848193664L;

    public enum EnumTelegramGenerationErrorCode implements IEnumErrorCode<EnumTelegramGenerationErrorCode> {
        NO_DEVICE_ID_DEFINED;
    }

    public TelegramGeneratorException(IEnumErrorCode<EnumTelegramGenerationErrorCode> code) {
        super(code);
    }
}
