/*
 * Boxes an ordered list of PROXY_SERVER_LIST_ITEM entries as the ASN.1 type SET_PROXY_SERVERS, so
 * the BinaryNotes coders encode and decode the list as one value.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "SET_PROXY_SERVERS" )
@ASN1PreparedElement
@Getter @Setter
public class SET_PROXY_SERVERS implements IASN1PreparedElement {

	/**
	 * A SEQUENCE OF keeps the proxy entries in list order; the field is null until set or decoded.
	 */
	@ASN1SequenceOf(name = "SET-PROXY-SERVERS", isSetOf = false)
	private Collection<PROXY_SERVER_LIST_ITEM> value = null;


	/**
	 * Class-wide metadata, created once through CoderFactory and shared by all instances.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_PROXY_SERVERS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}




	public Collection<PROXY_SERVER_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<PROXY_SERVER_LIST_ITEM> value) { this.value = value; }
}
