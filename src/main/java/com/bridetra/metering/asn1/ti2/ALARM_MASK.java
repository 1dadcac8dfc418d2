/*
 * Boxes a UINT16 as the ASN.1 type ALARM_MASK for the org.bn coder. The value stays null until
 * setValue supplies one.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "ALARM_MASK" )
@ASN1PreparedElement
public class ALARM_MASK implements IASN1PreparedElement {

    // Built once for the class and returned by getPreparedData for every instance.
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(ALARM_MASK.class);


    // With hasTag false, the UINT16 is coded under its own type without an extra context tag
    // around it.
    @ASN1Element(name = "ALARM-MASK", hasTag = false, hasDefaultValue = false, isOptional = false )
    private UINT16 value = null;



    public UINT16 getValue() {
        return this.value;
    }

    public void setValue(UINT16 value) {
        this.value = value;
    }





    @Override
    public void initWithDefaults() {
        
    }

    @Override
    public IASN1PreparedElementData getPreparedData() {
        return preparedData;
    }
}
