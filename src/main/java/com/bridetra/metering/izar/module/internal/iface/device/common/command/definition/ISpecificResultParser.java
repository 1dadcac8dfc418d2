/*
 * Generic parser turning a hex data block and a control flag into a list of T; getReturnType
 * exposes T at runtime despite type erasure.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.command.definition;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.config.dminternal.api.v1r0.bean.control.ControlFlag;

import java.util.List;

public interface ISpecificResultParser<T, R extends ControlFlag> {

    List<T> parseResult(HexString datablock, R controlFlag);

    Class<T> getReturnType();
}
