/*
 * Creator variant that builds a list of hex blocks, keeping the inherited parsing contract.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.command.definition;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.List;

public interface ISpecificBytesCreatorMulti extends ISpecificBytesCreator {

    List<HexString> createHexBlocks();
}
