/*
 * Collects the alternative ways an xmldsig KeyInfo element can identify a key: a name, an embedded
 * key value, a retrieval reference, X.509, PGP or SPKI data, and management data. Every child is
 * optional and single-valued, so Simple XML maps any subset of them, including none, and absent
 * children stay null. The nested children are held as KeyValueType, RetrievalMethodType,
 * X509DataType, PGPDataType and SPKIDataType objects, which Simple reads and writes recursively.
 */
package com.bridetra.metering.izar.com.lib.ti2.xml.v2r2.entity.xmldsig;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Order;
import org.simpleframework.xml.Root;

@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
@Root(name = "KeyInfoType")
@Order(attributes = { "Id" }, elements = { "KeyName", "KeyValue",
		"RetrievalMethod", "X509Data", "PGPData", "SPKIData", "MgmtData" })
public class KeyInfoType {
	
	// Optional identifier attribute; when it is null, no Id is written.
	@Attribute(name = "Id", required = false)
	private String id;

	@Element(name = "KeyName", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String keyName;

	@Element(name = "KeyValue", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private KeyValueType keyValue;


	// RetrievalMethod points to key material held elsewhere instead of embedding it.
	@Element(name = "RetrievalMethod", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private RetrievalMethodType retrievalMethod;

	@Element(name = "X509Data", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private X509DataType x509Data ;
	
	@Element(name = "PGPData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private PGPDataType pgpData ;

	@Element(name = "SPKIData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private SPKIDataType spkiData;

	// MgmtData is kept as raw text, and no structure inside it is parsed.
	@Element(name = "MgmtData", required = false)
	@Namespace(reference = "http://www.w3.org/2000/09/xmldsig#", prefix = "")
	private String mgmtData ;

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
