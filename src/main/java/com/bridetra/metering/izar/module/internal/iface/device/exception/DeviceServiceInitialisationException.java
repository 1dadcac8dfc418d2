package com.bridetra.metering.izar.module.internal.iface.device.exception;

import com.bridetra.metering.izar.module.common.api.v1r0.exception.GeneralException;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;

/**
 * Exception when an abstract device could not be instantiated because one or more vital input files are missing.
 * The following reasons are possible:<br>
 * <ul>
 * <li>no valid DeviceModel exception could be read from the disk</li>
 * <li>no valid UserInterface definition file could be found</li>
 * </ul>
 */
public class DeviceServiceInitialisationException extends GeneralException {

	/**
	 * Checked base for service setup failures; subclasses fix the error code and add their own
	 * detail field.
	 */
	private static final long serialVersionUID = 8894873468106499387L;

	/**
	 * @param errorMessage error message.
	 */
	public DeviceServiceInitialisationException(final IEnumErrorCode<?> errorMessage) {
		super(errorMessage);
	}

	public DeviceServiceInitialisationException(final IEnumErrorCode<?> errorMessage, final Throwable cause) {
		// An empty argument array is passed so the cause overload supplies no message parameters.
		super(errorMessage, cause, new Object[0]);
	}

}
