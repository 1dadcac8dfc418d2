/*
 * Keeps a cached flow rate and its VIF between device-profile operations, in the same way as the
 * backflow context. The differences are that a subclass picks the flow calculator, and a second
 * flow rate from getOtherFlowRate goes with every validation and RAM write. The hooks before
 * creation and apply write the cache to RAM and read the value and VIF back. afterApply reads them
 * again and clears the error. change() converts both rates with the stored VIF before they are
 * checked together. validate and setRawValue touch only the cache until syncToRam is called.
 */
package com.evnevan.device.module.common.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.IDeviceProfileHandle;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceProfileListener;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;

import java.math.RoundingMode;

public abstract class AbstractContextFlowRate<R extends IEnumParameters> implements IDeviceProfileListener {
	private Double lastValue;
	private HexString lastVif;
	/**
	 * Set only by change(), and cleared by afterApply and setRawValue.
	 */
	private EnumParameterErrorMessage errorMessage;

	public AbstractContextFlowRate() {
		super();
	}

	abstract public VtCalculator<R> getVtCalculator();

	abstract public IGenericRamData<R> getRamData();

	abstract public R getVifVariable();

	abstract public DmNumber getOtherFlowRate();

	abstract public VtCalculator.IFlowCalculator getFlowCalculator();

	@Override
	public void beforeCreation(IDeviceProfileHandle.EnumProfileType profileType) {
		// Pushes pending edits to RAM, together with the current other rate, before the values are
		// read back.
		syncToRam();

		lastValue = this.getFlowCalculator().readFromRam();
		lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
	}

	@Override
	public void afterCreation(IDeviceProfileHandle.EnumProfileType profileType) {
		// do nothing
	}

	@Override
	public void beforeApply(IDeviceProfileHandle.EnumProfileType profileType) {
		syncToRam();

		lastValue = this.getFlowCalculator().readFromRam();
		lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
	}

	@Override
	public void afterApply(IDeviceProfileHandle.EnumProfileType profileType) {
		lastValue = this.getFlowCalculator().readFromRam();
		lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
		errorMessage = null;
	}

	/**
	 * Change a value with recalculation to an other unit by using VT.
	 */
	public void change() {
		lastValue = this.getVtCalculator().recalculateValueByUnit(lastVif, lastValue);
		// Converts the other rate with the same VIF, so both rates are compared in the same unit.
		Double otherFlowRate =  this.getVtCalculator().recalculateValueByUnit(lastVif, this.getOtherFlowRate().doubleValue());
		// The converted other rate is wrapped in a DmNumber because the calculator's validate
		// takes it in that form.
		errorMessage = this.getFlowCalculator().validate(lastValue, new DmNumber(otherFlowRate, 0, 0, false, RoundingMode.DOWN));
	}

	/**
	 * @param value
	 *            the parameter value to fill
	 * @return the given parameter value filled with the flow rate
	 */
	public IPrimitiveParameterValue getValue(IPrimitiveParameterValue value) {
		value.setValid(true);

		if (this.getVtCalculator().isVolumeMeasurement()) {
			value.setActive(true);
			// Reads RAM the first time the cache is empty.
			if (lastValue == null) {
				lastValue = this.getFlowCalculator().readFromRam();
			}
			// A stored error marks the value invalid, but it is still filled in so it can be
			// shown.
			if (errorMessage != null) {
				value.setValid(false);
				value.setErrorMessage(errorMessage);
			}
			lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
			value.setValue(new DmNumber(lastValue, 0, 0, false, RoundingMode.DOWN));
			// Takes the unit from the per-hour variant for the current VIF.
			value.setUnit(this.getVtCalculator().getUnitPerHour(lastVif));
		} else {
			value.setActive(false);
		}
		return value;
	}

	/**
	 * Set the value without to ram
	 * 
	 * @param value
	 */
	public void setRawValue(DmNumber value) {
		errorMessage = null;
		lastValue = value.doubleValue();
	}

	public void syncToRam() {
		// Always writes together with the other flow rate as it is at the time of the call.
		this.getFlowCalculator().writeToRam(lastValue, this.getOtherFlowRate());
	}

	/**
	 * @param rawValue
	 * @return the reason why the validation was not successfully completed,
	 *         if any
	 */
	public EnumParameterErrorMessage validate(DmNumber rawValue) {
		// The value is cached even if it is rejected, so the next syncToRam writes it.
		lastValue = rawValue.doubleValue();
		// Negative rates are rejected before the calculator sees them. For example, -1 returns
		// VALUE_OUT_OF_RANGE, but lastValue is already -1.
		if (lastValue < 0) {
			return EnumParameterErrorMessage.VALUE_OUT_OF_RANGE;
		} else {
			// Unlike change(), this passes the other rate unconverted.
			return this.getFlowCalculator().validate(rawValue.doubleValue(), this.getOtherFlowRate());
		}
	}
}
