/*
 * Models the CELL_MODEM_INTERFACE ASN.1 SEQUENCE with two optional members: a SIM PIN string under
 * tag 0 and a CELL_ACCESS_POINT under tag 1. Each member counts as present only when its field is
 * non-null, as the present-checks report.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.annotations.ASN1String;
import org.bn.annotations.constraints.ASN1SizeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence( name = "CELL_MODEM_INTERFACE", isSet= false )
@ASN1PreparedElement
public class CELL_MODEM_INTERFACE implements IASN1PreparedElement {

    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(CELL_MODEM_INTERFACE.class);


    /**
     * The size annotation caps the PIN at four characters, but setSim_pin stores a string of any
     * length as given.
     */
    @ASN1String( name = "", stringType = 18, isUCS = false )
    @ASN1SizeConstraint( max= 4L )
    @ASN1Element(name = "sim-pin", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = true )
    private String sim_pin = null;


    /**
     * Nests a CELL_ACCESS_POINT, whose own authentication member is also optional, so an access
     * point can appear without credentials.
     */
    @ASN1Element(name = "access-point", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = true )
    private CELL_ACCESS_POINT access_point = null;


    public CELL_ACCESS_POINT getAccess_point() {
        return this.access_point;
    }


    public void setAccess_point(CELL_ACCESS_POINT value) {
        this.access_point = value;
    }

    public String getSim_pin() {
        return this.sim_pin;
    }


    public void setSim_pin(String value) {
        this.sim_pin = value;
    }





    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }

	/**
	 * The presence checks are plain null tests, so an empty PIN string still counts as present.
	 */
	public boolean isSim_pinPresent() { return this.sim_pin != null; }

	public boolean isAccess_pointPresent() { return this.access_point != null; }
}
