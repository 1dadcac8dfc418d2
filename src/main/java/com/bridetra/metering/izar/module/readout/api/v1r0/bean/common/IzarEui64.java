package com.bridetra.metering.izar.module.readout.api.v1r0.bean.common;

import com.bridetra.metering.izar.module.common.api.v1r0.common.EnumIdentifiableGroup;
import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


import org.apache.commons.lang3.StringUtils;

/**
 * EUI64 extended by a sub unit number.
 * 
 * @see Identifiable
 */
public final class IzarEui64 implements Identifiable {

    /** Prefix of the uid. */
    public static final String MAC_ADDRESS_PREFIX = "M";

    /** Pattern of a uid: prefix, EUI64 and three digit sub unit number. */
    public static final Pattern IZAR_EUI64_PATTERN = Pattern.compile("^(M)([0-9A-Fa-f]{16})([0-9]{3})$");

    /** Pattern of a plain EUI64. */
    public static final Pattern EUI64_PATTERN = Pattern.compile("^([0-9A-Fa-f]{16})$");

    /**
     * Validate the number.
     * 
     * @param calculatedUnitNumber calculated sub unit number
     * 
     * @return same sub unit number if the validation is passed
     */
    private static int validateSubUnitNumber(final int calculatedUnitNumber) {

        // 0 means the main device. The upper limit matches the three-digit field in the uid.
        if ((calculatedUnitNumber < 0) || (calculatedUnitNumber > 999)) {

            throw new IllegalArgumentException(("The sub unit number must be grater or equals than 0 and less or equal to 999. Passed sub unit number was: " + calculatedUnitNumber));
        }

        return calculatedUnitNumber;
    }

    /** The EUI64. */
    private EUI64 eui64;

    /** The container. */
    private Identifiable parent;

    /** The sub unit number. */
    private int subUnitNumber = 0;

    /**
     * Constructor.
     *
     * @param eui64 the EUI64
     */
    public IzarEui64(final EUI64 eui64) {

        // The EUI64 is stored as given; the sub unit number stays 0.
        this.eui64 = eui64;
    }

    /**
     * Constructor.
     *
     * @param uid the uid or a plain EUI64
     */
    public IzarEui64(final String uid) {

        // A null uid throws from Pattern.matcher; a non-matching uid throws
        // IllegalArgumentException.
        this.matchExtractAndSet(uid);
    }

    /**
     * Constructor.
     *
     * @param eui64Count the EUI64
     * @param subUnitNumberCount sub unit number
     */
    public IzarEui64(final EUI64 eui64Count, final int subUnitNumberCount) {

        this(eui64Count);

        this.subUnitNumber = IzarEui64.validateSubUnitNumber(subUnitNumberCount);
    }

    /**
     * Match extract and set.
     *
     * @param uid the uid or a plain EUI64
     */
    private void matchExtractAndSet(final String uid) {

        // Tries the full form first. "M0011223344556677001" gives EUI64 0011223344556677 and sub
        // unit 1. The prefix must be an uppercase M.
        final Matcher izarEui64Matcher = IZAR_EUI64_PATTERN.matcher(uid);

        if (izarEui64Matcher.matches()) {

            this.eui64 = new EUI64(izarEui64Matcher.group(2));
            // Three decimal digits always parse to 0..999, so this validation cannot fail here.
            this.subUnitNumber = IzarEui64.validateSubUnitNumber(Integer.parseInt(izarEui64Matcher.group(3)));

        } else {

            final Matcher eui64Matcher = EUI64_PATTERN.matcher(uid);

            if (eui64Matcher.matches()) {

                // A bare 16-digit EUI64 is taken as the main device.
                this.eui64 = new EUI64(uid);
                this.subUnitNumber = 0;

            } else {

                throw new IllegalArgumentException("Invalid IzarEui64 identifier.");
            }

        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#
     * createSubDeviceIdentifiable(int)
     */
    @Override
    public final Identifiable createSubDeviceIdentifiable(final int subUnitNumber) {

        // Only one level of nesting: a sub unit cannot create sub units.
        if (this.subUnitNumber != 0) {

            throw new UnsupportedOperationException("This is already a sub unit. A sub unit cannot have a sub unit.");
        }

        final IzarEui64 subDeviceIdentifiable = (IzarEui64) this.duplicate();

        // 0 is accepted and gives a copy that reports itself as a main device.
        subDeviceIdentifiable.setSubUnitNumber(IzarEui64.validateSubUnitNumber(subUnitNumber));

        subDeviceIdentifiable.setParent(this);

        return subDeviceIdentifiable;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#duplicate()
     */
    @Override
    public final Identifiable duplicate() {

        // The parent is not copied, and the embedded EUI64 copy keeps only its bytes.
        return new IzarEui64((EUI64) this.eui64.duplicate(), this.subUnitNumber);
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

        if ((other == null) || (IzarEui64.class != other.getClass())) {

            return false;
        }

        final IzarEui64 otherCasted = (IzarEui64) other;

        if (this.subUnitNumber != otherCasted.subUnitNumber) {

            return false;
        }

        if (!this.eui64.equalsOther(otherCasted.eui64)) {

            return false;
        }

        // Parents are compared with equals, not equalsOther.
        if (!Objects.equals(this.parent, otherCasted.parent)) {

            return false;
        }

        return true;
    }

    /**
     * Gets the context dependent identifier of the embedded EUI64.
     * 
     * @return the context dependent identifier
     */
    public final String getContextDependentIdentifier() {

        return this.eui64.getContextDependentIdentifier();
    }

    /**
     * Getter for the EUI64.
     * 
     * @return EUI64 EUI64
     */
    public final EUI64 getEui64() {

        return this.eui64;
    }

    /**
     * Gets the extended unique identifier.
     * 
     * @return the extended unique identifier
     */
    public final String getExtendedUniqueIdentifier() {

        return this.eui64.getDeviceId();
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getId(java.lang.
     * String)
     */
    @Override
    public final String getId(final String idClassifier) {

        return this.eui64.getId(idClassifier);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#
     * getIdentifiableGroup()
     */
    @Override
    public final EnumIdentifiableGroup getIdentifiableGroup() {

        // Any sub unit reports SUB_DEVICE, whatever group the embedded EUI64 has.
        if (this.subUnitNumber > 0) {

            return EnumIdentifiableGroup.SUB_DEVICE;

        } else {

            return this.eui64.getIdentifiableGroup();
        }
    }

    /**
     * Gets the manufacturer prefix of the embedded EUI64.
     * 
     * @return the organizationally unique identifier
     */
    public final String getOrganizationallyUniqueIdentifier() {

        return this.eui64.getManufacturer();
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

    /**
     * Getter for the sub unit number.
     * 
     * @return the sub unit number
     */
    public final int getSubUnitNumber() {

        return this.subUnitNumber;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#getUid()
     */
    @Override
    public final String getUid() {

        // Sub unit 7 gives "007". The result, "M" plus 16 digits plus 3, matches
        // IZAR_EUI64_PATTERN, so setUid(getUid()) round-trips.
        final String sub = StringUtils.leftPad(Integer.toString(this.subUnitNumber), 3, "0");

        return MAC_ADDRESS_PREFIX + this.eui64.getDeviceId() + sub;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setId(java.lang.String,
     * java.lang.String)
     */
    @Override
    public final void setId(final String idClassifier, final String id) {

        this.eui64.setId(idClassifier, id);
    }

    /**
     * Sets the identifiable group of the embedded EUI64; ignored for sub units.
     * 
     * @param identifiableGroup the identifiable group
     */
    public final void setIdentifiableGroup(final EnumIdentifiableGroup identifiableGroup) {

        // Sub units always report SUB_DEVICE, so setting a group on them is skipped.
        if ((identifiableGroup != null) && (this.subUnitNumber == 0)) {

            this.eui64.setIdentifiableGroup(identifiableGroup);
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

    /**
     * Setter for the sub unit number.
     * 
     * @param subUnitNumberCount the sub unit number to set
     */
    public final void setSubUnitNumber(final int subUnitNumberCount) {

        this.subUnitNumber = IzarEui64.validateSubUnitNumber(subUnitNumberCount);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable#setUid(java.lang.String)
     */
    @Override
    public final void setUid(final String newUid) {

        // Replaces the embedded EUI64 with a new instance, dropping its extra ids, group and
        // prefix size. Invalid input throws before anything is changed.
        this.matchExtractAndSet(newUid);
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    @Override
    public final String toString() {

        return "IzarEui64[" + this.getUid() + "] (Embedded EUI64[" + this.eui64.getUid() + "]";
    }
}
