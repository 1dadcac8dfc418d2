package com.bridetra.metering.izar.module.config.basic.api.v1r0.bean.parameter;

import com.bridetra.metering.izar.module.common.api.v1r0.bean.IConfigParam;

/**
 * Enum modeling config parameter
 */
public interface IParameter extends IConfigParam {
}
