package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * Told by an application layer what it receives: the data of each reception and the receipt that
 * closes it.
 */
public interface IApplicationLayerStatusListener {

	/**
	 * @param data the received data
	 */
	void onReceive(ReceiveData data);

	/**
	 * @param acknowledge the receipt of a completed reception
	 */
	void onAcknowledge(ReceiveAcknowledge acknowledge);
}
