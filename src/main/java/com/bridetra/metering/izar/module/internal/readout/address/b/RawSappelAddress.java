/*
 * Wraps a PRIOS address as a raw Sappel identification address. The constructor builds a companion
 * SpdeAddress from the same PriosAddress, then derives its own uid from the manufacturer id and
 * the reversed serial number bytes. The address string, format check, PRIOS address and check byte
 * all come from that SpdeAddress, so only the uid differs between the two views.
 */
package com.bridetra.metering.izar.module.internal.readout.address.b;

import com.bridetra.metering.izar.module.common.api.v1r0.common.Identifiable;
import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;
import com.bridetra.metering.izar.module.common.api.v1r0.mbus.Manufacturer;
import com.bridetra.metering.izar.module.common.api.v1r0.spde.PriosAddress;
import com.bridetra.metering.izar.module.internal.readout.address.DmIdentificationAddress;
import com.bridetra.metering.izar.module.internal.readout.address.EnumDmIdentificationAddressType;

import java.util.regex.Pattern;

/***************************************************************************************************
 * The raw sappel address is used to decode a datagram in the RSPDE format.
 **************************************************************************************************/
public final class RawSappelAddress extends DmIdentificationAddress {

    private static EnumDmIdentificationAddressType addressType = EnumDmIdentificationAddressType.RAW_SAPPEL;
    /** the compatible spde address */
    private SpdeAddress spdeAddress;

    static {
        Pattern.compile("^Z?R([a-zA-Z]{3})([0-9a-zA-Z]{12})([0-9]{3})$");
    }

    /**
     * construct a Sappel address from an existing prios address
     */
    public RawSappelAddress(PriosAddress addr) {
        super(addressType);
        // This is built first, from the same PriosAddress object, so the wrapper and its
        // SpdeAddress share that object; the SpdeAddress constructor rejects a null address.
        spdeAddress = new SpdeAddress(addr);
        byte[] rawsn = addr.getSerialNumberBytes();
        String smf = "SAP";
        Manufacturer mf = addr.getManufacturer();
        if (mf != null) {
            smf = mf.getManufacturerId();
        }
        byte[] datagramSn = new byte[6]; // the raw serial number bytes in reversed order
        // Only the first six serial bytes are read, and at least six must exist. Example: bytes 01
        // 02 03 04 05 06 are stored here as 06 05 04 03 02 01.
        datagramSn[0] = rawsn[5];
        datagramSn[1] = rawsn[4];
        datagramSn[2] = rawsn[3];
        datagramSn[3] = rawsn[2];
        datagramSn[4] = rawsn[1];
        datagramSn[5] = rawsn[0];
        String smumb = HexString.getString(datagramSn);
        // The trailing "000" is the zero sub index that the SPDE pattern and buildSubUid also
        // treat as the last three uid characters. For manufacturer SAP and the bytes above, the
        // uid is R, then SAP, then the text HexString.getString gives for the reversed bytes, then
        // 000.
        setUid("R" + smf + smumb + "000");
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAddressString() {
        return spdeAddress.getAddressString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasValidFormat() {
        return spdeAddress.hasValidFormat();
    }

    public SpdeAddress getSpdeAddress() {
        return spdeAddress;
    }

    @Override
    public Identifiable duplicate() {
        return new RawSappelAddress(this);
    }

    /**
     * @return compatible PRIOS address
     */
    public PriosAddress getPriosAddress() {
        return (spdeAddress == null) ? null : spdeAddress.getPriosAddress();
    }

    /**
     * @return the check byte
     */
    public byte getCheckByte() {
        return spdeAddress.getPriosAddress().getCheckByte();
    }

    private RawSappelAddress(RawSappelAddress orig) {
        // The copy rebuilds everything from the original's PriosAddress and shares that object
        // rather than cloning it, unlike SpdeAddress.duplicate.
        this(orig.spdeAddress.getPriosAddress());
    }
}
