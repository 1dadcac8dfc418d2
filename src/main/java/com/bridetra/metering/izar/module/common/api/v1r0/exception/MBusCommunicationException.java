/*
 * Signals an M-Bus communication failure by passing an error code, such as one from the nested
 * enum, to GeneralException.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.exception;

public class MBusCommunicationException extends GeneralException {

    private static final long serialVersionUID = -1588210903561428247L;

    public enum EnumMBusCommunicationExceptionMessage
            implements IEnumErrorCode<TelegramGeneratorException.EnumTelegramGenerationErrorCode> {
        NO_DEVICE_DEFINED, NO_PHYSICAL_WRITER_READER, NO_IZARCENTER_DEFINED
    }

    /**
     * Any extra values travel unchanged alongside the code.
     */
    public MBusCommunicationException(IEnumErrorCode<?> code, Object... values) {
        super(code, values);
    }
}
