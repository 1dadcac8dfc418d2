/*
 * Boxes a single UINT32 under the ASN.1 type name POSIX_TIME, so other sequences can refer to it
 * by that name while the coder handles the wrapped value.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "POSIX_TIME" )
@ASN1PreparedElement
public class POSIX_TIME implements IASN1PreparedElement
{
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(POSIX_TIME.class);
 
    // The element is mandatory and carries no tag of its own; it stays null until setValue is
    // called, because initWithDefaults sets nothing.
    @ASN1Element ( isOptional =  false , hasTag =  false, hasDefaultValue =  false, name = "POSIX-TIME" )
    private UINT32 value;

    public IASN1PreparedElementData getPreparedData() {
       return preparedData;
    }

    public UINT32 getValue() {
       return value;
    }

    public void initWithDefaults() {
    	
    }

    public void setValue(UINT32 value) {
       this.value = value;
    }
}
