package com.bridetra.metering.izar.module.readout.impl.plugin.mbus.irda;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.RawMessage;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.EnumProtocolLayer;
import com.bridetra.metering.izar.module.readout.api.v1r0.IReadoutDecryptSPI;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMBusRadio;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.iface.IInterpretHyGroupIrda;
import com.bridetra.metering.izar.module.readout.impl.mbus.frame.interpret.FrameInterpreter;

import org.apache.commons.lang3.StringUtils;

/**
 * Interprets the M-Bus telegrams read from a meter over the optical HyGroup IrDA interface. They
 * have the radio frame layout, so they go through the shared radio frame interpreter, marked with
 * the HY_GROUP_IRDA protocol layer when the message carries no layer yet.
 */
public final class HyGroupIrdaInterpreter implements IInterpretHyGroupIrda {

	@Override
	public AbstractReadingData<AbstractFrameDescMBusRadio, ISemanticValue> interpretFull(final RawMessage message,
			final IReadoutDecryptSPI decryptSPI) {
		if (message != null && StringUtils.isEmpty(message.getMetaData("EnumProtocolLayer"))) {
			message.setMetaData("EnumProtocolLayer", EnumProtocolLayer.HY_GROUP_IRDA.name());
		}
		return FrameInterpreter.INSTANCE.interpret(message, decryptSPI);
	}
}
