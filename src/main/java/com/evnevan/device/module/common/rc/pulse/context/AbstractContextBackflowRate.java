/*
 * Keeps a cached backflow rate and the VIF that gives its unit between device-profile operations,
 * and moves them to and from RAM through the backflow calculator that a subclass supplies. The
 * hooks that run before creation and before apply first write the cached value to RAM and then
 * read the value and VIF back. The hook after apply reads them again and clears any stored error.
 * change() converts the cached value using the stored VIF and keeps the validation result, which
 * getValue then reports as an invalid parameter. setRawValue and validate change only the cache,
 * so RAM changes only when syncToRam runs.
 */
package com.evnevan.device.module.common.rc.pulse.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.IEnumErrorCode;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.profile.IDeviceProfileHandle;
import com.bridetra.metering.izar.module.internal.iface.device.common.IDeviceProfileListener;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;

import java.math.RoundingMode;

public abstract class AbstractContextBackflowRate<R extends IEnumParameters> implements IDeviceProfileListener {

	private Double lastValue;
	private HexString lastVif;
	/**
	 * Holds the result of the last validation in change(); afterApply and setRawValue clear it.
	 */
	private IEnumErrorCode<?> errorMessage;

	abstract public VtCalculator<R> getVtCalculator();

	abstract public IGenericRamData<R> getRamData();

	abstract public R getVifVariable();

	@Override
	public void beforeCreation(IDeviceProfileHandle.EnumProfileType profileType) {
		// This writes first so that a value set through setRawValue or validate reaches RAM before
		// the reread replaces the cache. If nothing has set lastValue yet, it is still null at
		// this point.
		syncToRam();
		lastValue = this.getVtCalculator().getCalculatorBackflow().readFromRam();
		lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
	}

	@Override
	public void afterCreation(IDeviceProfileHandle.EnumProfileType profileType) {
		// do nothing
	}

	@Override
	public void beforeApply(IDeviceProfileHandle.EnumProfileType profileType) {
		syncToRam();

		lastValue = this.getVtCalculator().getCalculatorBackflow().readFromRam();
		lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
	}

	@Override
	public void afterApply(IDeviceProfileHandle.EnumProfileType profileType) {
		lastValue = this.getVtCalculator().getCalculatorBackflow().readFromRam();
		lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
		// Clears the error so that a result from an earlier change() no longer marks the applied
		// value invalid.
		errorMessage = null;
	}

	/**
	 * Change a value with recalculation to an other unit by using VT.
	 */
	public void change() {
		// Uses the VIF stored by the last hook or getValue call. The converted value replaces the
		// cache, and the error stays until afterApply or setRawValue clears it.
		lastValue = this.getVtCalculator().recalculateValueByUnit(lastVif, lastValue);
		errorMessage = this.getVtCalculator().getCalculatorBackflow().validate(lastValue);
	}

	/**
	 * @param value
	 *            the parameter value to fill
	 * @return the given parameter value filled with the backflow rate
	 */
	public IPrimitiveParameterValue getValue(IPrimitiveParameterValue value) {
		value.setValid(true);

		// When the calculator reports no volume measurement, the parameter is only made inactive.
		// It stays valid, and its value and unit are left as they were.
		if (this.getVtCalculator().isVolumeMeasurement()) {
			value.setActive(true);
			value.setErrorMessage(null);
			// Loads the cache from RAM the first time it is needed.
			if (lastValue == null) {
				lastValue = this.getVtCalculator().getCalculatorBackflow().readFromRam();
			}
			if (errorMessage != null) {
				value.setValid(false);
				value.setErrorMessage(errorMessage);
			}
			// Refreshes the VIF here, so a later change() converts from the unit that was shown
			// last.
			lastVif = this.getRamData().getRamVariableValue(this.getVifVariable());
			value.setValue(new DmNumber(lastValue, 0, 0, false, RoundingMode.DOWN));
			value.setUnit(this.getVtCalculator().getUnit(lastVif, true));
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
		this.getVtCalculator().getCalculatorBackflow().writeToRam(lastValue);
	}

	/**
	 * @param rawValue
	 * @return the reason why the validation was not successfully completed,
	 *         if any
	 */
	public EnumParameterErrorMessage validate(DmNumber rawValue) {
		// Caches the value before validating it, so a rejected value stays cached and the next
		// syncToRam writes it to RAM.
		lastValue = rawValue.doubleValue();
		return this.getVtCalculator().getCalculatorBackflow().validate(rawValue.doubleValue());
	}
}
