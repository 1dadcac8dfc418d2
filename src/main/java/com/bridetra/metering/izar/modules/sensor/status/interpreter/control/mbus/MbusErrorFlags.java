package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

/**
 * <b>MBUS ERROR FLAGS</b>:<br />
 * <br />
 * The error flags are interpreted with the MBUS_ERROR_FLAGS status source of the given sensor type.<br />
 */
public class MbusErrorFlags extends SensorStatus {

	/**
	 * sensorType must not be null. Unlike MbusErrorReport, there is no default source to fall back
	 * to.
	 */
	public MbusErrorFlags(byte[] statusBytes, SensorType sensorType) {
		super(statusBytes);
		statusSource = sensorType.getStatusSource(StatusSource.Name.MBUS_ERROR_FLAGS);
	}
}
