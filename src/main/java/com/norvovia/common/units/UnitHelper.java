package com.norvovia.common.units;

import com.norvovia.common.enums.Alarm;
import com.norvovia.common.enums.AlarmMain;
import com.norvovia.common.enums.DeviceType;
import com.norvovia.common.exceptions.InvalidParameterException;
import com.norvovia.common.units.MeterUnit.Base;
import com.norvovia.common.util.addressexception.AddressValueException;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Helpers for decoding units and alarms.
 */
public class UnitHelper {

    private static UnitHelper instance;

    /**
     * @return UnitHelper
     */
    public static UnitHelper getInstance() {
        if (instance == null) {
            instance = new UnitHelper();
        }
        return instance;
    }

    /**
     * @param unit
     * @return MeterUnit
     * @throws AddressValueException
     */
    public static MeterUnit parseUnit(byte unit) throws AddressValueException {
        // The top five bits select the base and the low three bits the exponent. For example, 0x13
        // is MILLI_LITER with exponent 3, which is litres. 0x9B is US_GALLON with exponent 0.
        Base base;
        // Check for base unit
        switch (unit & 0xf8) {
            case 0x18: // 24
                // KG Units
                base = Base.KILO_GRAM;
                break;

            case 0x10: // 16
                // Volume
                base = Base.MILLI_LITER;
                break;
            case 0x80: // -128
                // Energy
                base = Base.WATT_HOUR;
                break;
            case 0x88: // -120
                // Energy
                base = Base.KILO_JOULE;
                break;
            case 0xB8: // -72
                // Volume
                base = Base.ACRE_FOOT;
                break;
            case 0x90: // -112
                // Volume
                base = Base.UK_GALLON;
                break;
            case 0x98: // -104
                // Volume
                base = Base.US_GALLON;
                break;
            case 0xA0: // -96
                // Volume - CUBIC_FOOT
                base = Base.CUBIC_FOOT;
                break;
            default:
                // The value is masked with 0xff so a negative byte prints as 0 to 255.
                throw new AddressValueException("Unexpected unit: " + (unit&0xff));
            }
            // Get exponent
            int exponent;
            switch (base) {
            case MILLI_LITER:
            case WATT_HOUR:
            case KILO_JOULE:
                // The exponent range here is 0 to 7.
                exponent = unit & 0x7;
                break;
            case ACRE_FOOT:
            case US_GALLON:
            case UK_GALLON:
            case KILO_GRAM:
            case CUBIC_FOOT:
                // The exponent is offset by 3, so the range is -3 to 4. Bits 011 give exponent 0.
                exponent = (unit & 0x7) - 3;
                break;
            case UNKNOWN:
                exponent = 0;
                break;
            default:
                throw new InvalidParameterException("Unimplemented unit: " + base);

        }
        return MeterUnit.from(base, exponent);
    }

    /**
     * Filter 32 bit alarms by mask from protocol message and return them in a set.
     * 
     * @param mask all alarm bits received from the device as an integer
     * @param unitMode the type of device the alarms belong to
     * @param buildAlarm enum values of alarms to filter
     * @return set of alarms from given mask
     */
    public static Set<Alarm> filterAlarms(Integer mask, DeviceType unitMode, Alarm[] buildAlarm) {
        // The id -1 stands for "no device type". With it, CABLE_CUT and METROLOGY_UNAVAILABLE are
        // left out.
        int unitmode_id;
        if (unitMode != null) {
            unitmode_id = unitMode.getId();
        } else {
            unitmode_id = -1;
        }
        // LinkedHashSet keeps the order of the given alarms
        Set<Alarm> alarms = new LinkedHashSet<Alarm>();
        // A null mask gives an empty set.
        if (mask != null) {
        	boolean shouldAdd;
            for (Alarm alarm : buildAlarm) {
                // Every bit of the alarm value must be set in the mask. An alarm with value 0
                // always matches.
                if ((mask & alarm.getValue()) == alarm.getValue()) {
                	shouldAdd=true;
                	// CABLE_CUT is kept only for PULSERF_433, and METROLOGY_UNAVAILABLE only for
                	// IPERL_433. Every other alarm is kept whenever its bits match.
                	if(alarm==AlarmMain.CABLE_CUT || alarm==AlarmMain.METROLOGY_UNAVAILABLE){
                		shouldAdd = 
	                		(alarm==AlarmMain.CABLE_CUT && unitmode_id==DeviceType.PULSERF_433.getId())||
		                	(alarm==AlarmMain.METROLOGY_UNAVAILABLE && unitmode_id==DeviceType.IPERL_433.getId());
                	}
                	if(shouldAdd){
                		alarms.add(alarm);
                	}
                }
            }
        }
        return alarms;
    }

}
