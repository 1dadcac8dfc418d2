package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;

/**
 * 64 bit extended unique identifier.
 * 
 * @see Identifiable
 */
public final class EUI64 implements Identifiable {

    /** Id type returning the human readable EUI64. */
    public static final String EUI = "EUI";

    /** Manufacturer prefix size (hex digits) of a MA-L assignment. */
    public static final int MANUFACTURER_PREFIX_SIZE_MA_L = 6;

    /** Manufacturer prefix size (hex digits) of a MA-M assignment. */
    public static final int MANUFACTURER_PREFIX_SIZE_MA_M = 7;

    /** Manufacturer prefix size (hex digits) of a MA-S assignment. */
    public static final int MANUFACTURER_PREFIX_SIZE_MA_S = 9;

    /** The container. */
    private Identifiable parent;

    /** Additional ids by id type. */
    private final Map<String, String> ids = new HashMap<>();

    /** Size of the manufacturer prefix. */
    private int manufacturerPrefixSize = MANUFACTURER_PREFIX_SIZE_MA_L;

    /** The identifiable group of this identifier instance. */
    private EnumIdentifiableGroup identifiableGroup = EnumIdentifiableGroup.SENSOR;

    /** The data array. */
    private final HexString data;

    /**
     * Constructor.
     */
    public EUI64() {

        // Eight zero bytes, which is 64 bits, so every instance starts with a full-length
        // identifier.
        this.data = new HexString(new byte[8]);
    }

    /**
     * Constructor.
     * 
     * @param uid the uid
     */
    public EUI64(final String uid) {

        // Runs the no-argument constructor first so that data exists before setUid writes into it.
        this();

        this.setUid(uid);
    }

    /**
     * Constructor.
     * 
     * @param value value
     */
    public EUI64(final BigInteger value) {

        // toByteArray may add a leading sign byte, giving 18 hex digits. Only the last 16 are
        // kept, so 2^63 becomes "8000000000000000". Bits above 64 are dropped.
        this(StringUtils.substring(StringUtils.leftPad(HexString.getString(value.toByteArray()), 16, '0'), -16));
    }

    /**
     * Constructor.
     * 
     * @param uid the data array
     */
    public EUI64(final HexString uid) {

        // Null gives the all-zero identifier. Unlike setUid, no non-hex characters are removed.
        // "1234" becomes "0000000000001234".
        final String uidNotNull = uid == null ? "0000000000000000" : StringUtils.substring(StringUtils.leftPad(uid.getString(), 16, '0'), -16);

        this.data = new HexString(uidNotNull);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#
     * createSubDeviceIdentifiable(int)
     */
    @Override
    public final Identifiable createSubDeviceIdentifiable(final int subUnitNumber) {

        // EUI64 has no sub-device level; IzarEui64 supports one.
        throw new UnsupportedOperationException("Not supported for EUI64.");
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#duplicate()
     */
    @Override
    public final Identifiable duplicate() {

        // Only the identifier bytes are carried over. Parent, extra ids, prefix size and group
        // fall back to their defaults, so the copy is not equalsOther to an original that set any
        // of them.
        return new EUI64(this.data);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#equalsOther(com.bridetra
     * .metering.izar.module.common.api.v1r0.common.Identifiable)
     */
    @Override
    public final boolean equalsOther(final Identifiable other) {

        if (this == other) {

            return true;
        }

        if ((other == null) || (EUI64.class != other.getClass())) {

            return false;
        }

        final EUI64 otherCasted = (EUI64) other;

        // Every field takes part, including parent and the extra ids, so two instances with the
        // same bytes can differ.
        if (this.manufacturerPrefixSize != otherCasted.manufacturerPrefixSize) {

            return false;
        }

        if (!Objects.equals(this.parent, otherCasted.parent)) {

            return false;
        }

        if (!this.data.equals(otherCasted.data)) {

            return false;
        }

        if (!this.ids.equals(otherCasted.ids)) {

            return false;
        }

        if (this.identifiableGroup != otherCasted.identifiableGroup) {

            return false;
        }

        return true;
    }

    /**
     * Gets the data array.
     * 
     * @return the data array EUI64
     */
    public final HexString getAsHexString() {

        return new HexString(this.data);
    }

    /**
     * Gets the part of the identifier after the manufacturer prefix.
     * 
     * @return the context dependent identifier
     */
    public final String getContextDependentIdentifier() {

        // Everything after the manufacturer prefix. With the default size of 6, a 16-digit uid
        // yields its last 10 digits.
        return StringUtils.substring(this.data.getString(), this.manufacturerPrefixSize, this.data.getString().length());
    }

    /**
     * Gets the device id.
     * 
     * @return the device id
     */
    public final String getDeviceId() {

        return this.data.getString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getId(java.lang.
     * String)
     */
    @Override
    public final String getId(final String type) {

        // "EUI" is always computed from data, so a value stored with setId under that type is
        // never returned.
        if (EUI.equals(type)) {

            return this.data.getHumanReadableString('-');
        }

        return this.ids.get(type);
    }

    @Override
    public final EnumIdentifiableGroup getIdentifiableGroup() {

        return this.identifiableGroup;
    }

    /**
     * Gets the manufacturer prefix.
     * 
     * @return the manufacturer prefix
     */
    public final String getManufacturer() {

        // The first 6, 7 or 9 hex digits, depending on the prefix size.
        return StringUtils.substring(this.data.getString(), 0, this.manufacturerPrefixSize);
    }

    /**
     * Getter for the manufacturer prefix size.
     * 
     * @return size the size
     */
    public final int getManufacturerPrefixSize() {

        return this.manufacturerPrefixSize;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getParent()
     */
    @Override
    public final Identifiable getParent() {

        return this.parent;
    }

    @Override
    public final String getUid() {

        return this.data.getString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setId(java.lang.
     * String, java.lang.String)
     */
    @Override
    public final void setId(final String type, final String id) {

        // A null type is ignored, while a null id is stored.
        if (type != null) {

            this.ids.put(type, id);
        }
    }

    /**
     * Sets the identifiable group, ignoring null.
     * 
     * @param identifiableGroup the identifiable group
     */
    public final void setIdentifiableGroup(final EnumIdentifiableGroup identifiableGroup) {

        if (identifiableGroup != null) {

            this.identifiableGroup = identifiableGroup;
        }
    }

    /**
     * Setter for the manufacturer prefix size; unsupported sizes fall back to MA-L.
     * 
     * @param size the new manufacturer prefix size
     */
    public final void setManufacturerPrefixSize(final int size) {

        // Any other value, including invalid ones, selects MA-L (6).
        if ((size == MANUFACTURER_PREFIX_SIZE_MA_S) || (size == MANUFACTURER_PREFIX_SIZE_MA_M)) {

            this.manufacturerPrefixSize = size;

        } else {

            this.manufacturerPrefixSize = MANUFACTURER_PREFIX_SIZE_MA_L;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setParent(com.bridetra.
     * metering.izar.module.common.api.v1r0.common.Identifiable)
     */
    @Override
    public final void setParent(final Identifiable parent) {

        this.parent = parent;
    }

    @Override
    public final void setUid(final String newUid) {

        // Separators and other non-hex characters are stripped, and null becomes empty. "70:B3:D5"
        // becomes "000000000070B3D5". Input longer than 16 digits keeps only the last 16.
        final String cleanUid = StringUtils.trimToEmpty(newUid).replaceAll("[^0-9a-fA-F]+", "");

        this.data.setString(StringUtils.substring(StringUtils.leftPad(cleanUid, 16, '0'), -16));
    }

    /**
     * To big integer.
     * 
     * @return EUI64 as big integer
     */
    public final BigInteger toBigInteger() {

        final byte[] byteValue = this.data.getByteArray();

        // new BigInteger(byte[]) reads two's complement, so a first byte of 0x80 or higher would
        // give a negative number.
        if ((byteValue[0] & 0x80) == 0x80) {

            // leading zero byte keeps the value positive
            final byte[] h = new byte[byteValue.length + 1];

            System.arraycopy(byteValue, 0, h, 1, byteValue.length);

            return new BigInteger(h);

        } else {

            return new BigInteger(byteValue);
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {

        // Uses the same '-' separated form as getId("EUI").
        return "EUI64[" + this.data.getHumanReadableString('-') + "]";
    }
}
