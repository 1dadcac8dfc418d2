/*
 * Wraps a two-byte M-Bus manufacturer field, decoding it once into a three-letter id and an
 * address type and keeping a private copy of the bytes. Static helpers convert between byte pairs,
 * letter triples and hex text in both directions. Equality and hashing use the stored bytes and
 * id, and the address type is derived from those same bytes.
 */
package com.bridetra.metering.izar.module.common.api.v1r0.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Objects;

public class Manufacturer {

    /**
     * Shared array returned by getManufacturer for rejected ids; callers must not modify it,
     * because every later call returns the same instance.
     */
    private static final byte[] WILDCARD = new byte[] { (byte) 0xff, (byte) 0xff };

    private final byte[] manufacturerCode;

    private final String manufacturerId;

    private final MBusAddressType mBusAddressType;

    public Manufacturer(final byte[] mBusManufacturer) {
        Objects.requireNonNull(mBusManufacturer, "The byte array for the manufacturer can not be null.");
        if (mBusManufacturer.length != 2) {
            throw new IllegalArgumentException("The byte array for the manufacturer identification must contain 2 bytes.");
        }
        // Cloned so that later changes to the caller's array do not alter this instance.
        this.manufacturerCode = mBusManufacturer.clone();
        this.manufacturerId = extractManufacturer(mBusManufacturer);
        this.mBusAddressType = determineAddressType(mBusManufacturer);
    }

    public static String extractManufacturer(final byte[] bytes) {
        return extractManufacturer(bytes, 0);
    }

    public static String extractManufacturer(final byte[] bytes, final int offset) {
        // Bit 15 is masked off and each of the three 5-bit fields is offset from 64, so every
        // character lies in '@'..'_'. Example: bytes {0x21, 0x04} give temp 0x0421, whose fields
        // are 1, 1, 1, yielding "AAA".
        final int temp = ((bytes[1 + offset] & 0x7F) << 8) + (bytes[offset] & 0xFF);
        return "" + (char) (64 + ((temp >> 10) & 0x1f)) + (char) (64 + ((temp >> 5) & 0x1f)) + (char) (64 + (temp & 0x1f));
    }

    public Manufacturer(final Manufacturer manufacturer) {
        this.manufacturerCode = manufacturer.manufacturerCode.clone();
        this.manufacturerId = manufacturer.manufacturerId;
        this.mBusAddressType = manufacturer.mBusAddressType;
    }

    public static MBusAddressType determineAddressType(final byte[] mBusManufacturer) {
        final int value = ((mBusManufacturer[1] & 0xFF) << 8) + (mBusManufacturer[0] & 0xFF);
        // 0xFFFF is the wildcard and counts as hard; any other value with bit 15 set is soft, e.g.
        // {0x21, 0x84} gives 0x8421 → SOFT_ADDRESS.
        if (value != 0xFFFF && (value & 0x8000) != 0) {
            return MBusAddressType.SOFT_ADDRESS;
        } else {
            return MBusAddressType.HARD_ADDRESS;
        }
    }

    public static byte[] extractManufacturerBytes(final char... mBusManufacturer) {
        // Inverse of extractManufacturer: each char minus 64 is kept to 5 bits and packed, then
        // returned low byte first, so 'A','A','A' gives 0x0421 → {0x21, 0x04}.
        final int temp = ((mBusManufacturer[0] - 64 & 0x1f) << 10) + ((mBusManufacturer[1] - 64 & 0x1f) << 5) + (mBusManufacturer[2] - 64 & 0x1f);
        return new byte[] { (byte) (temp & 0xff), (byte) ((temp >> 8) & 0xff) };
    }

    public static String extractManufacturerHex(final char... mBusManufacturer) {
        return HexString.getString(extractManufacturerBytes(mBusManufacturer));
    }

    /**
     * 
     * @param manufacturerId a three uppercase letter string (ROK, KAM, etc.)
     * @return a two byte long array
     */
    public static byte[] getManufacturer(final String manufacturerId) {
        if ("___".equals(manufacturerId) || manufacturerId.length() != 3) {
            // wildcard address byte[5] and byte[6]
            return WILDCARD;
        }

        final int m[] = new int[3];
        // Under US_ASCII, characters that cannot be encoded become '?', so they fall below 64 here
        // and the range check rejects them; only '@' through '_' pass.
        m[0] = manufacturerId.getBytes(StandardCharsets.US_ASCII)[0] - 64;
        m[1] = manufacturerId.getBytes(StandardCharsets.US_ASCII)[1] - 64;
        m[2] = manufacturerId.getBytes(StandardCharsets.US_ASCII)[2] - 64;

        for (final int tmp : m) {
            if (tmp < 0 || tmp > 31) {
                // Wrong character. Use wildcard address byte[5] und byte[6].
                return WILDCARD;
            }
        }

        final byte[] addressByte = new byte[2];

        addressByte[0] = (byte) (m[2] & 0x1f | (m[1] & 0x7) << 5);
        addressByte[1] = (byte) ((m[0] & 0x1f) << 2 | (m[1] & 0x1A) >> 3);
        return addressByte;
    }

    /**
     * return the is-msbit of manufacturer
     * 
     * @param mBusManufacturer 2 bytes with the manufacturer
     * @return msb bit state
     */
    @Deprecated
    public static boolean isManufacturerSpecificBitSet(final byte[] mBusManufacturer) {
        final int v1 = ((mBusManufacturer[1] & 0xFF) << 8) + (mBusManufacturer[0] & 0xFF);
        // Same test as determineAddressType: true exactly when that method would report
        // SOFT_ADDRESS.
        return (v1 != 0xFFFF && (v1 & 0x8000) != 0);
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Manufacturer other = (Manufacturer) obj;
        // Comparing both id and bytes agrees with hashCode, which mixes the same two fields.
        if (!Objects.equals(this.manufacturerId, other.manufacturerId)) {
            return false;
        }
        return Arrays.equals(this.manufacturerCode, other.manufacturerCode);
    }

    public MBusAddressType getAddressType() {
        return this.mBusAddressType;
    }

    public byte[] getManufacturerCode() {
        if (this.manufacturerCode == null) {
            return null;
        }
        // Returns a copy so the stored bytes stay unchanged.
        return this.manufacturerCode.clone();
    }

    public String getManufacturerId() {
        return this.manufacturerId;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 41 * hash + Arrays.hashCode(this.manufacturerCode);
        hash = 41 * hash + Objects.hashCode(this.manufacturerId);
        return hash;
    }

    @Deprecated
    public boolean isAddressFieldManufacturerSpecific() {
        return false;
    }

    public boolean isValidManufacturerId() {
        if (this.manufacturerId == null || this.manufacturerId.length() != 3) {
            return false;
        } else {
            final char[] manufacturerIdChars = this.manufacturerId.toCharArray();
            for (final char c : manufacturerIdChars) {
                // Decoded ids can contain '@' or '[' through '_' (see extractManufacturer), and
                // those fail this letter check.
                if (Character.isLetter(c) == false) {
                    return false;
                }
            }
            return true;
        }
    }

    public boolean isWildcarded() {
        // Only the exact pair 0xFF, 0xFF counts, which is the pair getManufacturer returns for
        // rejected ids.
        return this.manufacturerCode[0] == (byte) 0xFF && this.manufacturerCode[1] == (byte) 0xFF;
    }

    @Override
    public String toString() {
        return "Manufacturer{" + "manufacturerCode=" + (this.manufacturerCode == null ? "" : HexString.getString(this.manufacturerCode)) + ", manufacturerId=" + this.manufacturerId + '}';
    }

}
