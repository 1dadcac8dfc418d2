/*
 * Binds the shared flow-rate context logic to the RC-G4 underflow rate. The base class gets the
 * underflow calculator of the injected VtCalculator, the PULSE_WEIGHT_VIF RAM variable, and the
 * current overflow-rate value as the other rate. The change, getter, validator and raw setter
 * overrides only delegate to super, so that they can carry UNDERFLOW_RATE annotations.
 */
package com.evnevan.device.module.izar.rc.pulse.g4.context;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.DmNumber;
import com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.exception.EnumParameterErrorMessage;
import com.bridetra.metering.izar.module.internal.iface.device.common.IGenericRamData;
import com.bridetra.metering.izar.module.internal.iface.runtimemodel.parameter.api.IPrimitiveParameterValue;
import com.evnevan.device.module.common.rc.pulse.VtCalculator;
import com.evnevan.device.module.common.rc.pulse.context.AbstractContextFlowRate;
import com.evnevan.device.module.izar.rc.pulse.g4.Annotations;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumParameters;
import com.evnevan.device.module.izar.rc.pulse.g4.EnumRamVariables;
import com.evnevan.device.module.izar.rc.pulse.g4.IRamData;

/** {@link AbstractContextFlowRate} adopted for RC-G4. */
public final class ContextUnderflowRate extends AbstractContextFlowRate<EnumRamVariables> {

	@Annotations.DeviceInject
	private VtCalculator<EnumRamVariables> vtCalculator;
	@Annotations.DeviceInject
	private IRamData ramdata;

	/**
	 * Injected only so that getOtherFlowRate can pass the overflow-rate value to the base class.
	 */
	@Annotations.ParamInject(EnumParameters.OVERFLOW_RATE)
	private IPrimitiveParameterValue parameterOverflowRate;


	@Override
	public EnumRamVariables getVifVariable() {
		return EnumRamVariables.PULSE_WEIGHT_VIF;
	}


	@Annotations.ParameterChange(EnumParameters.UNDERFLOW_RATE)
	@Override
	public void change() {
		super.change();
	}


	@Override
	public VtCalculator.IFlowCalculator getFlowCalculator() {
		// Selects the underflow side of the shared calculator, so the base class receives that one
		// rather than the overflow calculator.
		return vtCalculator.getCalculatorUnderflow();
	}


	@Override
	public IGenericRamData<EnumRamVariables> getRamData() {
		return ramdata;
	}


	@Annotations.ParameterGetter(EnumParameters.UNDERFLOW_RATE)
	@Override
	public IPrimitiveParameterValue getValue(final IPrimitiveParameterValue value) {
		return super.getValue(value);
	}


	@Annotations.RawValidator(EnumParameters.UNDERFLOW_RATE)
	@Override
	public EnumParameterErrorMessage validate(final DmNumber value) {
		return super.validate(value);
	}


	@Annotations.RawSetter(EnumParameters.UNDERFLOW_RATE)
	@Override
	public void setRawValue(final DmNumber rawValue) {
		super.setRawValue(rawValue);
	}


	@Override
	public VtCalculator<EnumRamVariables> getVtCalculator() {
		return vtCalculator;
	}


	@Override
	public DmNumber getOtherFlowRate() {
		// The raw value is cast to DmNumber. A value of another type throws ClassCastException,
		// while null passes through unchanged.
		return (DmNumber)parameterOverflowRate.getValue();
	}
}
