/*
 * Extends the writer/reader contract with a replaceable underlying physical writer/reader and a
 * quiet close.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public interface ICommunicationWriterReader extends IWriterReader {

	void closeQuietly();

	IPhysicalWriterReader getPhysicalWriterReader();

	void setPhysicalWriterReader(IPhysicalWriterReader pwr);

}
