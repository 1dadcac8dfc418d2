/*
 * Declares what every reading interpreter provides: preparing a reading, moving due-date values
 * onto numbered time points, turning status bytes into error descriptions, attaching error flags,
 * and resolving the data combinations for a type and configuration number. It also holds two
 * static values that all subclasses share, a two-byte filter prefix and the status mappings.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.KamstrupDeviceException;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.status.StatusMappingFactory;
import com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.com.KamstrupDibVibCombination;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;
import com.bridetra.metering.izar.modules.sensor.status.interpreter.entity.StatusMappings;

import java.util.List;

public abstract class AbstractReadingInterpreter {

	protected static final byte[] filterPrefix = new byte[] { (byte) 0x2D, (byte) 0x2C };
	/**
	 * Built once when the class is initialised, so every interpreter instance reads the same
	 * mappings.
	 */
	protected static final StatusMappings statusMappings = StatusMappingFactory.createStatusMappings();

	public abstract <F extends AbstractFrameDescMBus> void prepare ( final AbstractReadingData<F, ISemanticValue> reading );

	public abstract <F extends AbstractFrameDescMBus> void rearrange ( final AbstractReadingData<F, ISemanticValue> reading, final String typeNumber, final String configNumber );

	public abstract <F extends AbstractFrameDescMBus> List<DeviceErrorDesc> collectErrors ( AbstractReadingData<F, ISemanticValue> reading, final IInterpretCallable ... resolver );

	public abstract <F extends AbstractFrameDescMBus> void applyErrorFlags ( final AbstractReadingData<F, ISemanticValue> reading );

	/**
	 * The shown rearrange implementation calls this, and treats its exception as a reason to leave
	 * the reading unchanged.
	 */
	public abstract List<KamstrupDibVibCombination> resolveCombinations( final String typeNumber, final String configNumber ) throws KamstrupDeviceException;
}
