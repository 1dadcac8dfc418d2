/*
 * Maps a status to its one-byte code and back, looking the status up by that code when decoding.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpStatus;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

public final class SitpStatusCodec extends SitpDataCodec<EnumSitpStatus> {

    public SitpStatusCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_22_STATUS);
    }

    @Override
    public final EnumSitpStatus decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        // Only the first byte is read, so the content must hold at least one byte, and any further
        // bytes are ignored. Masking with 0xff turns a byte such as 0xF0 into 240 rather than -16
        // before the lookup.
        return EnumSitpStatus.findByStatus(content.getByteArray()[0] & 0xff);
    }

    @Override
    public final HexString encode(EnumSitpStatus dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        // The status code becomes the single byte of the result.
        return new HexString(new int[] { dataToBeEncoded.getStatusCode() });
    }

    @Override
    public final Class<EnumSitpStatus> getDataClass() {
        return EnumSitpStatus.class;
    }

}
