/*
 * Declares an ASN.1 boxed type with no fields; its coder metadata is prepared once from the
 * annotations and returned unchanged by each instance.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@org.bn.annotations.ASN1PreparedElement
@org.bn.annotations.ASN1BoxedType ( name = "SET_WAY_OF_LIFE" )
public class SET_WAY_OF_LIFE implements IASN1PreparedElement {


    // Static, so it is shared by all instances.
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_WAY_OF_LIFE.class);
    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }

    // The class holds no fields, so there are no defaults to set.
    @Override
    public void initWithDefaults() {
    }
    
}
