/*
 * Describes one export list entry as an annotated ASN.1 SEQUENCE of thirteen elements, tagged 0 to
 * 12 in declaration order, which the org.bn coder maps to and from the fields. The three index
 * elements at tags 0 to 2 and the package type at tag 6 are mandatory. The other nine are
 * optional, with null standing for absent and an isXPresent null check for each. Four elements
 * share the INDEX type, so ftp-index, timer-index, ftp-fallback-index and source-index are told
 * apart only by their tags. Getters and setters pass the stored references straight through.
 */
package com.bridetra.metering.asn1.ti2;

import org.bn.CoderFactory;
import org.bn.annotations.ASN1Boolean;
import org.bn.annotations.ASN1Element;
import org.bn.annotations.ASN1Integer;
import org.bn.annotations.ASN1PreparedElement;
import org.bn.annotations.ASN1Sequence;
import org.bn.coders.IASN1PreparedElement;
import org.bn.coders.IASN1PreparedElementData;

@ASN1PreparedElement
@ASN1Sequence(name = "DATA_EXPORT_LIST_ITEM", isSet = false )
public class DATA_EXPORT_LIST_ITEM implements IASN1PreparedElement {
	
	/**
	 * Created once per class and returned by getPreparedData for every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DATA_EXPORT_LIST_ITEM.class);
	
	/**
	 * Mandatory, as are ftp-index and timer-index below; none of the three has a presence method,
	 * and each stays null until set.
	 */
	@ASN1Element(name = "index", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
	private INDEX index = null;
	
	
	@ASN1Element(name = "ftp-index", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
	private INDEX ftp_index = null;
	
	
	@ASN1Element(name = "timer-index", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false )
	private INDEX timer_index = null;
	
	
	/**
	 * Optional and mandatory elements are interleaved, so tag order says nothing about
	 * optionality: tags 3 to 5 are optional, then tag 6 (package-typ) is mandatory again.
	 */
	@ASN1Element(name = "ftp-fallback-index", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = true )
	private INDEX ftp_fallback_index = null;
	
	
	@ASN1Element(name = "delay", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = true )
	private SECOND delay = null;
	
	/**
	 * A boxed Long annotated as a plain INTEGER with no range constraint, so the setter accepts
	 * any long, including zero or negatives, as well as null for absent.
	 */
	@ASN1Integer(name = "" )
	@ASN1Element(name = "retries", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = true )
	private Long retries = null;
	
	@ASN1Element(name = "package-typ", hasTag = true, tag = 6, hasDefaultValue = false, isOptional = false )
	private PACKAGE_TYPE package_typ = null;
	
	@ASN1Element(name = "name", hasTag = true, tag = 7, hasDefaultValue = false, isOptional = true )
	private UTF8_STRING name = null;
	
	@ASN1Element(name = "source-index", hasTag = true, tag = 8, hasDefaultValue = false, isOptional = true )
	private INDEX source_index = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "compression-status", hasTag = true, tag = 9, hasDefaultValue = false, isOptional = true )
	private Boolean compression_status = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "encryption-status", hasTag = true, tag = 10, hasDefaultValue = false, isOptional = true )
	private Boolean encryption_status = null;
	
	/**
	 * Nothing here ties the key to encryption_status; for example, setting only the key leaves
	 * isEncryption_statusPresent false and isEncryption_keyPresent true.
	 */
	@ASN1Element(name = "encryption-key", hasTag = true, tag = 11, hasDefaultValue = false, isOptional = true )
	private BINARY_STRING encryption_key = null;
	
	@ASN1Element(name = "connection-type", hasTag = true, tag = 12, hasDefaultValue = false, isOptional = true )
	private CONNECTION_TYPE connection_type = null;
	
	public java.lang.Boolean getCompression_status() {
		return this.compression_status;
	}
	
	
	public com.bridetra.metering.asn1.ti2.CONNECTION_TYPE getConnection_type() {
		return this.connection_type;
	}
	
	
	public com.bridetra.metering.asn1.ti2.SECOND getDelay() {
		return this.delay;
	}
	
	
	public com.bridetra.metering.asn1.ti2.BINARY_STRING getEncryption_key() {
		return this.encryption_key;
	}
	
	
	public java.lang.Boolean getEncryption_status() {
		return this.encryption_status;
	}
	
	
	public com.bridetra.metering.asn1.ti2.INDEX getFtp_fallback_index() {
		return this.ftp_fallback_index;
	}
	
	
	public com.bridetra.metering.asn1.ti2.INDEX getFtp_index() {
		return this.ftp_index;
	}
	
	
	public com.bridetra.metering.asn1.ti2.INDEX getIndex() {
		return this.index;
	}
	
	
	public com.bridetra.metering.asn1.ti2.UTF8_STRING getName() {
		return this.name;
	}
	
	
	public com.bridetra.metering.asn1.ti2.PACKAGE_TYPE getPackage_typ() {
		return this.package_typ;
	}
	
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	
	public java.lang.Long getRetries() {
		return this.retries;
	}
	
	
	public com.bridetra.metering.asn1.ti2.INDEX getSource_index() {
		return this.source_index;
	}
	
	
	public com.bridetra.metering.asn1.ti2.INDEX getTimer_index() {
		return this.timer_index;
	}
	
	
	/**
	 * Empty because no element declares a default value.
	 */
	@Override
	public void initWithDefaults() {
	}
		
	
	public boolean isConnection_typePresent() {
		return this.connection_type != null;
	}
	
	
	public void setCompression_status(java.lang.Boolean value) {
		this.compression_status = value;
	}
	
	
	public void setConnection_type(com.bridetra.metering.asn1.ti2.CONNECTION_TYPE value) {
		this.connection_type = value;
	}
	
	
	public void setDelay(com.bridetra.metering.asn1.ti2.SECOND value) {
		this.delay = value;
	}
	
	
	public void setEncryption_key(com.bridetra.metering.asn1.ti2.BINARY_STRING value) {
		this.encryption_key = value;
	}
	
	
	public void setEncryption_status(java.lang.Boolean value) {
		this.encryption_status = value;
	}
	
	
	public void setFtp_fallback_index(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.ftp_fallback_index = value;
	}
	
	
	public void setFtp_index(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.ftp_index = value;
	}
	
	
	public void setIndex(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.index = value;
	}
	
	
	public void setName(com.bridetra.metering.asn1.ti2.UTF8_STRING value) {
		this.name = value;
	}
	
	
	public void setPackage_typ(com.bridetra.metering.asn1.ti2.PACKAGE_TYPE value) {
		this.package_typ = value;
	}
	
	
	public void setRetries(java.lang.Long value) {
		this.retries = value;
	}
	
	
	public void setSource_index(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.source_index = value;
	}
	
	
	public void setTimer_index(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.timer_index = value;
	}

	/**
	 * Every presence method in this group is a null check on its field, so calling the matching
	 * setter with null makes the element absent again, while Boolean.FALSE still counts as
	 * present.
	 */
	public boolean isFtp_fallback_indexPresent() { return this.ftp_fallback_index != null; }

	public boolean isDelayPresent() { return this.delay != null; }

	public boolean isRetriesPresent() { return this.retries != null; }

	public boolean isNamePresent() { return this.name != null; }

	public boolean isSource_indexPresent() { return this.source_index != null; }

	public boolean isCompression_statusPresent() { return this.compression_status != null; }

	public boolean isEncryption_statusPresent() { return this.encryption_status != null; }

	public boolean isEncryption_keyPresent() { return this.encryption_key != null; }
}
