/*
 * Base for interpreters without error handling: collecting errors always yields an empty list and
 * applying flags leaves the reading untouched. Both methods are final, so subclasses cannot
 * override them and only supply preparation, rearranging and combination resolution.
 */
package com.bridetra.metering.izar.module.device.plugins.mbus.kamstrup.internal.interpretation;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.common.DeviceErrorDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBus;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretCallable;

import java.util.Collections;
import java.util.List;

public abstract class EmptyReadingInterpreter extends AbstractReadingInterpreter {

	@Override
	public final < F extends AbstractFrameDescMBus > List<DeviceErrorDesc> collectErrors( AbstractReadingData<F, ISemanticValue> reading, IInterpretCallable... resolver ) {
		return Collections.emptyList();
	}

	@Override
	public final <F extends AbstractFrameDescMBus> void applyErrorFlags( final AbstractReadingData<F, ISemanticValue> reading ) {
		// do nothing
	}
}
