/*
 * Declares request-sending operations of an optical-head application layer: reading blocks or
 * custom labels, reading decoder and production number, single- or multi-frame writes guarded by
 * an int password, test functions, radio start and telegram, and a byte-array login. Every method
 * returns void and reports communication failure through IOException; only sendLogin also throws
 * LoginException.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.IApplicationLayer;
import com.bridetra.metering.izar.module.common.api.v1r0.exception.LoginException;

import java.io.IOException;

public interface IApplicationPrios extends IApplicationLayer {
	void sendCustomReadingData(byte[] someLabelAndOptions, int aSubBlockCoding) throws IOException;

	void sendLogin(byte[] aPassword) throws IOException, LoginException;

	void sendRadioTelegram() throws IOException;

	void sendReadDecoder() throws IOException;

	void sendReadProductionNumber() throws IOException;

	void sendReadingData(int aBlockNumber, int aSubBlockCoding) throws IOException;

	void sendStandardReply() throws IOException;

	void sendStartRadioSending() throws IOException;

	void sendTestFunction(byte[] aTestFunction) throws IOException;

	void sendWritingData(int aPassword, byte[] someDataField) throws IOException;

	void sendWritingDataMultiframe(int aPassword, byte[] someDataField) throws IOException;

}
