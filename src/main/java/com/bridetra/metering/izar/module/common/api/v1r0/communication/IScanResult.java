/*
 * Describes one device found by a scan. It is generic over the application layer type L and the
 * identifier type I. Besides the application layer used to keep talking to the device, it exposes
 * identification and version strings, the optical head, the protocol layer, the raw telegram and a
 * disconnect operation.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.EnumOpticalHead;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public interface IScanResult<L extends IApplicationLayer, I extends Identifiable> {

	void disconnect();

	L getApplicationLayer();

	I getDeviceIdentifier();

	String getDeviceStatus();

	String getFabricationNumber();

	String getGeneration();

	String getGenerationOrRadioModuleType();

	String getMainVersion();

	String getManufacturer();

	String getMedium();

	EnumOpticalHead getOpticalHead();

	String getPatchVersion();

	EnumProtocolLayer getProtocolLayer();

	String getRadioModuleType();

	HexString getRawtelegram();

	String getSubVersion();

}
