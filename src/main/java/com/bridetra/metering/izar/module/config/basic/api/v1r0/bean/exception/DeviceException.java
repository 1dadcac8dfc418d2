package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

import java.io.IOException;

/**
 *
 * Device exception to be thrown by the API if anything is wrong with the physical device.
 *
 */
@SuppressWarnings("nls")
public class DeviceException extends GeneralException {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -3509479603718578220L;

    /**
     * This takes the error code alone, with no cause and no message arguments.
     */
    public DeviceException(IEnumErrorCode<?> enumErrorCode) {
        super(enumErrorCode);
    }

    /**
     * The objects are passed on with the error code to GeneralException.
     */
    public DeviceException(IEnumErrorCode<?> enumErrorCode, Object... objects) {
        super(enumErrorCode, objects);
    }

    /**
     * Instantiates a new device exception.
     *
     * @param enumErrorCode the enum error code
     * @param t the cause to be set inside the new exception
     */
    public DeviceException(IEnumErrorCode<?> enumErrorCode, Throwable t) {
        // The empty array selects the super constructor that takes a cause, while adding no
        // message arguments.
        super(enumErrorCode, t, new Object[0]);
    }

    /**
     * Every IOException maps to COMMUNICATION_FAILED, and the IOException is kept as the cause.
     */
    public DeviceException(IOException t) {
        super(EnumDeviceErrorMessage.COMMUNICATION_FAILED, t, new Object[0]);
    }

}
