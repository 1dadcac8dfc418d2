/*
 * Represents an SPDE identification address over a PriosAddress, with a uid made of "P", the
 * manufacturer id, the version, the serial number and a "000" sub index. parse turns identifier
 * text into such an address. When the last three digits are not zero, it returns a SubUnitAddress
 * wrapping that address instead. The address string and the validity check both come from the held
 * PriosAddress.
 */
package com.bridetra.metering.izar.module.internal.readout.address.b;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.PriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.DmIdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;
import com.bridetra.metering.izar.module.internal.readout.address.SubUnitAddress;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The SpdeAddress represents the "classic" SPDE addresses. <br>
 * The Sappel address is also mapped to this format.
 */
public final class SpdeAddress extends DmIdentificationAddress {
    /** The static address type value. */
    private static EnumDmIdentificationAddressType addressType = EnumDmIdentificationAddressType.SPDE;

    /**
     * Groups: 1 is the manufacturer letters, 2 the one-digit version, 3 to 6 optional letters and
     * two digits that start the serial number, 7 six or seven hex digits, and 8 the three-digit
     * sub index. A leading Z is accepted and is not passed on to the PriosAddress.
     */
    private static final Pattern ADDRESS_PATTERN = Pattern.compile(
            "^Z?P([a-zA-Z]{3})([0-9])([a-zA-Z]?)([0-9]{2})([a-zA-Z]?)([a-zA-Z]?)([0-9A-Fa-f]{6,7})([0-9]{3})$");
    //                     1        2           3       4         5          6             7           8
    /** the PRIOS address */
    private PriosAddress priosAddress;


    public SpdeAddress(PriosAddress pSpdeAddress) {
        super(addressType);
        Objects.requireNonNull(pSpdeAddress, "The Sappel PRIOS address must not be null.");
        priosAddress = pSpdeAddress;
        String mid = pSpdeAddress.getManufacturer().getManufacturerId();
        String sid = "P" + mid + pSpdeAddress.getVersion() + pSpdeAddress.getSerialNumber() + "000";
        setUid(sid);
    }

    public static DmIdentificationAddress parse(String identifier) {
        Objects.requireNonNull(identifier);
        Matcher matcher = ADDRESS_PATTERN.matcher(identifier);
        if (!matcher.matches()) {
            throw new IllegalArgumentException("Invalid SPDE address identifier " + identifier);
        }
        String manufactureCode = matcher.group(1);
        StringBuilder serialNumberBuilder = new StringBuilder();
        int version = Integer.parseInt(matcher.group(2));
        // The optional letter groups may match nothing, in which case they add no characters to
        // the serial number.
        if (matcher.group(3) != null) {
            serialNumberBuilder.append(matcher.group(3));
        }
        serialNumberBuilder.append(matcher.group(4));
        if (matcher.group(5) != null) {
            serialNumberBuilder.append(matcher.group(5));
        }
        if (matcher.group(6) != null) {
            serialNumberBuilder.append(matcher.group(6));
        }
        String serialNumberHex = matcher.group(7);
        // With seven hex digits the first one is dropped, so "1234567" contributes "234567" and
        // the hex tail of the serial is always six characters.
        if (serialNumberHex.length() == 7) {
            serialNumberHex = serialNumberHex.substring(1);
        }
        serialNumberBuilder.append(serialNumberHex);
        PriosAddress prios = new PriosAddress(manufactureCode, version, serialNumberBuilder.toString());
        DmIdentificationAddress addr = new SpdeAddress(prios);
        // Example: "ZPABC142123456001" yields manufacturer ABC, version 1, serial "42123456" and
        // sub index 1, so the base address gets uid "ZPABC142123456000" and is returned inside a
        // SubUnitAddress. With 000 as the last digits, the plain SpdeAddress is returned with the
        // uid its constructor built.
        int subIndex = Integer.parseInt(matcher.group(8));
        if (subIndex == 0) {
            return addr;
        } else {
            // Replacing only the last three characters makes the base uid the parsed text itself,
            // including any Z prefix, instead of the uid the constructor built.
            addr.setUid(identifier.substring(0, identifier.length() - 3) + "000");
            return new SubUnitAddress(addr, identifier, subIndex);
        }

    }

    @Override
    public boolean hasValidFormat() {
        return priosAddress != null && priosAddress.isValid();
    }

    /**
     * @return the PRIOS address
     */
    public PriosAddress getPriosAddress() {
        return priosAddress;
    }

    /**
     * Creates a new instance which is a copy of this DmIdentificationAddress instance.
     *
     * @return The duplicate instance.
     */
    @Override
    public Identifiable duplicate() {
        return new SpdeAddress(this);
    }

    /**
     * @param pOther the other instance to copy.
     */
    private SpdeAddress(SpdeAddress pOther) {
        // Unlike the public constructor, which keeps the reference it is given, the copy holds a
        // new PriosAddress built from the original's.
        this(new PriosAddress(pOther.priosAddress));
    }

    @Override
    public String getAddressString() {
        return priosAddress.getAddressString();
    }

}
