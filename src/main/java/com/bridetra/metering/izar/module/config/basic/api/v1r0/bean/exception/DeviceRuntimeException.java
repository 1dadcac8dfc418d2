/*
 * Unchecked exception that carries an error code and optional message arguments, with a second
 * constructor that also takes a Throwable; both constructors only forward their arguments to
 * GeneralRuntimeException.
 */
package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

/**
 * Device unchecked runtime exception for errors in the configuration API layer.
 *
 */
@SuppressWarnings("nls")
public class DeviceRuntimeException extends GeneralRuntimeException {

    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = -3509479603718578220L;

    /**
     * The varargs may be empty, giving a zero-length array that is passed on with the code.
     */
    public DeviceRuntimeException(IEnumErrorCode<?> enumErrorCode, Object... objects) {
        super(enumErrorCode, objects);
    }

    /**
     * Also passes the Throwable on, placed between the code and the arguments.
     */
    public DeviceRuntimeException(IEnumErrorCode<?> enumErrorCode, Throwable t, Object... objects) {
        super(enumErrorCode, t, objects);
    }

}
