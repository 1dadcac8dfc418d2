/*
 * Holds one result as an ordered ASN.1 SEQUENCE of two mandatory fields: an INDEX and a Boolean
 * passed flag. BinaryNotes coders read them through the getters and fill them through the setters,
 * and both start as null until set or decoded.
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
@ASN1Sequence ( name = "RESP_FTP_TEST", isSet = false )
public class RESP_FTP_TEST implements IASN1PreparedElement {
	
	// Context tag 0 identifies this field in the encoding; changing the number changes the wire
	// format.
	@ASN1Element ( name = "index", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false )
	private INDEX index = null;
	
	// Marked as an ASN.1 BOOLEAN with context tag 1, which follows index in the sequence order.
	@ASN1Boolean ( name = "" )
	@ASN1Element ( name = "passed", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false )
	private Boolean passed = null;
	
	
	public INDEX getIndex() {
		return this.index;
	}

	public Boolean getPassed() {
		return this.passed;
	}

	// Built once at class load from this class's annotations and shared by every instance.
	// getPreparedData returns it to the coders.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(RESP_FTP_TEST.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	// Left empty because neither field declares a default value.
	@Override
	public void initWithDefaults() {
		
	}

	public void setIndex(INDEX index) {
		this.index = index;
	}

	public void setPassed(Boolean passed) {
		this.passed = passed;
	}

}
