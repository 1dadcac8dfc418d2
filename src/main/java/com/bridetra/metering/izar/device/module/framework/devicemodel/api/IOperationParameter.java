/*
 * IDefaultParameter subtype that lists other IOperationParameter objects it listens on.
 */
package com.bridetra.metering.izar.device.module.framework.devicemodel.api;

import java.util.List;

public interface IOperationParameter extends IDefaultParameter {
	List<IOperationParameter> getListensOnOperationParameter();
}
