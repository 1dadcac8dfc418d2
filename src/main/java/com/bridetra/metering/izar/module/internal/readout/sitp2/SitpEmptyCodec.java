/*
 * Handles the empty data structure: nothing is carried on the wire, so decoding ignores its input
 * and encoding yields no bytes.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpEmpty;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

public final class SitpEmptyCodec extends SitpDataCodec<SitpEmpty> {

    public SitpEmptyCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_00_EMPTY);
    }

    @Override
    public final SitpEmpty decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        // Any content, even a non-empty one, maps to the one shared instance. The key and the
        // settings are not read either.
        return SitpEmpty.INSTANCE;
    }

    @Override
    public final HexString encode(SitpEmpty dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        // A new empty hex string is built on each call, so appending to it does not affect other
        // results.
        return new HexString(new byte[] {});
    }

    @Override
    public final Class<SitpEmpty> getDataClass() {
        return SitpEmpty.class;
    }


}
