/*
 * Boxes a byte array as the ASN.1 OCTET STRING type BINARY_STRING. The array can be supplied
 * through the constructor or through setValue.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1OctetString;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "BINARY_STRING" )
@ASN1PreparedElement
public class BINARY_STRING implements IASN1PreparedElement {

    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(BINARY_STRING.class);


    // The range annotation limits the octets to 0 to 10000, but the constructor and setValue store
    // any array as given without checking it.
    @ASN1OctetString(name = "BINARY-STRING" )
    @ASN1ValueRangeConstraint( min = 0L, max = 10000L )
    private byte[] value = null;



    public BINARY_STRING()	{
    }

    public BINARY_STRING( byte[] value ) {
        this.value = value;    		
    }

    // Returns the stored array itself, so writing into it changes this object's content.
    public byte[] getValue() {
        return this.value;
    }






    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }
	public void setValue(byte[] value) { this.value = value; }
}
