/*
 * Presents and stores the pulse width, in milliseconds, of the first pulse output. getValue gates
 * on the same meter-type mask, reads the output mode from the Puls1Def variable and offers either
 * a fixed 125 ms or four choices. It then selects the width decoded by getRawValue. setRawValue
 * encodes one of those four widths into the Pudauer variable, and the mode decides the width
 * before the stored Pudauer value is looked at.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;

import java.util.ArrayList;
import java.util.List;

import tec.uom.se.unit.MetricPrefix;
import tec.uom.se.unit.Units;

public abstract class AbstractContextPulseout1Pulsewidth<E extends IEnumParameters> {

    public abstract IGenericRamData<E> getRamData();

    public abstract E getMetertypeVariable();

    public abstract int getPlacementMaskPulseout1();

    public abstract E getPudauerVariable();

    public abstract E getPuls1defVariable();

    public ISingleSelectionParameterValue<Long> getValue(ISingleSelectionParameterValue<Long> p) {
	int metertype = getRamData().getRamVariableValue(getMetertypeVariable()).getTypeC(false).intValue();
	if ((metertype & getPlacementMaskPulseout1()) > 0) {
	    p.setReadOnly(false);
	    p.setMandatory(false);
	    p.setValid(true);
	    p.setActive(true);

	    /*
	     * Modes with a fixed pulse width of 125 ms:
	     * 
	     * 0x00 - Durchfluss vorwärts (0)
	     * 0x01 - Durchfluss rückwärts (1)
	     * 0x02 - Durchfluss (2)
	     */
	    int mode = getRamData().getRamVariableValue(getPuls1defVariable()).getTypeC(false).intValue();
	    final List<Long> list = new ArrayList<Long>();

	    // Modes 0 to 2 have no adjustable width, so the single 125 ms entry is offered and the
	    // parameter is locked read-only, overriding the setReadOnly(false) above.
	    if (mode == 0 || mode == 1 || mode == 2) {
		list.add(125L);
		p.setReadOnly(true);
	    }
	    else {
		list.add(5L);
		list.add(10L);
		list.add(50L);
		list.add(100L);
	    }
	    p.getPossibleValues().clear();
	    p.getPossibleValues().addAll(list);

	    p.setSelection(getRawValue());

	    p.setUnit(MetricPrefix.MILLI(Units.SECOND));
	}
	else {
	    p.setActive(false);
	    // Unlike the mode parameter, the unplaced case here also locks the value read-only.
	    p.setReadOnly(true);
	}
	return p;
    }

    public Long getRawValue() {
	final int mode = getRamData().getRamVariableValue(getPuls1defVariable()).getTypeC(false).intValue();
	final int value = getRamData().getRamVariableValue(getPudauerVariable()).getTypeC(false).intValue();

	// Any mode below 3, negative codes included, reports 125 ms without reading the stored width,
	// which matches the fixed list in getValue.
	if (mode < 3)
	    return 125L;

	switch (value) {
	case 410:
	    return 50L;
	case 820:
	    return 100L;
	case 41:
	    return 5L;
	case 82:
	    return 10L;
	default:
	    // A stored width other than the four known codes yields Long.MIN_VALUE, which is in
	    // neither offered list.
	    return Long.MIN_VALUE;
	}
    }

    /**
     * Accepts only the adjustable widths 5, 10, 50 and 100. The fixed 125 ms of modes 0 to 2
     * therefore cannot be written back and throws ParameterUnknownValueException before RAM is
     * touched. The mode variable is not read here.
     */
    public void setRawValue(Long value) throws ParameterUnknownValueException {
	final HexString newValue;
	switch (value.intValue()) {
	case 5:
	    newValue = new HexString(0, 41);
	    break;
	case 10:
	    newValue = new HexString(0, 82);
	    break;
	case 50:
	    newValue = new HexString(1, 154);
	    break;
	case 100:
	    newValue = new HexString(3, 52);
	    break;
	default:
	    throw new ParameterUnknownValueException(EnumParameterErrorMessage.VALUE_UNKNOWN);
	}
	getRamData().setRamVariableValue(getPudauerVariable(), newValue);
    }

}
