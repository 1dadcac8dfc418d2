package com.bridetra.metering.izar.modules.fnn.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes = "Id", elements = {"KeyName", "KeyValue", "RetrievalMethod", "X509Data", "PGPData", "SPKIData",
        "MgmtData"})
@Root(name = "KeyInfoType")
public class KeyInfoType {
	// Each child uses the class namespace reference, so it is read and written as a qualified XML
	// Signature element.
	@Element(name = "KeyName", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String keyName;
	@Element(name = "KeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyValueType keyValue;
	@Element(name = "MgmtData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String mgmtData;
	@Element(name = "PGPData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private PGPDataType pgpData;
	@Element(name = "RetrievalMethod", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private RetrievalMethodType retrievalMethod;
	@Element(name = "SPKIData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SPKIDataType spkiData;
	@Element(name = "X509Data", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private X509DataType x509Data;

	// Id has no @Namespace, so it is written as an unqualified attribute.
	@Attribute(name = "Id", required = false)
	private String id;

	// Simple XML needs this no-argument constructor to create the object reflectively.
	public KeyInfoType() {
		// empty
	}

	/**
	 * Gets the value of the id property.
	 */
	public String getId() {
		return id;
	}

	/**
	 * Gets the value of the keyName property.
	 */
	public String getKeyName() {
		return keyName;
	}

	/**
	 * Gets the value of the keyValue property.
	 */
	public KeyValueType getKeyValue() {
		return keyValue;
	}

	// Gets the value of the mgmtData property, or null when MgmtData was absent.
	public String getMgmtData() {
		return mgmtData;
	}

	/**
	 * Gets the value of the pgpData property.
	 */
	public PGPDataType getPgpData() {
		return pgpData;
	}

	/**
	 * Gets the value of the retrievalMethod property.
	 */
	public RetrievalMethodType getRetrievalMethod() {
		return retrievalMethod;
	}

	/**
	 * Gets the value of the spkiData property.
	 */
	public SPKIDataType getSpkiData() {
		return spkiData;
	}

	/**
	 * Gets the value of the x509Data property.
	 */
	public X509DataType getX509Data() {
		return x509Data;
	}

	/**
	 * Sets the value of the id property.
	 */
	public void setId(final String value) {
		this.id = value;
	}

	/**
	 * Sets the value of the keyName property.
	 */
	public void setKeyName(final String value) {
		this.keyName = value;
	}

	/**
	 * Sets the value of the keyValue property.
	 */
	public void setKeyValue(final KeyValueType value) {
		this.keyValue = value;
	}

	/**
	 * Sets the value of the mgmtData property.
	 */
	public void setMgmtData(final String value) {
		this.mgmtData = value;
	}

	/**
	 * Sets the value of the pgpData property.
	 */
	public void setPgpData(final PGPDataType value) {
		this.pgpData = value;
	}

	/**
	 * Sets the value of the retrievalMethod property.
	 */
	public void setRetrievalMethod(final RetrievalMethodType value) {
		this.retrievalMethod = value;
	}

	/**
	 * Sets the value of the spkiData property.
	 */
	public void setSpkiData(final SPKIDataType value) {
		this.spkiData = value;
	}

	/**
	 * Sets the value of the x509Data property. Object {@link X509DataType}
	 */
	public void setX509Data(final X509DataType value) {
		this.x509Data = value;
	}

}
