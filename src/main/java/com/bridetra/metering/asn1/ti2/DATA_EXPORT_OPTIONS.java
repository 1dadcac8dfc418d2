/*
 * Carries two optional flags, encryption and compression, as an annotated ASN.1 SEQUENCE for the
 * org.bn coder, where null means the flag is left out and the isXPresent methods report that.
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
@ASN1Sequence(name = "DATA_EXPORT_OPTIONS", isSet = false )
public class DATA_EXPORT_OPTIONS implements IASN1PreparedElement {
	
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DATA_EXPORT_OPTIONS.class);
	
	/**
	 * Both elements are optional, at tags 0 and 1, so an untouched instance has both absent.
	 */
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "encryption", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = true )
	private Boolean encryption = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "compression", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = true )
	private Boolean compression = null;
	
	public java.lang.Boolean getCompression() {
		return this.compression;
	}
	
	public java.lang.Boolean getEncryption() {
		return this.encryption;
	}
	
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	
	/**
	 * Empty since neither element declares a default.
	 */
	@Override
	public void initWithDefaults() {
	}
		
	
	public void setCompression(java.lang.Boolean value) {
		this.compression = value;
	}
	
	
	public void setEncryption(java.lang.Boolean value) {
		this.encryption = value;
	}

	/**
	 * Only null counts as absent, so Boolean.FALSE and an unset flag stay distinct.
	 */
	public boolean isEncryptionPresent() { return this.encryption != null; }

	public boolean isCompressionPresent() { return this.compression != null; }
}
