/*
 * Builds the status mappings for the "kamstrup" sensor from one manufacturer-specific status
 * source. That source holds five named state definitions and a valid-bit-mask setting. Each call
 * creates new objects. A uniqueness failure raised while building is logged and rethrown as the
 * unchecked InitializationException.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.status;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumErrorFlag;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.InterpretationInformation;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorStatusMapping;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.Severity;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusDefinition;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Factory for {@link StatusMappings}.<br>
 */
public class StatusMappingFactory {

	/**
	 * Private so the class is used only through its static method.
	 */
	private StatusMappingFactory() {
	}

	/**
	 * Creates the status mappings of the manufacturer defined states.
	 */
	public static StatusMappings createStatusMappings() {
		try {
			// create mapping for manufacturer defined states
			final StatusSource manufacturer_specific = new StatusSource("manufacturer_specific");
			// Each definition pairs a state name with a mask given as a hex string, a severity and
			// the name of an EnumErrorFlag constant; these four are added as parallel definitions.
			manufacturer_specific.addParallelStatusDef(new StatusDefinition("dry", "0x0100", Severity.MEDIUM, EnumErrorFlag.MINOR_HW.name()));
			manufacturer_specific.addParallelStatusDef(new StatusDefinition("reverse", "0x0200", Severity.MEDIUM, EnumErrorFlag.BACKFLOW.name()));
			manufacturer_specific.addParallelStatusDef(new StatusDefinition("leak", "0x0400", Severity.HIGH, EnumErrorFlag.LEAKAGE.name()));
			manufacturer_specific.addParallelStatusDef(new StatusDefinition("burst", "0x0800", Severity.HIGH, EnumErrorFlag.MAIN_HW.name()));
			// Tamper is the only definition added through the exclusive method, and its mask is
			// "0xFFFF".
			manufacturer_specific.addExclusiveStatusDef(new StatusDefinition("tamper", "0xFFFF", Severity.HIGH, EnumErrorFlag.MANIPULATION.name()));
			final InterpretationInformation interpretationInfo = new InterpretationInformation();
			// This interpretation setting is attached to the whole source, not to a single
			// definition.
			interpretationInfo.addInterpretationInformation("validBitMask", "0x000F");
			manufacturer_specific.setInterpretationInfo(interpretationInfo);

			final SensorType type = new SensorType("kamstrup");
			type.addStatusSource(manufacturer_specific);

			final StatusMappings statusMappings = new StatusMappings();
			final SensorStatusMapping kamstrup = new SensorStatusMapping("kamstrup");
			kamstrup.addStatusSource(manufacturer_specific);

			statusMappings.addSensorStatusMapping(kamstrup);
			return statusMappings;
		} catch (final StatusMappings.NotUniqueException e) {
			final Logger logger = LoggerFactory.getLogger(StatusMappingFactory.class);
			logger.error("Kamstrup manufacturer device states cannot be initialized.", e);
			throw new InitializationException(e);
		}
	}

	/**
	 * Thrown if the entries of the status mappings are not unique.
	 */
	public static final class InitializationException extends RuntimeException {

		public InitializationException(final Throwable cause) {
			super("Kamstrup manufacturer device states cannot be initialized.", cause);
		}
	}

}
