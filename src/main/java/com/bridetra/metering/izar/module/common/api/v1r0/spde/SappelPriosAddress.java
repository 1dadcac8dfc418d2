package com.bridetra.metering.izar.module.common.api.v1r0.spde;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;

import java.util.Arrays;
import java.util.BitSet;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;

/**
 * Class to decode the M-Bus six byte Sappel Prios compatible address in dedicated fields.
 * Including the compressed and encoded meter number. The table index of the encoding format is packed in bits 44 to 47 of the address.
 */
public final class SappelPriosAddress {
    /**
     * Independent of the table entry. The groups are an optional supplier letter, two year digits,
     * up to two letters for meter type and diameter, and six hex characters taken as the serial
     * number.
     */
    private static final Pattern spdePattern = Pattern.compile("([a-zA-Z]?)([0-9]{2})([a-zA-Z]{0,2})([0-9A-Fa-f]{6})$");

    private final byte type;
    private final Manufacturer manufacturer;
    private final boolean manufacturerRegistered;
    private final byte[] addressBytes;
    private final char supplierCode;
    private final char meterType;
    private final char diameter;
    private final int manufactureYear;
    private final String serialNumber;
    private final int tableIndex;
    private final String spde;

    /**
     * Constructor with all needed fields to decode the address. Assumes address type Sappel Prios (7).
     *
     * @param manufacturerCode
     *            M-Bus manufacturer code bytes
     * @param addressField
     *            M-Bus address field of 6 bytes
     */
    public SappelPriosAddress(final byte[] manufacturerCode, final byte[] addressField) {
        this(manufacturerCode, addressField, (byte) 7);
    }

    /**
     * Constructor with all needed fields to decode the address.
     *
     * @param aType
     *            address type of the Sappel Prios address
     * @param manufacturerCode
     *            M-Bus manufacturer code bytes
     * @param addressField
     *            M-Bus address field of 6 bytes
     */
    public SappelPriosAddress(final byte[] manufacturerCode, final byte[] addressField, final byte aType) {
        type = aType;
        manufacturer = new Manufacturer(manufacturerCode);
        Objects.requireNonNull(addressField, "The address field byte array must not be null to be able to decode the Sappel PRIOS address.");
        if (addressField.length != 6) {
            throw new IllegalArgumentException("The address field byte array must contain 6 bytes to decode the Sappel PRIOS address.");
        }
        this.addressBytes = addressField.clone();

        // BitSet.valueOf is little endian: bit n is bit n % 8 of byte n / 8. Bits 44..47 are the
        // upper nibble of the last byte.
        BitSet bitSet = BitSet.valueOf(this.addressBytes);
        byte[] tableByte = bitSet.get(44, 48).toByteArray();
        // toByteArray returns an empty array when all four bits are clear, which is table 0.
        tableIndex = tableByte.length == 1 ? tableByte[0] : 0;

        // An invalid entry only clears manufacturerRegistered. Decoding below still uses the
        // entry, and a 4 bit index always lies within the table.
        if (MeterNumberEncodingFormatTable.get().checkIndex(tableIndex)) {
            this.manufacturerRegistered =
                    MeterNumberEncodingFormatTable.checkManufacturer(manufacturer.getManufacturerId());
        } else {
            this.manufacturerRegistered = false;
        }
        MeterNumberEncodingFormat table = MeterNumberEncodingFormatTable.get().get(tableIndex);
        int letterCount = table.getNumberOfLetters();
        StringBuilder letters = new StringBuilder();
        // letters are stored as 5 bit values below the table index
        for (int index = 0; index < letterCount; ++index) {
            // Letter index 0 sits at bits 39..43, and each further letter 5 bits lower. A value v
            // becomes 0x40 + v, so 1 is 'A'. An all-zero value gives '@', which format leaves out.
            byte[] buffer = bitSet.get(39 - 5 * index, 44 - 5 * index).toByteArray();
            letters.append(buffer.length == 1 ? (char) (buffer[0] + 0x40) : '@');
        }
        String textLetters = letters.toString();
        // The number takes all bits below the letters; with three letters that is bits 0..28. An
        // empty long array means zero.
        long[] bits = bitSet.get(0, 44 - letterCount * 5).toLongArray();

        int value = bits.length == 1 ? (int) bits[0] : 0;

        this.supplierCode = table.getSupplierCode(textLetters);
        this.meterType = table.getMeterType(textLetters);
        this.diameter = table.getDiameter(textLetters);
        this.manufactureYear = table.getManufactureYear(value);
        this.serialNumber = table.getSerialNumber(value);
        // spde here is derived from the address bits and the table format, not kept from any input
        // text.
        this.spde = table.format(textLetters, value);
    }

    /**
     * Converts the string input into the address as hex string.
     *
     * @param spdeText
     *            text description
     * @return hex string of the six byte address
     */
    public static HexString toHexString(final String spdeText) {
        return new HexString(toAddressBytes(spdeText));
    }

    /**
     * Converts the string input into an address byte array.
     *
     * @param spdeText
     *            text description
     * @return six byte array for the address part of the Sappel Prios address
     */
    private static byte[] toAddressBytes(final String spdeText) {
        // Every character that is not A..Z is taken as a decimal digit, its code minus 48.
        String text = StringUtils.trimToEmpty(spdeText).toUpperCase(Locale.ENGLISH);
        long letters = 0;
        long digits = 0;

        for (int index = 0; index < text.length(); ++index) {
            int ascii = text.charAt(index);
            if ('A' <= ascii && ascii <= 'Z') {
                letters = (letters << 5) + (ascii - 64);
            } else {
                digits = (digits * 10) + (ascii - 48);
            }
        }
        // Keeps the last three letters in bits 29..43 and the low 29 bits of the number in bits
        // 0..28; the table nibble stays 0. Example: "A12" gives (1 << 29) + 12 = 0x2000000C, bytes
        // 0C 00 00 20 00 00.
        long result = ((letters & 0x7fff) << 29) + (digits & 0x1fffffff);
        return new byte[] { (byte) (result & 0xff), (byte) (result >> 8 & 0xff), (byte) (result >> 16 & 0xff), (byte) (result >> 24 & 0xff),
                (byte) (result >> 32 & 0xff), (byte) (result >> 40 & 0xff) };
    }

    /**
     * Construct Sappel Prios address object using the SPDE number and table selection.
     *
     * @param manufacturerCode
     *            manufacturer ID
     * @param table
     *            table selection 0 .. 15
     * @param spde
     *            SPDE number to be encoded
     *
     * @see MeterNumberEncodingFormatTable
     */
    public SappelPriosAddress(final String manufacturerCode, final int table, final String spde) {
        this.tableIndex = table;
        this.manufacturer = new Manufacturer(Manufacturer.getManufacturer(manufacturerCode));
        if (MeterNumberEncodingFormatTable.get().checkIndex(table)) {
            this.manufacturerRegistered =
                    MeterNumberEncodingFormatTable.checkManufacturer(manufacturer.getManufacturerId());
        } else {
            this.manufacturerRegistered = false;
        }
        this.type = 7;
        this.spde = spde;
        // encode validates first. Text it rejects, such as lower-case letters or fewer than 8
        // characters, throws before the pattern below is tried.
        this.addressBytes = SpdeAddressEncoder.encode(spde, table);

        Matcher spaceMatcher = spdePattern.matcher(spde);
        if (spaceMatcher.matches()) {
            // Missing parts become '@', the same empty marker the decoder yields.
            this.supplierCode =
                    spaceMatcher.group(1) == null || spaceMatcher.group(1).isEmpty() ? '@' : spaceMatcher.group(1).charAt(0);
            this.manufactureYear = Integer.parseInt(spaceMatcher.group(2));
            String meterDiameter = spaceMatcher.group(3);
            if (meterDiameter == null || meterDiameter.isEmpty()) {
                this.meterType = '@';
                this.diameter = '@';
            } else if (meterDiameter.length() == 1) {
                this.meterType = '@';
                this.diameter = meterDiameter.charAt(0);
            } else {
                this.meterType = meterDiameter.charAt(0);
                this.diameter = meterDiameter.charAt(1);
            }
            this.serialNumber = spaceMatcher.group(4);
        } else {
            throw new IllegalArgumentException("Invalid Sappel Prios address " + spde);
        }
    }

    /**
     * Constructor with the other instance of the class copying the parameter from there(deep copy).
     *
     * @param address
     *            other instance to copy the parameters from
     */
    public SappelPriosAddress(final SappelPriosAddress address) {
        // The copy decodes the copied bytes again. Its derived fields and spde therefore come from
        // the table entry current at copy time, not from the source's fields.
        this(Arrays.copyOf(address.manufacturer.getManufacturerCode(), address.manufacturer.getManufacturerCode().length),
                Arrays.copyOf(address.getAddressBytes(), address.getAddressBytes().length), address.type);
    }

    /**
     * Return the address bytes of the class.
     *
     * @return copy of the six byte address or zero length byte array if no address is set
     */
    public final byte[] getAddressBytes() {
        return addressBytes == null ? new byte[0] : addressBytes.clone();
    }

    /**
     * Internal manufacturer ID using the M-Bus manufacturer encoding.
     *
     * @return manufacturer ID field value
     */
    public final Manufacturer getManufacturer() {
        return manufacturer;
    }

    /**
     * Returns the SPDE meter number.
     *
     * @return the SPDE meter number
     */
    public final String getSpde() {
        return spde;
    }

    /**
     * Returns the meter type character from the letters. Will return the meter type from the letters indicated in the meter number format for
     * the initialised meter number format table index.
     *
     * @return meter type character
     */
    public final char getMeterType() {
        return meterType;
    }

    /**
     * Returns the serial number from the digits. Will return the serial number from the digits given according to the meter number format for
     * the initialised meter number format table index.
     *
     * @return serial number (digits field value)
     */
    public final String getSerialNumber() {
        return serialNumber;
    }

    /**
     * Returns the full SPDE text including all special fields.
     *
     * @return the full SPDE text
     */
    public final String getSpdeText() {
        return spde;
    }

    /**
     * Returns the table number used for interpretation of the address.
     *
     * @return the table index 0 .. 15
     */
    public final int getTableIndex() {
        return tableIndex;
    }

    /**
     * Returns the supplier code from the letters. Will return the supplier code from the letters indicated in the meter number format for the
     * initialised meter number format table index.
     *
     * @return supplier code character
     */
    public final char getSupplierCode() {
        return supplierCode;
    }

    /**
     * M-Bus address type used represented by this address. By default <code>7</code>.
     *
     * @return M-Bus address type value
     */
    public final byte getType() {
        return type;
    }

    /**
     * Returns <code>true</code> if the manufacturer ID could be resolved to be using this encoding or the encoding mode used.
     *
     * @return if the manufacturer ID could be resolved as manufacturer using this encoding
     */
    public final boolean isManufacturerRegistered() {
        return manufacturerRegistered;
    }

    @Override
    public final String toString() {
        return new StringBuilder("SappelPriosAddress{serialNumber=").append(serialNumber).append(", spde=").append(spde)
                .append(", manufacturer=").append(manufacturer.getManufacturerId()).append("(")
                .append(HexString.getString(manufacturer.getManufacturerCode())).append("), type=")
                .append(HexString.getHumanReadableString(type)).append(", supplier code=").append(supplierCode)
                .append(", meter type=").append(meterType).append(", diameter=").append(diameter)
                .append(", manufacture year=").append(manufactureYear).append('}').toString();
    }
}
