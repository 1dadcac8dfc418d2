/*
 * Boxes one SEQUENCE OF SFTP_SERVER_LIST_ITEM as the single ASN.1 value RESP-SFTP-SERVERS for the
 * BinaryNotes coder. Callers read or replace the whole collection through the accessor pair, and
 * the coder gets the class layout from the one shared prepared-data object.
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
@ASN1BoxedType ( name = "RESP_SFTP_SERVERS" )
public class RESP_SFTP_SERVERS  implements IASN1PreparedElement  {
    
    // isSetOf = false makes this an ordered SEQUENCE OF rather than a SET OF.
    @ASN1SequenceOf(name = "RESP-SFTP-SERVERS", isSetOf = false )
    private Collection<SFTP_SERVER_LIST_ITEM>  value = null;
    
	public Collection<SFTP_SERVER_LIST_ITEM> getValue () { 
		return value;
	}
	
	
	// Keeps the caller's collection reference as it is, so later changes to that collection show
	// up here.
	public void setValue (Collection<SFTP_SERVER_LIST_ITEM> value ) {
		this.value = value;
	}
	
    
    @Override
	public void initWithDefaults() {
		
	}
	
	// Built once when the class loads and shared by every instance; getPreparedData hands out this
	// same object.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SFTP_SERVERS.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
