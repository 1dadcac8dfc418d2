/*
 * Base contract for creators of specific byte blocks; the Single and Multi subinterfaces add block
 * creation, while this one covers reading blocks back.
 */
package com.bridetra.metering.izar.module.internal.iface.device.common.command.definition;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.iface.device.enums.IEnumParameters;

import java.util.List;
import java.util.Map;

public interface ISpecificBytesCreator {
    List<IEnumParameters> getWrittenRamVariables();

    /**
     * Maps a hex block back to values keyed by parameter enum, and also receives a map of RAM
     * variable values keyed the same way.
     */
    Map<IEnumParameters, HexString> parseHexBlock(final HexString hexString,
            final Map<IEnumParameters, HexString> ramVariables);
}
