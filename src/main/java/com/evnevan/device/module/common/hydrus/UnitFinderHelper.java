package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterWithUnit;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import java.util.HashMap;
import java.util.Map;

import javax.measure.Unit;

import tec.uom.se.unit.Units;

/**
 * This class provides a map which contains the possibility to convert a int value into a {@link Unit}
 * like cubic feet, us gallon etc.
 */
public final class UnitFinderHelper {

	/**
	 * Keys are the device's flow-rate unit codes 0..14. Within each unit family the order is per
	 * second, per minute, per hour, so code = 3 * family + time step (e.g. 7 = US gallon per
	 * minute).
	 */
	private static final Map<Integer, Unit<?>> FLOW_RATE_MAP;
	
	static {
		FLOW_RATE_MAP = new HashMap<>();
		//FlowRate in m3/s, m3/min, m3/h, l/s, l/min, l/h, gal/s, gal/min, gal/h, igal/s, igal/min, igal/h, ft3/s, ft3/min, ft3/h
		FLOW_RATE_MAP.put(0, Units.CUBIC_METRE.divide(Units.SECOND));
		FLOW_RATE_MAP.put(1, Units.CUBIC_METRE.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(2, Units.CUBIC_METRE.divide(Units.HOUR));
		FLOW_RATE_MAP.put(3, Units.LITRE.divide(Units.SECOND));
		FLOW_RATE_MAP.put(4, Units.LITRE.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(5, Units.LITRE.divide(Units.HOUR));
		FLOW_RATE_MAP.put(6, AdvUnits.US_GALLON.divide(Units.SECOND));
		FLOW_RATE_MAP.put(7, AdvUnits.US_GALLON.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(8, AdvUnits.US_GALLON.divide(Units.HOUR));
		FLOW_RATE_MAP.put(9, AdvUnits.IMP_GALLON.divide(Units.SECOND));
		FLOW_RATE_MAP.put(10, AdvUnits.IMP_GALLON.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(11, AdvUnits.IMP_GALLON.divide(Units.HOUR));
		FLOW_RATE_MAP.put(12, AdvUnits.CUBIC_FEET.divide(Units.SECOND));
		FLOW_RATE_MAP.put(13, AdvUnits.CUBIC_FEET.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(14, AdvUnits.CUBIC_FEET.divide(Units.HOUR));
	}

	/**
	 * private constructor
	 */
	private UnitFinderHelper() {
		//empty because of helper
	}

	/**
	 * finds the {@link Unit} which belongs to the read integer parameter 
	 * @param intParamValue a int parameter read from the device
	 * @return {@link Unit}
	 * @throws ParameterUnknownValueException if no {@link Unit} is mapped to the value
	 */
	public static Unit<?> getUnitFlowRate(int intParamValue) throws ParameterUnknownValueException {
		// Any code outside 0..14, including negative codes, has no entry and ends in
		// ParameterUnknownValueException instead of a null unit.
		final Unit<?> unit = FLOW_RATE_MAP.get(intParamValue);
		if (unit == null) {
			throw new ParameterUnknownValueException(EnumParameterErrorMessage.VALUE_UNKNOWN);
		}
		return unit;
	}

	/**
	 * sets a {@link Unit} on a parameter depending on the integer parameter
	 * @param parameter the parameter
	 * @param intValue the integer paramter
	 */
	public static void setUnitFlowRate(IParameterWithUnit parameter, int intValue) {
		// An unknown code propagates the exception before setUnit is called, so the parameter
		// keeps its previous unit.
		parameter.setUnit(getUnitFlowRate(intValue));
	}
}
