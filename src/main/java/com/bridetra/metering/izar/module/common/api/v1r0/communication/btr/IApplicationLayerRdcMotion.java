/*
 * Extends the application layer with sends of CTOs, acknowledgements, keep-alive requests,
 * firmware update requests and chunks, and queries for battery status and firmware version.
 * Messages and the handler are typed as Object.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.btr;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;

import java.io.IOException;

public interface IApplicationLayerRdcMotion extends IApplicationLayer {

	/**
	 * The method sends the provided CTO.
	 * 
	 * @param cto
	 *            the CTO to send
	 */
	void sendCto(Object cto);

	void sendCtrAck(String cto);

	/**
	 * This is the only send here that declares IOException.
	 */
	void sendMessage(Object message) throws IOException;

	void sendKeepAliveRequest(Object message);

	void sendFirmwareUpdateRequest(int filesize);
	
	void sendFirmwareChunk(Object message);

	void askForBatteryStatus();
	
	void askForFirmwareVersion();
	
	void stopOpenBtr();
	
	void setMessageHandler(Object messageHandler);
}
