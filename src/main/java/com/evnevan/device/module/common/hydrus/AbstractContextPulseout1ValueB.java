/*
 * Exposes the pulse value of the first pulse output as a number in thousandths of the configured
 * volume unit, derived from three RAM variables. getRawValue scales the stored Puwert by the
 * Kommakf decimal factor and, for volume unit 1, by a further ten. setRawValue reverses that with
 * integer division before writing Puwert. getValue uses getRawValue only when the output is placed
 * and its Puls1Def mode is 3 or 7, and it attaches the unit chosen by the Volunit variable.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.unit.api.AdvUnits;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

public abstract class AbstractContextPulseout1ValueB<E extends IEnumParameters> {

    public abstract E getPuls1defVariable();

    public abstract IGenericRamData<E> getRamData();

    public abstract E getPlevVariable();

    public abstract E getVolunitVariable();

    public abstract E getKommakfVariable();

    public abstract E getPuwertVariable();

    public abstract E getMetertypeVariable();

    public abstract int getPlacementMaskPulseout1();

    public IPrimitiveParameterValue getValue(IPrimitiveParameterValue p) throws ParameterUnknownValueException {
	int metertype = getRamData().getRamVariableValue(getMetertypeVariable()).getTypeC(false).intValue();
	if ((metertype & getPlacementMaskPulseout1()) > 0) {
	    p.setReadOnly(false);
	    p.setMandatory(false);
	    p.setValid(true);
	    p.setActive(true);
	    int value = getRamData().getRamVariableValue(getPuls1defVariable()).getTypeC(false).intValue();
	    int volUnit = getRamData().getRamVariableValue(getVolunitVariable()).getTypeC(false).intValue();
	    // Only the high-resolution modes, codes 3 and 7 in the first output's mode mapping, carry
	    // this value. Other modes leave the parameter inactive, but it is still subject to the
	    // Plev check below.
	    if (value == 3 || value == 7) {
		// Codes 0 and 4 both give millilitres; the others give one thousandth of cubic feet, US
		// gallons or imperial gallons. An unknown code throws, leaving the flags already set to
		// active and writable.
		switch (volUnit) {
		case 0:
		    p.setValue(getRawValue());
		    p.setUnit(MetricPrefix.MILLI(Units.LITRE));
		    break;
		case 1:
		    p.setValue(getRawValue());
		    p.setUnit(AdvUnits.CUBIC_FEET.divide(1000d));
		    break;
		case 2:
		    p.setValue(getRawValue());
		    p.setUnit(AdvUnits.US_GALLON.divide(1000d));
		    break;
		case 3:
		    p.setValue(getRawValue());
		    p.setUnit(AdvUnits.IMP_GALLON.divide(1000d));
		    break;
		case 4:
		    p.setValue(getRawValue());
		    p.setUnit(MetricPrefix.MILLI(Units.LITRE));
		    break;
		default:
		    throw new ParameterUnknownValueException(volUnit);
		}
	    }
	    else {
		p.setActive(false);
	    }
	    // A Plev value of 1 locks the value read-only whatever the mode.
	    if (getRamData().getRamVariableValue(getPlevVariable()).getTypeC(false).intValue() == 1) {
		p.setReadOnly(true);
	    }
	}
	else {
	    p.setActive(false);
	}
	return p;
    }

    /**
     * Example: Puwert 25 with Kommakf 2 and Volunit 1 gives 25 * 100 * 10 = 25000. A Kommakf other
     * than 0, 1 or 2 throws ParameterUnknownValueException.
     */
    public Long getRawValue() throws ParameterUnknownValueException {
	final int volUnit = getRamData().getRamVariableValue(getVolunitVariable()).getTypeC(false).intValue();
	final int komma = getRamData().getRamVariableValue(getKommakfVariable()).getTypeC(false).intValue();
	final long value = getRamData().getRamVariableValue(getPuwertVariable()).getTypeC(false).longValue();
	long recalculatedValue = 0;
	switch (komma) {
	case 0:
	    recalculatedValue = value;
	    break;
	case 1:
	    recalculatedValue = value * 10;
	    break;
	case 2:
	    recalculatedValue = value * 100;
	    break;
	default:
	    throw new ParameterUnknownValueException(komma);
	}
	if (volUnit == 1) {
	    recalculatedValue = recalculatedValue * 10;
	}
	return Long.valueOf(recalculatedValue);
    }

    public void setRawValue(Long value) throws ParameterUnknownValueException {
	int volUnit = getRamData().getRamVariableValue(getVolunitVariable()).getTypeC(false).intValue();
	int komma = getRamData().getRamVariableValue(getKommakfVariable()).getTypeC(false).intValue();
	int newValue;

	switch (komma) {
	case 0:
	    newValue = value.intValue();
	    break;
	case 1:
	    // Integer division drops remainders, so 25009 with Kommakf 2 and Volunit 1 becomes 250,
	    // then 25, and reads back as 25000.
	    newValue = value.intValue() / 10;
	    break;
	case 2:
	    newValue = value.intValue() / 100;
	    break;
	default:
	    throw new ParameterUnknownValueException(komma);
	}
	// cubic feet values are shown ten times the stored value
	if (volUnit == 1) {
	    newValue = newValue / 10;
	}

	// The result is written as its hexadecimal text from Integer.toHexString; for example, 25
	// becomes the string 19.
	getRamData().setRamVariableValue(getPuwertVariable(), new HexString(Integer.toHexString(newValue)));
    }



}
