/*
 * Parses a fixed 12-byte Prios standard reply B into single-byte version and meter fields, a
 * 4-byte serial number and an M-Bus secondary address. The base constructor throws an IOException
 * for any other length before a byte is read here, so the fixed index reads cannot run out of
 * bounds. All fields are set once in the constructor, and the array getters hand out clones.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.prios;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class StandardReplyB extends AbstractPriosTelegram {

    /**
     * Exactly this many bytes are accepted, matching indices 0..11 read in the constructor.
     */
    public static final int TELLENGTH = 12;

    /**
     * Manufacturer name
     */
    @Deprecated
    private final byte[] manufacturer = new byte[2];

    /**
     * Serial number (production number)
     */
    private final byte[] serialNumber = new byte[4];

    /**
     * Built from the manufacturer bytes, the serial bytes in telegram order, the medium and the
     * generation.
     */
    private final MbusSecondaryAddress mbusSecondaryAddress;

    /**
     * Radio module type
     */
    private final byte radioModuleType;
    /**
     * Software version EPROM
     */
    private final byte mainVersion;

    private final byte subVersion;

    private final byte patchVersion;
    /**
     * Generation of the Prios installation in the meter
     */
    private final byte generationOfMeter;
    /**
     * Medium identification of the unit
     */
    private final byte medium;

    private static final Logger LOG = LoggerFactory.getLogger(StandardReplyB.class);

    public StandardReplyB(final byte[] teleBytes) throws IOException {
        super(teleBytes, TELLENGTH);

        // The hex dump is only built when debug logging is on, so its conversion is skipped
        // otherwise.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Standard Reply B: {}", new HexString(teleBytes).getHumanReadableString());
        }

        // Layout: 0 module type, 1..3 main, sub and patch version, 4..5 manufacturer, 6
        // generation, 7 medium, 8..11 serial.
        radioModuleType = teleBytes[0];
        mainVersion = teleBytes[1];
        subVersion = teleBytes[2];
        patchVersion = teleBytes[3];
        manufacturer[0] = teleBytes[4];
        manufacturer[1] = teleBytes[5];
        generationOfMeter = teleBytes[6];
        medium = teleBytes[7];
        // Stored reversed: telegram bytes 8..11 holding a,b,c,d give serialNumber d,c,b,a.
        serialNumber[0] = teleBytes[11];
        serialNumber[1] = teleBytes[10];
        serialNumber[2] = teleBytes[9];
        serialNumber[3] = teleBytes[8];

        // Unlike serialNumber, the secondary address gets the serial bytes unreversed, as a,b,c,d.
        final byte[] serialNumberArray = new byte[] {
            teleBytes[8],
            teleBytes[9],
            teleBytes[10],
            teleBytes[11]
        };
        // Medium and generation must already be assigned, since they are passed here.
        mbusSecondaryAddress = new MbusSecondaryAddress(new byte[] {
            teleBytes[4],
            teleBytes[5]
        }, serialNumberArray, medium, generationOfMeter);
        if (LOG.isDebugEnabled()) {
            LOG.debug("Determine device identification using Hydrometer Standard algorithm (MBus Secondary Address). {}", mbusSecondaryAddress);
        }
    }

    /**
     * @return genership of meter
     */
    public final byte getGenerationOfMeter() {
        return generationOfMeter;
    }

    /**
     * @return main version digits of software
     */
    public final byte getMainVersion() {
        return mainVersion;
    }

    /**
     * @return manufacturer id
     */
    @Deprecated
    public final byte[] getManufacturer() {
        return manufacturer.clone();
    }

    /**
     * @return Returns the mbusSecondaryAddress.
     */
    public final MbusSecondaryAddress getMbusSecondaryAddress() {
        return mbusSecondaryAddress;
    }

    /**
     * @return media type
     */
    public final byte getMedium() {
        return medium;
    }

    public final byte getPatchVersion() {
        return patchVersion;
    }

    /**
     * @return Module Type of the SAppel radio module
     */
    public final byte getRadioModuleType() {
        return radioModuleType;
    }

    /**
     * @return serial number
     */
    public final byte[] getSerialNumber() {
        return serialNumber.clone();
    }

    public final byte getSubVersion() {
        return subVersion;
    }
}
