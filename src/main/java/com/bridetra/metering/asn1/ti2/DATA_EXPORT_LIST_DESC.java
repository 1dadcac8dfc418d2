/*
 * Holds the capability description for an export list as an ASN.1 SEQUENCE whose layout the org.bn
 * coder reads from the field annotations, since the class has no encoding logic of its own. The
 * six elements at tags 0 to 5 are marked mandatory and the three at tags 6 to 8 optional. Every
 * field starts null and is filled either through its setter before encoding or by the coder when
 * decoding. Each optional element has an isXPresent method that is a plain non-null check, while
 * the mandatory ones have none. All coder metadata comes from one static prepared-data object
 * shared by every instance.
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
@ASN1Sequence(name = "DATA_EXPORT_LIST_DESC", isSet = false )
public class DATA_EXPORT_LIST_DESC implements IASN1PreparedElement {
	
	/**
	 * Built once when the class is loaded and handed out by getPreparedData to every instance, so
	 * the annotation metadata is not rebuilt per object.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DATA_EXPORT_LIST_DESC.class);
	
	/**
	 * Mandatory elements through tag 5 have no presence method, so a getter here can still return
	 * null on an instance whose setter was never called.
	 */
	@ASN1Element(name = "list-desc", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
	private LIST_DESC list_desc = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-ftp-fallback-index", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
	private Boolean supports_ftp_fallback_index = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-delay", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false )
	private Boolean supports_delay = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-retries", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = false )
	private Boolean supports_retries = null;
	
	@ASN1Element(name = "package-type-desc", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = false )
	private PACKAGE_TYPE_DESC package_type_desc = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-name", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = false )
	private Boolean supports_name = null;
	
	/**
	 * First optional element: from here through tag 8, null means absent, which is what
	 * isSupports_compressionPresent, isSupports_encryptionPresent and
	 * isConnection_type_descPresent report; Boolean.FALSE counts as present.
	 */
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-compression", hasTag = true, tag = 6, hasDefaultValue = false, isOptional = true )
	private Boolean supports_compression = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "supports-encryption", hasTag = true, tag = 7, hasDefaultValue = false, isOptional = true )
	private Boolean supports_encryption = null;
	
	@ASN1Element(name = "connection-type-desc", hasTag = true, tag = 8, hasDefaultValue = false, isOptional = true )
	private CONNECTION_TYPE_DESC connection_type_desc = null;
	
	public com.bridetra.metering.asn1.ti2.CONNECTION_TYPE_DESC getConnection_type_desc() {
		return this.connection_type_desc;
	}
	
	public com.bridetra.metering.asn1.ti2.LIST_DESC getList_desc() {
		return this.list_desc;
	}
	
	public com.bridetra.metering.asn1.ti2.PACKAGE_TYPE_DESC getPackage_type_desc() {
		return this.package_type_desc;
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
	
	public java.lang.Boolean getSupports_ftp_fallback_index() {
		return this.supports_ftp_fallback_index;
	}
	
	public java.lang.Boolean getSupports_name() {
		return this.supports_name;
	}
	
	public java.lang.Boolean getSupports_retries() {
		return this.supports_retries;
	}
	
	/**
	 * Left empty because no element declares a default value, so there is nothing to fill in.
	 */
	@Override
	public void initWithDefaults() {
	}
	
	public boolean isConnection_type_descPresent() {
		return this.connection_type_desc != null;
	}
	
	public void setList_desc(com.bridetra.metering.asn1.ti2.LIST_DESC value) {
		this.list_desc = value;
	}
	
	public void setPackage_type_desc(com.bridetra.metering.asn1.ti2.PACKAGE_TYPE_DESC value) {
		this.package_type_desc = value;
	}
	
	public void setSupports_delay(java.lang.Boolean value) {
		this.supports_delay = value;
	}
	
	public void setSupports_ftp_fallback_index(java.lang.Boolean value) {
		this.supports_ftp_fallback_index = value;
	}
	
	public void setSupports_name(java.lang.Boolean value) {
		this.supports_name = value;
	}
	
	public void setSupports_retries(java.lang.Boolean value) {
		this.supports_retries = value;
	}

	/**
	 * Passing null removes the element again, turning isSupports_compressionPresent back to false;
	 * the same holds for the encryption and connection-type setters below.
	 */
	public void setSupports_compression(Boolean value) { this.supports_compression = value; }

	public boolean isSupports_compressionPresent() { return this.supports_compression != null; }

	public void setSupports_encryption(Boolean value) { this.supports_encryption = value; }

	public boolean isSupports_encryptionPresent() { return this.supports_encryption != null; }

	public void setConnection_type_desc(CONNECTION_TYPE_DESC value) { this.connection_type_desc = value; }
}
