/*
 * Declares the encryption and compression support flags as two mandatory booleans in an annotated
 * ASN.1 SEQUENCE for the org.bn coder, so unlike DATA_EXPORT_OPTIONS it offers no presence checks.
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
@ASN1Sequence(name = "DATA_EXPORT_OPTIONS_DESC", isSet = false )
public class DATA_EXPORT_OPTIONS_DESC implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DATA_EXPORT_OPTIONS_DESC.class);
	
	
	/**
	 * Encryption at tag 0 and compression at tag 1 follow the same tag order as
	 * DATA_EXPORT_OPTIONS; both start null, so the getters return null until the setters run.
	 */
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-encryption", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
	private Boolean supports_encryption = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-compression", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
	private Boolean supports_compression = null;
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	public java.lang.Boolean getSupports_compression() {
		return this.supports_compression;
	}
	
	public java.lang.Boolean getSupports_encryption() {
		return this.supports_encryption;
	}
	
	
	/**
	 * Empty because no element has a default value.
	 */
	@Override
	public void initWithDefaults() {
	}
		
	
	public void setSupports_compression(java.lang.Boolean value) {
		this.supports_compression = value;
	}
	
	
	public void setSupports_encryption(java.lang.Boolean value) {
		this.supports_encryption = value;
	}
}
