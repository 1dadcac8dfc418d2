/*
 * Presents the pulse weight as a single selection. In the advanced UI the possible values come
 * from the calculator's external combinations. Otherwise the pulse-weight VIF in RAM chooses
 * between the cubic-meter and litre lists. The weight currently in RAM is always kept selectable.
 * setRawValue encodes a new weight together with whatever unit the unit parameter has selected at
 * that moment.
 */
package com.evnevan.device.module.common.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContextPulseweight<R extends IEnumParameters> {

	/**
	 * the pulse weight in dependence of the selected pulse weight unit
	 * 
	 * @param value
	 * @return
	 */
	public ISingleSelectionParameterValue<DmNumber> getValue(ISingleSelectionParameterValue<DmNumber> value) {
		return getValue(value, false);
	}

	public ISingleSelectionParameterValue<DmNumber> getValue(ISingleSelectionParameterValue<DmNumber> value,
			boolean forceRead) {
		value.setValid(true);
		DmNumber pulseWeight = getRawValue();
		List<DmNumber> allowedCombinations = new ArrayList<DmNumber>();

		// In the advanced UI the list does not depend on the VIF.
		if (getVtCalculator().isAdvancedUi()) {
			allowedCombinations.addAll(getVtCalculator().getExternalPulseCombinations());
		} else {
			// The VIF is taken as getTypeC().intValue(). 0x16 or 0x17 selects the cubic-meter
			// list, and any other value selects the litre list.
			int vif = getRamData().getRamVariableValue(this.getPulseweightVifVariable()).getTypeC().intValue();
			if (vif == 0x16 || vif == 0x17) {
				allowedCombinations.addAll(getVtCalculator().getCubicMeterPulseCombination());
			} else {
				allowedCombinations.addAll(getVtCalculator().getLiterPulseCombinations());
			}
		}
		value.getPossibleValues().clear();
		value.getPossibleValues().addAll(allowedCombinations);

		// A RAM weight that is missing from the list is inserted at position 0, so the selection
		// is always one of the possible values. For example, a weight of 7 that is not listed
		// becomes the first entry.
		if (!allowedCombinations.contains(pulseWeight)) {
			value.getPossibleValues().add(0, pulseWeight);
		}
		value.setSelection(pulseWeight);
		return value;
	}

	abstract public IGenericRamData<R> getRamData();

	abstract public ISingleSelectionParameterValue<SelectableDimensionUnit> getParamPulseweightUnit();

	abstract public R getPulseweightVifVariable();

	public DmNumber getRawValue() {
		// The calculator returns a pair: the first element is the weight, and the unit parameter
		// reads the second.
		return getVtCalculator().getPulseweightFromRam().getElt1();
	}

	public void setRawValue(DmNumber pulseweight) {
		// The unit selection must already hold the intended unit, because the weight is encoded
		// with it.
		ISingleSelectionParameterValue<SelectableDimensionUnit> unitParameter = getParamPulseweightUnit();
		SelectableDimensionUnit selectedUnit = unitParameter.getSelection();
		HexString ram = getVtCalculator().getRamFromPulseweight(pulseweight, selectedUnit);
		// Weight and unit are written together in a single setToRam call.
		getVtCalculator().setToRam(ram);
	}

	abstract public VtCalculator<R> getVtCalculator();
}
