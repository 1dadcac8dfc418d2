/*
 * Builds the selectable output mode of the first pulse output from device RAM variables and writes
 * the chosen mode back. getValue checks the meter type against the subclass's placement mask,
 * fills the offered records and selects the record that getRawValue decodes through getDataRecord.
 * setRawValue encodes a record with getHexStringFromDataRecord and stores it in the Puls1Def
 * variable. Subclasses supply the RAM data, the variable keys and the mask. The RAM data is shared
 * state, and choosing VOLUME also writes the Puls2Def variable.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractContextPulseout1Mode<E extends IEnumParameters> {

    public abstract IGenericRamData<E> getRamData();

    public abstract E getMeterTypeVariable();

    public abstract int getPlacementMaskPulseout1();

    public abstract E getPuls1DefVariable();

    public abstract E getPuls2DefVariable();

    public abstract E getBcritlimVariable();

    public ISingleSelectionParameterValue<SelectableDataRecord> getValue(
	    ISingleSelectionParameterValue<SelectableDataRecord> p) {
	int metertype = getRamData().getRamVariableValue(getMeterTypeVariable()).getTypeC(false).intValue();
	// The output exists only when at least one bit of the mask is set in the meter type; otherwise
	// only the active flag is cleared, and the possible values and selection stay as they were.
	if ((metertype & getPlacementMaskPulseout1()) > 0) {
	    p.setReadOnly(false);
	    p.setMandatory(false);
	    p.setValid(true);
	    p.setActive(true);
	    final List<SelectableDataRecord> list = new ArrayList<SelectableDataRecord>();
	    final int bcritlim = getRamData().getRamVariableValue(getBcritlimVariable()).getTypeB(false).intValue();
	    // BCRITLIM is read with getTypeB and tested for its sign, unlike the other variables read
	    // with getTypeC. Only a negative value adds VOLUME_REVERSE, so a limit of 0 or above
	    // offers four records instead of five.
	    if (bcritlim < 0) {
		list.add(SelectableDataRecordsList.VOLUME_FORWARD);
		list.add(SelectableDataRecordsList.VOLUME_REVERSE);
		list.add(SelectableDataRecordsList.VOLUME);
		list.add(SelectableDataRecordsList.VOLUME_FORWARD_HIGHRES);
		list.add(SelectableDataRecordsList.VOLUME_HIGHRES);
	    }
	    else {
		list.add(SelectableDataRecordsList.VOLUME_FORWARD);
		list.add(SelectableDataRecordsList.VOLUME);
		list.add(SelectableDataRecordsList.VOLUME_FORWARD_HIGHRES);
		list.add(SelectableDataRecordsList.VOLUME_HIGHRES);

	    }
	    // The offered records replace whatever the parameter already holds.
	    p.getPossibleValues().clear();
	    p.getPossibleValues().addAll(list);
	    // The selection is taken from RAM, so a stored code outside 0, 1, 2, 3 and 7 selects
	    // ERRORS, which neither list offers.
	    p.setSelection(getRawValue());
	}
	else {
	    p.setActive(false);
	}
	return p;
    }

    public SelectableDataRecord getRawValue() {
	final int value = getRamData().getRamVariableValue(getPuls1DefVariable()).getTypeC(false).intValue();
	return getDataRecord(value);
    }

    /**
     * Decodes a stored Puls1Def code. For example, 7 gives VOLUME_FORWARD_HIGHRES, and 4, 5 or 6
     * fall through to ERRORS.
     */
    public SelectableDataRecord getDataRecord(final int value) {
	switch (value) {
	case 0:
	    return SelectableDataRecordsList.VOLUME_FORWARD;
	case 1:
	    return SelectableDataRecordsList.VOLUME_REVERSE;
	case 2:
	    return SelectableDataRecordsList.VOLUME;
	case 3:
	    return SelectableDataRecordsList.VOLUME_HIGHRES;
	case 7:
	    return SelectableDataRecordsList.VOLUME_FORWARD_HIGHRES;
	default:
	    return SelectableDataRecordsList.ERRORS;
	}
    }

    public void setRawValue(SelectableDataRecord dataRecord) throws ParameterUnknownValueException {
	final HexString newValue = getHexStringFromDataRecord(dataRecord);
	getRamData().setRamVariableValue(getPuls1DefVariable(), newValue);
    }

    /**
     * Inverse of getDataRecord, comparing by identity against the shared record constants. ERRORS
     * or any other record, including null, throws ParameterUnknownValueException, so setRawValue
     * writes nothing in that case.
     */
    public HexString getHexStringFromDataRecord(final SelectableDataRecord dataRecord)
	    throws ParameterUnknownValueException {
	if (dataRecord == SelectableDataRecordsList.VOLUME_FORWARD) {
	    return new HexString(0);
	}
	if (dataRecord == SelectableDataRecordsList.VOLUME_REVERSE) {
	    return new HexString(1);
	}
	if (dataRecord == SelectableDataRecordsList.VOLUME) {
	    final HexString value = new HexString(2);
	    // Side effect before the Puls1Def write: the second pulse output is also set to code 2.
	    // The second output's mode decodes that code as VOLUME_DIRECTION, which is the only choice
	    // it then offers while the first output is placed.
	    getRamData().setRamVariableValue(getPuls2DefVariable(), new HexString(2));
	    return value;
	}
	if (dataRecord == SelectableDataRecordsList.VOLUME_HIGHRES) {
	    return new HexString(3);
	}
	if (dataRecord == SelectableDataRecordsList.VOLUME_FORWARD_HIGHRES) {
	    return new HexString(7);
	}
	throw new ParameterUnknownValueException(EnumParameterErrorMessage.VALUE_UNKNOWN);
    }

}
