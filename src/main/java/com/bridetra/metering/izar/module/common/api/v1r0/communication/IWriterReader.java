package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.io.Closeable;
import java.io.IOException;

/**
 * Being Closeable, implementations can be closed by try-with-resources; close may throw
 * IOException.
 */
public interface IWriterReader extends Closeable {

	void emptyBuffer();

	ConfigurationCommunicationSettings getCommunicationSettings();

	EnumConnectionServiceStatus getStatus();

	boolean open();

	/**
	 * Important: this function may block until the number of bytes is readable!
	 * 
	 * @param buffer
	 *            target buffer
	 * @param offset
	 *            start offset in the buffer
	 * @param number
	 *            number of bytes to read
	 * @return number of bytes read
	 * @throws IOException
	 *             on read errors
	 */
	int read(byte[] buffer, int offset, int number) throws IOException;

	/**
	 * Unlike read(byte[], int, int), this takes no length, so how much is returned is up to the
	 * implementation.
	 */
	byte[] read() throws IOException;

	/**
	 * read one byte of data.
	 * 
	 * @return the byte read
	 * @throws IOException
	 *             on read errors
	 */
	int readOne() throws IOException;

	void setCommunicationSettings(ConfigurationCommunicationSettings params);

	/**
	 * closes all connections if one is existent
	 */
	void shutDown();

	void stopOpen();

	void write(HexString out);

}
