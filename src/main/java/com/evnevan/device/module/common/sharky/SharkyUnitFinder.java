/*
 * Assigns measurement units to device parameters from numeric unit codes, most of them read from
 * RAM variables named by a SharkyUnitRamParam and decoded with getTypeC(false). getUnitPulsIn is
 * the central table for pulse-input codes 0 to 7, and getUnitPulsInDimension groups the same codes
 * as energy, volume or any. The setUnit methods read their code, choose a unit and call setUnit on
 * the parameter, with setUnitPulsIn and setUnitTariff reusing getUnitPulsIn. Codes outside the
 * accepted values throw ParameterUnknownValueException carrying that code.
 */
package com.evnevan.device.module.common.sharky;

import static com.bridetra.metering.izar.module.unit.api.AdvUnits.BTU;
import static com.bridetra.metering.izar.module.unit.api.AdvUnits.CALORIE;
import static com.bridetra.metering.izar.module.unit.api.AdvUnits.US_GALLON;
import static tec.uom.se.unit.MetricPrefix.GIGA;
import static tec.uom.se.unit.MetricPrefix.KILO;
import static tec.uom.se.unit.MetricPrefix.MEGA;
import static tec.uom.se.unit.Units.CUBIC_METRE;
import static tec.uom.se.unit.Units.HOUR;
import static tec.uom.se.unit.Units.JOULE;
import static tec.uom.se.unit.Units.MINUTE;
import static tec.uom.se.unit.Units.WATT;

import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IParameterWithUnit;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus.EnumDescription;

import javax.measure.Unit;

public class SharkyUnitFinder {

    /**
     * Private so the class is never instantiated; every member is static.
     */
    private SharkyUnitFinder() {
    }

    /**
     * Code 6 returns null instead of throwing, so callers pass a null unit on to the parameter;
     * code 4, for example, builds megawatt-hours as MEGA(WATT) times HOUR.
     */
    public static Unit<?> getUnitPulsIn(int pulsInPulseUnit) {
        switch (pulsInPulseUnit) {
            case 0:
                return KILO(WATT).multiply(HOUR);
            case 1:
                return GIGA(JOULE);
            case 2:
                return MEGA(BTU);
            case 3:
                return GIGA(CALORIE);
            case 4:
                return MEGA(WATT).multiply(HOUR);
            case 5:
                return CUBIC_METRE;
            // No unit
            case 6:
                return null;
            case 7:
                return US_GALLON;
            default:
                throw new ParameterUnknownValueException(pulsInPulseUnit);
        }
    }

    /**
     * Must stay aligned with getUnitPulsIn: codes 0 to 4 are energy units, 5 and 7 are volume
     * units, and 6, the null unit, maps to ANY_VIF.
     */
    public static SemanticValueMBus.EnumDescription getUnitPulsInDimension(int pulsInPulseUnit)
            throws ParameterUnknownValueException {

        EnumDescription dimension;

        switch (pulsInPulseUnit) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                dimension = EnumDescription.ENERGY;
                break;
            case 5:
            case 7:
                dimension = EnumDescription.VOLUME;
                break;
            case 6:
                dimension = EnumDescription.ANY_VIF;
                break;
            default:
                throw new ParameterUnknownValueException(pulsInPulseUnit);
        }

        return dimension;
    }

    public static <E extends IEnumParameters> void setUnitFlowRate(IGenericRamData<E> ids,
            SharkyUnitRamParam<E> unitRamParam,
            IParameterWithUnit p) {
        // Reads the UNITVG variable: 0 selects cubic metres per hour and 1 selects US gallons per
        // minute.
        int unitFlowRate = ids.getRamVariableValue(unitRamParam.getParamUNITVG()).getTypeC(false).intValue();
        switch (unitFlowRate) {
            case 0:
                p.setUnit(CUBIC_METRE.divide(HOUR));
                break;
            case 1:
                p.setUnit(US_GALLON.divide(MINUTE));
                break;
            default:
                throw new ParameterUnknownValueException(unitFlowRate);
        }
    }

    public static <E extends IEnumParameters> void setUnitPower(IGenericRamData<E> ids,
            SharkyUnitRamParam<E> unitRamParam,
            IParameterWithUnit p) {
        // Reads the PUMBTU variable: 0 selects kilowatts and 1 selects MBtu per hour.
        int unitFlowRate = ids.getRamVariableValue(unitRamParam.getParamPUMBTU()).getTypeC(false).intValue();
        switch (unitFlowRate) {
            case 0:
                p.setUnit(KILO(WATT));
                break;
            case 1:
                p.setUnit(MEGA(BTU).divide(HOUR));
                break;
            default:
                throw new ParameterUnknownValueException(unitFlowRate);
        }
    }

    /**
     * The code goes straight to getUnitPulsIn, so code 6 sets a null unit and codes outside 0 to 7
     * throw before setUnit is reached.
     */
    public static void setUnitPulsIn(int unitCode, IParameterWithUnit p) {
        p.setUnit(getUnitPulsIn(unitCode));
    }

    public static <E extends IEnumParameters> void setUnitTariff(IGenericRamData<E> ids,
            SharkyUnitRamParam<E> unitRamParam, int tariffCode, IParameterWithUnit p) {

        // Both variables are read before the switch, so they are read even for tariff code 8,
        // which uses neither.
        int pulsInPulseTime = ids.getRamVariableValue(unitRamParam.getParamZCEINH()).getTypeC(false).intValue();
        int unitFlowRate = ids.getRamVariableValue(unitRamParam.getParamUNITVG()).getTypeC(false).intValue();

        switch (tariffCode) {
            // Codes 12 and 14 take a volume unit from UNITVG: 0 gives cubic metres, and any other
            // value, not only 1, gives US gallons.
            case 12:
            case 14:
                if (unitFlowRate == 0) {
                    p.setUnit(CUBIC_METRE);
                } else {
                    p.setUnit(US_GALLON);
                }
                break;
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // only the energy unit codes 0..4 are accepted here
                if (pulsInPulseTime != 0 && pulsInPulseTime != 1 && pulsInPulseTime != 2 && pulsInPulseTime != 3
                        && pulsInPulseTime != 4) {
                    throw new ParameterUnknownValueException(pulsInPulseTime);
                }
                // The check above limits this call to energy units; a ZCEINH value of 5, for
                // example, throws here instead of giving cubic metres.
                p.setUnit(getUnitPulsIn(pulsInPulseTime));
                break;
            case 8:
                // Code 8 is the only tariff measured in time, in hours.
                p.setUnit(HOUR);
                break;
            default:
                // Codes 9 to 11, 13 and anything above 14 end here, reporting the tariff code
                // rather than a RAM value.
                throw new ParameterUnknownValueException(tariffCode);
        }
    }
}
