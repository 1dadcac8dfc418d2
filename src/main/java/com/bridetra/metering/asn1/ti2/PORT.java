/*
 * Wraps one Integer as the boxed ASN.1 type PORT, declared with the value range 0 to 65535, so
 * other sequences can carry it as a typed element.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "PORT" )
@ASN1PreparedElement
public class PORT implements IASN1PreparedElement
{
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(PORT.class);

    // The range constraint is stated only to the coder: the constructor and setter store any
    // Integer as given, including null. For example, 8080 lies inside the declared range and 70000
    // lies outside it.
    @ASN1Integer( name = "PORT" )
    @ASN1ValueRangeConstraint( min=0L, max=65535L )
    private Integer value;

    public PORT()
    {
    }

    public PORT( Integer val )
    {
        this.value = val;
    }

    public IASN1PreparedElementData getPreparedData()
    {
        return preparedData;
    }

    public Integer getValue()
    {
        return value;
    }

    public void initWithDefaults()
    {
    }

    public void setValue( Integer value )
    {
        this.value = value;
    }
}
