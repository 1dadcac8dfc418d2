/*
 * Boxes one SFTP_SERVER_LIST_DESC as the ASN.1 type RESP-SFTP-SERVERS-DESC for the BinaryNotes
 * coder. The value is set and read through one accessor pair, and it stays null until set because
 * initWithDefaults assigns nothing.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1BoxedType;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1BoxedType ( name = "RESP_SFTP_SERVERS_DESC" )
public class RESP_SFTP_SERVERS_DESC  implements IASN1PreparedElement  {
    

    // hasTag = false adds no tag of its own, so the wrapper carries the inner type's encoding
    // directly.
    @ASN1Element ( name = "RESP-SFTP-SERVERS-DESC", isOptional =  false , hasTag =  false , hasDefaultValue =  false )
    private SFTP_SERVER_LIST_DESC  value = null;
    
	public SFTP_SERVER_LIST_DESC getValue () { 
		return value;
	}
	
	
	public void setValue (SFTP_SERVER_LIST_DESC value ) {
		this.value = value;
	}
	

    
    @Override
	public void initWithDefaults() {
		
	}
	
	// One object per class, created at class load and returned to every caller.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SFTP_SERVERS_DESC.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
