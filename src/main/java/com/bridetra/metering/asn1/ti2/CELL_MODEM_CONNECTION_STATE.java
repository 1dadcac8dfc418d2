/*
 * Wraps a four-value ASN.1 ENUMERATED for the org.bn coder. Each EnumType constant carries its
 * ASN.1 name and tag through annotations.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Enum;
import org.bn.annotations.ASN1EnumItem;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1Enum ( name = "CELL_MODEM_CONNECTION_STATE" )
@ASN1PreparedElement
public class CELL_MODEM_CONNECTION_STATE implements IASN1PreparedElement
{
    // Tags 0 to 3 follow declaration order: connected is 0, disconnected is 1, pin-failed is 2 and
    // sim-locked is 3. The ASN.1 names use hyphens where the Java constants use underscores.
    public enum EnumType {
        @ASN1EnumItem( name="connected", hasTag=true, tag=0 )
        connected,

        @ASN1EnumItem( name="disconnected", hasTag=true, tag=1 )
        disconnected,

        @ASN1EnumItem( name="pin-failed", hasTag=true, tag=2 )
        pin_failed,

        @ASN1EnumItem( name="sim-locked", hasTag=true, tag=3 )
        sim_locked,
    }  

    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(CELL_MODEM_CONNECTION_STATE.class);

    // Has no default, and initWithDefaults does not assign one, so it stays null until setValue is
    // called.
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
