/*
 * Models the CELL_ACCESS_POINT ASN.1 SEQUENCE: a mandatory UTF8_STRING name under tag 0 and an
 * optional AUTHENTICATION under tag 1. Whether the authentication is present is decided only by
 * whether its field is null.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence( name = "CELL_ACCESS_POINT", isSet= false )
@ASN1PreparedElement
public class CELL_ACCESS_POINT implements IASN1PreparedElement {

    /**
     * Prepared metadata is created once per class and returned for all instances.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(CELL_ACCESS_POINT.class);


    /**
     * Mandatory and null at first, so it needs setName before the sequence is complete.
     */
    @ASN1Element(name = "name", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
    private UTF8_STRING name = null;


    /**
     * Optional, so it may stay null. Setting it back to null makes isAuthenticationPresent return
     * false again.
     */
    @ASN1Element(name = "authentication", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = true )
    private AUTHENTICATION authentication = null;


    public AUTHENTICATION getAuthentication() {
        return this.authentication;
    }


    public void setAuthentication(AUTHENTICATION value) {
        this.authentication = value;
    }

    public UTF8_STRING getName() {
        return this.name;
    }


    public void setName(UTF8_STRING value) {
        this.name = value;
    }





    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }

	public boolean isAuthenticationPresent() { return this.authentication != null; }
}
