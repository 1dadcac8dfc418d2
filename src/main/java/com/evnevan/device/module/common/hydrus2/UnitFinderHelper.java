package com.evnevan.device.module.common.hydrus2;

import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IReadonlyRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterWithUnit;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;
import com.evnevan.device.module.common.hydrus.IHydrusVariant;

import java.util.HashMap;
import java.util.Map;

import javax.measure.Unit;
import javax.measure.quantity.Temperature;
import javax.measure.quantity.Volume;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

/**
 * Helper class for device modules (e.g. Hydrus) to get units and decimal places from corresponding parameters
 * 
 * @param <R>
 *            ramvariable id
 */
public final class UnitFinderHelper<R extends IEnumParameters> {
	/**
	 * mapping of code to unit
	 */
	private static final Map<Integer, Unit<?>> FLOW_RATE_MAP = new HashMap<>();
	static {
		// Each code's low nibble picks the volume unit, in the same order as getVolumeUnit (0 kL,
		// 1 m³, 2 ft³, 3 US gal, 4 imp gal). The high nibble picks the time base (0x0 per second,
		// 0x1 per minute, 0x2 per hour). For example, 0x21 is m³/h. Codes not listed, such as 0x05
		// or 0x30, throw in getFlowrateUnitStatic.
		FLOW_RATE_MAP.put(Integer.valueOf(0x0), MetricPrefix.KILO(Units.LITRE).divide(Units.SECOND));
		FLOW_RATE_MAP.put(Integer.valueOf(0x1), Units.CUBIC_METRE.divide(Units.SECOND));
		FLOW_RATE_MAP.put(Integer.valueOf(0x2), AdvUnits.CUBIC_FEET.divide(Units.SECOND));
		FLOW_RATE_MAP.put(Integer.valueOf(0x3), AdvUnits.US_GALLON.divide(Units.SECOND));
		FLOW_RATE_MAP.put(Integer.valueOf(0x4), AdvUnits.IMP_GALLON.divide(Units.SECOND));
		FLOW_RATE_MAP.put(Integer.valueOf(0x10), MetricPrefix.KILO(Units.LITRE).divide(Units.MINUTE));
		FLOW_RATE_MAP.put(Integer.valueOf(0x11), Units.CUBIC_METRE.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(Integer.valueOf(0x12), AdvUnits.CUBIC_FEET.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(Integer.valueOf(0x13), AdvUnits.US_GALLON.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(Integer.valueOf(0x14), AdvUnits.IMP_GALLON.divide(Units.MINUTE));
		FLOW_RATE_MAP.put(Integer.valueOf(0x20), MetricPrefix.KILO(Units.LITRE).divide(Units.HOUR));
		FLOW_RATE_MAP.put(Integer.valueOf(0x21), Units.CUBIC_METRE.divide(Units.HOUR));
		FLOW_RATE_MAP.put(Integer.valueOf(0x22), AdvUnits.CUBIC_FEET.divide(Units.HOUR));
		FLOW_RATE_MAP.put(Integer.valueOf(0x23), AdvUnits.US_GALLON.divide(Units.HOUR));
		FLOW_RATE_MAP.put(Integer.valueOf(0x24), AdvUnits.IMP_GALLON.divide(Units.HOUR));
	}

	/**
	 * The volumeDefinitions* and flowCalculation* registers feed the unit lookups and the high-res
	 * decimal places. The output* and dataRecordOutput* registers feed the plain and data-record
	 * decimal places.
	 */
	private final R volumeDefinitionsUnit;
	private final R volumeDefinitionsDecimalPlace;
	private final R outputVolumeDecimalPlace;
	private final R dataRecordOutputVolumeDecimalPlace;
	private final R flowCalculationUnit;
	private final R flowCalculationDecimalPlace;
	private final R outputVolumeFlowDecimalPlace;
	private final R dataRecordOutputVolumeFlowDecimalPlace;
	private final R temperatureOutputUnit;

	/**
	 * constructor
	 * 
	 * @param volumeDefinitionsUnit
	 *            {@link R}
	 * @param volumeDefinitionsDecimalPlace
	 *            {@link R}
	 * @param outputVolumeDecimalPlace
	 *            {@link R}
	 * @param dataRecordOutputVolumeDecimalPlace
	 *            {@link R}
	 * @param flowCalculationUnit
	 *            {@link R}
	 * @param flowCalculationDecimalPlace
	 *            {@link R}
	 * @param outputVolumeFlowDecimalPlace
	 *            {@link R}
	 * @param dataRecordOutputVolumeFlowDecimalPlace
	 *            {@link R}
	 * @param temperatureOutputUnit
	 *            {@link R}
	 */
	public UnitFinderHelper(
		R volumeDefinitionsUnit,
		R volumeDefinitionsDecimalPlace,
		R outputVolumeDecimalPlace,
		R dataRecordOutputVolumeDecimalPlace,
		R flowCalculationUnit,
		R flowCalculationDecimalPlace,
		R outputVolumeFlowDecimalPlace,
		R dataRecordOutputVolumeFlowDecimalPlace,
		R temperatureOutputUnit) {
		super();
		this.volumeDefinitionsUnit = volumeDefinitionsUnit;
		this.volumeDefinitionsDecimalPlace = volumeDefinitionsDecimalPlace;
		this.outputVolumeDecimalPlace = outputVolumeDecimalPlace;
		this.dataRecordOutputVolumeDecimalPlace = dataRecordOutputVolumeDecimalPlace;
		this.flowCalculationUnit = flowCalculationUnit;
		this.flowCalculationDecimalPlace = flowCalculationDecimalPlace;
		this.outputVolumeFlowDecimalPlace = outputVolumeFlowDecimalPlace;
		this.dataRecordOutputVolumeFlowDecimalPlace = dataRecordOutputVolumeFlowDecimalPlace;
		this.temperatureOutputUnit = temperatureOutputUnit;
	}

	/**
	 * get flow rate unit
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return {@link Unit}
	 */
	public Unit<?> getFlowrateUnit(IReadonlyRamData<R> data) {
		// Unit codes are read with getTypeC(true), while every decimal-place register here uses
		// getTypeC(false). getVolumeUnit reads its code the same way as this method.
		return getFlowrateUnitStatic(data.getRamVariableValue(flowCalculationUnit).getTypeC(true).intValue());
	}

	/**
	 * get flow rate unit
	 * 
	 * @param val
	 *            the data
	 * @return {@link Unit}
	 */
	public Unit<?> getFlowrateUnit(int val) {
		return getFlowrateUnitStatic(val);
	}

	/**
	 * get flow rate unit
	 * 
	 * @param val
	 *            the data
	 * @return {@link Unit}
	 */
	public static Unit<?> getFlowrateUnitStatic(int val) {
		// This never returns null. An unknown code throws instead, so callers need no null check.
		final Unit<?> unit = FLOW_RATE_MAP.get(Integer.valueOf(val));
		if (unit != null) {
			return unit;
		}
		throw new ParameterUnknownValueException(EnumParameterErrorMessage.VALUE_UNKNOWN);
	}

	/**
	 * get flow rate decimal places
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return amount of decimal places
	 */
	public int getFlowrateDecimalPlaces(IReadonlyRamData<R> data) {
		return data.getRamVariableValue(outputVolumeFlowDecimalPlace).getTypeC(false).intValue();
	}

	/**
	 * get flow rate decimal places for data records
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @param variant
	 *            {@link IHydrusVariant}
	 * @return amount of decimal places
	 */
	public int getFlowrateDecimalPlacesDataRecords(IReadonlyRamData<R> data, IHydrusVariant variant) {
		// Only Hydrus2 Fw113ff variants have a separate data-record flow register. Other variants
		// return the same value as getFlowrateDecimalPlaces.
		if (variant.isHydrus2Fw113ff()) {
			return data.getRamVariableValue(dataRecordOutputVolumeFlowDecimalPlace).getTypeC(false).intValue();
		} else {
			return getFlowrateDecimalPlaces(data);
		}
	}

	/**
	 * get flow rate decimal places for highres registers
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return amount of decimal places
	 */
	public int getFlowrateDecimalPlacesHighRes(IReadonlyRamData<R> data) {
		return data.getRamVariableValue(flowCalculationDecimalPlace).getTypeC(false).intValue();
	}

	/**
	 * get temperature unit
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return {@link Unit}<{@link Temperature}>
	 */
	public Unit<Temperature> getTemperatureUnit(IReadonlyRamData<R> data) {
		final int t = getTemperatureOutputUnit(data);
		// Only 1 (Celsius) and 2 (Fahrenheit) are accepted. Any other value, 0 included, throws
		// with the raw value passed as the exception argument.
		switch (t) {
		case 1:
			return Units.CELSIUS;
		case 2:
			return AdvUnits.FAHRENHEIT;
		default:
			throw new ParameterUnknownValueException(Integer.valueOf(t));
		}
	}

	/**
	 * get temperature output unit
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return temperature output unit
	 */
	private int getTemperatureOutputUnit(IReadonlyRamData<R> data) {
		return data.getRamVariableValue(temperatureOutputUnit).getTypeC(false).intValue();
	}

	/**
	 * get volume decimal places
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return amount of decimal places
	 */
	public int getVolumeDecimalPlaces(IReadonlyRamData<R> data) {
		return data.getRamVariableValue(outputVolumeDecimalPlace).getTypeC(false).intValue();
	}

	/**
	 * get volume decimal places for data records
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @param variant
	 *            {@link IHydrusVariant}
	 * @return amount of decimal places
	 */
	public int getVolumeDecimalPlacesDataRecords(IReadonlyRamData<R> data, IHydrusVariant variant) {
		// Only Hydrus2 Fw113ff variants have a separate data-record volume register. Other
		// variants return the same value as getVolumeDecimalPlaces.
		if (variant.isHydrus2Fw113ff()) {
			return data.getRamVariableValue(dataRecordOutputVolumeDecimalPlace).getTypeC(false).intValue();
		} else {
			return getVolumeDecimalPlaces(data);
		}
	}

	/**
	 * get volume decimal places for highres register
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return amount of decimal places
	 */
	public int getVolumeDecimalPlacesHighRes(IReadonlyRamData<R> data) {
		return data.getRamVariableValue(volumeDefinitionsDecimalPlace).getTypeC(false).intValue();
	}

	/**
	 * get volume unit
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @return {@link Unit}<{@link Volume}>
	 */
	public Unit<Volume> getVolumeUnit(IReadonlyRamData<R> data) {
		return getVolumeUnit(data, volumeDefinitionsUnit);
	}

	/**
	 * get volume unit
	 * 
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 * @param ramVar
	 *            {@link IEnumParameters} ram variable of unit
	 * @return {@link Unit}<{@link Volume}>
	 */
	private Unit<Volume> getVolumeUnit(IReadonlyRamData<R> data, R ramVar) {
		final int val = data.getRamVariableValue(ramVar).getTypeC(true).intValue();
		// Codes 0 to 4 must stay aligned with the low nibble of FLOW_RATE_MAP; add a new unit in
		// both places. Any other code throws.
		switch (val) {
		case 0:
			return MetricPrefix.KILO(Units.LITRE);
		case 1:
			return Units.CUBIC_METRE;
		case 2:
			return AdvUnits.CUBIC_FEET;
		case 3:
			return AdvUnits.US_GALLON;
		case 4:
			return AdvUnits.IMP_GALLON;
		default:
			throw new ParameterUnknownValueException(EnumParameterErrorMessage.VALUE_UNKNOWN);
		}
	}

	/**
	 * set flow rate unit
	 * 
	 * @param parameterWithUnit
	 *            {@link IParameterWithUnit} to set unit
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 */
	public void setFlowrateUnit(IParameterWithUnit parameterWithUnit, IReadonlyRamData<R> data) {
		// The lookup runs before setUnit, so an unknown code throws and leaves the parameter's
		// unit unchanged.
		parameterWithUnit.setUnit(getFlowrateUnit(data));
	}

	/**
	 * set volume unit
	 * 
	 * @param parameterWithUnit
	 *            {@link IParameterWithUnit}
	 * @param data
	 *            {@link IReadonlyRamData} of current implementation
	 */
	public void setVolumeUnit(IParameterWithUnit parameterWithUnit, IReadonlyRamData<R> data) {
		// The lookup runs before setUnit, so an unknown code throws and leaves the parameter's
		// unit unchanged.
		parameterWithUnit.setUnit(getVolumeUnit(data));
	}
}
