/*
 * Wraps the two-value ASN.1 ENUMERATED CONNECTION_TYPE for the org.bn coder: ftp has tag 0 and
 * sftp has tag 1.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum ( name = "CONNECTION_TYPE" )
@ASN1PreparedElement
public class CONNECTION_TYPE implements IASN1PreparedElement
{
    public enum EnumType {
        @ASN1EnumItem( name="ftp", hasTag=true, tag=0 )
        ftp,

        @ASN1EnumItem( name="sftp", hasTag=true, tag=1 )
        sftp,
    }  

    // Prepared once for the class and shared by every instance through getPreparedData.
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(CONNECTION_TYPE.class);

    // Has no default: it stays null after construction and after initWithDefaults, until setValue
    // supplies ftp or sftp.
    private EnumType value;

    public EnumType getValue() {
        return this.value;
    }

    public void setValue( EnumType value ) {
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
