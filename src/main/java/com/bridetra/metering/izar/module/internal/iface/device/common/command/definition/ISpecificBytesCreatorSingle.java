/*
 * Creator variant that builds a single hex block, keeping the inherited parsing contract.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.command.definition;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

public interface ISpecificBytesCreatorSingle extends ISpecificBytesCreator {
    HexString createHexBlock();
}
