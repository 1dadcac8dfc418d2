/*
 * Models the ASN.1 SEQUENCE RESP_SFTP_TEST, which pairs an INDEX with a passed flag. Both fields
 * start null and are filled through the setters. The BinaryNotes coder then walks them in
 * declaration order, using the shared prepared data.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence ( name = "RESP_SFTP_TEST", isSet = false )
public class RESP_SFTP_TEST  implements IASN1PreparedElement  {
    

    // Context tag 0 here and tag 1 on passed keep the two mandatory fields apart; any added field
    // needs its own unused tag.
    @ASN1Element ( name = "index", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 0)
    private INDEX  index = null;
    
    @ASN1Boolean ( name = "" )
    @ASN1Element ( name = "passed", isOptional =  false , hasTag =  true , hasDefaultValue =  false , tag = 1)
    private Boolean   passed = null;
    
    
	public INDEX getIndex () { 
		return index;
	}
	
	public Boolean getPassed () { 
		return passed;
	}
	
	public void setIndex (INDEX value ) {
		this.index = value;
	}
	
	public void setPassed (Boolean value ) {
		this.passed = value;
	}
	
	
	
    
    // Empty, so neither field gets a default value.
    @Override
	public void initWithDefaults() {
		
	}
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_SFTP_TEST.class);
    @Override
	public IASN1PreparedElementData getPreparedData() {
	    return preparedData;
	}
}
