package com.bridetra.metering.izar.module.internal.iface.device.exception.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralRuntimeException;

/**
 * Unchecked exception for RAM access errors, coded by EnumRamErrorMessage.
 */
public class RamDataException extends GeneralRuntimeException {

	private static final long serialVersionUID = 1573986255641712322L;

	/**
	 * @param errorMessage error message.
	 * @param length length.
	 * @param param param.
	 */
	public RamDataException(final EnumRamErrorMessage errorMessage, final Integer length, final Integer param) {
		// The length and param values are passed as two message arguments, in that order.
		super(errorMessage, length, param);
	}

	/**
	 * @param errorMessage error message.
	 * @param parameters parameters.
	 */
	public RamDataException(final EnumRamErrorMessage errorMessage, final Object... parameters) {
		super(errorMessage, parameters);
	}

}
