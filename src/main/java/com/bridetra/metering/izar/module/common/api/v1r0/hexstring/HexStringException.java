/*
 * Unchecked exception for hex-string errors, built from an EnumHexStringErr code with an optional
 * cause and optional arguments, each handed straight to GeneralRuntimeException.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.hexstring;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;

public class HexStringException extends GeneralRuntimeException {

    private static final long serialVersionUID = -2233798118499484875L;

    public HexStringException(EnumHexStringErr code) {
        super(code);
    }

    public HexStringException(EnumHexStringErr code, Object... arguments) {
        super(code, arguments);
    }

    public HexStringException(EnumHexStringErr code, Throwable e) {
        super(code, e);
    }

    /**
     * Combines both optional parts, with the cause placed before the arguments.
     */
    public HexStringException(EnumHexStringErr code, Throwable e, Object... arguments) {
        super(code, e, arguments);
    }
}
