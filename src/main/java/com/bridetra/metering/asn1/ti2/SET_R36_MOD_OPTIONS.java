/*
 * Declares an empty ASN.1 boxed type, annotated for prepared coding, whose coder metadata is built
 * once per class and handed to the codec on request.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@org.bn.annotations.ASN1PreparedElement
@org.bn.annotations.ASN1BoxedType ( name = "SET_R36_MOD_OPTIONS" )
public class SET_R36_MOD_OPTIONS implements IASN1PreparedElement {


    // Built once at class load from this class's annotations, so every instance returns the same
    // shared metadata object.
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_R36_MOD_OPTIONS.class);
    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }

    @Override
    public void initWithDefaults() {
    }
    
}
