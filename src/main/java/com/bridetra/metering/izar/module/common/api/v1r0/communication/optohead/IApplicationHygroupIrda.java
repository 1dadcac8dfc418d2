/*
 * Declares an optical-head application layer that sends two kinds of setup answer, writes raw
 * bytes with an Integer varargs receive filter, and shuts down.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;

import java.io.IOException;

public interface IApplicationHygroupIrda extends IApplicationLayer {
	void sendSetupAnswer() throws IOException;

	void sendSetupAnswerWithoutReading() throws IOException;

	void writeRaw(byte[] aRawData, Integer... aReceiveFilter);

	@Override
	void shutDown();

}
