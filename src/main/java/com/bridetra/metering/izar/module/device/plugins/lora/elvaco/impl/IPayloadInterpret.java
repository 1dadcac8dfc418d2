package com.bridetra.metering.izar.module.device.plugins.lora.elvaco.impl;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescLora;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;
import com.bridetra.metering.izar.module.readout.api.v1r0.plugin.IDevicePluginSPI;

/**
 * ELVACO IPayloadInterpret
 */
public abstract class IPayloadInterpret
		extends IDevicePluginSPI<AbstractFrameDescLora, ISemanticValue> {
}
