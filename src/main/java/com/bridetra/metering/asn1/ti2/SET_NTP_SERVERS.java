/*
 * Boxes an ordered list of NTP_SERVER_LIST_ITEM entries as the ASN.1 type SET_NTP_SERVERS, with a
 * range constraint that the coders read from the class metadata.
 */
package com.bridetra.metering.asn1.ti2;

import java.util.Collection;

import lombok.Getter;
import lombok.Setter;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1SequenceOf;
import org.bn.annotations.constraints.ASN1ValueRangeConstraint;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1BoxedType( name = "SET_NTP_SERVERS" )
@ASN1PreparedElement
@Getter @Setter
public class SET_NTP_SERVERS implements IASN1PreparedElement {

	/**
	 * The constraint declares between one and three entries: a list of 2 entries falls inside the
	 * range, while an empty list or one with 4 falls outside it; the field starts out null.
	 */
	@ASN1SequenceOf(name = "SET-NTP-SERVERS", isSetOf = false)
	@ASN1ValueRangeConstraint(max = 3, min = 1)
	private Collection<NTP_SERVER_LIST_ITEM> value = null;


	/**
	 * Prepared once per class, carrying the element and constraint annotations, and returned by
	 * getPreparedData.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_NTP_SERVERS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	@Override
	public void initWithDefaults() {
	}




	public Collection<NTP_SERVER_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<NTP_SERVER_LIST_ITEM> value) { this.value = value; }
}
