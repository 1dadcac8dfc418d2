/*
 * Wraps an ordered list of PROXY_SERVER_LIST_ITEM entries as the boxed SEQUENCE OF type
 * RESP_PROXY_SERVERS, with the class metadata prepared once and shared by all instances.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType( name = "RESP_PROXY_SERVERS" )
public class RESP_PROXY_SERVERS implements IASN1PreparedElement
{
    
    @ASN1SequenceOf( name = "RESP-PROXY-SERVERS", isSetOf =  false )
    private Collection<PROXY_SERVER_LIST_ITEM> value = null;
    
	/**
	 * Returns the stored collection itself. It is null until setValue is called or a decode fills
	 * it, so iterating over a new object needs a null check first.
	 */
	public Collection<PROXY_SERVER_LIST_ITEM> getValue() {
		return value;
	}

	public void setValue(Collection<PROXY_SERVER_LIST_ITEM> value) {
		this.value = value;
	}
    
    private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_PROXY_SERVERS.class);

    public IASN1PreparedElementData getPreparedData() {
    	return preparedData;
    }

    public void initWithDefaults() {
    }
}
