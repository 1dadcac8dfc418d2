/*
 * Builds the selectable mode of the second pulse output and stores the choice in the Puls2Def
 * variable. getValue checks the meter type against this output's mask and chooses the offered
 * records from the first output's mode and BCRITLIM. It then selects the record decoded by the
 * private getRawValue. setRawValue encodes a record back to a code from 0 to 3. The first output's
 * mode class can also write Puls2Def, so the two classes share that variable.
 */
package com.evnevan.device.module.common.hydrus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.device.exception.parameter.ParameterUnknownValueException;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.ISingleSelectionParameterValue;
import com.evnevan.device.module.common.types.SelectableDataRecord;
import com.evnevan.device.module.common.types.SelectableDataRecordsList;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode for Pulseout2.
 * 
 * <pre>
 * Only the volume direction is selectable while Pulseout1 is placed and
 * set to mode 0x02. Reverse volume is only offered if BCRITLIM is negative.
 * </pre>
 */
public abstract class AbstractContextPulseout2Mode<E extends IEnumParameters> {

    public abstract IGenericRamData<E> getRamData();

    public abstract E getMetertypeVariable();

    public abstract int getPlacementMaskPulseout2();

    public abstract int getPlacementMaskPulseout1();

    public abstract E getPuls1defVariable();

    public abstract E getPuls2DefVariable();

    public abstract E getBcritlimVariable();

    public ISingleSelectionParameterValue<SelectableDataRecord> getValue(
	    ISingleSelectionParameterValue<SelectableDataRecord> v) {
	int metertype = getRamData().getRamVariableValue(getMetertypeVariable()).getTypeC(false).intValue();

	if ((metertype & getPlacementMaskPulseout2()) > 0) {
	    v.setReadOnly(false);
	    v.setMandatory(false);
	    v.setValid(true);
	    v.setActive(true);

	    final List<SelectableDataRecord> list = new ArrayList<SelectableDataRecord>();
	    final int puls1def = getRamData().getRamVariableValue(getPuls1defVariable()).getTypeC(false).intValue();
	    // When the first output is placed and in mode 2, the list holds only VOLUME_DIRECTION; if
	    // the first output is not placed, its stored mode is ignored.
	    if (puls1def == 2 && (metertype & getPlacementMaskPulseout1()) != 0) {
		list.add(HydrusDataRecordsList.VOLUME_DIRECTION);
	    }
	    else {
		// Otherwise the choice depends on the sign of BCRITLIM, read with getTypeB as in the first
		// output's mode. A negative value adds VOLUME_REVERSE, giving four entries rather than
		// three.
		final int bcritlim = getRamData().getRamVariableValue(getBcritlimVariable()).getTypeB(false).intValue();
		if (bcritlim < 0) {
		    list.add(SelectableDataRecordsList.VOLUME_FORWARD);
		    list.add(SelectableDataRecordsList.VOLUME_REVERSE);
		    list.add(HydrusDataRecordsList.VOLUME_DIRECTION);
		    list.add(SelectableDataRecordsList.ERRORS);
		}
		else {
		    list.add(SelectableDataRecordsList.VOLUME_FORWARD);
		    list.add(HydrusDataRecordsList.VOLUME_DIRECTION);
		    list.add(SelectableDataRecordsList.ERRORS);
		}
	    }
	    v.getPossibleValues().clear();
	    v.getPossibleValues().addAll(list);
	    // The selection comes from the stored code even when that record is not in the offered
	    // list, for example VOLUME_FORWARD while only VOLUME_DIRECTION is offered.
	    v.setSelection(getRawValue());
	}
	else {
	    v.setActive(false);
	}
	return v;
    }

    /**
     * Decodes Puls2Def codes 0 to 3; any other code returns null rather than a record.
     */
    private SelectableDataRecord getRawValue() {
	final int value = getRamData().getRamVariableValue(getPuls2DefVariable()).getTypeC(false).intValue();
	switch (value) {
	case 0:
	    return SelectableDataRecordsList.VOLUME_FORWARD;
	case 1:
	    return SelectableDataRecordsList.VOLUME_REVERSE;
	case 2:
	    return HydrusDataRecordsList.VOLUME_DIRECTION;
	case 3:
	    return SelectableDataRecordsList.ERRORS;
	default:
	    return null;
	}
    }

    /**
     * Matches by identity against the record constants. Any other record, or null, throws
     * ParameterUnknownValueException, and nothing is written.
     */
    public void setRawValue(SelectableDataRecord value) throws ParameterUnknownValueException {
	final HexString newValue;

	if (value == SelectableDataRecordsList.VOLUME_FORWARD) {
	    newValue = new HexString(0);
	}
	else if (value == SelectableDataRecordsList.VOLUME_REVERSE) {
	    newValue = new HexString(1);
	}
	else if (value == HydrusDataRecordsList.VOLUME_DIRECTION) {
	    newValue = new HexString(2);
	}
	else if (value == SelectableDataRecordsList.ERRORS) {
	    newValue = new HexString(3);
	}
	else {
	    throw new ParameterUnknownValueException(value);
	}

	getRamData().setRamVariableValue(getPuls2DefVariable(), newValue);
    }

}
