/*
 * Mirrors a key-information element as a bean with one optional Id attribute and seven optional
 * children, two held as plain text and the rest as nested beans from the same package. Reading one
 * document therefore fills a small tree down to key values, retrieval methods and certificate
 * data. The Simple XML framework sets and reads the fields directly, and the accessors only pass
 * values through. Any of the children may be absent.
 */
package com.bridetra.metering.izar.modules.fnn21.xml.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Root(name = "KeyInfoType")
@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
@Order(attributes={"Id"},elements={
		"KeyName",
		"KeyValue",
		"RetrievalMethod",
		"X509Data",
		"PGPData",
		"SPKIData",
		"MgmtData"
})
public class KeyInfoType {

	// The attribute carries no Namespace annotation, so it is written unqualified, while the child
	// elements are placed in the xmldsig namespace.
	@Attribute(name = "Id", required = false)
	private String id;

	@Element(name = "KeyName", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String keyName;

	// A nested bean is built only when its element is present, and otherwise the field and its
	// getter stay null, so callers must check before walking down into KeyValue, X509Data and the
	// others.
	@Element(name = "KeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private KeyValueType keyValue;

	@Element(name = "RetrievalMethod", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private RetrievalMethodType retrievalMethod;

	@Element(name = "X509Data", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private X509DataType x509Data;

	@Element(name = "PGPData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private PGPDataType pgpData;

	@Element(name = "SPKIData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private SPKIDataType spkiData;

	@Element(name = "MgmtData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#")
	private String mgmtData;

	public String getId() {
		return id;
	}

	public String getKeyName() {
		return keyName;
	}

	public KeyValueType getKeyValue() {
		return keyValue;
	}

	public String getMgmtData() {
		return mgmtData;
	}

	public PGPDataType getPgpData() {
		return pgpData;
	}

	public RetrievalMethodType getRetrievalMethod() {
		return retrievalMethod;
	}

	public SPKIDataType getSpkiData() {
		return spkiData;
	}

	public X509DataType getX509Data() {
		return x509Data;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKeyName(String keyName) {
		this.keyName = keyName;
	}

	public void setKeyValue(KeyValueType keyValue) {
		this.keyValue = keyValue;
	}

	public void setMgmtData(String mgmtData) {
		this.mgmtData = mgmtData;
	}

	public void setPgpData(PGPDataType pgpData) {
		this.pgpData = pgpData;
	}

	public void setRetrievalMethod(RetrievalMethodType retrievalMethod) {
		this.retrievalMethod = retrievalMethod;
	}

	public void setSpkiData(SPKIDataType spkiData) {
		this.spkiData = spkiData;
	}

	public void setX509Data(X509DataType x509Data) {
		this.x509Data = x509Data;
	}

}
