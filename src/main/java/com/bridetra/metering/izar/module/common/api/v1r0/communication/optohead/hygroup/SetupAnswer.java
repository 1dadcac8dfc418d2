package com.bridetra.metering.izar.module.common.api.v1r0.communication.optohead.hygroup;

import com.bridetra.metering.izar.module.common.api.v1r0.communication.sitp.SitpKeyInformation;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.MbusSecondaryAddress;

import java.io.IOException;
import java.io.StreamCorruptedException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Object model of a hyGroup-Setup-Answer.
 */
public final class SetupAnswer extends AbstractHygroupIrdaTelegram {

    /** The Constant our logger. */
    private static final Logger LOG = LoggerFactory.getLogger(SetupAnswer.class);

    /**
     * The number of bytes for the fabrication number.
     */
    private static final int FABRICATION_NUMBER_SIZE = 8;

    /**
     * The number of bytes for the identification number.
     */
    private static final int IDENTIFICATION_NUMBER_SIZE = 4;

    /**
     * The number of bytes for the manufacturer id.
     */
    private static final int MANUFACTURER_ID_SIZE = 2;

    /**
     * The constant size of the setup telegram.
     */
    public static final byte SETUP_TELEGRAM_LENGTH = 24;

    /**
     * The number of bytes for the signature.
     */
    private static final int SIGNATURE_SIZE = 2;

    /** The meters access number. */
    private byte accessNumber;

    /** The device type. */
    private byte deviceType;

    /** The fabrication number. */
    private byte[] fabricationNumber;

    /** The generation of the meter. */
    private byte generationOfMeter;

    /** The identification number of the meter. */
    private byte[] identificationNumber;

    /** The list of key information. */
    private List<SitpKeyInformation> keyInformations;

    /** The manufacturer identification. */
    private byte[] manufacturerID;

    /** the secondary address of the meter. */
    private MbusSecondaryAddress mbusSecondaryAddress;

    /** The signature. */
    private byte[] signature;

    /** The meter status. */
    private byte status;

    /** The software main version. */
    private byte softwareMainVersion;

    /** The software sub version. */
    private byte softwareSubVersion;

    /** The software patch version. */
    private byte softwarePatchVersion;


    /**
     * Parses a setup answer telegram.
     *
     * @param setupResponse
     *            The raw telegram.
     * @throws IOException
     *             if the C-field or the length of the telegram is wrong
     */
    public SetupAnswer(final byte[] setupResponse) throws IOException {
        super(setupResponse);

        // The arrays are allocated before any validation, so a constructed instance never has null
        // arrays. The getters' null checks only matter if a setter stores null, and the setters
        // would throw on null first.
        this.identificationNumber = new byte[IDENTIFICATION_NUMBER_SIZE];
        this.manufacturerID = new byte[MANUFACTURER_ID_SIZE];
        this.signature = new byte[SIGNATURE_SIZE];
        this.fabricationNumber = new byte[FABRICATION_NUMBER_SIZE];

        // Only C-field 0, 0x20 and 0x01 are accepted. The raw telegram is logged before the
        // exception is thrown.
        if (this.getCField() != 0 && this.getCField() != 0x20 && this.getCField() != 0x01) {
            LOG.error(HexString.getHumanReadableString(setupResponse));
            throw new StreamCorruptedException("Wrong C-Field " + (int) this.getCField() + " but awaited 0");
        }
        // && binds tighter than ||. C-field 1 allows a telegram longer than 24 bytes to carry key
        // data, while the other C-fields require exactly 24.
        if (this.getCField() == 1 && setupResponse.length < SETUP_TELEGRAM_LENGTH ||
                this.getCField() != 1 && setupResponse.length != SETUP_TELEGRAM_LENGTH) {
            throw new StreamCorruptedException("Wrong message length " + setupResponse.length + " awaited "
                    + SetupAnswer.SETUP_TELEGRAM_LENGTH);
        }

        if (LOG.isDebugEnabled()) {
            LOG.debug("Setup Answer raw data: {}", HexString.getHumanReadableString(setupResponse));
        }

        // The identification number is transmitted in reversed byte order
        this.identificationNumber[3] = setupResponse[1];
        this.identificationNumber[2] = setupResponse[2];
        this.identificationNumber[1] = setupResponse[3];
        this.identificationNumber[0] = setupResponse[4];

        // The identification number used bytes 1 to 4, so the fields continue at byte 5.
        int offset = 5;
        this.manufacturerID[0] = setupResponse[offset++];
        this.manufacturerID[1] = setupResponse[offset++];
        this.generationOfMeter = setupResponse[offset++];
        this.deviceType = setupResponse[offset++];
        this.accessNumber = setupResponse[offset++];
        this.status = setupResponse[offset++];
        // The signature is stored with its two bytes swapped relative to the wire.
        this.signature[1] = setupResponse[offset++];
        this.signature[0] = setupResponse[offset++];

        // Add version information
        this.softwareMainVersion = setupResponse[offset++];
        this.softwareSubVersion = setupResponse[offset++];
        this.softwarePatchVersion = setupResponse[offset++];

        // Bytes 16 to 23 fill positions 7 down to 0, so the fabrication number is reversed.
        // Afterwards offset is 24, which equals SETUP_TELEGRAM_LENGTH.
        for (int position = this.fabricationNumber.length; position > 0; position--) {
            this.fabricationNumber[position - 1] = setupResponse[offset++];
        }

        // The mbus secondary address can now be set
        this.mbusSecondaryAddress = determineMbusSecondaryAddress();

        // Key information exists only for C-field 1. For other C-fields keyInformations stays
        // null.
        if (this.getCField() == 1) {
            // read key information: id, state and a 4 byte expiry time per key
            if (offset >= setupResponse.length) {
                throw new StreamCorruptedException("Wrong message length " + setupResponse.length
                        + ", key count missing");
            }
            // keyCount is a signed byte. Raw values 0x80 to 0xFF read as negative, skip the loop
            // and leave keyInformations null, just as a count of 0 does.
            byte keyCount = setupResponse[offset++];
            if (keyCount > 0) {
                // Each key takes 6 bytes. For example, 2 keys need 12 bytes after the count byte,
                // so the total length must be at least 24 + 1 + 12 = 37.
                if (setupResponse.length - offset < keyCount * 6) {
                    throw new StreamCorruptedException("Wrong message length " + setupResponse.length
                            + " for " + keyCount + " key informations");
                }
                this.keyInformations = new ArrayList<>();
                for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
                    byte keyId = setupResponse[offset];
                    // Byte offset is the key id, offset + 1 is the state, and offset + 2 to offset
                    // + 5 are the expiry time.
                    int expiryStart = offset + 2;
                    byte keyState = setupResponse[offset + 1];
                    // The whole telegram is wrapped again on every loop pass, and only the expiry
                    // slice is used.
                    HexString response = new HexString(setupResponse);
                    offset += 6;
                    // offset was advanced by 6 first, so the slice runs from expiryStart to
                    // expiryStart + 4 and covers the four expiry bytes.
                    long keyExpiryTime = response.getSlice(expiryStart, offset).getTypeC().longValue();
                    keyInformations.add(new SitpKeyInformation(keyId, keyState, keyExpiryTime));
                }
            }
        }

        // The "serial" value is the identification number in its stored order, which is reversed
        // from the wire.
        LOG.debug("Setup answer interpreted: man=0x{}, gen=0x{}, deviceType=0x{}, "
                + "fwMain=0x{}, fwSub=0x{}, fwPatch=0x{}, "
                + "serial=0x{}, fabrNum=0x{}, status=0x{}, signature=0x{}",
                HexString.getString(this.manufacturerID),
                HexString.getString(new byte[] {this.generationOfMeter}),
                HexString.getString(new byte[] {this.deviceType}),

                HexString.getString(new byte[] {this.softwareMainVersion}),
                HexString.getString(new byte[] {this.softwareSubVersion}),
                HexString.getString(new byte[] {this.softwarePatchVersion}),

                HexString.getString(this.identificationNumber),
                HexString.getString(this.fabricationNumber),
                HexString.getString(new byte[] {this.status}),
                HexString.getString(this.signature));

    }

    /**
     * Builds the secondary address from manufacturer, identification number, device type and generation.
     */
    private MbusSecondaryAddress determineMbusSecondaryAddress() {
        // The identification number is put back into wire order for the address. The manufacturer
        // bytes are used as received.
        return new MbusSecondaryAddress(new byte[] {this.manufacturerID[0], this.manufacturerID[1]},
                new byte[] {this.identificationNumber[3], this.identificationNumber[2],
                                                  this.identificationNumber[1], this.identificationNumber[0]}, this.deviceType, this.generationOfMeter);
    }

    /**
     * Gets the meters access number.
     *
     * @return the meters access number
     */
    public final byte getAccessNumber() {
        return this.accessNumber;
    }

    /**
     * Gets the device type.
     *
     * @return the device type
     */
    public final byte getDeviceType() {
        return this.deviceType;
    }

    /**
     * Get the fabrication number.
     * The fabrication number is implemented as a byte array.
     *
     * @return the fabrication number
     */
    public final byte[] getFabricationNumber() {
        // A copy is returned so callers cannot change the stored bytes. The other array getters do
        // the same.
        return this.fabricationNumber == null ? null : this.fabricationNumber.clone();
    }

    /**
     * Gets the generation of the meter.
     *
     * @return the generation of the meter
     */
    public final byte getGenerationOfMeter() {
        return this.generationOfMeter;
    }

    /**
     * Get the identification number.
     * The identification number is implemented as a byte array.
     *
     * @return the identification number
     */
    public final byte[] getIdentificationNumber() {
        return this.identificationNumber == null ? null : this.identificationNumber.clone();
    }

    /**
     * Gets the list of key information.
     *
     * @return the list of key information
     */
    public final List<SitpKeyInformation> getKeyInformations() {
        // The internal list is returned directly, so callers see and can change it. It is null
        // when no key information was parsed.
        return this.keyInformations;
    }

    /**
     * Get the manufacturer id.
     * The manufacturer id is implemented as a byte array.
     *
     * @return the manufacturer id
     */
    public final byte[] getManufacturerID() {
        return this.manufacturerID == null ? null : this.manufacturerID.clone();
    }

    /**
     * @return the mbusSecondaryAddress
     */
    public final MbusSecondaryAddress getMbusSecondaryAddress() {
        return this.mbusSecondaryAddress;
    }

    /**
     * Get the signature.
     * The signature is implemented as a byte array.
     *
     * @return the signature
     */
    public final byte[] getSignature() {
        return this.signature == null ? null : this.signature.clone();
    }

    /**
     * Gets the software main version.
     *
     * @return the software main version
     */
    public final byte getSoftwareMainVersion() {
        return this.softwareMainVersion;
    }

    /**
     * Gets the software patch version.
     *
     * @return the software patch version
     */
    public final byte getSoftwarePatchVersion() {
        return this.softwarePatchVersion;
    }

    /**
     * Gets the software sub version.
     *
     * @return the software sub version
     */
    public final byte getSoftwareSubVersion() {
        return this.softwareSubVersion;
    }

    /**
     * Gets the meter status.
     *
     * @return the meter status
     */
    public final byte getStatus() {
        return this.status;
    }

    /**
     * Set the meters access number.
     *
     * @param value
     *            the meters access number
     */
    public final void setAccessNumber(final byte value) {
        this.accessNumber = value;
    }

    /**
     * Set the device type.
     *
     * @param value
     *            the device type
     */
    public final void setDeviceType(final byte value) {
        this.deviceType = value;
    }

    /**
     * Set the fabrication number.
     * The fabrication number is implemented as a byte array.
     *
     * @param value
     *            the fabrication number as byte array.
     * @throws ParseException
     *             thrown if the setting of the value fails.
     */
    public final void setFabricationNumber(final byte[] value) throws ParseException {
        // A null value throws NullPointerException. A wrong length throws ParseException with
        // error offset 0 and leaves the old value in place.
        if (SetupAnswer.FABRICATION_NUMBER_SIZE != value.length) {
            throw new ParseException("Wrong size for the fabrication number", 0);
        }
        // A copy is stored so later changes to the caller's array have no effect here.
        this.fabricationNumber = value.clone();
    }

    /**
     * Set the generation of the meter.
     */
    public final void setGenerationOfMeter(final byte value) {
        this.generationOfMeter = value;
    }

    /**
     * Set the identification number.
     * The identification number is implemented as a byte array.
     *
     * @param value
     *            the identification number as byte array.
     * @throws ParseException
     *             thrown if the setting of the value fails.
     */
    public final void setIdentificationNumber(final byte[] value) throws ParseException {
        if (SetupAnswer.IDENTIFICATION_NUMBER_SIZE != value.length) {
            throw new ParseException("Wrong size for the identification number", 0);
        }
        // The identification number and manufacturer feed the secondary address, so both setters
        // rebuild it right after storing.
        this.identificationNumber = value.clone();

        // Have to keep mbus address in sync
        this.mbusSecondaryAddress = determineMbusSecondaryAddress();
    }

    /**
     * Set the manufacturer id.
     * The manufacturer id is implemented as a byte array.
     *
     * @param value
     *            the manufacturer id as byte array.
     * @throws ParseException
     *             thrown if the setting of the value fails.
     */
    public final void setManufacturerID(final byte[] value) throws ParseException {
        if (SetupAnswer.MANUFACTURER_ID_SIZE != value.length) {
            throw new ParseException("Wrong size for the manufacturer", 0);
        }
        this.manufacturerID = value.clone();

        // Have to keep mbus address in sync
        this.mbusSecondaryAddress = determineMbusSecondaryAddress();
    }

    /**
     * Set the signature.
     * The signature is implemented as a byte array.
     *
     * @param value
     *            the signature as byte array.
     * @throws ParseException
     *             thrown if the setting of the value fails.
     */
    public final void setSignature(final byte[] value) throws ParseException {
        if (SetupAnswer.SIGNATURE_SIZE != value.length) {
            throw new ParseException("Wrong size for the signature", 0);
        }
        this.signature = value.clone();
    }

    /**
     * Set the software main version.
     *
     * @param value
     *            the version number
     */
    public final void setSoftwareMainVersion(final byte value) {
        this.softwareMainVersion = value;
    }

    /**
     * Set the software patch version.
     *
     * @param value
     *            the patch version number
     */
    public final void setSoftwarePatchVersion(final byte value) {
        this.softwarePatchVersion = value;
    }

    /**
     * Set the software sub version.
     *
     * @param value
     *            the sub version number
     */
    public final void setSoftwareSubVersion(final byte value) {
        this.softwareSubVersion = value;
    }

    /**
     * Set the meter status.
     *
     * @param value
     *            the meter status
     */
    public final void setStatus(final byte value) {
        this.status = value;
    }

}
