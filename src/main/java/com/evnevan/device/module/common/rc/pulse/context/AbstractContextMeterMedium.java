/*
 * Maps the one-byte meter-medium RAM variable to a SelectableDeviceType and back. It fills a
 * single-selection parameter with the list of media only when the calculator reports the advanced
 * UI and no SPDE addressing. Otherwise the parameter stays visible but inactive and has no
 * choices.
 */
package com.evnevan.device.module.common.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.types.SelectableDeviceType;

public abstract class AbstractContextMeterMedium<R extends IEnumParameters> {

	abstract public R getMeterMediumVariable();

	abstract public IGenericRamData<R> getRamData();

	abstract public VtCalculator<R> getVtCalculator();

	public SelectableDeviceType getRawValue() {
		// Only the first byte is read. A Java byte is signed, so values above 0x7F come out
		// negative here.
		int dataRam = getRamData().getRamVariableValue(getMeterMediumVariable()).getByteArray()[0];
		SelectableDeviceType deviceType;

		try {
			// The mask restores the unsigned value. For example, byte 0x8F is read as -113 and
			// becomes 143.
			deviceType = SelectableDeviceType.getDeviceTypeFromInt(dataRam & 0xff);
		} catch (Exception e) {
			// Any failure during the lookup is rethrown as an unknown-parameter-value error.
			throw new ParameterUnknownValueException(e);
		}
		// fall back to device type 15 for an unknown medium
		if (deviceType != null) {
			return deviceType;
		} else {
			return SelectableDeviceType.getDeviceTypeFromInt(15);
		}
	}

	public ISingleSelectionParameterValue<SelectableDeviceType> getValue(
			ISingleSelectionParameterValue<SelectableDeviceType> value) {
		// The list is cleared on every call so repeated calls do not add duplicates.
		value.getPossibleValues().clear();
		value.setVisible(true);
		value.setActive(true);
		value.setReadOnly(false);

		if (getVtCalculator().isAdvancedUi() && !getVtCalculator().isSpdeAddressing()) {
			value.getPossibleValues().addAll(SelectableDeviceType.getMediumList());
			value.setSelection(getRawValue());
		} else {
			// In this branch the selection is never set, and the possible-values list stays empty.
			value.setActive(false);
		}

		return value;
	}

	public void setRawValue(SelectableDeviceType selection) {
		// Stored as a single-value HexString, which matches the one byte that getRawValue reads.
		int ramValue = selection.getByteValue();
		getRamData().setRamVariableValue(getMeterMediumVariable(), new HexString(new int[] { ramValue }));
	}
}
