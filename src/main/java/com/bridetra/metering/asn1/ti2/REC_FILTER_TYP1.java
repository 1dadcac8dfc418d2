/*
 * Holds one filter record as an ordered ASN.1 SEQUENCE of three mandatory fields (object, value,
 * pass) that the BinaryNotes coders read through the getters and fill through the setters. Every
 * field starts as null.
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
@ASN1Sequence ( name = "REC_FILTER_TYP1", isSet = false )
public class REC_FILTER_TYP1 implements IASN1PreparedElement {
	// The context tags 0, 1 and 2 identify each field in the encoding, so renumbering one changes
	// the wire format.
	@ASN1Element ( name = "object", isOptional =  false , hasTag =  true, tag = 0, hasDefaultValue =  false )
	private REC_FILTER_OBJECTS_TYP1 object = null;
	
	@ASN1Element ( name = "value", isOptional =  false , hasTag =  true, tag = 1, hasDefaultValue =  false )
	private UINT64 value = null;
	
	// The ASN1Boolean annotation makes pass encode as an ASN.1 BOOLEAN.
	@ASN1Boolean ( name = "" )
	@ASN1Element ( name = "pass", isOptional =  false , hasTag =  true, tag = 2, hasDefaultValue =  false )
	private Boolean pass = null;
	
	
	public REC_FILTER_OBJECTS_TYP1 getObject() {
		return this.object;
	}

	public Boolean getPass() {
		return this.pass;
	}

	// Built once at class load from this class's annotations and shared by every instance.
	// getPreparedData returns it to the coders.
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(REC_FILTER_TYP1.class);
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}

	public UINT64 getValue() {
		return this.value;
	}

	// Left empty because no field declares a default value.
	@Override
	public void initWithDefaults() {
		
	}

	public void setObject(REC_FILTER_OBJECTS_TYP1 object) {
		this.object = object;
	}

	public void setPass(Boolean pass) {
		this.pass = pass;
	}

	public void setValue(UINT64 value) {
		this.value = value;
	}

}
