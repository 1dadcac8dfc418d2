/*
 * Converts a list of key identifiers and versions to and from a flat byte sequence of two-byte
 * records, one record per key, with the identifier byte first and the version byte second.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformationList;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

public final class SitpActiveKeyListCodec extends SitpDataCodec<SitpKeyInformationList> {

    public SitpActiveKeyListCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_21_ACTIVE_KEYS);
    }

    @Override
    public final SitpKeyInformationList decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        SitpKeyInformationList result = new SitpKeyInformationList();

        HexString remainingContent = new HexString(content);
        // always read exactly 2 bytes: ID and Version
        while (remainingContent.getByteCount() > 1) {
            // Each pass reads one record at offsets 0 and 1. The loop only runs while at least two
            // bytes remain, so a trailing odd byte is left unread: 01 02 03 04 05 yields keys
            // (1,2) and (3,4).
            int id = remainingContent.getSlice(0, 1).getTypeC().intValue();
            int version = remainingContent.getSlice(1, 2).getTypeC().intValue();

            result.addKey(new SitpKeyInformation(id, version));

            // Dropping the two consumed bytes moves the next record to offset zero, which the
            // fixed slice offsets above rely on.
            remainingContent = remainingContent.getSlice(2);
        }

        return result;
    }

    @Override
    public final HexString encode(SitpKeyInformationList dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        HexString result = new HexString(new byte[] {});

        // Records follow the list order, and an empty list gives an empty result.
        for (SitpKeyInformation keyInfo : dataToBeEncoded.getContent()) {
            // Masking keeps only the low eight bits, so an identifier of 0x105 is written as 0x05.
            result.append(new byte[] {
                    (byte) (keyInfo.getKeyId() & 0xff),
                    (byte) (keyInfo.getKeyVersion() & 0xff),
            });
        }

        return result;
    }

    @Override
    public final Class<SitpKeyInformationList> getDataClass() {
        return SitpKeyInformationList.class;
    }

}
