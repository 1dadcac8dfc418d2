/*
 * Converts a list of keys to and from six-byte records: identifier byte, version byte and a
 * four-byte counter. Decoding walks the content one record at a time, and encoding appends the
 * same layout for each key in list order.
 */
package com.bridetra.metering.izar.module.internal.readout.sitp2;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.ConfigurationCommunicationSettings;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.EnumSitpDataStructureIdentifier;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformationList;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.internal.readout.sitp.SitpException;

public final class SitpActiveKeyListWithCounterCodec extends SitpDataCodec<SitpKeyInformationList> {

    public SitpActiveKeyListWithCounterCodec() {
        super(EnumSitpDataStructureIdentifier.DSI_23_ACTIVE_KEYS_WITH_COUNTER);
    }

    @Override
    public final SitpKeyInformationList decode(HexString content, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        SitpKeyInformationList result = new SitpKeyInformationList();

        HexString remainingContent = new HexString(content);
        // always read exactly 6 bytes: ID, Version and counter
        while (remainingContent.getByteCount() >= 6) {
            // The loop only runs while six or more bytes remain, so a shorter tail is dropped: 14
            // bytes give two keys and leave two bytes unread.
            int id = remainingContent.getSlice(0, 1).getTypeC().intValue();
            int version = remainingContent.getSlice(1, 2).getTypeC().intValue();
            // The counter is taken as a long from the four-byte slice at offsets 2 to 5.
            long counter = remainingContent.getSlice(2, 6).getTypeC().longValue();

            result.addKey(new SitpKeyInformation(id, version, counter));

            // Dropping the six consumed bytes moves the next record to offset zero, which the
            // fixed offsets above rely on.
            remainingContent = remainingContent.getSlice(6);
        }

        return result;
    }

    @Override
    public final HexString encode(SitpKeyInformationList dataToBeEncoded, SitpKeyInformation keyInformation,
            ConfigurationCommunicationSettings settings) throws SitpException {
        HexString result = new HexString(new byte[] {});

        for (SitpKeyInformation keyInfo : dataToBeEncoded.getContent()) {
            // Masking keeps only the low eight bits of the identifier and the version.
            result.append(new byte[] {
                    (byte) (keyInfo.getKeyId() & 0xff),
                    (byte) (keyInfo.getKeyVersion() & 0xff),
            });
            // The counter is written into a fresh four-byte buffer, so each record stays six bytes
            // long and matches the record size the decode loop steps by.
            HexString counter = new HexString(new byte[4]);
            counter.setTypeC(Long.valueOf(keyInfo.getKeyCounter()), true);
            result.append(counter);
        }

        return result;
    }

    @Override
    public final Class<SitpKeyInformationList> getDataClass() {
        return SitpKeyInformationList.class;
    }

}
