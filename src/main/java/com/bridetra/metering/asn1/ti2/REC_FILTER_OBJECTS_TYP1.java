/*
 * Wraps one of four named values as the ASN.1 ENUMERATED type REC_FILTER_OBJECTS_TYP1. The coder
 * maps each Java constant to the number given in its ASN1EnumItem tag.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum ( name = "REC_FILTER_OBJECTS_TYP1" )
@ASN1PreparedElement
public class REC_FILTER_OBJECTS_TYP1 implements IASN1PreparedElement
{
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(REC_FILTER_OBJECTS_TYP1.class);
 
    public static enum EnumType
    {
        /**
         * The encoded number comes from the tag, not from the Java ordinal: manufacturer is 0 and
         * module_telegram_type is 3. The two happen to match here, but a new constant needs its
         * own unused tag.
         */
        @ASN1EnumItem (  name = "manufacturer", tag = 0,hasTag = true )
        manufacturer,
        @ASN1EnumItem (  name = "generation", tag = 1,hasTag = true )
        generation,
        @ASN1EnumItem (  name = "medium", tag = 2,hasTag = true )
        medium,
        @ASN1EnumItem (  name = "module-telegram-type", tag = 3,hasTag = true )
        module_telegram_type
    }
    
    // The value starts null and stays null until setValue is called, because initWithDefaults
    // picks no default.
    private EnumType value;

    public IASN1PreparedElementData getPreparedData()
    {
        return preparedData;
    }

    public EnumType getValue()
    {
        return value;
    }

    public void initWithDefaults()
    {
    }

    public void setValue( EnumType value )
    {
        this.value = value;
    }
}
