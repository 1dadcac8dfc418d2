/*
 * Describes the capabilities of an import list as an annotated ASN.1 SEQUENCE of six elements for
 * the org.bn coder. The list description and the delay and retries flags at tags 0 to 2 are
 * mandatory. Compression, encryption and connection-type description at tags 3 to 5 are optional,
 * with null meaning absent and an isXPresent null check for each. Compared with
 * DATA_EXPORT_LIST_DESC it lacks the ftp-fallback, package-type and name elements, so the shared
 * elements carry different tags: supports-delay is tag 1 here and tag 2 there.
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
@ASN1Sequence(name = "DATA_IMPORT_LIST_DESC", isSet = false )
public class DATA_IMPORT_LIST_DESC implements IASN1PreparedElement {
	
	/**
	 * Shared by all instances and built once when the class loads.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DATA_IMPORT_LIST_DESC.class);
	
	@ASN1Element(name = "list-desc", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
	private LIST_DESC list_desc = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-delay", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
	private Boolean supports_delay = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-retries", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false )
	private Boolean supports_retries = null;
	
	/**
	 * From this tag on, elements are optional and null means absent; Boolean.FALSE still counts as
	 * present.
	 */
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-compression", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = true )
	private Boolean supports_compression = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-encryption", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = true )
	private Boolean supports_encryption = null;
	
	@ASN1Element(name = "connection-type-desc", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = true )
	private CONNECTION_TYPE_DESC connection_type_desc = null;
	
	
	public com.bridetra.metering.asn1.ti2.CONNECTION_TYPE_DESC getConnection_type_desc() {
		return this.connection_type_desc;
	}
	
	public com.bridetra.metering.asn1.ti2.LIST_DESC getList_desc() {
		return this.list_desc;
	}
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	public java.lang.Boolean getSupports_compression() {
		return this.supports_compression;
	}
	
	public java.lang.Boolean getSupports_delay() {
		return this.supports_delay;
	}
	
	public java.lang.Boolean getSupports_encryption() {
		return this.supports_encryption;
	}
	
	public java.lang.Boolean getSupports_retries() {
		return this.supports_retries;
	}
	
	
	/**
	 * Empty since no element declares a default value.
	 */
	@Override
	public void initWithDefaults() {
	}
	
	
	public boolean isConnection_type_descPresent() {
		return this.connection_type_desc != null;
	}
	
	
	public boolean isSupports_compressionPresent() {
		return this.supports_compression != null;
	}
	
	
	public boolean isSupports_encryptionPresent() {
		return this.supports_encryption != null;
	}
	
	
	public void setConnection_type_desc(com.bridetra.metering.asn1.ti2.CONNECTION_TYPE_DESC value) {
		this.connection_type_desc = value;
	}
	
	
	public void setList_desc(com.bridetra.metering.asn1.ti2.LIST_DESC value) {
		this.list_desc = value;
	}
	
	
	public void setSupports_delay(java.lang.Boolean value) {
		this.supports_delay = value;
	}
	
	
	public void setSupports_retries(java.lang.Boolean value) {
		this.supports_retries = value;
	}

	/**
	 * Passing null makes the element absent again, as the matching presence method will then
	 * report.
	 */
	public void setSupports_compression(Boolean value) { this.supports_compression = value; }

	public void setSupports_encryption(Boolean value) { this.supports_encryption = value; }
}
