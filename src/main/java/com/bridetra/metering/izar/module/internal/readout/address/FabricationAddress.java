package com.bridetra.metering.izar.module.internal.readout.address;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Defines a device identification address derived from the serial number. <br>
 * The format F8123894 is reflected by this identification address. The
 * address itself is comprised of the last 8 digits including
 * eventually leading zeros.
 * 
 */
public final class FabricationAddress extends IdentificationAddress {
    
    /**
     * The format F8123894 is reflected by the pattern. The address itself is
     * comprised by the last 8 digits including eventually leading zeros.
     */
    private static final Pattern FABRICATION_PATTERN = Pattern.compile("F([0-9A-Fa-f]{8})$");
    
    /**
     * Defines the serial number of this fabrication address. <br>
     * The final part eventualling prefixed with leading zeros.
     */
    private final String serialNumber;

    /**
     * Default constructor.
     * 
     * @param aIdentifier
     *            the fabrication identifier which does comply with the pattern
     *            {@code F8123894}.
     */
    public FabricationAddress(final String aIdentifier) {
        // matches() must cover the whole string, so the identifier must be exactly "F" plus 8 hex
        // digits. For example "F01234567" gives the serial number "01234567", with the case of the
        // digits kept.
        super(EnumDmIdentificationAddressType.FABRICATION);
        final Matcher matcher = FABRICATION_PATTERN.matcher(aIdentifier);
        if (!matcher.matches()) {
            // A null identifier already fails in matcher() with a NullPointerException.
            throw new IllegalArgumentException("Invalid fabrication address identifier " + aIdentifier);
        }
        serialNumber = matcher.group(1);
        // The UID keeps the leading "F". This class is prefix free by default, so no "Z" is added.
        setUid(aIdentifier);
    }

    @Override
    public final String getAddress() {
        return serialNumber;
    }
    
}
