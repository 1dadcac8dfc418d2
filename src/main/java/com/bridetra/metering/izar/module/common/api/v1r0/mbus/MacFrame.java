package com.bridetra.metering.izar.module.common.api.v1r0.mbus;

import com.bridetra.metering.izar.module.common.api.v1r0.hexstring.HexString;

/**
 * The MacFrame holds the parts of an M-Bus frame: preamble, MAC header, MAC body, L/C field and MAC CRC,
 * together with the length, the meter address and the CI field.
 */
public final class MacFrame {
    /**
     * Preamble bytes.
     */
    private byte[] preamble;
    /**
     * MAC HEADER.
     */
    private byte[] macHeader;
    /**
     * MAC BODY.
     */
    private byte[] macBody;
    /**
     * LCfield.
     */
    private byte[] lcField;
    /**
     * MAC CRC.
     */
    private byte[] macCrc;
    /**
     * Length of the MAC body
     */
    private int length;
    /**
     * The address of the meter
     */
    private MbusSecondaryAddress addrMeter;
    /**
     * CI-Field
     */
    private byte ciField;

    /**
     * empty <code>MacFrame</code>
     */
    public MacFrame() {
    	// All arrays stay null and the CI field stays 0, and toString prints "null" for each
    	// array.
    	super();
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public final byte[] getPreamble() {
        return this.preamble;
    }

    /**
     * Constructor for the <code>MacFrame</code>.
     * @param preamble the preamble bytes
     * @param startByte NOT USED.
     * @param macHeader the MAC header of the MBus frame
     * @param macPayload the MAC payload (the application fields)
     * @param lcField the L/C field of the MBus frame
     * @param crc the CRC bytes of the MBus frame
     * @param length the length of the macPayload
     * @param addrMeter the secondary address of the meter used for this frame
     */
    public MacFrame(final byte[] preamble, final byte[] startByte, final byte[] macHeader, final byte[] macPayload, final byte[] lcField, final byte[] crc, final int length, final MbusSecondaryAddress addrMeter) {
        // The arrays are stored without copying, so later changes by the caller show through this
        // frame.
        this.preamble = preamble;
        this.macHeader = macHeader;
        this.macBody = macPayload;
        this.lcField = lcField;
        this.macCrc = crc;
        // Taken as given and never checked against macPayload.length.
        this.length = length;
        this.addrMeter = addrMeter;
    }

    /**
     * Setter for the CI-byte
     * @param ciField the byte to set as CI-Field
     */
    public final void setCiField(final byte ciField) {
		// The constructors never set the CI field, so it reads 0 until this is called.
		this.ciField = ciField;
	}
    
    /**
     * Getter for the length of the macBody
     * @return an integer equal to the length
     */
    public final int getLength() {
        return this.length;
    }
    
    /**
     * Getter for the secondary address (meter) of this frame
     * @return a <code>MbusSecondaryAddress</code> object (Mbus secondary address of the destination meter) 
     */
    public final MbusSecondaryAddress getAddrMeter() {
        return this.addrMeter;
    }
    
    /**
     * Getter for CI field
     * @return a byte representing the CI-field
     */
    public final byte getCiField() {
		return this.ciField;
	}

    @Override
    public final String toString() {
    	// Preamble, length and CI field are left out, and byte arrays are shown with '-' between
    	// bytes.
    	return new StringBuilder().                          
    			append("{ macHeader=").
    			append(this.macHeader == null ? "null" : HexString.getHumanReadableString('-', this.macHeader)).
    			append(", macBody=").
    			append(this.macBody == null ? "null" : HexString.getHumanReadableString('-', this.macBody)).
    			append(", lcField=").
    			append(this.lcField == null ? "null" : HexString.getHumanReadableString('-', this.lcField)).
    			append(", macCrc=").
    			append(this.macCrc == null ? "null" : HexString.getHumanReadableString('-', this.macCrc)).
    			append(", addrMeter=").
    			append(this.addrMeter == null ? "null" : this.addrMeter.toString()).
    			append(" }").toString(); 
    }
}
