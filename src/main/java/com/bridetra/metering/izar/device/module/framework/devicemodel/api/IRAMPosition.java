/*
 * IByteDefinition subtype listing the IParameter objects that read and write it.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

public interface IRAMPosition extends IByteDefinition {
	List<IParameter> getReadBy();

	List<IParameter> getWrittenBy();
}
