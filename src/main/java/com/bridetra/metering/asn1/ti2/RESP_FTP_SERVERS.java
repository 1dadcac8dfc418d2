/*
 * Boxes an ordered list of FTP_SERVER_LIST_ITEM as the ASN.1 SEQUENCE OF named RESP-FTP-SERVERS.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType ( name = "RESP_FTP_SERVERS" )
@ASN1PreparedElement
public class RESP_FTP_SERVERS implements IASN1PreparedElement {
	// isSetOf false: a SEQUENCE OF, so item order follows the collection's iteration order.
	@ASN1SequenceOf ( name = "RESP-FTP-SERVERS" , isSetOf =  false )
	private Collection<FTP_SERVER_LIST_ITEM> value = null;
	
	
	// Built once per class from its annotations.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_FTP_SERVERS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	public Collection<FTP_SERVER_LIST_ITEM> getValue() {
		return this.value;
	}


	@Override
	public void initWithDefaults() {
		
	}


	// Keeps the given collection by reference, so any later changes to it are visible through
	// getValue.
	public void setValue(Collection<FTP_SERVER_LIST_ITEM> value) {
		this.value = value;
	}

}
