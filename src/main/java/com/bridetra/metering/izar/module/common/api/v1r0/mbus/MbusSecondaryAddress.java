package com.bridetra.metering.izar.module.common.api.v1r0.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.util.Arrays;
import java.util.Objects;

import lombok.Generated;

public class MbusSecondaryAddress {

    private static final int NINE = 9;

    private static final int FOUR_BITS = 4;

    private final Manufacturer manufacturer;

    private final byte[] serialNumber;

    private final byte type;

    private final byte version;

    /**
     *
     * @param manufacturerBytes manufacturer array with length 2
     * @param serialNumberLsbFirst serial number bytes with length 4. the order is LSB first
     * @param type byte with device type (for meter "heat meter" == 0x04, "water meter" ==
     * 0x07, "cold water meter" == 0x16 and so on)
     * @param version byte with device version
     */
    public MbusSecondaryAddress(final byte[] manufacturerBytes, final byte[] serialNumberLsbFirst, final byte type, final byte version) {
        Objects.requireNonNull(serialNumberLsbFirst, "The byte array for the serial number must not be null.");
        if (serialNumberLsbFirst.length != 4) {
            throw new IllegalArgumentException("The byte array for the serial number must contain 4 bytes.");
        }
        this.manufacturer = new Manufacturer(manufacturerBytes);
        this.serialNumber = new byte[]{serialNumberLsbFirst[3], serialNumberLsbFirst[2], serialNumberLsbFirst[1], serialNumberLsbFirst[0]};
        this.type = type;
        this.version = version;
    }

    public MbusSecondaryAddress(final String bomKnownAddress) {
        Manufacturer localManufacturer = new Manufacturer(new byte[]{-1, -1});
        byte localType = -1;
        byte localVersion = -1;
        byte[] localSerialNumber = new byte[]{-1, -1, -1, -1, -1, -1, -1, -1};
        if (bomKnownAddress.length() == 19 && bomKnownAddress.charAt(0) == 'U') {
            String bomKnownManufacturer = bomKnownAddress.substring(1, 4);
            String bomKnownVersion = bomKnownAddress.substring(4, 6);
            String bomKnownType = bomKnownAddress.substring(6, 8);
            String bomKnownMeterId = bomKnownAddress.substring(8, 16);
            localManufacturer = new Manufacturer(Manufacturer.getManufacturer(bomKnownManufacturer));
            localType = (byte) Integer.parseInt(bomKnownType, 16);
            localVersion = (byte) Integer.parseInt(bomKnownVersion, 16);
            final HexString hex = new HexString(bomKnownMeterId);
            localSerialNumber = hex.getByteArray();
        } else if (bomKnownAddress.length() == 18 && bomKnownAddress.charAt(3) == '-' && bomKnownAddress.charAt(6) == '-' && bomKnownAddress.charAt(9) == '-') {
            String bomKnownManufacturer = bomKnownAddress.substring(0, 3);
            String bomKnownVersion = bomKnownAddress.substring(4, 6);
            String bomKnownType = bomKnownAddress.substring(7, 9);
            String bomKnownMeterId = bomKnownAddress.substring(10, 18);
            localManufacturer = new Manufacturer(Manufacturer.getManufacturer(bomKnownManufacturer));
            localType = (byte) Integer.parseInt(bomKnownType, 16);
            localVersion = (byte) Integer.parseInt(bomKnownVersion, 16);
            localSerialNumber = new HexString(bomKnownMeterId).getByteArray();
        }
        this.manufacturer = localManufacturer;
        this.serialNumber = localSerialNumber;
        this.type = localType;
        this.version = localVersion;
    }

    public MbusSecondaryAddress(final MbusSecondaryAddress copy) {
        this.manufacturer = new Manufacturer(copy.manufacturer);
        this.serialNumber = new byte[]{copy.serialNumber[0], copy.serialNumber[1], copy.serialNumber[2], copy.serialNumber[3]};
        this.type = copy.type;
        this.version = copy.version;
    }

    public MbusSecondaryAddress(final Manufacturer manufacturer, final byte[] serialNumberLsbFirst, final byte type, final byte version) {
        this.manufacturer = manufacturer;
        this.serialNumber = new byte[]{serialNumberLsbFirst[3], serialNumberLsbFirst[2], serialNumberLsbFirst[1], serialNumberLsbFirst[0]};
        this.type = type;
        this.version = version;
    }

    /**
     * Creates a new {@code MbusSecondaryAddress} based on {@code byte[] rawSecondaryAddress} which contains the
     * whole secondary address in a raw byte format (as byte[] of length 8). This constructor exists only for compatibility reasons.
     * The bytes are taken over directly: serial number (bytes 0..3), manufacturer (bytes 4..5), version (byte 6) and type (byte 7).
     *
     * @param rawSecondaryAddress the raw secondary address
     */
    @Deprecated
    public MbusSecondaryAddress(final byte[] rawSecondaryAddress) {
        Objects.requireNonNull(rawSecondaryAddress, "The byte array for the address must not be null.");
        if (rawSecondaryAddress.length != 8) {
            throw new IllegalArgumentException("The byte array for the serial number must contain 8 bytes.");
        }
        this.serialNumber = new byte[]{rawSecondaryAddress[0], rawSecondaryAddress[1], rawSecondaryAddress[2], rawSecondaryAddress[3]};
        final byte[] manufacturerByte = new byte[]{rawSecondaryAddress[4], rawSecondaryAddress[5]};
        this.manufacturer = new Manufacturer(manufacturerByte);
        this.version = rawSecondaryAddress[6];
        this.type = rawSecondaryAddress[7];
    }

    @Generated
    public boolean canEqual(final Object other) {
        return other instanceof MbusSecondaryAddress;
    }

    @Override
    @Generated
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof MbusSecondaryAddress)) {
            return false;
        }
        final MbusSecondaryAddress other = (MbusSecondaryAddress) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (this.getVersion() != other.getVersion()) {
            return false;
        }
        if (this.getType() != other.getType()) {
            return false;
        }
        if (!Arrays.equals(this.serialNumber, other.serialNumber)) {
            return false;
        }
        final Manufacturer thisManufacturer = this.getManufacturer();
        final Manufacturer otherManufacturer = other.getManufacturer();
        return thisManufacturer == null ? otherManufacturer == null : thisManufacturer.equals(otherManufacturer);
    }

    /**
     *
     * The order of the fields is: serial number LSB first, manufacturer code, version, type.
     *
     * @return byte array with length 8
     * @deprecated
     */
    @Deprecated
    public byte[] getByte() {
        final byte[] manufacturerCode = this.manufacturer.getManufacturerCode();
        return new byte[]{this.serialNumber[3], this.serialNumber[2], this.serialNumber[1], this.serialNumber[0], manufacturerCode[0], manufacturerCode[1], this.version, this.type};
    }

    /**
     * @return manufacturer
     */
    public Manufacturer getManufacturer() {
        return this.manufacturer;
    }

    /**
     * The order of the bytes is as specified in OMS part 4 A-Field.
     * @return the pure MBus secondary address
     */
    public byte[] getOmsAFieldBytes() {
        final byte[] manufacturerCode = this.manufacturer.getManufacturerCode();
        return new byte[]{manufacturerCode[0], manufacturerCode[1], this.serialNumber[3], this.serialNumber[2], this.serialNumber[1], this.serialNumber[0], this.version, this.type};
    }

    public byte[] getSerialNumberLsbFirst() {
        if (this.serialNumber == null) {
            return null;
        } else {
            return new byte[]{this.serialNumber[3], this.serialNumber[2], this.serialNumber[1], this.serialNumber[0]};
        }
    }

    /**
     * Returns a byte array of length 4 containing the meter serial number.
     *
     * @return byte[] raw uint32 bytes with meter id MSB first (big endian).
     */
    public byte[] getSerialNumberMsbFirst() {
        if (this.serialNumber == null) {
            return null;
        } else {
            return this.serialNumber.clone();
        }
    }

    /**
     * @return device type of meter
     */
    public byte getType() {
        return this.type;
    }

    /**
     * @return  version of meter
     */
    public byte getVersion() {
        return this.version;
    }

    @Override
    @Generated
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        result = result * PRIME + this.getVersion();
        result = result * PRIME + this.getType();
        result = result * PRIME + Arrays.hashCode(this.serialNumber);
        final Manufacturer thisManufacturer = this.getManufacturer();
        result = result * PRIME + (thisManufacturer == null ? 43 : thisManufacturer.hashCode());
        return result;
    }

    /**
     * This method checks that the manufacturer is not wildcarded and has a valid id, that the serial number does not
     * contain any of A-F in its nibbles, and that version and type are not FF.
     *
     * @return true if all of these checks pass
     */
    public boolean isValid() {
        if (this.manufacturer.isWildcarded()) {
            return false;
        }

        if (!this.manufacturer.isValidManufacturerId()) {
            return false;
        }

        for (int i = 0; i < this.serialNumber.length; i++) {
            final byte v = this.serialNumber[i];
            if ((byte) (v & 0x0f) > NINE) {
                return false;
            }
            if ((byte) ((v >> FOUR_BITS) & 0x0f) > NINE) {
                return false;
            }
        }

        if (this.version == (byte) 0xFF) {
            return false;
        }
        if (this.type == (byte) 0xFF) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        return "MbusSecondaryAddress{" +
               "serialNumber=" + HexString.getHumanReadableString(this.serialNumber).replaceAll("\\s", "") +
               ", manufacturer=" + this.manufacturer.getManufacturerId() + "(" + HexString.getHumanReadableString(this.manufacturer.getManufacturerCode()).replaceAll("\\s", "") + ")" +
               ", version=" + HexString.getHumanReadableString(this.version) +
               ", type=" + HexString.getHumanReadableString(this.type) +
               "}";
    }

}
