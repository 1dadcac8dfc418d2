/*
 * Declares an application layer over a communication writer/reader. Callers reserve the layer with
 * communication settings. They then write byte arrays, with or without retries, and read back a
 * result object. Afterwards they release the layer or shut it down. Status listeners can be added
 * and removed, and removeListener reports whether the listener was registered. The current
 * connection status is exposed. The nested ApplicationLayerListener declares no methods, and a
 * single instance of it is set through setListener.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

import java.io.IOException;

public interface IApplicationLayer {

	interface ApplicationLayerListener {

	}

	void addListener(IApplicationLayerStatusListener applicationLayerStatusListener);

	ICommunicationWriterReader getCommunicationWriterReader();

	ConfigurationCommunicationSettings getParams();

	EnumConnectionServiceStatus getStatus();

	Object read() throws IOException;

	void release();

	/**
	 * @param applicationLayerStatusListener the application layer status listener to be removed from
	 *                                       registered listeners
	 * @return true, if the listener was registered and removed, otherwise false
	 */
	boolean removeListener(IApplicationLayerStatusListener applicationLayerStatusListener);

	void reserve(ConfigurationCommunicationSettings params) throws IOException;

	void setCommunicationWriterReader(ICommunicationWriterReader cWR);

	void setListener(ApplicationLayerListener listener);

	void setParams(ConfigurationCommunicationSettings params);

	@Deprecated
	void setPhysicalWriterReader(IPhysicalWriterReader physicalWriterReader);

	void shutDown();

	void stopOpen();

	void write(byte[] data, Integer... readvalues) throws IOException;

	/**
	 * The trailing Integer arguments are varargs, so a call may pass only the data array.
	 */
	void writeWithoutRetries(byte[] data, Integer... yields) throws IOException;

}
