/*
 * Boxes an ordered list of SFTP_SERVER_LIST_ITEM entries as the ASN.1 type SET_SFTP_SERVERS, for
 * encoding and decoding by the BinaryNotes coders.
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

@ASN1BoxedType( name = "SET_SFTP_SERVERS" )
@ASN1PreparedElement
@Getter @Setter
public class SET_SFTP_SERVERS implements IASN1PreparedElement {

	/**
	 * Coded as a SEQUENCE OF, so server order is kept; the field holds null until setValue or
	 * decoding fills it.
	 */
	@ASN1SequenceOf(name = "SET-SFTP-SERVERS", isSetOf = false)
	private Collection<SFTP_SERVER_LIST_ITEM> value = null;


	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(SET_SFTP_SERVERS.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}


	/**
	 * Leaves value null; no default list is built.
	 */
	@Override
	public void initWithDefaults() {
	}




	public Collection<SFTP_SERVER_LIST_ITEM> getValue() { return this.value; }

	public void setValue(Collection<SFTP_SERVER_LIST_ITEM> value) { this.value = value; }
}
