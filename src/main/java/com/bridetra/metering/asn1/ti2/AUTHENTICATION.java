/*
 * Models the AUTHENTICATION ASN.1 SEQUENCE as a plain bean: user under tag 0 and password under
 * tag 1. The org.bn coder reads and writes both through the annotated fields.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Sequence( name = "AUTHENTICATION", isSet = false )
@ASN1PreparedElement
public class AUTHENTICATION implements IASN1PreparedElement {

    /**
     * Prepared metadata is derived once from this class's annotations and shared by all instances.
     */
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(AUTHENTICATION.class);


    /**
     * Both user and password are marked non-optional and start null, so each needs a value before
     * the sequence is encoded.
     */
    @ASN1Element( name="user", hasTag=true, tag=0, hasDefaultValue=false, isOptional=false)
    private UTF8_STRING user = null;


    @ASN1Element( name="password", hasTag=true, tag=1, hasDefaultValue=false, isOptional=false)
    private PASSWORD password = null;




    public UTF8_STRING getUser() {
        return this.user;
    }

    public void setUser(UTF8_STRING value) {
        this.user = value;
    }


    public PASSWORD getPassword() {
        return this.password;
    }

    public void setPassword(PASSWORD value) {
        this.password = value;
    }









    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }
}
