package com.bridetra.metering.izar.modules.sensor.status.interpreter.control.mbus;

import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.SensorStatus;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.DefaultStatusMappingsProvider;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import java.util.List;

/**
 * <b>MBUS ERROR REPORT</b>:<br />
 * <br />
 * Uses the MBUS_ERROR_REPORT status source of the sensor type, or the default mapping<br />
 * if the sensor type is missing or has no such source.<br />
 */
public class MbusErrorReport extends SensorStatus {

	/**
	 * Key under which the default mappings hold the fallback MBUS_ERROR_REPORT source.
	 */
	public static final String DEFAULT_MBUS_ERROR_REPORT_SENSOR_TYPE = "default_mbus_error_report";

	public MbusErrorReport(byte[] statusBytes, SensorType sensorType) {

		super(statusBytes);

		// sensorType may be null
		if (sensorType == null || sensorType.getStatusSource(StatusSource.Name.MBUS_ERROR_REPORT) == null) {

			// Covers both a null sensor type and a type lacking an MBUS_ERROR_REPORT source, so
			// statusSource always comes from one of the two lookups.
			statusSource = DefaultStatusMappingsProvider.getDefaultStatusSource(
					DEFAULT_MBUS_ERROR_REPORT_SENSOR_TYPE, StatusSource.Name.MBUS_ERROR_REPORT);
		}
		else {
			statusSource = sensorType.getStatusSource(StatusSource.Name.MBUS_ERROR_REPORT);
		}
	}

	/**
	 * Interprets the status, passing {@code true} as third argument to the interpreter.
	 */
	@Override
	public List<StatusDefinition> getSensorSpecificStates() {

		return izarStatusInterpreter.interpretStatus(status, statusSource, true);
	}
}
