package com.bridetra.metering.izar.module.device.plugins.mioty.ti.a;

import com.bridetra.metering.izar.module.readout.api.v1r0.bean.AbstractReadingData;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.AbstractFrameDescMioty;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.frame.DeviceDesc;
import com.bridetra.metering.izar.module.readout.api.v1r0.bean.semantic.ISemanticValue;

/**
 * Decoder for the payload of one device type.
 */
public interface PayloadDecoder {

	/**
	 * @param data reading data
	 * @return the device description
	 */
	<F extends AbstractFrameDescMioty> DeviceDesc describeDevice(
			AbstractReadingData<F, ISemanticValue> data );

	/**
	 * @param data reading data to fill
	 * @param rawDataHexString raw payload
	 * @param remainingLength remaining length
	 * @return the given reading data
	 */
	<F extends AbstractFrameDescMioty> AbstractReadingData<F, ISemanticValue> decodePayload(
			AbstractReadingData<F, ISemanticValue> data,
			byte[] rawDataHexString,
			int remainingLength );

}
