/*
 * Describes one import list entry as an annotated ASN.1 SEQUENCE of nine elements tagged 0 to 8
 * for the org.bn coder. The index, ftp-index and timer-index elements are mandatory. The remaining
 * six are optional, each with an isXPresent null check. Unlike DATA_EXPORT_LIST_ITEM it carries an
 * encryption-iv element but no package-type, name, source-index, compression or ftp-fallback
 * elements, so delay sits at tag 3 here instead of tag 4.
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
@ASN1Sequence(name = "DATA_IMPORT_LIST_ITEM", isSet = false )
public class DATA_IMPORT_LIST_ITEM implements IASN1PreparedElement {
	
	/**
	 * Built once and returned by getPreparedData for every instance.
	 */
	private static IASN1PreparedElementData preparedData = CoderFactory.getInstance().newPreparedElementData(DATA_IMPORT_LIST_ITEM.class);
	
	/**
	 * The first three elements are mandatory and have no presence methods; each stays null until
	 * set.
	 */
	@ASN1Element(name = "index", hasTag = true, tag = 0, hasDefaultValue = false, isOptional = false )
	private INDEX index = null;
	
	@ASN1Element(name = "ftp-index", hasTag = true, tag = 1, hasDefaultValue = false, isOptional = false )
	private INDEX ftp_index = null;
	
	@ASN1Element(name = "timer-index", hasTag = true, tag = 2, hasDefaultValue = false, isOptional = false )
	private INDEX timer_index = null;
	
	@ASN1Element(name = "delay", hasTag = true, tag = 3, hasDefaultValue = false, isOptional = true )
	private SECOND delay = null;
	
	/**
	 * Annotated as a plain INTEGER with no range constraint, so the setter accepts any long value
	 * or null.
	 */
	@ASN1Integer(name = "" )
	@ASN1Element(name = "retries", hasTag = true, tag = 4, hasDefaultValue = false, isOptional = true )
	private Long retries = null;
	
	@ASN1Element(name = "connection-type", hasTag = true, tag = 5, hasDefaultValue = false, isOptional = true )
	private CONNECTION_TYPE connection_type = null;
	
	@ASN1Boolean(name = "" )
	@ASN1Element(name = "encryption-status", hasTag = true, tag = 6, hasDefaultValue = false, isOptional = true )
	private Boolean encryption_status = null;
	
	/**
	 * Key and IV are separate BINARY_STRING elements with independent presence; nothing here
	 * requires them to be set together or alongside encryption_status.
	 */
	@ASN1Element(name = "encryption-key", hasTag = true, tag = 7, hasDefaultValue = false, isOptional = true )
	private BINARY_STRING encryption_key = null;
	
	@ASN1Element(name = "encryption-iv", hasTag = true, tag = 8, hasDefaultValue = false, isOptional = true )
	private BINARY_STRING encryption_iv = null;
	
	public com.bridetra.metering.asn1.ti2.CONNECTION_TYPE getConnection_type() {
		return this.connection_type;
	}
	
	public com.bridetra.metering.asn1.ti2.SECOND getDelay() {
		return this.delay;
	}
	
	public com.bridetra.metering.asn1.ti2.BINARY_STRING getEncryption_iv() {
		return this.encryption_iv;
	}
	
	public com.bridetra.metering.asn1.ti2.BINARY_STRING getEncryption_key() {
		return this.encryption_key;
	}
	
	public java.lang.Boolean getEncryption_status() {
		return this.encryption_status;
	}
	
	public com.bridetra.metering.asn1.ti2.INDEX getFtp_index() {
		return this.ftp_index;
	}
	
	public com.bridetra.metering.asn1.ti2.INDEX getIndex() {
		return this.index;
	}
	
	@Override
	public IASN1PreparedElementData getPreparedData() {
		return preparedData;
	}
	
	public java.lang.Long getRetries() {
		return this.retries;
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
	
	/**
	 * Each presence check compares its field with null, so a setter called with null makes that
	 * element absent.
	 */
	public boolean isConnection_typePresent() {
		return this.connection_type != null;
	}
	
	public boolean isDelayPresent() {
		return this.delay != null;
	}
	
	public boolean isEncryption_ivPresent() {
		return this.encryption_iv != null;
	}
	
	public boolean isEncryption_keyPresent() {
		return this.encryption_key != null;
	}
	
	public boolean isEncryption_statusPresent() {
		return this.encryption_status != null;
	}
	
	public boolean isRetriesPresent() {
		return this.retries != null;
	}
	
	public void setConnection_type(com.bridetra.metering.asn1.ti2.CONNECTION_TYPE value) {
		this.connection_type = value;
	}
	
	public void setDelay(com.bridetra.metering.asn1.ti2.SECOND value) {
		this.delay = value;
	}
	
	public void setEncryption_iv(com.bridetra.metering.asn1.ti2.BINARY_STRING value) {
		this.encryption_iv = value;
	}
	
	public void setEncryption_key(com.bridetra.metering.asn1.ti2.BINARY_STRING value) {
		this.encryption_key = value;
	}
	
	public void setEncryption_status(java.lang.Boolean value) {
		this.encryption_status = value;
	}
	
	public void setFtp_index(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.ftp_index = value;
	}
	
	public void setIndex(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.index = value;
	}
	
	public void setRetries(java.lang.Long value) {
		this.retries = value;
	}
	
	public void setTimer_index(com.bridetra.metering.asn1.ti2.INDEX value) {
		this.timer_index = value;
	}
}
