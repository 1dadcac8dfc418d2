/*
 * Declares the same operations as IApplicationHygroupIrda, but as a separate type extending
 * IApplicationLayer directly, so an implementation of one is not an instance of the other.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;

import java.io.IOException;

public interface IApplicationHygroupIrdaWithTplEncryption extends IApplicationLayer {
	void sendSetupAnswer() throws IOException;

	void sendSetupAnswerWithoutReading() throws IOException;

	void writeRaw(byte[] aRawData, Integer... aReceiveFilter);

	@Override
	void shutDown();

}
