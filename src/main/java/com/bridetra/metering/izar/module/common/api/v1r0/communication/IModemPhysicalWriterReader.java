/*
 * Adds modem line handling to a physical writer/reader: reading DCD and RI, driving DTR, and
 * choosing per signal when reading stops.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication;

public interface IModemPhysicalWriterReader extends IPhysicalWriterReader {

	EnumStopOnSignalMode getStopReadingOnDcd();

	EnumStopOnSignalMode getStopReadingOnRi();

	boolean isDcd();

	boolean isRi();

	void setDtr(boolean high);

	void setStopReadingOnDcd(EnumStopOnSignalMode stopReadingOnDcd);

	void setStopReadingOnRi(EnumStopOnSignalMode stopReadingOnRi);
}
