/*
 * Manages the pulse-weight unit parameter. It reads the unit from the second element of the
 * calculator's pulse-weight pair. It writes a unit by passing the selected pulse weight through
 * checkPulseweight and then encoding both together. changeMedium rewrites the pulse-weight RAM
 * entry for certain medium codes and then refreshes the unit, pulse-weight and meter-count
 * parameters so they read the new RAM. changePulseweight replaces a unit that is not a volume with
 * an entry from the volume list when the manufacturer bytes equal VtCalculator.SAP. getValue
 * offers the full unit lists only in the advanced UI.
 */
package com.evnevan.device.module.common.rc.pulse.context;

import com.bridetra.metering.izar.mobile.core.services.impl.device.model.DeviceServiceUtilImpl;
import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.IDeviceModel;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.SemanticValueMBus;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.types.SelectableDimensionUnit;

import java.util.List;

public abstract class AbstractContextPulseweightUnit<R extends IEnumParameters> {

	abstract public R getMeterMediumRamVariable();

	abstract public ISingleSelectionParameterValue<SelectableDimensionUnit> getParamPulseweightUnit();

	abstract public ISingleSelectionParameterValue<DmNumber> getParamPulseweight();

	abstract public IPrimitiveParameterValue getParamMeterCount();

	abstract public IGenericRamData<R> getRamData();

	abstract public IDeviceModel getDeviceModel();

	abstract public VtCalculator<R> getVtCalculator();

	public void changeMedium() {
		int deviceType = 0;

		// Only the first int of the medium variable is examined. Codes 3, 6 and 7 give 0x13, codes
		// 2 and 4 give 0x3, and any other code leaves RAM and the parameters unchanged.
		int meterMediumRamVif = getRamData().getRamVariableValue(getMeterMediumRamVariable()).getIntArray()[0];

		switch (meterMediumRamVif) {
		case 0x3:
		case 0x6:
		case 0x7:
			deviceType = 0x13;
			break;
		case 0x2:
		case 0x4:
			deviceType = 0x3;
			break;
		default:
			break;
		}

		if (deviceType != 0) {
			// For example, medium code 6 produces the RAM value {0x13, 1, 1}.
			HexString ram = new HexString(new int[] { deviceType, 1, 1 });

			getVtCalculator().setToRam(ram);
			// The refreshes run after the RAM write, so each parameter is rebuilt from the new
			// entry.
			DeviceServiceUtilImpl service = DeviceServiceUtilImpl.INSTANCE;
			service.refreshParameterValue(getDeviceModel(), getParamPulseweightUnit());
			service.refreshParameterValue(getDeviceModel(), getParamPulseweight());
			service.refreshParameterValue(getDeviceModel(), getParamMeterCount());
		}
	}

	public void changePulseweight() {
		SelectableDimensionUnit rawValue = getRawValue();
		SemanticValueMBus.EnumDescription formatDescription = rawValue.getMbusDataBlock().getDescription();
		// Applies only to devices whose manufacturer bytes equal VtCalculator.SAP and whose
		// current unit does not describe a volume.
		if (getDeviceModel().getDeviceRuntimeData().getDeviceManufacturerBytes().equals(VtCalculator.SAP)
				&& formatDescription != SemanticValueMBus.EnumDescription.VOLUME) {
			// Goes through setRawValue, so the pulse weight is checked against the replacement
			// unit before it is written.
			this.setRawValue(getVtCalculator().getUnitPossibleValuesVolume().get(3));
		}
	}

	public SelectableDimensionUnit getRawValue() {
		return getVtCalculator().getPulseweightFromRam().getElt2();
	}

	public ISingleSelectionParameterValue<SelectableDimensionUnit> getValue(
			ISingleSelectionParameterValue<SelectableDimensionUnit> value) {
		value.getPossibleValues().clear();
		// Without the advanced UI, only the LITRE and CUBIC constants are offered.
		if (getVtCalculator().isAdvancedUi()) {
			List<SelectableDimensionUnit> units;
			if (getDeviceModel().getDeviceRuntimeData().getDeviceManufacturerBytes().equals(VtCalculator.SAP)) {
				units = getVtCalculator().getUnitPossibleValuesVolume();
			} else {
				units = getVtCalculator().getUnitPossibleValues();
			}

			value.getPossibleValues().addAll(units);
		} else {
			value.getPossibleValues().add(VtCalculator.LITRE);
			value.getPossibleValues().add(VtCalculator.CUBIC);
		}
		// The unit read from RAM is selected even if it is not in the list just built.
		value.setSelection(getRawValue());
		return value;
	}

	/**
	 * Check and modify the given pulseweight value
	 * 
	 * @param selected
	 */
	public void setRawValue(SelectableDimensionUnit selected) {
		DmNumber pulseWeight = getParamPulseweight().getSelection();
		// checkPulseweight may return a different weight for the new unit. The adjusted weight,
		// not the selected one, is the one that gets encoded.
		DmNumber newPulse = getVtCalculator().checkPulseweight(pulseWeight, selected);
		HexString ram = getVtCalculator().getRamFromPulseweight(newPulse, selected);
		getVtCalculator().setToRam(ram);
	}
}
