/*
 * IData subtype describing a RAM area by integer start and end addresses, with a list of
 * IRAMPosition entries.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

public interface IRAMData extends IData {
	int getRAMEndAddress();

	List<IRAMPosition> getRAMPosition();

	int getRAMStartAddress();

	void setRAMEndAddress(int value);

	void setRAMStartAddress(int value);
}
