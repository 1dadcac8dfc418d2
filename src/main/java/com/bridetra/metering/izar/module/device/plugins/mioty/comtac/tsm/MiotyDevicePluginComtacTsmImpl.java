/*
 * Decodes payloads of a Mioty sensor into measurements and status entries. The framework gets the
 * device filters from initialize; interpretData reads fixed byte positions of userDataExt into
 * battery voltage, four currents, phase and line voltage extremes, four temperatures and three
 * digital inputs, all added to one measurement stamped with the reception time. determineStatus
 * builds a ComtacTsmSensorStatus from the raw frame and converts its flags into error
 * descriptions. The device description reports the frame's manufacturer with category OTHER, while
 * the view description and post-head parsing hand their input straight back.
 */
package com.bridetra.metering.izar.module.device.plugins.mioty.comtac.tsm;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.CustomTimeZone;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumDeviceCategory;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.time.DateTimePoint;
import com.bridetra.metering.izar.module.internal.readout.utils.ErrorHelper;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.EnumTsPrecision;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.Measurement;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementNumber;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.data.MeasurementQuantity;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceViewDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticStrImpl;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IMiotyDevicePluginSPI;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusInterpreter;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.boundary.StatusMappingsReader;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.SensorType;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import tec.uom.se.quantity.Quantities;
import tec.uom.se.unit.Units;

import org.apache.commons.lang3.ArrayUtils;

/**
 * Implementation of a Mioty device plugin for the comtac TSM device.
 */
public final class MiotyDevicePluginComtacTsmImpl extends IMiotyDevicePluginSPI
{
    /**
     * Each of the filters matches one of the following four Mioty identifiers
     * that are related to the TSM sensor.
     */
    private static final List<DeviceFilterMioty> deviceFilters = java.util.Collections.unmodifiableList(Arrays.asList(
    		new DeviceFilterMioty("5C335C", new HexString("20")), 
    		new DeviceFilterMioty("BC97401", new HexString("20")),
            new DeviceFilterMioty("70B3D5F3F", new HexString("20")),
            new DeviceFilterMioty("70B3D5BF6", new HexString("20"))
    	));
    
    /**
     * Offsets below are absolute indices into userDataExt; a payload of 45 bytes or fewer, or none
     * at all, leaves the measurement with only its time point.
     */
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> interpretData(AbstractReadingData<F, ISemanticValue> abstractReadingData, byte[] userDataExt, int startOfUserData, IReadoutDecryptSPI iReadoutDecryptSPI, 
    		IDevicePluginSPI.IDefaultDataInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDataInterpreter, IInterpretCallable... interpretCallables) 
    {
    	Measurement<ISemanticValue> measurement = abstractReadingData.getOrCreateTimePoint(0, 0, false);
    	long receptionInstant = abstractReadingData.getRawMessage().getReceptionInstant();
    	// A reception instant of 0 or less gives a null time point.
    	DateTimePoint timePoint = receptionInstant > 0 ? new DateTimePoint(receptionInstant, CustomTimeZone.GMT) : null;
    	
    	measurement.setTimePoint(timePoint, EnumTsPrecision.DATE_TIME);
    	
    	// Length above 45 ensures the highest index read, 45, exists.
    	if (ArrayUtils.isNotEmpty(userDataExt) && userDataExt.length > 45)
    	{
    		// Read unsigned, so the state ranges from 0 to 255.
    		int batteryState = userDataExt[4] & 0xFF;
    		double batteryVoltage;
    		// The battery state is mapped to a voltage: a state of 0 is taken as 1.5 Volts
    		// and a state of 200 as a fully charged battery with 3.5 Volts.
    		//
    		// For all other states the following linear equitation is taken:
    		// 3.5 = 1.5 + 200 * x <=> x = (3.5 - 1.5) / 200 = 2 / 200 = 1 / 100
    		//
    		if (batteryState == 0)
    		{
    			batteryVoltage = 1.5;
    		}
    		else if (batteryState == 200)
			{
				batteryVoltage = 3.5;
			}
    		else
    		{
    			double x = 1.0 / 100.0;
    			// State 100 gives 1.5 + 1.0 = 2.5 V; the formula also gives 3.5 V at 200, and
    			// states above 200 go beyond it, for example 255 gives 4.05 V.
    			batteryVoltage = 1.5 + (batteryState * x);
    		}  		
    		
    		DmNumber batteryVoltageDmNumber = new DmNumber(Double.valueOf(batteryVoltage), 2);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(batteryVoltageDmNumber, Units.VOLT), 
    				1,
    				new SemanticValueMioty(SemanticValueMioty.EnumDescription.BATTERY_VOLTAGE)));
    		
    		// Bytes 12 to 15 hold the L1, L2, L3 and N currents; a byte 0x0A becomes 60 A.
    		DmNumber l1Current = toCurrent(userDataExt[12]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(l1Current, Units.AMPERE),
    				1, 
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.CURRENT_L1.toString(), "")));
    		
    		DmNumber l2Current = toCurrent(userDataExt[13]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(l2Current, Units.AMPERE),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.CURRENT_L2.toString(), "")));
    		
    		DmNumber l3Current = toCurrent(userDataExt[14]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(l3Current, Units.AMPERE),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.CURRENT_L3.toString(), "")));
    		
    		DmNumber nCurrent = toCurrent(userDataExt[15]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(nCurrent, Units.AMPERE),
    				1, 
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.CURRENT_N.toString(), "")));
    		
    		// Bytes 19 to 24 hold maximum and minimum pairs of the three phase-to-neutral
    		// voltages, decoded by toVoltage.
    		DmNumber UL1N_maxVoltage = toVoltage(userDataExt[19]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL1N_maxVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL1N_MAX.toString(), "")));
    		
    		DmNumber UL1N_minVoltage = toVoltage(userDataExt[20]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL1N_minVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL1N_MIN.toString(), "")));
    		
    		DmNumber UL2N_maxVoltage = toVoltage(userDataExt[21]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL2N_maxVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL2N_MAX.toString(), "")));
    		
    		DmNumber UL2N_minVoltage = toVoltage(userDataExt[22]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL2N_minVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL2N_MIN.toString(), "")));
    		
    		DmNumber UL3N_maxVoltage = toVoltage(userDataExt[23]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL3N_maxVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL3N_MAX.toString(), "")));
    		
    		DmNumber UL3N_minVoltage = toVoltage(userDataExt[24]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL3N_minVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL3N_MIN.toString(), "")));

    		// Bytes 25 to 30 hold maximum and minimum pairs of the three line-to-line voltages,
    		// which use the wider toLineVoltage scale.
    		DmNumber UL12_maxVoltage = toLineVoltage(userDataExt[25]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL12_maxVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL12_MAX.toString(), "")));

    		DmNumber UL12_minVoltage = toLineVoltage(userDataExt[26]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL12_minVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL12_MIN.toString(), "")));

    		DmNumber UL23_maxVoltage = toLineVoltage(userDataExt[27]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL23_maxVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL23_MAX.toString(), "")));

    		DmNumber UL23_minVoltage = toLineVoltage(userDataExt[28]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL23_minVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL23_MIN.toString(), "")));
    		
    		DmNumber UL31_maxVoltage = toLineVoltage(userDataExt[29]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL31_maxVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL31_MAX.toString(), "")));
    		
    		DmNumber UL31_minVoltage = toLineVoltage(userDataExt[30]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(UL31_minVoltage, Units.VOLT),
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.VOLTAGE_UL31_MIN.toString(), "")));
    		
    		// Bytes 33 to 36 hold four temperatures; a byte 0x46 (70) becomes 20 °C.
    		DmNumber temperature = toTemperature(userDataExt[33]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(temperature, Units.CELSIUS), 
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.TEMPERATURE.toString(), "")));
    		
    		DmNumber ambientTemperature = toTemperature(userDataExt[34]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(ambientTemperature, Units.CELSIUS), 
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.TEMPERATURE_AMBIENT.toString(), "")));
    		
    		DmNumber airSupplyTemperature = toTemperature(userDataExt[35]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(airSupplyTemperature, Units.CELSIUS), 
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.TEMPERATURE_AIR_SUPPLY.toString(), "")));
    		
    		DmNumber reserveTemperature = toTemperature(userDataExt[36]);
    		measurement.addMeasurement(new MeasurementQuantity<>(
    				Quantities.getQuantity(reserveTemperature, Units.CELSIUS), 
    				1,
    				new SemanticStrImpl(ComtacTsmDictionaryEntry.TEMPERATURE_RESERVE.toString(), "")));
    		
    		// All three inputs come from the same byte 45 and are reported as 0 or 1 integers.
    		int digitlInput0 = ComtacTsmSensorStatus.isDigitalInput0(userDataExt[45]) ? 1 : 0;
    		measurement.addMeasurement(new MeasurementNumber<>(Integer.valueOf(digitlInput0), new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_0)));
    		
    		int digitlInput1 = ComtacTsmSensorStatus.isDigitalInput1(userDataExt[45]) ? 1 : 0;
    		measurement.addMeasurement(new MeasurementNumber<>(Integer.valueOf(digitlInput1), new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_1)));
    		
    		int digitlInput2 = ComtacTsmSensorStatus.isDigitalInput2(userDataExt[45]) ? 1 : 0;
    		measurement.addMeasurement(new MeasurementNumber<>(Integer.valueOf(digitlInput2), new SemanticValueMioty(SemanticValueMioty.EnumDescription.DIGITAL_INPUT_2)));
    	}
    	
    	return abstractReadingData;
    }
    
    /**
     * Returns the same unmodifiable list on every call, so callers cannot change the filters.
     */
    @Override
    public final List<DeviceFilterMioty> initialize()
    {
        return deviceFilters;
    }

    /**
     * Builds a new description per call; the default interpreter and callables are not consulted.
     */
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceDesc interpretDeviceDesc(AbstractReadingData<F, ISemanticValue> abstractReadingData,
    		IDevicePluginSPI.IDefaultDeviceDescInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultDeviceDescInterpreter,
            IInterpretCallable... interpretCallables)
    {
    	DeviceDesc deviceDesc = new DeviceDesc();
    	
    	deviceDesc.setManufacturerName(abstractReadingData.getFrameDescription().getManufacturerName());
    	
        deviceDesc.setDeviceMedium(EnumDeviceCategory.OTHER);
        
        return deviceDesc;
    }
    
    @Override
    public final <F extends AbstractFrameDescMioty> DeviceViewDesc getViewDesc(AbstractReadingData<F, ISemanticValue> abstractReadingData,
    		IDevicePluginSPI.IDefaultViewDescGetter<AbstractFrameDescMioty, ISemanticValue> defaultViewDescGetter,
            IInterpretCallable... miotyFrameInterpreters)
    {
        // Delegates entirely to the framework's default view description.
        return defaultViewDescGetter.getViewDesc(abstractReadingData, miotyFrameInterpreters);
    }
    
    @Override
    public final <F extends AbstractFrameDescMioty> List<DeviceErrorDesc> determineStatus(AbstractReadingData<F, ISemanticValue> abstractReadingData, 
    		IDevicePluginSPI.AbstractDefaultStatusInterpreter<AbstractFrameDescMioty, ISemanticValue> defaultStatusInterpreter, 
            IInterpretCallable... interpretCallables)
    {
    	// The whole raw frame, not userDataExt, is what ComtacTsmSensorStatus receives, so its
    	// byte indices count from the start of the frame.
    	byte[] dataBlock = abstractReadingData.getRawMessage().getRawFrame();
    	
    	if (ArrayUtils.isNotEmpty(dataBlock))
    	{
    		// The status mappings are read and a new interpreter built on every call.
    		StatusInterpreter statusInterpreter = new StatusInterpreter(StatusMappingsReader.getStatusMappingsV2R0());
    		SensorType sensorType = statusInterpreter.getSensorType("comtac");
    		
    		ComtacTsmSensorStatus sensorStatus = new ComtacTsmSensorStatus(dataBlock, sensorType);
    		
    		// Requires the mappings to contain a "comtac" sensor type, since its name is read
    		// here.
    		return ErrorHelper.INSTANCE.toDeviceErrorDescriptions(sensorStatus, sensorType.getName());
    	}
    	
    	// An empty or absent frame yields no error descriptions.
    	return java.util.Collections.emptyList();
    }
    
    @Override
    public final <F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> postHeadParsing(AbstractReadingData<F, ISemanticValue> abstractReadingData, byte[] bytes, 
    		int startOfUserData, Map<String, IMiotyDevicePluginSPI.IMiotyFrameInterpreter> interpreters, IReadoutDecryptSPI iReadoutDecryptSPI, IInterpretCallable... interpretCallables)
    {
        // No head post-processing is needed; the reading data is returned unchanged.
        return abstractReadingData;
    }
    
    // Current in steps of 6 Ampere.
    private static DmNumber toCurrent(byte value)
    {
    	// Unsigned byte times 6, so 0xFF gives 255 × 6 = 1530 A.
    	double current = 
    			(double)((int)value & 0xFF) * 6.0;

    	return new DmNumber(Double.valueOf(current), 2);
    }
    
	private static DmNumber toVoltage(byte value)
    {
		// Read unsigned, giving 0 to 255.
		int currentHead = (int)value & 0xFF;
    	double voltage;
    	
    	// Two linear ranges meeting at 100 V: 0 to 50 in 2 V steps, then 1 V steps, so 51 gives
    	// 101 V and 255 gives 305 V.
    	if (currentHead <= 50)
    	{
    		voltage = (double)currentHead * 2.0;
    	}
    	else
    	{
    		/*
    		 * For voltage value greater than 50 the following rule is supposed to map them to a framework scheme
    		 * where:
    		 * 
    		 * 		voltage = 100 + (currentHead - 50).
    		 */
    		voltage = 100 + (currentHead - 50);
    	}
    	
    	return new DmNumber(Double.valueOf(voltage), 2);
    }
    
	private static DmNumber toLineVoltage(byte value)
    {
		int currentHead = (int)value & 0xFF;
    	double voltage;
    	
    	// Three ranges joined without gaps: 0 to 144 in 2.5 V steps up to 360 V, 145 to 224 in 1 V
    	// steps up to 440 V, then 2.5 V steps, so 225 gives 442.5 V and 255 gives 517.5 V.
    	if (currentHead <= 144)
    	{
    		voltage = (double)currentHead * 2.5;
    	}
    	else if (currentHead <= 224)
    	{
    		voltage = 360 + (currentHead - 144);
    	}
    	else
    	{
    		voltage = 440 + (currentHead - 224) * 2.5;
    	}
    	
    	return new DmNumber(Double.valueOf(voltage), 2);
    }

	// Temperature with an offset of -50 degrees Celsius.
	private static DmNumber toTemperature(byte value)
    {
    	// Unsigned byte minus 50, so the range is -50 °C for 0 up to 205 °C for 255.
    	double temperature = 
    			(double)((int)value & 0xFF) - 50.0; 

    	return new DmNumber(Double.valueOf(temperature), 2);
    }
	
}
