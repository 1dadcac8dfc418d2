package com.bridetra.metering.izar.module.common.api.v1r0.communication;

/**
 * writer/reader on the physical layer
 */
public interface IPhysicalWriterReader extends IWriterReader {

}
